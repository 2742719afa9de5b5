/*
 * Sends a view's tap to CropWallActivity.onBackPressed, so it acts like the system back action.
 */
package app.ui;

import android.view.View;

import com.evvalia.mawdev.CropWallActivity;

public final class CropWallBackListener implements View.OnClickListener {

    public final CropWallActivity activity;

    public CropWallBackListener(final CropWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
