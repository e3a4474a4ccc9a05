/*
 * Robolectric tests driving the app end to end. start launches whatever activity the launcher
 * intent names, with MediaPlayerService pre-bound, and a MockWebServer on port 8089 receives the
 * contact form. The shadow media player only accepts sources registered through serveStream, so a
 * test that skips it sees the stream fail. Tests stop playback with the service's onDestroy, then
 * check that a broadcast, a retry click or an activity result plays it again.
 */
package live.vity.tv.app;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;

import androidx.Utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;

import live.vity.tv.app.service.media.MediaPlayerService;
import live.vity.tv.app.ui.contact.ContactActivity;
import live.vity.tv.app.ui.main.MainActivity;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Must equal what getString("streaming") yields once the app has started, and serveStream
     * registers media for this exact string.
     */
    private static final String STREAM = "http://localhost:8000/stream";
    private final MockWebServer server = new MockWebServer();
    static ActivityController<?> main;

    /**
     * With the main looper paused, runs every task due within the next second of fake time; loops
     * call it to step further.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Activity start() throws Exception {
        // The rotation restarts itself for ever: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // Any bindService for this component then connects to a service that Robolectric has
        // already created.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                Robolectric.setupService(MediaPlayerService.class).onBind(null));
        // A package with no launcher activity gives null here, and the next line then throws
        // NullPointerException.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup();
        idle();
        return main.get();
    }

    private static void serveStream() {
        // Media of 3600000 ms, one hour, with no preparation delay; a source without media info
        // fails at setDataSource.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    private ContactActivity contact(String email, String message) throws Exception {
        ContactActivity activity = Robolectric.setupActivity(ContactActivity.class);
        activity.nameView.setText("Ana");
        activity.emailView.setText(email);
        activity.subjectView.setText("Hello");
        activity.messageView.setText(message);
        activity.findViewById(R.id.btSend).performClick();
        // Up to 100 rounds of 50 ms, about five seconds of wall time, because OkHttp answers on
        // its own thread and only idle runs the UI work that ContactCallback posts.
        for (int i = 0; i < 100 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(activity.progressDialog.isShowing());
        return activity;
    }

    @Before
    public void setUp() throws Exception {
        server.start(8089);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void contactPostsFormAndFinishesOk() throws Exception {
        server.enqueue(new MockResponse());
        ContactActivity activity = contact("ana@example.com", "a\nb");
        // The newline is expected to arrive as an encoded <br/> tag; sistema and dispositivo
        // depend on the device, so only their presence is matched.
        assertTrue(server.takeRequest().getBody().readUtf8().matches("nome=Ana&email=ana%40example.com&assunto=Hello"
                + "&mensagem=a%3Cbr%2F%3Eb&cliente=1&radio=Vity%20TV&sistema=Android%20[^&]+&dispositivo=[^&]+"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactRefusesBadFieldsAndStaysOnServerError() throws Exception {
        assertNotNull(contact("ana@", "a").emailView.getError());
        assertNotNull(contact("ana@example.com", "").messageView.getError());
        assertEquals(0, server.getRequestCount());
        // Status 500 makes isSuccessful false, so the activity stays open.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertFalse(contact("ana@example.com", "a").isFinishing());
    }

    @Test
    public void startLoadsConfigAndPlaysStreamAgainOnNetwork() throws Exception {
        serveStream();
        start();
        assertTrue(Utils.mediaService.isPlaying());
        assertEquals(STREAM, FirebaseRemoteConfig.getInstance().getString("streaming"));
        // Reads the interval that the app stored through setConfigSettings: 3600 seconds, one
        // hour.
        assertEquals(3600L, FirebaseRemoteConfig.getInstance().fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", 0));
        // Releases the player, so the stream reads as stopped while the service stays bound.
        Utils.mediaService.onDestroy();
        // The broadcast should reach NetworkReceiver, and Robolectric's default active network is
        // connected, so playback restarts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(Utils.mediaService.isPlaying());
        main.stop().destroy();
        // Steps seven seconds after destroy: a rotation left on btFacebook would still show, since
        // it keeps restarting.
        for (int i = 0; i < 7; i++) idle();
        assertNull(main.get().findViewById(R.id.btFacebook).getAnimation());
    }

    @Test
    public void failedStreamShowsErrorUntilRetryPlays() throws Exception {
        // No serveStream here, so setDataSource fails inside play, and the error text and retry
        // button must both show.
        Activity activity = start();
        View error = activity.findViewById(R.id.textViewError);
        assertEquals(VISIBLE, error.getVisibility());
        assertEquals(VISIBLE, activity.findViewById(R.id.btRetry).getVisibility());
        serveStream();
        activity.findViewById(R.id.btRetry).performClick();
        idle();
        assertTrue(Utils.mediaService.isPlaying());
        assertEquals(GONE, activity.findViewById(R.id.btRetry).getVisibility());
        assertEquals(GONE, error.getVisibility());
    }

    @Test
    public void backClosesDrawerThenBackgroundsWhilePlayingElseLeaves() throws Exception {
        serveStream();
        MainActivity activity = (MainActivity) start();
        activity.findViewById(R.id.btMenu).performClick();
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
        Utils.mediaService.onDestroy();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exemptionUnder101AndContactUnder102() throws Exception {
        serveStream();
        Activity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric reports the app as not exempt from battery optimisation, so the exemption
        // request is the first activity started for a result.
        IntentForResult exemption = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, exemption.intent.getAction());
        assertEquals(101, exemption.requestCode);
        ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0).performClick();
        IntentForResult contact = shadow.getNextStartedActivityForResult();
        assertEquals(ContactActivity.class.getName(), contact.intent.getComponent().getClassName());
        assertEquals(102, contact.requestCode);
        Utils.mediaService.onDestroy();
        shadow.receiveResult(contact.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(Utils.mediaService.isPlaying());
        // An OK result under 101 is expected to recreate the activity, which leaves this instance
        // destroyed.
        shadow.receiveResult(exemption.intent, Activity.RESULT_OK, null);
        try {
            idle();
        } catch (NullPointerException e) {
            // Robolectric's recreate ends by focusing a window that no paused frame laid out.
        }
        assertTrue(activity.isDestroyed());
    }
}
