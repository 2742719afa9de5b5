package app.ui;

import android.content.Intent;
import android.util.Log;

import app.util.AppUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evvalia.mawdev.MainActivity;
import com.evvalia.mawdev.SplashActivity;

import java.util.Objects;

/**
 * Leaves the splash: opens the main screen, shows an interstitial if one is ready, then finishes.
 */
public final class SplashNextTask implements Runnable {

    public final SplashActivity activity;

    public SplashNextTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final SplashActivity splashActivity = this.activity;
        Objects.requireNonNull(splashActivity);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class).addFlags(67108864));
        AppUtils.slideUp(splashActivity);
        final InterstitialAd interstitialAd = splashActivity.interstitialAd;
        // A null ad means none has loaded yet; navigation continues without it.
        if (interstitialAd != null) {
            interstitialAd.show(splashActivity);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        splashActivity.loadInterstitialAd();
        // Finishing removes the splash from the back stack.
        splashActivity.finish();
    }
}
