package com.wallpaper.app;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evvalia.mawdev.MainActivity;

/**
 * Rate choice of the exit dialog; opens the store page, the web page when no store app can.
 */
public class RateListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public RateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // This start is outside the try: with nothing to open the web page either, its
            // ActivityNotFoundException propagates.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
