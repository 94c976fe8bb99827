// Stand-in for Play services' version holder.
package com.google.android.gms.common;

public class GoogleApiAvailabilityLight {
    // The lowest Play services version the app needs.
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
