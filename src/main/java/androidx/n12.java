package androidx;

/** Listener of the radio stream and the video. */
public interface n12 {

    void a(String message, boolean retry);

    void b();
}
