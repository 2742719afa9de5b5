/*
 * Shows the asset wallpaper categories as cards, each with a random thumbnail, the folder name and
 * an image count, and keeps an interstitial ready for CategoryOpenListener. The names, counts and
 * heights are matched by position. The constructor starts Mobile Ads and the first load. A loaded
 * ad gets a CategoryAdCallback, which clears it after it is dismissed or fails to show.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.io.IOException;
import java.util.List;
import java.util.Random;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide, for asset listing and for starting activities. CategoryOpenListener casts it
     * to Activity to show ads.
     */
    public Context context;

    /**
     * Thumbnail height in pixels for each position. It needs at least names.size() entries, or
     * binding throws ArrayIndexOutOfBoundsException.
     */
    public int[] heights;

    public InterstitialAd interstitial;

    /**
     * Image count per category, in the same order as names, shown for example as 24 Images.
     */
    public List<Integer> counts;

    /**
     * Asset folder names under wallpapers/. They also serve as card titles and as the folder extra
     * passed to CatListActivity.
     */
    public List<String> names;

    public CategoryAdapter(final List<String> names, final List<Integer> counts, final Context context, final int[] heights) {
        this.names = names;
        this.counts = counts;
        this.context = context;
        this.heights=heights;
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
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((CategoryViewHolder) viewHolder).thumbnail.getLayoutParams().height=heights[position];

        RequestManager requestManager = Glide.with(context);
        StringBuilder path = new StringBuilder("file:///android_asset/");

        String folder = names.get(position);
        // a random image of the folder serves as the category thumbnail
        String uri=null;
        try {
            // For example, a folder with 5 files gives nextInt(5) an index from 0 to 4, so each
            // rebind may show a different thumbnail.
            String[] files = context.getAssets().list("wallpapers/" + folder);
            if (files.length > 0) {
                uri = "wallpapers/" + folder + "/" +files[new Random().nextInt(files.length)];
            }
        } catch (IOException ignored) {}
        // If the folder lists no files or listing throws IOException, uri is still null at this
        // point.
        path.append(uri);

        requestManager.load(Uri.parse(path.toString())).into(((CategoryViewHolder) viewHolder).thumbnail);

        ((CategoryViewHolder) viewHolder).title.setText(names.get(position));
        ((CategoryViewHolder) viewHolder).countLabel.setText(String.valueOf(counts.get(position)) + " Images");
        ((CategoryViewHolder) viewHolder).thumbnail.setOnClickListener(new CategoryOpenListener(this,position));
    }

    @Override
    public int getItemCount() {
        // The names list sets the item count, so counts and heights must be at least as long.
        return names.size();
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its enclosing adapter.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public TextView title;

        public TextView countLabel;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.categoryIV);
            title=itemView.findViewById(R.id.categoryTxt);
            countLabel=itemView.findViewById(R.id.catSizeTxt);
        }
    }

    /**
     * Each call starts a new request, and a success replaces interstitial. CategoryOpenListener
     * calls this after every click.
     */
    public void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest =builder.build();
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("CategoryAdapter",loadAdError.getMessage());
                // An ad already held stays; with none the open listener steps its counter back.
                String error =
                        String.format("domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitial= interstitialAd;
                Log.i("CategoryAdapter","onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new CategoryAdCallback(CategoryAdapter.this));
            }
        });
    }
}
