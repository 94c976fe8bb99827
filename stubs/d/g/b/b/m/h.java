// Stand-in for the tasks library's Task.
package d.g.b.b.m;

import java.util.concurrent.Executor;

public abstract class h<T> {
    // continueWith on the main thread
    public abstract <R> h<R> d(a<T, R> c);

    // continueWithTask on the executor
    public abstract <R> h<R> g(Executor e, a<T, h<R>> c);

    // onSuccessTask on the main thread
    public abstract <R> h<R> m(g<T, R> c);

    // onSuccessTask on the executor
    public abstract <R> h<R> n(Executor e, g<T, R> c);

    // exception, or null
    public abstract Exception h();

    // result; throws if failed or not complete
    public abstract T i();

    // successful
    public abstract boolean l();
}
