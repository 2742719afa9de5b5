/*
 * Shows downloaded image paths in a RecyclerView, one item_download cell per path.
 * onCreateViewHolder inflates the cell and caches its image and share views in DownloadHolder.
 * onBindViewHolder loads the path into the image with Glide and attaches a preview listener and a
 * share listener. Both listeners receive this adapter and the bound position, so they reach the
 * shared items list and fragment through it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evvalia.mawdev.R;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadHolder> {

    public Fragment fragment;
    public List<String> items;



    public DownloadAdapter(List<String> items, Fragment fragment) {
        this.items = items;

        this.fragment = fragment;
    }

    public static class DownloadHolder extends RecyclerView.ViewHolder {

        public ImageView wallpaperView, shareButton;

        public DownloadHolder(View view) {
            super(view);

            wallpaperView = view.findViewById(R.id.wallIV);
            shareButton = view.findViewById(R.id.shareIV);
        }
    }

    @Override
    public DownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);


        return new DownloadHolder(view);
    }

    @Override
    public void onBindViewHolder(DownloadHolder holder, int position) {



        // Glide requests go through the activity of the fragment passed to the constructor, so
        // that fragment must be attached while rows bind.
        RequestManager requestManager = Glide.with(this.fragment.getActivity());
        String path = items.get(position);
        requestManager.asDrawable().load(path).into(holder.wallpaperView);


        // The position is fixed when the row binds, so the listener keeps that index until the row
        // is bound again.
        holder.wallpaperView.setOnClickListener(
                new DownloadPreviewListener(this, position)
        );

        holder.shareButton.setOnClickListener(
                new DownloadShareListener(this, position)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
