package com.evvalia.mawdev;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import c.d.b.a.e.d.b1;
import c.d.b.a.e.d.s;
import c.d.b.a.e.d.v1;
import c.d.b.a.e.d.w1;
import c.d.b.a.e.d.x;
import c.d.b.c.a_2;
import c.d.b.c.f;

/**
 * Receives the built consent form and shows it in a full-screen dialog only while the stored
 * consent status is 2.
 */
public class ConsentFormLauncher implements f {

    public final MainActivity activity;

    public ConsentFormLauncher(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(a_2 consentForm) {
        if (((v1) activity.consentInformation).a.a.getInt("consent_status", 0) == 2) { //CONSENT_STATUS_REQUIRED
            ConsentDismissListener dismissListener = new ConsentDismissListener(this);
            s form = (s) consentForm;
            Handler mainThreadHandler = b1.a;
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            w1 error;
            // A form can be shown only once; a second attempt reports an error and rebuilds a new
            // form.
            if (!form.h.compareAndSet(false, true)) {
                error = new w1(3, "ConsentForm#show can only be invoked once.");
            } else {
                x lifecycleCallbacks = new x(form, activity);
                form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.k.set(lifecycleCallbacks);
                form.b.a = activity;
                // The dialog cannot be cancelled, so the user must finish the form to close it.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.g);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT for both width and height, with a transparent background.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    form.j.set(dismissListener);
                    dialog.show();
                    form.f = dialog;
                    return;
                }
                error = new w1(3, "Activity with null windows is passed in.");
            }
            error.a();
            // On either failure the form is rebuilt and tried again, and this repeats while the
            // status stays 2.
            dismissListener.launcher.activity.showConsentForm();
        }
    }
}
