/*
 * Bound service owning at most one MediaPlayer: each play releases the previous player, builds a
 * new one for the remote config's stream URL and prepares it asynchronously, then starts it and
 * calls onReady once prepared. A bad data source, a failed prepare and a later playback error all
 * reach the listener as onError with the stream error text. Clients get the service itself through
 * LocalBinder.
 */
package live.vity.tv.app.service.media;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import androidx.PlaybackListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import live.vity.tv.app.R;

/** Plays the radio's audio stream, whose URL is the remote config value "streaming". */
public class MediaPlayerService extends Service {

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private MediaPlayer player;
    private PlaybackListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void play() {
        // Releasing first means repeated calls, such as retries, never leave two players alive.
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(prepared -> {
            prepared.start();
            if (listener != null) {
                listener.onReady();
            }
        });
        player.setOnErrorListener((failed, what, extra) -> {
            fail();
            // Returning true marks the error handled, so MediaPlayer does not go on to call a
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(FirebaseRemoteConfig.getInstance().getString("streaming"));
            player.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    private void fail() {
        if (listener != null) {
            listener.onError(getString(R.string.error_stream), true);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            // Clearing the field makes isPlaying report false, so Utils.resumePlayback will play
            // again.
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
