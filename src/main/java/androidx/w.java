package androidx;

import android.app.Activity;

/** End of the remote config chain: plays the stream, whether the fetch succeeded or not. */
public final class w implements Task.Listener {

    private final Activity activity;

    public w(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (!activity.isFinishing() && s0.a_13 != null && !s0.a_13.isPlaying()) {
            s0.a_13.play();
        }
    }
}
