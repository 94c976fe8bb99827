// Stand-in for the sign-in service's client: holds the signed-in user in memory.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    // The signed-in user, or null.
    public FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    // Signs out.
    public void signOut() {
        // Only clears the field; the library also tells auth state listeners.
        currentUser = null;
    }
}
