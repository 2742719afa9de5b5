package app.util;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads setup shared by the screens.
 */
public final class AppConfig {

    /** The listener the screens pass to MobileAds.initialize. */
    public static final OnInitializationCompleteListener current = new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
            // Only logs; the per-adapter statuses in initializationStatus are not read.
            Log.d("AppConfig", "Mobile ads initialized");
        }
    };
}
