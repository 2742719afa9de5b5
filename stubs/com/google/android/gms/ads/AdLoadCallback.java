// Stand-in for Google Mobile Ads' AdLoadCallback: empty hooks called by the stand-in loaders.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
