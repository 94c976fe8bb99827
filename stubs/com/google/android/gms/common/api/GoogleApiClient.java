// Stand-in for Play services' API connection: calls complete at once.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    // Runs a call and hands it back as its pending result.
    public <T> T execute(T call) {
        // Runs nothing; Play services would execute the call.
        return call;
    }
}
