/*
 * Sends a view's tap to CatListActivity.onBackPressed, so it acts like the system back action.
 */
package app.ui;

import android.view.View;

import com.evvalia.mawdev.CatListActivity;

public final class CatListBackListener implements View.OnClickListener {

    public final CatListActivity activity;

    public CatListBackListener(final CatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
