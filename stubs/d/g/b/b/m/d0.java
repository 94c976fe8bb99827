// Stand-in for the tasks library's listener queue.
package d.g.b.b.m;

import java.util.ArrayDeque;

public class d0<T> {
    private final ArrayDeque<v<T>> q = new ArrayDeque<>();

    public synchronized void b(v<T> w) {
        q.add(w);
    }

    // Hands each queued entry the completed task, once.
    void a(h<T> t) {
        for (v<T> w; (w = poll()) != null; ) w.c(t);
    }

    private synchronized v<T> poll() {
        return q.poll();
    }
}
