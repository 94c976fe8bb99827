// Stand-in for the tasks library's Task.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    // continueWith on the main thread
    public abstract <R> Task<R> continueWith(Continuation<T, R> c);

    // continueWithTask on the executor
    public abstract <R> Task<R> continueWithTask(Executor e, Continuation<T, Task<R>> c);

    // onSuccessTask on the main thread
    public abstract <R> Task<R> onSuccessTask(SuccessContinuation<T, R> c);

    // onSuccessTask on the executor
    public abstract <R> Task<R> onSuccessTask(Executor e, SuccessContinuation<T, R> c);

    // exception, or null
    public abstract Exception getException();

    // result; throws if failed or not complete
    public abstract T getResult();

    // successful
    public abstract boolean isSuccessful();
}
