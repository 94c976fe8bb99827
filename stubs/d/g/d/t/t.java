// Stand-in for a realtime database value listener.
package d.g.d.t;

public interface t {
    void d(d_2 snapshot);

    void b(e_2 error);
}
