/*
 * Continuation run after an earlier Void task: it rethrows that task's failure, or otherwise signs
 * out of client.auth and yields null.
 */
package com.firebase.ui.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class SignOutContinuation implements Continuation<Void, Void> {
    /**
     * Must be non-null with a non-null auth field, or then() throws when it calls signOut().
     */
    public final AuthUI client;

    public SignOutContinuation(AuthUI client) {
        this.client = client;
    }

    @Override
    public Void then(@NonNull Task<Void> authTask) throws Exception {
        // This runs before client.auth.signOut(); if authTask.getResult() throws, signOut() is never
        // reached.
        authTask.getResult();
        client.auth.signOut();
        return null;
    }
}
