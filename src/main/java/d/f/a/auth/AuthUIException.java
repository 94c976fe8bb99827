package d.f.a.auth;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * errorCode is always kept. The message is r0(errorCode) unless a detailedMessage is passed, and a
 * cause, when given, is chained.
 */
public class AuthUIException extends Exception {
    public final int errorCode;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AuthUIException(int errorCode) {
        super(c.a.b.a.g.j.r0(errorCode));
        this.errorCode = errorCode;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AuthUIException(int errorCode, @NonNull String detailedMessage) {
        super(detailedMessage);
        this.errorCode = errorCode;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AuthUIException(int errorCode, @NonNull Throwable cause) {
        super(c.a.b.a.g.j.r0(errorCode), cause);
        this.errorCode = errorCode;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AuthUIException(int errorCode, @NonNull String detailedMessage, @NonNull Throwable cause) {
        super(detailedMessage, cause);
        this.errorCode = errorCode;
    }
}
