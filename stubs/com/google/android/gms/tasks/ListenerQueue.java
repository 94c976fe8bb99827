// Stand-in for the tasks library's listener queue.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;

public class ListenerQueue<T> {
    private final ArrayDeque<CompletionListenerEntry<T>> q = new ArrayDeque<>();

    public synchronized void add(CompletionListenerEntry<T> w) {
        q.add(w);
    }

    // Hands each queued entry the completed task, once.
    void flush(Task<T> t) {
        for (CompletionListenerEntry<T> w; (w = poll()) != null; ) w.onComplete(t);
    }

    private synchronized CompletionListenerEntry<T> poll() {
        return q.poll();
    }
}
