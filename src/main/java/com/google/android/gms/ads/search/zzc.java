package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import d.g.b.b.g.a.kq;

/**
 * Each zza to zzd call changes this instance and returns it for chaining. zze and zzf read the
 * collected state back out.
 */
public final class zzc {
    public final kq zza = new kq();
    public String zzb;

    public final zzc zza(NetworkExtras networkExtras) {
        this.zza.a(networkExtras);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
        // The extras are keyed by the adapter class's fully qualified name from getName().
        this.zza.b.putBundle(adapterClass.getName(), extras);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> customEventClass, Bundle customEventExtras) {
        this.zza.b(customEventClass, customEventExtras);
        return this;
    }

    public final zzc zzd(String requestAgent) {
        this.zzb = requestAgent;
        return this;
    }

    public static String zze(zzc builder) {
        return builder.zzb;
    }

    public static kq zzf(zzc builder) {
        return builder.zza;
    }
}
