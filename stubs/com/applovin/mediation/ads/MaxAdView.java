// Stand-in for the AppLovin MAX banner view: loads a blank banner, no network.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    // The blank banner is "loaded" on the main thread.
    public void loadAd() {
        // Never reports onAdLoadFailed, as AppLovin MAX does when a load fails.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(() -> MaxAdFormat.BANNER);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
