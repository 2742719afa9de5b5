/*
 * Reopens consent by calling the activity's showConsentForm whenever the form is dismissed,
 * whatever error is passed in, so a fresh form is loaded after each close.
 */
package com.evvalia.mawdev;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentFormLauncher launcher;

    public ConsentDismissListener(ConsentFormLauncher handler) {
        this.launcher = handler;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // Consent form dismissed.
        this.launcher.activity.showConsentForm();
    }
}
