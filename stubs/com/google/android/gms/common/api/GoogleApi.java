// Stand-in for a Play services API client.
package com.google.android.gms.common.api;

public class GoogleApi {
    private final GoogleApiClient client = new GoogleApiClient();

    public GoogleApiClient asGoogleApiClient() {
        return client;
    }
}
