/*
 * Ignores the task and checks only the activity: a finishing one skips playback, so a closing
 * screen does not restart the stream; otherwise Utils plays an idle bound service.
 */
package androidx;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** End of the remote config chain: plays the stream, whether the fetch succeeded or not. */
public final class PlayStreamListener implements OnCompleteListener {

    private final Activity activity;

    public PlayStreamListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (!activity.isFinishing()) {
            Utils.resumePlayback();
        }
    }
}
