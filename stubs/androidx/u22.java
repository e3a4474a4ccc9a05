// OkHttp's OkHttpClient under its shrunk name.
package androidx;

import okhttp3.OkHttpClient;

public class u22 extends OkHttpClient {
}
