// OkHttp's HttpUrl under its shrunk name: hands on to okhttp3.HttpUrl.
package androidx;

import okhttp3.HttpUrl;

public final class r22 {

    public final HttpUrl url;

    r22(HttpUrl url) {
        this.url = url;
    }

    public static final class a {
        public static r22 a_5(String url) {
            return new r22(HttpUrl.get(url));
        }
    }
}
