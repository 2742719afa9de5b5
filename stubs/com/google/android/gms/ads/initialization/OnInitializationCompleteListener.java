// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: same callback shape, no SDK behind it.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
