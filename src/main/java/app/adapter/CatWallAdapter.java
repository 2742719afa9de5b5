/*
 * Shows the wallpaper files of one asset folder as a thumbnail grid and keeps an interstitial
 * ready for CatWallOpenListener. The constructor starts Mobile Ads and the first ad load. Each
 * bind loads one asset image with Glide and attaches an open listener for that position. A
 * successful load stores the ad in interstitial and gives it a CatWallAdCallback, which nulls the
 * field again once the ad is dismissed or fails to show.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evvalia.mawdev.R;

import java.util.List;

public class CatWallAdapter extends RecyclerView.Adapter {

    /**
     * Static, so all instances share it and the most recently constructed adapter's context wins.
     * CatWallOpenListener starts activities with it and casts it to Activity to show ads.
     */
    public static Context context;

    /**
     * Subfolder under wallpapers/ in the assets, used both for thumbnail paths and for the preview
     * prefix.
     */
    public String folder;

    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show.
     */
    public InterstitialAd interstitial;

    public List<String> wallpapers;

    public CatWallAdapter(final List<String> wallpapers, final String folder, final Context context) {
        this.wallpapers = wallpapers;
        CatWallAdapter.context = context;
        this.folder=folder;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
		@Override
		public void onInitializationComplete(InitializationStatus initializationStatus) {
			// Do nothing.
		}
	});
        loadInterstitial();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cat_list, viewGroup, false);
        return new CatWallViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RequestManager requestManager = Glide.with(context);
        StringBuilder path = new StringBuilder("file:///android_asset/wallpapers/");
        path.append(folder);
        path.append("/");
        path.append(wallpapers.get(position));
        // The cast holds because onCreateViewHolder only creates CatWallViewHolder. The listener
        // set next captures this position.
        requestManager.load(Uri.parse(path.toString())).into(((CatWallViewHolder) viewHolder).thumbnail);

        ((CatWallViewHolder) viewHolder).thumbnail.setOnClickListener(new CatWallOpenListener(this,position));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    public static class CatWallViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public CatWallViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.catIV);
        }
    }

    /**
     * Each call starts a fresh request, and a success overwrites interstitial, so calling it after
     * every click keeps the newest ad.
     */
    public void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest =builder.build();
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("CatListAdapter",loadAdError.getMessage());
                // On failure an ad already held stays ready for the listeners.
                String error =
                        String.format("domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitial= interstitialAd;
                Log.i("CatListAdapter","onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new CatWallAdCallback(CatWallAdapter.this));
            }
        });
    }
}
