/*
 * Full-screen callback for SplashActivity's interstitial, reached through SplashAdHost. When the
 * ad is dismissed or fails to show, the activity's interstitialAd is set to null, so
 * SplashNextTask's null check does not show it again. A successful show only logs.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evvalia.mawdev.SplashActivity.SplashAdHost;

public class SplashAdCallback extends FullScreenContentCallback {

    public final SplashAdHost owner;

    public SplashAdCallback(SplashAdHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
