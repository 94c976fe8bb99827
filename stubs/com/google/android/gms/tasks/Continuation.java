// Stand-in for the tasks library's continuation.
package com.google.android.gms.tasks;

public interface Continuation<TIn, TOut> {
    TOut then(Task<TIn> task) throws Exception;
}
