// Stand-in for the sign-in service's user.
package d.g.d.q.m0;

public class b1 {
    public final Info b = new Info();

    public static class Info {
        // Display name, or null.
        public String c_4;
    }
}
