// Stand-in for the sign-in service's client: holds the signed-in user in memory.
package com.google.firebase.auth;

import d.g.d.q.m0.b1;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    // The signed-in user, or null.
    public b1 f;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    // Signs out.
    public void h() {
        f = null;
    }
}
