/*
 * Sets up the app process: attachBaseContext installs MultiDex, and onCreate logs through SafeDK
 * and calls DexBridge, then runs onCreateWithSafeDk, which completes Application.onCreate before
 * setting OneSignal's log levels, context and app id.
 */
package com.selbelia.antecedentespenales.activities;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.onesignal.OneSignal;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class GlobalActivity extends Application {

    public InterstitialAd interstitialAd;
    public int interstitialFrequency = 1;
    /**
     * ConsultListActivity.onPause queues the rating dialog while this is true and the user has not
     * voted, then resets it to false.
     */
    public boolean rateDialogPending = false;

    // Runs the original onCreate work, called from the SafeDK-instrumented onCreate()
    public static void onCreateWithSafeDk(GlobalActivity app) {
        app.superOnCreate();
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(app);

        OneSignal.setAppId("YOUR_APP_ID");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/selbelia/antecedentespenales/activities/GlobalActivity;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        onCreateWithSafeDk(this);
    }

    /**
     * Lets the static onCreateWithSafeDk reach Application.onCreate, since a static method cannot
     * call super.
     */
    private void superOnCreate() {
        super.onCreate();
    }
}
