// Stand-in for the call that turns off automatic sign-in.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.common.api.GoogleApiClient;

public class DisableAutoSignInCall {
    public final GoogleApiClient client;

    public DisableAutoSignInCall(GoogleApiClient client) {
        this.client = client;
    }
}
