package androidx;

import android.widget.AutoCompleteTextView;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import live.vity.tv.app.R;
import live.vity.tv.app.service.media.MediaPlayerService;

/** The app's helpers: form fields, the bound media service and completed tasks. */
public final class Utils {

    public static MediaPlayerService mediaService;

    public static boolean validate(AutoCompleteTextView field) {
        if (field.getText().length() > 0) {
            return true;
        }
        field.setError(field.getContext().getString(R.string.toast_inputs));
        field.setFocusable(true);
        field.requestFocus();
        return false;
    }

    public static String getText(AutoCompleteTextView field) {
        return field.getText().toString();
    }

    public static Task a(Object value) {
        return new Task(value, null);
    }

    public static Task a(Executor executor, Callable<?> callable) {
        return a((Object) null).a(executor, unused -> a(callable.call()));
    }
}
