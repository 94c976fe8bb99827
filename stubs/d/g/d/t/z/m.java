// Stand-in for a realtime database node with its key: a map of children, a plain value or null.
package d.g.d.t.z;

import java.util.Map;

public class m {
    public final String k;
    public final Object v;

    public m(String k, Object v) {
        this.k = k;
        this.v = v;
    }

    public boolean isEmpty() {
        return v == null || v instanceof Map && ((Map<?, ?>) v).isEmpty();
    }

    public Object getValue() {
        return v;
    }
}
