// Stand-in for Firebase Remote Config's settings.
package androidx;

public final class zr1 {

    public final long minimumFetchIntervalInSeconds;

    public zr1(b builder, Object unused) {
        minimumFetchIntervalInSeconds = builder.b;
    }

    public static final class b {
        public long b = os1.a;
    }
}
