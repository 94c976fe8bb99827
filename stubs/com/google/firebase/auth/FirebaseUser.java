// Stand-in for the sign-in service's user.
package com.google.firebase.auth;

public class FirebaseUser {
    public final Info userInfo = new Info();

    public static class Info {
        // Display name, or null.
        public String displayName;
    }
}
