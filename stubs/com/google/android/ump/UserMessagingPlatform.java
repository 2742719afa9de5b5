// Stand-in for Google's User Messaging Platform entry point: no network; consent status lives in the
// app's default shared preferences, the form is a local dialog with one "Consent" button.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final String KEY = "consent_status";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new PrefsConsentInformation(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        if (onSuccess == null) {
            return;
        }
        // Loading always succeeds with a local dialog and onFailure is never called, whereas the
        // real SDK fetches a hosted form and can report a failure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onConsentFormLoadSuccess(new DialogConsentForm());
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private static final class PrefsConsentInformation implements ConsentInformation {
        private final Context context;

        PrefsConsentInformation(Context context) {
            this.context = context;
        }

        @Override
        public int getConsentStatus() {
            return prefs(context).getInt(KEY, ConsentStatus.UNKNOWN);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             final OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // UNKNOWN becomes REQUIRED at once, with no server request as in the real SDK, and the
            // failure listener is never used; a status that is already stored is kept as it is.
            if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                prefs(context).edit().putInt(KEY, ConsentStatus.REQUIRED).commit();
            }
            if (onSuccess == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            });
        }
    }

    private static final class DialogConsentForm implements ConsentForm {
        @Override
        public void show(final Activity activity, final OnConsentFormDismissedListener listener) {
            new AlertDialog.Builder(activity)
                    .setMessage("This app shows ads. Do you consent?")
                    .setCancelable(false)
                    .setPositiveButton("Consent", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The only button records OBTAINED, and the dialog cannot be
                            // cancelled, so it offers no way to decline.
                            prefs(activity).edit().putInt(KEY, ConsentInformation.ConsentStatus.OBTAINED).commit();
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onConsentFormDismissed(null);
                            }
                        }
                    })
                    .show();
        }
    }
}
