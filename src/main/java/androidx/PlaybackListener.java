/*
 * MediaPlayerService and StreamVideoView call it, and both always pass retry as true.
 */
package androidx;

/** Listener of the radio stream and the video. */
public interface PlaybackListener {

    void onError(String message, boolean retry);

    void onReady();
}
