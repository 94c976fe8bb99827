// Stand-in for the AdMob interstitial type.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
    public abstract void show(android.app.Activity activity);
}
