package d.f.a.auth;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AuthFlowException extends Exception {
    public AuthFlowParams params;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AuthFlowException(int errorCode, @NonNull AuthFlowParams authFlow) {
        // The message comes from r0(errorCode); params keeps the flow for whoever catches this.
        super(c.a.b.a.g.j.r0(errorCode));
        params = authFlow;
    }
}
