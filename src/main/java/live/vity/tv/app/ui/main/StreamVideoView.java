/*
 * VideoView that reports to a PlaybackListener: setCallback replaces both the prepared and error
 * listeners, an error sends the video error text with retry and is marked handled, and load sets
 * the URI, starting playback only when autoPlay is set.
 */
package live.vity.tv.app.ui.main;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import androidx.PlaybackListener;

import live.vity.tv.app.R;

/** The main screen's video, which reports failure and recovery to the player listener. */
public class StreamVideoView extends VideoView {

    public StreamVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(PlaybackListener callback) {
        setOnPreparedListener(prepared -> callback.onReady());
        setOnErrorListener((failed, what, extra) -> {
            callback.onError(getContext().getString(R.string.error_video), true);
            return true;
        });
    }

    public void load(String url, boolean autoPlay) {
        setVideoURI(Uri.parse(url));
        if (autoPlay) {
            start();
        }
    }
}
