// OkHttp's FormBody under its shrunk name: hands on to okhttp3.FormBody.
package androidx;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public final class o22 {

    public final FormBody body;

    public o22(List<String> names, List<String> values) {
        body = new FormBody(names, values);
    }

    public static final class a {
        public final List<String> a_4 = new ArrayList<>();
        public final List<String> b_6 = new ArrayList<>();

        public a a(String name, String value) {
            FormBody field = new FormBody.Builder().add(name, value).build();
            a_4.add(field.encodedName(0));
            b_6.add(field.encodedValue(0));
            return this;
        }
    }
}
