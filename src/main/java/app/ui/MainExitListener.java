/*
 * Dialog button handler that finishes MainActivity, closing the main screen when that button is
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.evvalia.mawdev.MainActivity;

public class MainExitListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
