// Stand-in for the tasks library's argument checks.
package d.g.b.b.m;

public class h0 {
    public static <T> T a(T x) {
        if (x == null) throw new NullPointerException("Executor must not be null");
        return x;
    }
}
