// Stand-in for the remote settings metadata: SharedPreferences-like values in memory.
package d.g.d.f0.q;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class n {
    public final p a = new p();

    public static class p {
        private final Map<String, Long> m = new ConcurrentHashMap<>();

        public long getLong(String key, long def) {
            Long v = m.get(key);
            return v == null ? def : v;
        }

        public void putLong(String key, long v) {
            m.put(key, v);
        }
    }
}
