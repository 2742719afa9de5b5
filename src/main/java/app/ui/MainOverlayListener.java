package app.ui;

import android.view.View;

import com.evvalia.mawdev.MainActivity;

/**
 * Tapping the menu icon opens the side menu fully: the drawer layout's b(true, 1f).
 */
public final class MainOverlayListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainOverlayListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        ((e.d_2)activity.drawerLayout).b(true, 1f);
    }
}
