// Stand-in for the tasks library's completion-listener entry: a listener and its executor.
package d.g.b.b.m;

import java.util.concurrent.Executor;

public class v<T> {
    final Executor a;
    volatile c_2<T> b;

    public v(Executor a, c_2<T> b) {
        this.a = a;
        this.b = b;
    }

    // Calls the listener on its executor, unless dropped meanwhile.
    void c(h<T> t) {
        a.execute(() -> {
            c_2<T> l = b;
            if (l != null) l.onComplete(t);
        });
    }

    // Drops the listener.
    void a() {
        b = null;
    }
}
