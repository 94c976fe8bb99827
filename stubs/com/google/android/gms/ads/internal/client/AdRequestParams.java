// Stand-in for the AdMob ad request parameters being built.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;

public final class AdRequestParams {
    // Custom event extras sit under this key in adapterExtras, each under its event's class name.
    private static final String CUSTOM_EVENT_KEY = "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter";
    // Network extras by class.
    public final HashMap<Class<? extends NetworkExtras>, NetworkExtras> networkExtras = new HashMap<>();
    // Adapter extras bundles by adapter class name.
    public final Bundle adapterExtras = new Bundle();

    public void addNetworkExtras(NetworkExtras networkExtras) {
        this.networkExtras.put(networkExtras.getClass(), networkExtras);
    }

    public void addCustomEventExtrasBundle(Class<? extends CustomEvent> customEventClass, Bundle extras) {
        if (adapterExtras.getBundle(CUSTOM_EVENT_KEY) == null) adapterExtras.putBundle(CUSTOM_EVENT_KEY, new Bundle());
        adapterExtras.getBundle(CUSTOM_EVENT_KEY).putBundle(customEventClass.getName(), extras);
    }
}
