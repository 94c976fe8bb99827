// Stand-in for the tasks library's completion-listener entry: a listener and its executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class CompletionListenerEntry<T> {
    final Executor executor;
    volatile OnCompleteListener<T> listener;

    public CompletionListenerEntry(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Calls the listener on its executor, unless dropped meanwhile.
    void onComplete(Task<T> t) {
        executor.execute(() -> {
            OnCompleteListener<T> l = listener;
            if (l != null) l.onComplete(t);
        });
    }

    // Drops the listener.
    void cancel() {
        listener = null;
    }
}
