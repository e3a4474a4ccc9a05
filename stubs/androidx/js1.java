// Stand-in for Firebase Remote Config's container: the values as JSON, and their fetch time.
package androidx;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class js1 {

    public final JSONObject configs;
    public final long fetchTimeMillis;

    js1(JSONObject configs, long fetchTimeMillis) {
        this.configs = configs;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public static b a() {
        return new b();
    }

    public static final class b {
        private JSONObject configs;

        public b a(Map<String, String> values) throws JSONException {
            configs = new JSONObject(values);
            return this;
        }

        public js1 a() throws JSONException {
            return new js1(configs, 0L);
        }
    }
}
