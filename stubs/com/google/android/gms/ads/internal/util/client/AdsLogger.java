// Stand-in for the AdMob client logger.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class AdsLogger {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
