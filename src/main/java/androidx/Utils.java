/*
 * Static helpers: a non-empty check for form fields and the one shared reference to the bound
 * MediaPlayerService, which stays null until assigned and is read by receivers, listeners and
 * clicks.
 */
package androidx;

import android.widget.AutoCompleteTextView;

import live.vity.tv.app.R;
import live.vity.tv.app.service.media.MediaPlayerService;

/** The app's helpers: form fields and the bound media service. */
public final class Utils {

    public static MediaPlayerService mediaService;

    public static boolean validate(AutoCompleteTextView field) {
        // Any non-empty text passes, even a lone space; an empty field gets the error message and
        // focus instead.
        if (field.getText().length() > 0) {
            return true;
        }
        field.setError(field.getContext().getString(R.string.toast_inputs));
        field.setFocusable(true);
        field.requestFocus();
        return false;
    }

    /** Plays the bound service's stream unless it already plays. */
    public static void resumePlayback() {
        if (mediaService != null && !mediaService.isPlaying()) {
            mediaService.play();
        }
    }

    public static String getText(AutoCompleteTextView field) {
        return field.getText().toString();
    }
}
