// Stand-in for the config backend's ConfigFetchHandler (shortened name c.f.b.m.q.j). The backend's
// values come from the system property horoscope.remote.config, as key=value pairs split by commas;
// there are none when it is unset.
package c.f.b.m.q;

import android.content.SharedPreferences;

import c.f.a.a.j.e0;
import c.f.a.a.j.h;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Executor;

public final class j {
    /** The default minimum fetch interval in seconds: 12 hours */
    public static final long j = 12 * 60 * 60;

    /** The metadata */
    public final m h;
    /** The fetched configs */
    public final e f = new e();
    public final Executor c_4;

    public j(SharedPreferences metadata, Executor executor) {
        this.h = new m(metadata);
        this.c_4 = executor;
    }

    /** Fetches from the backend, unless the cached fetch is younger than the minimum interval */
    public static h<f_2> a(j handler, long minimumFetchIntervalInSeconds, h<f_2> cachedTask) {
        f_2 cached = cachedTask.getResult();
        if (cached != null && System.currentTimeMillis() - cached.fetchTime < minimumFetchIntervalInSeconds * 1000) {
            return cachedTask;
        }
        try {
            f_2.b_2 fetched = f_2.a();
            String values = System.getProperty("horoscope.remote.config", "");
            for (String pair : values.split(",")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    fetched.a.put(keyValue[0].trim(), keyValue[1].trim());
                }
            }
            return handler.f.a(fetched.a());
        } catch (JSONException e) {
            e0<f_2> failed = new e0<>();
            failed.complete(null, e);
            return failed;
        }
    }
}
