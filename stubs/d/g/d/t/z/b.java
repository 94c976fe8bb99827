// Stand-in for a realtime database child key.
package d.g.d.t.z;

public class b {
    public final String a_5;

    b(String a_5) {
        this.a_5 = a_5;
    }

    public static b b(String key) {
        return new b(key);
    }
}
