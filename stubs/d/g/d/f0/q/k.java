// Stand-in for the remote settings values container.
package d.g.d.f0.q;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class k {
    public final JSONObject a;

    public k(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject metadata) throws JSONException {
        a = new JSONObject(configs.toString());
    }

    public static b b() {
        return new b();
    }

    public static class b {
        public JSONObject a = new JSONObject();
        public Date b = new Date();
        public JSONArray c = new JSONArray();
        public JSONObject d_5 = new JSONObject();
    }
}
