// Stand-in for Firebase Remote Config's activate step.
package androidx;

public final class ur1 implements Task.Continuation<Object> {

    private final yr1 remoteConfig;

    public ur1(yr1 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object unused) {
        return remoteConfig.activate();
    }
}
