/*
 * Clears the default preferences, removing the consent status the base class stored, and expects
 * MainActivity to show a dialog. The positive button closes it. A second MainActivity start with
 * the answer kept shows no dialog at all.
 */
package com.evvalia.mawdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The consent form shows on first start until answered, then never again. */
public class ConsentTest extends AppTestBase {

    @Test
    public void formShowsUntilAnsweredThenNeverAgain() throws Exception {
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().clear().commit();
        start(MainActivity.class);
        idle(200);
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());

        ((AlertDialog) form).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        assertFalse(form.isShowing());
        // The latest dialog is still the form, so answering it opened no other dialog.
        assertEquals(form, ShadowDialog.getLatestDialog());

        // Reset so that the form from the first start cannot satisfy the final null check.
        ShadowDialog.reset();
        start(MainActivity.class);
        idle(200);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
