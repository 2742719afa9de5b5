// Stand-in for Google Mobile Ads' LoadAdError: an AdError reported when a stand-in ad fails to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
