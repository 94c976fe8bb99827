// Stand-in for the tasks library's continuation.
package d.g.b.b.m;

public interface a<TIn, TOut> {
    TOut then(h<TIn> task) throws Exception;
}
