// Stand-in for Google Mobile Ads' AppOpenAd: no network; load succeeds (posted on the main looper)
// for any non-empty ad unit id, show() reports showed + dismissed at once.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StubFullScreenAd;

public class AppOpenAd extends StubFullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        // Unlike the real loader, this ignores the orientation.
        deliver(adUnitId, callback, new AppOpenAd());
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
