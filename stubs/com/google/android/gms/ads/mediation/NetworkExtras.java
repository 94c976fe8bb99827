// Stand-in for the AdMob network extras type.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
