// Stand-in for the remote settings fetch handler; the server is the JSON file named by the
// system property remoteconfig.published (none, or no such file: nothing is published).
package d.g.d.f0.q;

import android.util.Log;

import d.g.b.b.m.h;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.Executor;

public class l {
    // default minimum fetch interval, seconds
    public static final long j = 43200L;

    public final Executor c;
    public final e f;
    public final n h;

    public l(Executor c, e f, n h) {
        this.c = c;
        this.f = f;
        this.h = h;
    }

    // Fetches the published values into the fetched store. The stand-in server is always asked:
    // the interval is not enforced.
    public h<k> d(long minInterval, h<k> cached) throws Exception {
        String path = System.getProperty("remoteconfig.published");
        File file = path == null ? null : new File(path);
        JSONObject values = new JSONObject();
        if (file != null && file.isFile()) {
            values = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        Log.d("FirebaseRemoteConfig", "Fetched " + values.length() + " values");
        return f.f(new k(values, new Date(), new JSONArray(), new JSONObject()));
    }
}
