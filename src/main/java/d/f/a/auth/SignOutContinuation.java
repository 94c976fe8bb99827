package d.f.a.auth;

import androidx.annotation.NonNull;

public class SignOutContinuation implements d.g.b.b.m.a<Void, Void> {
    public final AuthUI client;

    public SignOutContinuation(AuthUI client) {
        this.client = client;
    }

    @Override
    public Void then(@NonNull d.g.b.b.m.h<Void> authTask) throws Exception {
        // This runs before client.auth.h(); if authTask.i() throws, h() is never reached.
        authTask.i();
        client.auth.h();
        return null;
    }
}
