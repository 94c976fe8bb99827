// Stand-in for the remote settings value reader.
package d.g.d.f0.q;

import android.util.Log;

import java.util.regex.Pattern;

public class m {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(|0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);

    // activated and default stores
    public final e c;
    public final e d;

    public m(e activated, e defaults) {
        c = activated;
        d = defaults;
    }

    // The value in the store's container, or null.
    public static String c(e store, String key) {
        k x = store.a;
        return x == null || !x.a.has(key) ? null : x.a.optString(key);
    }

    public static k b(e store) {
        return store.a;
    }

    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    // Told of each activated value read; nothing listens in this stand-in.
    public void a(String key, k container) {
    }
}
