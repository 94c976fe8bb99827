// Stand-in for the tasks library's Task implementation.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskImpl<T> extends Task<T> {
    public final ListenerQueue<T> listenerQueue = new ListenerQueue<>();
    private boolean done;
    private T res;
    private Exception err;

    // Completes with a result.
    public void setResult(T r) {
        synchronized (this) {
            if (done) throw new IllegalStateException("Task is already complete");
            res = r;
            done = true;
        }
        listenerQueue.flush(this);
    }

    // Completes with an exception.
    public void setException(Exception e) {
        synchronized (this) {
            if (done) throw new IllegalStateException("Task is already complete");
            err = e;
            done = true;
        }
        listenerQueue.flush(this);
    }

    // Flushes the listener queue if complete.
    public void flushIfComplete() {
        synchronized (this) {
            if (!done) return;
        }
        listenerQueue.flush(this);
    }

    public TaskImpl<T> addOnCompleteListener(Executor e, OnCompleteListener<T> l) {
        listenerQueue.add(new CompletionListenerEntry<>(e, l));
        flushIfComplete();
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<T, R> c) {
        return continueWithTask(TaskExecutors.MAIN_THREAD, t -> {
            TaskImpl<R> r = new TaskImpl<>();
            r.setResult(c.then(t));
            return r;
        });
    }

    @Override
    public <R> Task<R> continueWithTask(Executor e, Continuation<T, Task<R>> c) {
        TaskImpl<R> r = new TaskImpl<>();
        addOnCompleteListener(e, t -> {
            try {
                ((TaskImpl<R>) c.then(t)).addOnCompleteListener(Runnable::run, n -> {
                    if (n.getException() != null) r.setException(n.getException());
                    else r.setResult(n.getResult());
                });
            } catch (Exception x) {
                r.setException(x);
            }
        });
        return r;
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> c) {
        return onSuccessTask(TaskExecutors.MAIN_THREAD, c);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor e, SuccessContinuation<T, R> c) {
        return continueWithTask(e, t -> {
            if (t.getException() != null) throw t.getException();
            return c.then(t.getResult());
        });
    }

    @Override
    public synchronized Exception getException() {
        return err;
    }

    @Override
    public synchronized T getResult() {
        if (!done) throw new IllegalStateException("Task is not yet complete");
        // Wraps the failure in a plain RuntimeException, where Play services throws
        // RuntimeExecutionException.
        if (err != null) throw new RuntimeException(err);
        return res;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return done && err == null;
    }

    // Holds listeners tied to an activity and drops them when it stops.
    public static class ActivityListeners implements Application.ActivityLifecycleCallbacks {
        private final Activity host;
        private final List<CompletionListenerEntry<?>> held = new ArrayList<>();

        private ActivityListeners(Activity host) {
            this.host = host;
        }

        public static ActivityListeners forActivity(Activity act) {
            ActivityListeners h = new ActivityListeners(act);
            act.getApplication().registerActivityLifecycleCallbacks(h);
            return h;
        }

        public synchronized void add(CompletionListenerEntry<?> w) {
            held.add(w);
        }

        @Override
        public void onActivityStopped(Activity act) {
            if (act != host) return;
            synchronized (this) {
                for (CompletionListenerEntry<?> w : held) w.cancel();
                held.clear();
            }
            act.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        public void onActivityCreated(Activity act, Bundle b) {}
        public void onActivityStarted(Activity act) {}
        public void onActivityResumed(Activity act) {}
        public void onActivityPaused(Activity act) {}
        public void onActivitySaveInstanceState(Activity act, Bundle b) {}
        public void onActivityDestroyed(Activity act) {}
    }
}
