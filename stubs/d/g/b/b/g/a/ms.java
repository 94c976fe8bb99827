// Stand-in for the tasks library's static helpers (Tasks.call, forResult, whenAll).
package d.g.b.b.g.a;

import d.g.b.b.m.f0;
import d.g.b.b.m.h;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class ms {
    // Runs the callable on the executor.
    public static <T> h<T> f(Executor e, Callable<T> c) {
        f0<T> r = new f0<>();
        e.execute(() -> {
            T v;
            try {
                v = c.call();
            } catch (Exception x) {
                r.u(x);
                return;
            }
            r.t(v);
        });
        return r;
    }

    // A task already complete with this result.
    public static <T> h<T> q(T v) {
        f0<T> r = new f0<>();
        r.t(v);
        return r;
    }

    // Completes when all do; fails with the first failure.
    public static h<Void> l0(h<?>... ts) {
        f0<Void> r = new f0<>();
        AtomicInteger left = new AtomicInteger(ts.length);
        if (ts.length == 0) r.t(null);
        for (h<?> t : ts) {
            ((f0<Object>) t).o(Runnable::run, x -> {
                if (left.decrementAndGet() != 0) return;
                for (h<?> y : ts) {
                    if (y.h() != null) {
                        r.u(y.h());
                        return;
                    }
                }
                r.t(null);
            });
        }
        return r;
    }
}
