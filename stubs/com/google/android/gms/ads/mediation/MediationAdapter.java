// Stand-in for the AdMob mediation adapter type.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
