package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.evvalia.mawdev.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The every-third-open interstitial counter, the screens' banner and the session count.
 */
public final class SessionCounter {

    /** Opens since the last interstitial; the open listeners step it. */
    public static int count;

    /** Puts a banner into the container and loads it. */
    public static void loadBanner(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.admob_banner));
        // Cleared first, so a second call replaces the banner instead of adding another.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Counts one more session in the "wall_data" preferences. */
    public static void countSession(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("wall_data", Context.MODE_PRIVATE);
        // A missing count reads as 0, so the first session stores 1; apply writes to disk in the
        // background.
        preferences.edit().putInt("sessions", preferences.getInt("sessions", 0) + 1).apply();
    }
}
