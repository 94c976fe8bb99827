/*
 * Collects search ad request settings in one mutable AdRequestParams plus a request agent string,
 * and the static getters hand that state to whatever builds the request. The getters return the
 * fields themselves, so params already obtained through getParams keep changing if the builder is
 * used again.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.AdRequestParams;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

/**
 * Each add or set call changes this instance and returns it for chaining. getRequestAgent and
 * getParams read the collected state back out.
 */
public final class SearchAdRequestBuilder {
    /**
     * Created with the builder and never replaced, so every extras call lands in the same object.
     */
    public final AdRequestParams params = new AdRequestParams();
    /**
     * Stays null until setRequestAgent is called, and passing null clears it again.
     */
    public String requestAgent;

    public final SearchAdRequestBuilder addNetworkExtras(NetworkExtras networkExtras) {
        this.params.addNetworkExtras(networkExtras);
        return this;
    }

    /**
     * A second call for the same adapter class replaces the earlier bundle, because a Bundle holds
     * one value per key.
     */
    public final SearchAdRequestBuilder addNetworkExtrasBundle(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
        // The extras are keyed by the adapter class's fully qualified name from getName().
        this.params.adapterExtras.putBundle(adapterClass.getName(), extras);
        return this;
    }

    public final SearchAdRequestBuilder addCustomEventExtrasBundle(Class<? extends CustomEvent> customEventClass, Bundle customEventExtras) {
        this.params.addCustomEventExtrasBundle(customEventClass, customEventExtras);
        return this;
    }

    public final SearchAdRequestBuilder setRequestAgent(String requestAgent) {
        this.requestAgent = requestAgent;
        return this;
    }

    public static String getRequestAgent(SearchAdRequestBuilder builder) {
        return builder.requestAgent;
    }

    public static AdRequestParams getParams(SearchAdRequestBuilder builder) {
        return builder.params;
    }
}
