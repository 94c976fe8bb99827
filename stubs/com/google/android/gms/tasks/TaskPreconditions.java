// Stand-in for the tasks library's argument checks.
package com.google.android.gms.tasks;

public class TaskPreconditions {
    public static <T> T checkExecutor(T x) {
        if (x == null) throw new NullPointerException("Executor must not be null");
        return x;
    }
}
