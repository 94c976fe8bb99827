// Stand-in for the sign-in client.
package com.firebase.ui.auth;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public class AuthUI {
    private static AuthUI instance;

    public final App app = new App(ActivityThread.currentApplication());
    public final FirebaseAuth auth = FirebaseAuth.getInstance();

    public static synchronized AuthUI getInstance() {
        if (instance == null) {
            instance = new AuthUI();
        }
        return instance;
    }

    // Signs out of the identity providers: the stand-in has none, so this is done at once.
    public Task<Void> signOutIdps(Context context) {
        return Tasks.forResult(null);
    }

    // The app the client belongs to.
    public static class App {
        public final Context applicationContext;
        public final String name;

        App(Context context) {
            applicationContext = context;
            name = "[DEFAULT]";
        }

        // Checks the app is usable.
        public void checkNotDeleted() {
            // Fails only without an application context; FirebaseApp's check fails once the app is
            // deleted.
            if (applicationContext == null) {
                throw new IllegalStateException("No application");
            }
        }
    }

    // A sign-in provider.
    public static class IdpConfig {
        // Builds the email provider.
        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }
}
