// Stand-in for the config backend's ConfigContainer (shortened name c.f.b.m.q.f_2).
package c.f.b.m.q;

import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {
    public final JSONObject configs;
    public final long fetchTime;

    f_2(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    /** newBuilder */
    public static b_2 a() {
        return new b_2();
    }

    public static final class b_2 {
        /** The configs */
        public JSONObject a = new JSONObject();

        /** build */
        public f_2 a() throws JSONException {
            return new f_2(new JSONObject(a.toString()), System.currentTimeMillis());
        }
    }
}
