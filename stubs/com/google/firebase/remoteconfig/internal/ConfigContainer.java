// Stand-in for Firebase Remote Config's container: the values as JSON, and their fetch time.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {

    public final JSONObject configs;
    public final long fetchTimeMillis;

    ConfigContainer(JSONObject configs, long fetchTimeMillis) {
        this.configs = configs;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null until replaceConfigsWith is called, unlike the Firebase builder, which starts
         * with an empty JSON object.
         */
        private JSONObject configs;

        public Builder replaceConfigsWith(Map<String, String> values) {
            configs = new JSONObject(values);
            return this;
        }

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(configs, 0L);
        }
    }
}
