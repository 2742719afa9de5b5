/*
 * Reveals the wallpaper grid of a WallpaperFragment when run, hiding the loader and showing the
 * scroll view. It then attaches a new WallpaperAdapter over the fragment's wallpaperPaths in a
 * three-column grid.
 */
package app.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.WallpaperAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class ShowGridRunnable implements Runnable {
    public final WallpaperFragment owner;

    public ShowGridRunnable(WallpaperFragment owner) {
        this.owner = owner;
    }

    public final void run() {
        // The view is gone when the user left the screen during the two seconds.
        if (owner.getView() == null) {
            return;
        }
        owner.loaderLayout.setVisibility(View.GONE);
        owner.scrollView.setVisibility(View.VISIBLE);
        // Creating the adapter also initializes Mobile Ads and starts an interstitial load, using
        // the activity as the context.
        owner.adapter = new WallpaperAdapter(owner.wallpaperPaths, owner.getActivity());
        owner.recyclerView.setLayoutManager(new GridLayoutManager(owner.getActivity(), 3));
        owner.recyclerView.setItemAnimator(new DefaultItemAnimator());
        owner.recyclerView.setAdapter(owner.adapter);
    }
}
