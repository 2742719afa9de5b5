package com.evvalia.mawdev;

import c.d.b.c.a_2;
import c.d.b.c.d_2;

/**
 * Called when the consent form is dismissed, and reopens the form each time.
 */
public class ConsentDismissListener implements a_2.a_3 {

    public final ConsentFormLauncher launcher;

    public ConsentDismissListener(ConsentFormLauncher handler) {
        this.launcher = handler;
    }

    @Override
    public void a(d_2 formError) {
        // Consent form dismissed.
        this.launcher.activity.showConsentForm();
    }
}
