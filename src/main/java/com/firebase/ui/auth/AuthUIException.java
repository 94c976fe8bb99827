/*
 * Exception that pairs a numeric auth error code with its message. Four constructors cover every
 * mix of custom message and chained cause, and each one sets errorCode after calling the matching
 * Exception constructor.
 */
package com.firebase.ui.auth;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.util.Utils;

/**
 * errorCode is always kept. The message is toFriendlyMessage(errorCode) unless a detailedMessage
 * is passed, and a cause, when given, is chained.
 */
public class AuthUIException extends Exception {
    /**
     * This is final and set in every constructor, so callers can branch on the code even when the
     * message is a custom one.
     */
    public final int errorCode;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AuthUIException(int errorCode) {
        super(Utils.toFriendlyMessage(errorCode));
        this.errorCode = errorCode;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AuthUIException(int errorCode, @NonNull String detailedMessage) {
        super(detailedMessage);
        this.errorCode = errorCode;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AuthUIException(int errorCode, @NonNull Throwable cause) {
        super(Utils.toFriendlyMessage(errorCode), cause);
        this.errorCode = errorCode;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AuthUIException(int errorCode, @NonNull String detailedMessage, @NonNull Throwable cause) {
        super(detailedMessage, cause);
        this.errorCode = errorCode;
    }
}
