/*
 * Leaves the splash screen. It starts MainActivity, shows the splash interstitial if one has
 * loaded, requests another load and then finishes the splash activity.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import app.util.AppUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evvalia.mawdev.MainActivity;
import com.evvalia.mawdev.SplashActivity;

public final class SplashNextTask implements Runnable {

    public final SplashActivity activity;

    public SplashNextTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the
        // task, so no second copy is stacked on top.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        AppUtils.slideUp(activity);
        final InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            // The ad is shown from the splash activity, after MainActivity has been started.
            interstitialAd.show(activity);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        activity.loadInterstitialAd();
        activity.finish();
    }
}
