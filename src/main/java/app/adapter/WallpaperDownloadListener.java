/*
 * Download button handler for one WallpaperAdapter position. It first checks the permissions
 * listed in AssetUtils. Once they are granted, it loads the asset wallpaper as a Bitmap with Glide
 * and hands it to a WallpaperTarget built with the same adapter and position.
 */
package app.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.util.AssetUtils;

import com.bumptech.glide.Glide;

public final class WallpaperDownloadListener implements View.OnClickListener {

    public final WallpaperAdapter adapter;

    public final int position;

    public WallpaperDownloadListener(final WallpaperAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final String[] permissions = AssetUtils.permissions;
        // While a permission is missing, request code 1 is raised and the load is skipped for this
        // click.
        if (AssetUtils.needsPermissions(adapter.context, permissions)) {
            // adapter.context must be an Activity for this cast, and the grant result goes back to
            // that activity with request code 1.
            ActivityCompat.requestPermissions((Activity)adapter.context, permissions, 1);
            return;
        }
        Glide.with(adapter.context).asBitmap().load(Uri.parse("file:///android_asset/wallpapers/" + adapter.wallpapers.get(position))).into(new WallpaperTarget(adapter, position));
    }
}
