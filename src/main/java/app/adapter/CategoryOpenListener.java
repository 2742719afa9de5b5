/*
 * Opens CatListActivity for the tapped category, passing its name as the folder extra, and paces
 * interstitials with the counter shared with the wallpaper open listeners. On the third counted
 * click, an available ad is shown and the count resets to 0. With no ad, the count drops back to
 * 2, so the next click retries. Another load is requested after every click.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.util.SessionCounter;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evvalia.mawdev.CatListActivity;


public final class CategoryOpenListener implements View.OnClickListener {

    public final CategoryAdapter adapter;

    public final int position;

    public CategoryOpenListener(final CategoryAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(adapter.context, CatListActivity.class);
        intent.putExtra("folder", adapter.names.get(position));
        adapter.context.startActivity(intent);
        // every third opened category shows an interstitial when one is loaded
        if (3 == ++SessionCounter.count) {
            final InterstitialAd interstitial = adapter.interstitial;
            if (interstitial != null) {
                // adapter.context must be an Activity for this cast.
                interstitial.show((Activity)adapter.context);
                SessionCounter.count = 0;
            }
            else {
                SessionCounter.count--;
            }
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        adapter.loadInterstitial();
    }
}
