/*
 * Opens the pager preview at the tapped wallpaper and paces interstitials with
 * SessionCounter.count, which the other open listeners also increment. Every click raises the
 * count. When it reaches 3 and the adapter holds an ad, the ad is shown and the count resets to 0;
 * without an ad, the count steps back to 2, so the next click tries again. A new ad load is
 * requested after every click.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.util.AppUtils;
import app.util.SessionCounter;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evvalia.mawdev.PagerPreviewActivity;

import java.util.ArrayList;

public final class CatWallOpenListener implements View.OnClickListener {

    public final CatWallAdapter adapter;

    public final int position;

    public CatWallOpenListener(final CatWallAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(CatWallAdapter.context, PagerPreviewActivity.class);
        // This cast requires the adapter's list to be an ArrayList.
        intent.putStringArrayListExtra("wallpapers", (ArrayList)adapter.wallpapers);
        intent.putExtra("position", position);
        intent.putExtra("prefix", "file:///android_asset/wallpapers/" + adapter.folder + "/");
        CatWallAdapter.context.startActivity(intent);
        AppUtils.slideUp(CatWallAdapter.context);
        // every third opened wallpaper shows an interstitial when one is loaded
        if (3 == ++SessionCounter.count) {
            final InterstitialAd interstitial = adapter.interstitial;
            if (interstitial != null) {
                // This cast requires CatWallAdapter's static context to be an Activity.
                interstitial.show((Activity)CatWallAdapter.context);
                SessionCounter.count = 0;
            }
            else {
                // For example, count 2 becomes 3 with no ad loaded, drops back to 2, and the
                // following click reaches 3 again.
                SessionCounter.count--;
            }
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        adapter.loadInterstitial();
    }
}
