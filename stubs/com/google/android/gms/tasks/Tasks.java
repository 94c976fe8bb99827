// Stand-in for the tasks library's static helpers (Tasks.call, forResult, whenAll).
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class Tasks {
    // Runs the callable on the executor.
    public static <T> Task<T> call(Executor e, Callable<T> c) {
        // Nulls are not rejected here, unlike Play services' Tasks.call.
        TaskImpl<T> r = new TaskImpl<>();
        e.execute(() -> {
            T v;
            try {
                v = c.call();
            } catch (Exception x) {
                r.setException(x);
                return;
            }
            r.setResult(v);
        });
        return r;
    }

    // A task already complete with this result.
    public static <T> Task<T> forResult(T v) {
        TaskImpl<T> r = new TaskImpl<>();
        r.setResult(v);
        return r;
    }

    // Completes when all do; fails with the first failure.
    public static Task<Void> whenAll(Task<?>... ts) {
        TaskImpl<Void> r = new TaskImpl<>();
        AtomicInteger left = new AtomicInteger(ts.length);
        if (ts.length == 0) r.setResult(null);
        for (Task<?> t : ts) {
            ((TaskImpl<Object>) t).addOnCompleteListener(Runnable::run, x -> {
                if (left.decrementAndGet() != 0) return;
                for (Task<?> y : ts) {
                    // Passes on the exception itself; Play services wraps it in an
                    // ExecutionException counting failures.
                    if (y.getException() != null) {
                        r.setException(y.getException());
                        return;
                    }
                }
                r.setResult(null);
            });
        }
        return r;
    }
}
