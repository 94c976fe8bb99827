// Stand-in for the realtime database's path checks.
package d.g.d.t.x.a1;

public class n {
    public static void a(String path) {
        if (path.matches("(?s).*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    public static void b(String path) {
        a(path);
    }
}
