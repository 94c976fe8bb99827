// Stand-in for realtime database query parameters: a limit kept from the left or right end.
package d.g.d.t.x.b1;

public class j {
    public enum a { LEFT, RIGHT }

    public static final j i = new j();

    public Integer a_5;
    public a b;
    public Object c, d_5, e, f, g;

    public boolean c() {
        return a_5 != null;
    }
}
