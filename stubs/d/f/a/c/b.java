// Stand-in for the chat list's row parser: maps a stored value onto a model class.
package d.f.a.c;

public class b<T> {
    public final Class<T> type;

    public b(Class<T> type) {
        this.type = type;
    }

    public T parse(Object value) {
        return d.g.d.t.x.a1.o.a.b(value, type);
    }
}
