package app.adapter;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callbacks that free the adapter's ad once it is no longer usable.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    public final WallpaperAdapter owner;

    public InterstitialCallback(WallpaperAdapter owner) {
        this.owner = owner;
    }

    /**
     * Called when ad is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        owner.interstitialAd = null;
        // Cleared after dismissal because an interstitial can only be shown once.
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * Called when the ad failed to show full screen content.
     *
     * @param adError The error explaining why the ad failed to show.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        owner.interstitialAd = null;

        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Called when the ad content is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
