// Stand-in for the AppLovin MAX interstitial: loads at once, shows nothing.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private static final MaxAd AD = () -> MaxAdFormat.INTERSTITIAL;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            // Loading always succeeds here; AppLovin MAX can report onAdLoadFailed instead.
            ready = true;
            if (listener != null) listener.onAdLoaded(AD);
        });
    }

    public boolean isReady() {
        return ready;
    }

    // The ad is used up and tells its listener nothing more.
    public void destroy() {
        ready = false;
        listener = null;
    }

    // Shows nothing: the ad is used up and reported displayed, then hidden.
    public void showAd() {
        ready = false;
        handler.post(() -> {
            if (listener == null) return;
            listener.onAdDisplayed(AD);
            listener.onAdHidden(AD);
        });
    }
}
