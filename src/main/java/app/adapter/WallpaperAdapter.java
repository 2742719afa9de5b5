package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvalia.mawdev.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

/**
 * Grid of bundled asset wallpapers; it also loads an interstitial ad kept in interstitialAd.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperHolder> {

    public Context context;
    /**
     * Null whenever no ad is ready: before loading, after a load error, and after the ad is
     * dismissed or fails to show.
     */
    public InterstitialAd interstitialAd;



    public List<String> wallpapers;

    public WallpaperAdapter(List<String> wallpapers, Context context) {
        this.wallpapers = wallpapers;
        this.context = context;

        // Ads setup starts before the first load request; the empty callback ignores the setup
        // status.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Each new adapter begins its own ad load, so rebuilding the adapter requests again.
        loadInterstitialAd();

    }
    public static class WallpaperHolder extends RecyclerView.ViewHolder {

        public ImageView wallpaperView, downloadButton;

        public WallpaperHolder(View view) {
            super(view);

            wallpaperView = view.findViewById(R.id.wallIV);
            downloadButton = view.findViewById(R.id.downloadIV);
            // The card view is looked up but not kept.
            CardView cardView = view.findViewById(R.id.cardView);
        }
    }

    /**
     * Called when RecyclerView needs a new {@link WallpaperHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(WallpaperHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(WallpaperHolder, int)
     */
    @Override
    public WallpaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);


        return new WallpaperHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link WallpaperHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the {@code position} parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link WallpaperHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(WallpaperHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(WallpaperHolder holder, int position) {


        Glide.with(context).load(
                Uri.parse(
                        "file:///android_asset/wallpapers/" +
                                wallpapers.get(position)
                )
        ).into(holder.wallpaperView);

        // The position is fixed at bind time, so the list must not change without a rebind.
        holder.wallpaperView.setOnClickListener(new WallpaperOpenListener(
                this, position
        ));

        holder.downloadButton.setOnClickListener(new WallpaperDownloadListener(this, position));


    }


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    /**
     * Loads an ad on an interstitial.
     */
    public void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest request = builder.build();


        // The ad unit id comes from string resources; the result arrives through one of the two
        // callbacks below.
        InterstitialAd.load(
                context,
                context.getString(R.string.admob_interstitial),
                request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("WallAdapter", loadAdError.getMessage());
                        // An ad already held stays ready; callers test for null before showing one.


                        // The formatted error is built but used nowhere.
                        String error = String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(),
                                loadAdError.getCode(),
                                loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("WallAdapter", "onAdLoaded");
                        // The callback clears the ad after it is shown or fails, so a spent ad is
                        // never reused.
                        ad.setFullScreenContentCallback(new InterstitialCallback(WallpaperAdapter.this));
                    }
                });
    }
}
