// Stand-in for Play services' pending-result to task bridge.
package com.google.android.gms.common.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PendingResultUtil {
    // The stand-in's calls are done when executed, so the task is already complete.
    public static Task<Void> toVoidTask(Object pendingResult) {
        // Never fails, unlike the real bridge.
        return Tasks.forResult(null);
    }
}
