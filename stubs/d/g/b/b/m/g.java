// Stand-in for the tasks library's success continuation.
package d.g.b.b.m;

public interface g<TIn, TOut> {
    h<TOut> a(TIn result) throws Exception;
}
