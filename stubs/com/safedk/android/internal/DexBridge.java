// Stand-in for the SafeDK instrumentation hook: nothing to set up.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
