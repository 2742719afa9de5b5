package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.ImageSaver;

/**
 * Receives a loaded wallpaper bitmap and saves it under its list name.
 */
public class WallpaperTarget extends CustomTarget<Bitmap> {
    public final WallpaperAdapter adapter;

    public final int position;

    public WallpaperTarget(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    /**
     * The method that will be called when the resource load has finished.
     *
     * @param resource   the loaded resource.
     * @param transition
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

        // The position was captured when the download began, so it must still point to the same
        // entry.
        String name = adapter.wallpapers.get(position);

// Instantiate the class with the parameters and run it.
        new ImageSaver(resource, name, adapter.context).execute();


    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
