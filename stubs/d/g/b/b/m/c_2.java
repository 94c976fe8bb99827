// Stand-in for the tasks library's completion listener.
package d.g.b.b.m;

public interface c_2<T> {
    void onComplete(h<T> task);
}
