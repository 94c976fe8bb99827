// Stand-in for the AppLovin user service: shows no dialog and reports it dismissed.
package com.applovin.sdk;

import android.app.Activity;

public class AppLovinUserService {
    public interface OnConsentDialogDismissListener {
        void onDismiss();
    }

    public void showConsentDialog(Activity activity, OnConsentDialogDismissListener listener) {
        // Calls back synchronously, on the caller's thread.
        listener.onDismiss();
    }
}
