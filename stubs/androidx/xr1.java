// Stand-in for Firebase Remote Config's set-settings step: stores the minimum fetch interval.
package androidx;

import java.util.concurrent.Callable;

public final class xr1 implements Callable<Void> {

    private final yr1 remoteConfig;
    private final zr1 settings;

    public xr1(yr1 remoteConfig, zr1 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.a_7.a_12.a_4.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
