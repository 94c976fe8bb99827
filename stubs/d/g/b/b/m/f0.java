// Stand-in for the tasks library's Task implementation.
package d.g.b.b.m;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f0<T> extends h<T> {
    public final d0<T> b = new d0<>();
    private boolean done;
    private T res;
    private Exception err;

    // Completes with a result.
    public void t(T r) {
        synchronized (this) {
            if (done) throw new IllegalStateException("Task is already complete");
            res = r;
            done = true;
        }
        b.a(this);
    }

    // Completes with an exception.
    public void u(Exception e) {
        synchronized (this) {
            if (done) throw new IllegalStateException("Task is already complete");
            err = e;
            done = true;
        }
        b.a(this);
    }

    // Flushes the listener queue if complete.
    public void s() {
        synchronized (this) {
            if (!done) return;
        }
        b.a(this);
    }

    public f0<T> o(Executor e, c_2<T> l) {
        b.b(new v<>(e, l));
        s();
        return this;
    }

    @Override
    public <R> h<R> d(d.g.b.b.m.a<T, R> c) {
        return g(j.a, t -> {
            f0<R> r = new f0<>();
            r.t(c.then(t));
            return r;
        });
    }

    @Override
    public <R> h<R> g(Executor e, d.g.b.b.m.a<T, h<R>> c) {
        f0<R> r = new f0<>();
        o(e, t -> {
            try {
                ((f0<R>) c.then(t)).o(Runnable::run, n -> {
                    if (n.h() != null) r.u(n.h());
                    else r.t(n.i());
                });
            } catch (Exception x) {
                r.u(x);
            }
        });
        return r;
    }

    @Override
    public <R> h<R> m(g<T, R> c) {
        return n(j.a, c);
    }

    @Override
    public <R> h<R> n(Executor e, g<T, R> c) {
        return g(e, t -> {
            if (t.h() != null) throw t.h();
            return c.a(t.i());
        });
    }

    @Override
    public synchronized Exception h() {
        return err;
    }

    @Override
    public synchronized T i() {
        if (!done) throw new IllegalStateException("Task is not yet complete");
        if (err != null) throw new RuntimeException(err);
        return res;
    }

    @Override
    public synchronized boolean l() {
        return done && err == null;
    }

    // Holds listeners tied to an activity and drops them when it stops.
    public static class a implements Application.ActivityLifecycleCallbacks {
        private final Activity host;
        private final List<v<?>> held = new ArrayList<>();

        private a(Activity host) {
            this.host = host;
        }

        public static a a(Activity act) {
            a h = new a(act);
            act.getApplication().registerActivityLifecycleCallbacks(h);
            return h;
        }

        public synchronized void b(v<?> w) {
            held.add(w);
        }

        @Override
        public void onActivityStopped(Activity act) {
            if (act != host) return;
            synchronized (this) {
                for (v<?> w : held) w.a();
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
