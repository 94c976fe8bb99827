// Stand-in for the OneSignal push client: keeps its settings, no network.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    private static LOG_LEVEL logLevel = LOG_LEVEL.NONE, visualLevel = LOG_LEVEL.NONE;
    private static Context appContext;
    private static String appId;

    public static void setLogLevel(LOG_LEVEL logcatLevel, LOG_LEVEL visualLogLevel) {
        logLevel = logcatLevel;
        visualLevel = visualLogLevel;
    }

    /**
     * Only stores the context; the real client starts its SDK here.
     */
    public static void initWithContext(Context context) {
        appContext = context;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
