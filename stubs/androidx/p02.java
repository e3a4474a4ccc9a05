// Kotlin's string helpers under their shrunk name: hands on to kotlin-stdlib.
package androidx;

import kotlin.text.StringsKt;

public final class p02 {

    public static boolean b(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
