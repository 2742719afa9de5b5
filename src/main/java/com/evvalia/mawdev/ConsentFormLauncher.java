/*
 * Carries a loaded consent form back to MainActivity: it reads the status from the activity's
 * consentInformation and, when it shows the form, attaches a ConsentDismissListener that loops
 * back to showConsentForm.
 */
package com.evvalia.mawdev;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Receives the loaded consent form and shows it only while the consent status is required.
 */
public class ConsentFormLauncher implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final MainActivity activity;

    public ConsentFormLauncher(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Any other status leaves the form unshown, which ends the load, show, dismiss and reload
        // cycle.
        if (activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) { //CONSENT_STATUS_REQUIRED
            ConsentDismissListener dismissListener = new ConsentDismissListener(this);
            consentForm.show(activity, dismissListener);
        }
    }
}
