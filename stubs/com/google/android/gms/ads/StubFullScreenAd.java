// Stand-in helper (no Google Mobile Ads counterpart): shared load/show logic of the stand-in
// InterstitialAd and AppOpenAd. No network: loading succeeds for any non-empty ad unit id,
// showing reports "showed" then "dismissed" at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class StubFullScreenAd {
    private FullScreenContentCallback callback;

    protected StubFullScreenAd() {
    }

    /** Posts to the main looper: a failure for a null/empty ad unit id, otherwise the given ad. */
    protected static <T> void deliver(final String adUnitId, final AdLoadCallback<T> callback, final T ad) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // With no callback this stub shows nothing, unlike the real ads, which show without one.
        FullScreenContentCallback cb = callback;
        if (cb == null) {
            return;
        }
        if (activity == null) {
            cb.onAdFailedToShowFullScreenContent(new AdError(0, "The activity is null", "com.google.android.gms.ads"));
            return;
        }
        cb.onAdShowedFullScreenContent();
        cb.onAdDismissedFullScreenContent();
    }
}
