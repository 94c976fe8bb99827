// Stand-in for the AdMob custom event type.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
