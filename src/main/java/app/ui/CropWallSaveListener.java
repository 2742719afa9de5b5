/*
 * Sets the cropped image as the device wallpaper, choosing the AssetUtils method by platform
 * level.
 */
package app.ui;

import android.os.Build;
import android.view.View;

import app.util.AssetUtils;

import com.evvalia.mawdev.CropWallActivity;

public final class CropWallSaveListener implements View.OnClickListener {

    public final CropWallActivity activity;

    public CropWallSaveListener(final CropWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // VERSION_CODES.N is API 24. Devices at 24 or above take the Nougat path and older ones
        // take the legacy path, and each branch reads the crop itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            AssetUtils.setWallpaperNougat(activity,activity.cropImageView.getCroppedImage());
        }else {
            AssetUtils.setWallpaperLegacy(activity,activity.cropImageView.getCroppedImage());
        }
    }
}
