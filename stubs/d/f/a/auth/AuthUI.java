// Stand-in for the sign-in client.
package d.f.a.auth;

import android.app.ActivityThread;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public class AuthUI {
    private static AuthUI instance;

    public final App a_5 = new App(ActivityThread.currentApplication());
    public final FirebaseAuth auth = FirebaseAuth.getInstance();

    public static synchronized AuthUI a() {
        if (instance == null) {
            instance = new AuthUI();
        }
        return instance;
    }

    // Signs out of the identity providers: the stand-in has none, so this is done at once.
    public Task<Void> f(Context context) {
        return Tasks.forResult(null);
    }

    // The app the client belongs to.
    public static class App {
        public final Context a;
        public final String b;

        App(Context context) {
            a = context;
            b = "[DEFAULT]";
        }

        // Checks the app is usable.
        public void a() {
            if (a == null) {
                throw new IllegalStateException("No application");
            }
        }
    }

    // A sign-in provider.
    public static class a {
        // Builds the email provider.
        public static class c_2 {
            public a a() {
                return new a();
            }
        }
    }
}
