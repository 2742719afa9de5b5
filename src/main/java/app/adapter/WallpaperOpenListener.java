/*
 * Opens the pager preview at the tapped wallpaper of a WallpaperAdapter and shares the
 * interstitial pacing of the other open listeners through SessionCounter.count. The count rises on
 * each click. At 3, an available ad is shown and the count resets to 0; otherwise it returns to 2,
 * so the next click tries again. A fresh ad load is requested on every click.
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

public final class WallpaperOpenListener implements View.OnClickListener {

    public final WallpaperAdapter adapter;

    public final int position;

    public WallpaperOpenListener(final WallpaperAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(adapter.context, PagerPreviewActivity.class);
        // This cast requires the adapter's wallpapers list to be an ArrayList.
        intent.putStringArrayListExtra("wallpapers", (ArrayList)adapter.wallpapers);
        intent.putExtra("position", position);
        // Unlike the category list's prefix, this one names no folder, so each preview path is the
        // prefix followed by the list entry.
        intent.putExtra("prefix", "file:///android_asset/wallpapers/");
        adapter.context.startActivity(intent);
        AppUtils.slideUp(adapter.context);
        // every third opened wallpaper shows an interstitial when one is loaded
        if (3 == ++SessionCounter.count) {
            final InterstitialAd interstitialAd =adapter.interstitialAd;
            if (interstitialAd != null) {
                // adapter.context must be an Activity for this cast.
                interstitialAd.show((Activity)adapter.context);
                SessionCounter.count = 0;
            }
            else {
                SessionCounter.count--;
            }
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        adapter.loadInterstitialAd();
    }
}
