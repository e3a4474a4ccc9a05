// Stand-in for Firebase Remote Config: one instance per application.
package androidx;

import android.app.ActivityThread;
import android.content.Context;

import java.util.concurrent.Executor;

public final class yr1 {

    private static yr1 instance;

    public final Context a;
    public final ConfigCache c = new ConfigCache();
    public final Executor a_5 = Runnable::run;
    public final os1 a_7 = new os1();
    private final ConfigCache active = new ConfigCache();

    private yr1(Context context) {
        a = context;
        a_7.a_12.a_4 = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }

    public static synchronized yr1 a() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.a != application) {
            instance = new yr1(application);
        }
        return instance;
    }

    public Task activate() {
        js1 fetched = (js1) a_7.a_10.a().result;
        js1 current = (js1) active.a().result;
        boolean newer = fetched != null && (current == null || fetched.fetchTimeMillis > current.fetchTimeMillis);
        if (newer) {
            active.a(fetched);
        }
        return new Task(newer, null);
    }

    public String getString(String key) {
        for (ConfigCache store : new ConfigCache[] {active, c}) {
            js1 container = (js1) store.a().result;
            if (container != null && container.configs.has(key)) {
                return container.configs.optString(key);
            }
        }
        return "";
    }
}
