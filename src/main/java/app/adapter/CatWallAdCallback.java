/*
 * Full-screen callback for the interstitial held by a CatWallAdapter. When the ad is dismissed or
 * fails to show, it sets the adapter's interstitial field to null, so CatWallOpenListener's null
 * check skips the spent ad until a later load stores a new one.
 */
package app.adapter;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class CatWallAdCallback extends FullScreenContentCallback {

    public final CatWallAdapter owner;

    public CatWallAdCallback(CatWallAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        owner.interstitial = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        owner.interstitial = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
