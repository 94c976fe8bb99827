// Stand-in for a realtime database error.
package d.g.d.t;

public class e_2 {
}
