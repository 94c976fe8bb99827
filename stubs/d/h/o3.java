// Stand-in for the OneSignal push client: keeps its settings, no network.
package d.h;

import android.content.Context;

public class o3 {
    public enum u { NONE, VERBOSE }

    private static u logLevel = u.NONE, visualLevel = u.NONE;
    private static Context appContext;
    private static String appId;

    public static void R(u logcatLevel, u visualLogLevel) {
        logLevel = logcatLevel;
        visualLevel = visualLogLevel;
    }

    public static void A(Context context) {
        appContext = context;
    }

    public static void P(String id) {
        appId = id;
    }
}
