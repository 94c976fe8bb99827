// Stand-in for Play services' sign-in account result (a type only).
package d.g.b.b.a.a.d;

public class b {
}
