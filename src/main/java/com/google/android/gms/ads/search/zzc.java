package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import com.google.android.gms.ads.internal.client.AdRequestParams;

/**
 * Each zza to zzd call changes this instance and returns it for chaining. zze and zzf read the
 * collected state back out.
 */
public final class zzc {
    public final AdRequestParams zza = new AdRequestParams();
    public String zzb;

    public final zzc zza(NetworkExtras networkExtras) {
        this.zza.addNetworkExtras(networkExtras);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
        // The extras are keyed by the adapter class's fully qualified name from getName().
        this.zza.adapterExtras.putBundle(adapterClass.getName(), extras);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> customEventClass, Bundle customEventExtras) {
        this.zza.addCustomEventExtrasBundle(customEventClass, customEventExtras);
        return this;
    }

    public final zzc zzd(String requestAgent) {
        this.zzb = requestAgent;
        return this;
    }

    public static String zze(zzc builder) {
        return builder.zzb;
    }

    public static AdRequestParams zzf(zzc builder) {
        return builder.zza;
    }
}
