// Stand-in for Firebase Remote Config's fetch handler, whose backend answers an empty config.
package androidx;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class os1 {

    public static final long a = 43200L;

    public final Metadata a_12 = new Metadata();
    public final ConfigCache a_10 = new ConfigCache();
    public final Executor a_7 = Runnable::run;

    public static Task a(os1 handler, long intervalSeconds, Task cached) {
        js1 last = (js1) cached.result;
        long now = System.currentTimeMillis();
        if (last != null && now - last.fetchTimeMillis < intervalSeconds * 1000L) {
            return cached;
        }
        handler.a_12.a_4.edit().putLong("last_fetch_time_in_millis", now).apply();
        return handler.a_10.a(new js1(new JSONObject(), now));
    }

    public static final class Metadata {
        public SharedPreferences a_4;
    }
}
