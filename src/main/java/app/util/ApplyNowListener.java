/*
 * Handles the set-as dialog's apply-now button. It closes the dialog, then has Glide decode the
 * wallpaper into a Bitmap. When the bitmap is ready, it hands it to AssetUtils to become the
 * system wallpaper, choosing the call by SDK level. The four fields are set once by the
 * constructor and read only on click.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * "Apply now" of the set-as dialog: loads the wallpaper as the crop screen does and sets it.
 */
public class ApplyNowListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final String prefix;
    public final Activity activity;
    public final String wallpaper;

    public ApplyNowListener(AlertDialog dialog, String prefix, Activity activity, String wallpaper) {
        this.dialog = dialog;
        this.prefix = prefix;
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Glide.with(activity) ties the request to the activity's lifecycle, so the load is
        // cancelled if the activity is destroyed before it completes.
        RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap();
        // An empty prefix means the name is a complete path, loaded as it stands.
        request = prefix.equals("") ? request.load(wallpaper) : request.load(Uri.parse(prefix + wallpaper));
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Android 7.0 (N) added the setBitmap overload with flags that setWallpaperNougat
                // calls; older versions get the plain setBitmap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AssetUtils.setWallpaperNougat(activity, bitmap);
                } else {
                    AssetUtils.setWallpaperLegacy(activity, bitmap);
                }
            }

            // CustomTarget requires this method; no reference to the bitmap is kept, so there is
            // nothing to release here.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
