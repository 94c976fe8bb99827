// Stand-in for Play services' availability check.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    // 0 when Play services are installed, else 1 (missing).
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        try {
            // minVersion is ignored; the real check also reports an outdated install.
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
