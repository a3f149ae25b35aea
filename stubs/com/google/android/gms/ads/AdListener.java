// Stand-in for Google Mobile Ads' AdListener: callbacks of an ad's load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
