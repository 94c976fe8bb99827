/*
 * Exception that bundles a numeric error code, a domain string, a user-facing reason and the
 * AuthCredential involved. All four are public final fields, fixed once in its single constructor.
 */
package com.firebase.ui.auth;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.firebase.auth.AuthCredential;

public class CredentialAuthException extends Exception {

    public final int errorCode;

    public final String domain;

    public final String reason;

    public final AuthCredential status;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public CredentialAuthException(
            int errorCode,
            @NonNull String userFacingMessage,
            @NonNull String domain,
            @NonNull String userFacingReason,
            @NonNull AuthCredential status) {
        // The user-facing message becomes getMessage(); reason, domain and status are stored
        // unchanged for callers to read.
        super(userFacingMessage);
        // None of the stored values is checked; @NonNull is only an annotation, so a caller
        // passing null stores null here.
        this.errorCode = errorCode;
        this.domain = domain;
        this.reason = userFacingReason;
        this.status = status;
    }
}
