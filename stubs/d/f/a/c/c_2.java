// Stand-in for the chat list's rows source: a query and its row parser.
package d.f.a.c;

import d.g.d.t.o;

public class c_2<T> {
    public final o query;
    public final b<T> parser;

    public c_2(o query, b<T> parser) {
        this.query = query;
        this.parser = parser;
    }
}
