/*
 * Full-screen callback for a CategoryAdapter's interstitial. A dismissal or a failure to show sets
 * the adapter's interstitial back to null, so CategoryOpenListener treats it as not loaded until
 * loadInterstitial stores a new ad. A successful show only logs.
 */
package app.adapter;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class CategoryAdCallback extends FullScreenContentCallback {

    public final CategoryAdapter owner;

    public CategoryAdCallback(CategoryAdapter owner) {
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
