// Stand-in for Firebase Remote Config: one instance per application.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    /**
     * Runs tasks on the calling thread; Firebase uses a background executor.
     */
    public final Executor executor = Runnable::run;
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler();
    private final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        fetchHandler.frcMetadata.preferences = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application = ActivityThread.currentApplication();
        // A changed application gets a fresh instance; Firebase keys it to FirebaseApp and throws
        // IllegalStateException before that is initialized.
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    public Task activate() {
        ConfigContainer fetched = (ConfigContainer) fetchHandler.fetchedConfigsCache.get().result;
        ConfigContainer current = (ConfigContainer) activatedConfigsCache.get().result;
        boolean newer = fetched != null && (current == null || fetched.fetchTimeMillis > current.fetchTimeMillis);
        if (newer) {
            activatedConfigsCache.put(fetched);
        }
        return Tasks.forResult(newer);
    }

    public String getString(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[] {activatedConfigsCache, defaultConfigsCache}) {
            ConfigContainer container = (ConfigContainer) cache.get().result;
            if (container != null && container.configs.has(key)) {
                return container.configs.optString(key);
            }
        }
        return "";
    }
}
