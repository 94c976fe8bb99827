package d.f.a.auth;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class SignOutContinuation implements Continuation<Void, Void> {
    public final AuthUI client;

    public SignOutContinuation(AuthUI client) {
        this.client = client;
    }

    @Override
    public Void then(@NonNull Task<Void> authTask) throws Exception {
        // This runs before client.auth.h(); if authTask.i() throws, h() is never reached.
        authTask.getResult();
        client.auth.h();
        return null;
    }
}
