// Stand-in for the sign-in service's error status (a type only).
package d.g.d.q;

public class d_2 {
}
