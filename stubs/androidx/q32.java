// OkHttp's call under its shrunk name: hands on to okhttp3's RealCall.
package androidx;

import okhttp3.Callback;
import okhttp3.internal.connection.RealCall;

public final class q32 {

    private final RealCall call;

    public q32(u22 client, w22 request, boolean forWebSocket) {
        call = new RealCall(client, request.request, forWebSocket);
    }

    public void a(Callback callback) {
        call.enqueue(callback);
    }
}
