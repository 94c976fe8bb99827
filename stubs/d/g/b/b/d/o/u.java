// Stand-in for Play services' argument checks.
package d.g.b.b.d.o;

public class u {
    public static <T> T j(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
