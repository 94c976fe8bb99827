// Stand-in for the sign-in service's sign-in result (a type only).
package d.g.d.q;

public interface e_2 {
}
