/*
 * Dialog button handler that only closes the dialog that was clicked and leaves MainActivity
 * running, unlike MainExitListener.
 */
package app.ui;

import android.content.DialogInterface;

import com.evvalia.mawdev.MainActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
