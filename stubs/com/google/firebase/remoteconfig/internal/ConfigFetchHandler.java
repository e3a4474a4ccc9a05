// Stand-in for Firebase Remote Config's fetch handler, whose backend answers an empty config.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ConfigFetchHandler {

    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final ConfigMetadataClient frcMetadata = new ConfigMetadataClient();
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final Executor executor = Runnable::run;

    /**
     * Gives a container task, where Firebase's handler wraps the outcome in a FetchResponse.
     */
    public Task fetchIfCacheExpiredAndNotThrottled(Task cached, long intervalSeconds) {
        ConfigContainer last = (ConfigContainer) cached.result;
        long now = System.currentTimeMillis();
        if (last != null && now - last.fetchTimeMillis < intervalSeconds * 1000L) {
            return cached;
        }
        return fetchedConfigsCache.put(new ConfigContainer(new JSONObject(), now));
    }

    public static final class ConfigMetadataClient {
        public SharedPreferences preferences;

        public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
            preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        }
    }
}
