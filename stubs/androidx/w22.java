// OkHttp's Request under its shrunk name: hands on to okhttp3.Request.
package androidx;

import okhttp3.Request;

public final class w22 {

    public final Request request;

    w22(Request request) {
        this.request = request;
    }

    public static final class a {
        private final Request.Builder builder = new Request.Builder();

        public a a(r22 url) {
            builder.url(url.url);
            return this;
        }

        public a a(String method, o22 body) {
            builder.method(method, body.body);
            return this;
        }

        public w22 a() {
            return new w22(builder.build());
        }
    }
}
