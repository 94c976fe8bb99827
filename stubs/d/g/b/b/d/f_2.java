// Stand-in for Play services' version holder.
package d.g.b.b.d;

public class f_2 {
    // The lowest Play services version the app needs.
    public static final int a_5 = 12451000;
}
