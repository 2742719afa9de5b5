package app.ui;

import android.view.View;

import com.evvalia.mawdev.MainActivity;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

/**
 * Tapping the menu icon opens the side menu fully: the drawer layout's changeMenuVisibility(true, 1f).
 */
public final class MainDrawerListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDrawerListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Throws ClassCastException unless drawerLayout is a SlidingRootNavLayout.
     */
    @Override
    public final void onClick(final View view) {
        ((SlidingRootNavLayout)activity.drawerLayout).changeMenuVisibility(true, 1f);
    }
}
