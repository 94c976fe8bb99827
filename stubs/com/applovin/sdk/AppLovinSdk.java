// Stand-in for the AppLovin SDK entry point: no network, initialization answers at once.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinUserService userService = new AppLovinUserService();
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public AppLovinUserService getUserService() {
        return userService;
    }

    // Answers on the main thread with a configuration where no consent dialog is needed.
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // The state is fixed whatever the user's region, whereas AppLovin decides it by where the
        // user is.
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onSdkInitialized(() -> AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY));
    }
}
