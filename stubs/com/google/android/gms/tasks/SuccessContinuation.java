// Stand-in for the tasks library's success continuation.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TIn, TOut> {
    Task<TOut> then(TIn result) throws Exception;
}
