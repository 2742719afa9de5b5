/*
 * Closes the set-as dialog and starts CropWallActivity, passing the wallpaper name as "image_url"
 * and its prefix as "prefixPath", then applies the slide-up animation.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.evvalia.mawdev.CropWallActivity;

/**
 * "Crop" of the set-as dialog: opens the crop screen on the wallpaper.
 */
public class CropListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Activity activity;
    public final String prefix;
    public final String wallpaper;

    public CropListener(AlertDialog dialog, Activity activity, String prefix, String wallpaper) {
        this.dialog = dialog;
        this.activity = activity;
        this.prefix = prefix;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, CropWallActivity.class);
        intent.putExtra("image_url", wallpaper);
        intent.putExtra("prefixPath", prefix);
        activity.startActivity(intent);
        // Must follow startActivity, because overridePendingTransition changes the transition that
        // was just requested.
        AppUtils.slideUp(activity);
    }
}
