package com.firebase.ui.auth;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.util.Utils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AuthFlowException extends Exception {
    public AuthFlowParams params;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AuthFlowException(int errorCode, @NonNull AuthFlowParams authFlow) {
        // The message comes from toFriendlyMessage(errorCode); params keeps the flow for whoever
        // catches this.
        super(Utils.toFriendlyMessage(errorCode));
        params = authFlow;
    }
}
