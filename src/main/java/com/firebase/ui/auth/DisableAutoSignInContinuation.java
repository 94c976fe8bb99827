/*
 * Continuation that passes a task's result through while tolerating one known failure. An
 * ApiException with status 16 is logged as a warning and turned into a null result, so the chain
 * goes on; any other failure is rethrown by getResult().
 */
package com.firebase.ui.auth;

import android.util.Log;

import androidx.annotation.NonNull;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class DisableAutoSignInContinuation implements Continuation<Void, Void> {
    public DisableAutoSignInContinuation(AuthUI client) {

    }

    @Override
    public Void then(@NonNull Task<Void> task) throws Exception {
        // On success this is null, so the instanceof check fails and the result is returned
        // directly.
        Exception exception = task.getException();
        if (exception instanceof ApiException) {
            ApiException ae = (ApiException) exception;
            // Only status 16 is logged and swallowed, returning null; any other exception or
            // result is handed to task.getResult().
            if (ae.getStatusCode() == 16) {
                Log.w("AuthUI", "Could not disable auto-sign in, " +
                        "maybe there are no SmartLock accounts available?", exception);
                return null;
            }
        }
        return task.getResult();
    }
}
