/*
 * Runs the main screen: a video view, a navigation drawer and looping button animations, and
 * starts and binds MediaPlayerService. Once the binding connects, the service is kept in
 * Utils.mediaService with this activity as its listener, remote config defaults are parsed from
 * XML, settings are applied, and a fetch-then-activate chain ends in PlayStreamListener. onError
 * and onReady switch between the retry and expand buttons. onStart starts the animations and
 * registers the connectivity receiver, onStop undoes both, and one handler carries every delayed
 * animation start, cleared in onStart and onDestroy.
 */
package live.vity.tv.app.ui.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.BaseActivity;
import androidx.BatteryOptimizationRequest;
import androidx.NetworkReceiver;
import androidx.PlayStreamListener;
import androidx.Utils;
import androidx.core.view.GravityCompat;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import live.vity.tv.app.R;
import live.vity.tv.app.service.media.MediaPlayerService;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MainActivity extends BaseActivity {

    /**
     * Registered in onStart and unregistered in onStop; the calls must stay paired, since
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    public final NetworkReceiver networkReceiver = new NetworkReceiver();
    /**
     * Created without a Looper argument, so it posts to the thread that builds the activity, the
     * main thread.
     */
    public final Handler handler = new Handler();

    public AnimationDrawable playAnimation;
    public Animation rotationAnimation;
    public Animation scaleAnimation;

    public ImageView playImage;

    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {

            // The service goes into the static field Utils.mediaService, which onBackPressed,
            // onActivityResult and onDestroy read. Each of them null-checks it because it stays
            // null until this callback runs.
            Utils.mediaService = ((MediaPlayerService.LocalBinder) service).getService();
            Utils.mediaService.setListener(MainActivity.this);

            // Remote config: one-hour minimum fetch interval, defaults from R.xml.remote, then fetch and activate
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            Map<String, String> defaults = new HashMap<>();
            try {
                Resources resources = remoteConfig.context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlResourceParser xml = resources.getXml(R.xml.remote);
                    int eventType = xml.getEventType();
                    String tag = null;
                    String key = null;
                    String value = null;
                    // tag holds the name of the latest start tag, text under "key" or "value"
                    // fills key or value, and the end of an "entry" commits the pair; for example
                    // <entry><key>k</key><value>v</value></entry> puts k=v into defaults.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tag = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // An entry missing its key or value is logged and skipped; a repeated
                            // key overwrites the earlier value in the HashMap.
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Reset so a half-filled entry cannot carry its key or value into
                                // the next entry.
                                key = null;
                                value = null;
                            }
                            // Cleared at every end tag so text between elements is not assigned to
                            // the previous tag.
                            tag = null;
                        } else if (eventType == XmlPullParser.TEXT && tag != null) {
                            switch (tag) {
                                case "key":
                                    key = xml.getText();
                                    break;
                                case "value":
                                    value = xml.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                    xml.close();
                }
            } catch (XmlPullParserException | IOException e) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }

            ConfigContainer defaultsContainer;
            try {
                ConfigContainer.Builder containerBuilder = ConfigContainer.newBuilder();
                containerBuilder.replaceConfigsWith(defaults);
                defaultsContainer = containerBuilder.build();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                defaultsContainer = null;
            }
            if (defaultsContainer != null) {
                // Stores the parsed defaults in the defaults cache; it is skipped when building
                // the container failed.
                remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(unused -> Tasks.forResult(null));
            }

            // Applied on the config executor, so the settings are written asynchronously.
            Tasks.call(remoteConfig.executor, () -> {
                remoteConfig.fetchHandler.frcMetadata.setConfigSettings(settings);
                return null;
            });
            ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
            long minimumInterval = fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds",
                    ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // Developer mode forces an interval of 0. Otherwise the stored minimum is used,
            // falling back to the default when none is stored.
            long fetchInterval = fetchHandler.frcMetadata.preferences.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumInterval;
            // Reads the fetched-config cache, fetches when it has expired under fetchInterval and
            // is not throttled, then activates the result; addOnCompleteListener calls
            // PlayStreamListener on success and on failure alike.
            fetchHandler.fetchedConfigsCache.get()
                    .continueWithTask(fetchHandler.executor,
                            task -> fetchHandler.fetchIfCacheExpiredAndNotThrottled(task, fetchInterval))
                    .onSuccessTask(unused -> Tasks.forResult(null))
                    .onSuccessTask(remoteConfig.executor, unused -> remoteConfig.activate())
                    .addOnCompleteListener(new PlayStreamListener(MainActivity.this));
        }

        // Nothing is cleared here, so Utils.mediaService keeps the last bound service.
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    @Override
    public void onError(String message, boolean retry) {

        // Swaps the expand button for the retry button and shows the message. onReady() restores the
        // normal state.
        findViewById(R.id.btRetry).setVisibility(View.VISIBLE);
        findViewById(R.id.btExpand).setVisibility(View.GONE);

        TextView textViewError = findViewById(R.id.textViewError);
        textViewError.setVisibility(View.VISIBLE);
        textViewError.setText(message);
    }

    @Override
    public void onReady() {

        findViewById(R.id.btRetry).setVisibility(View.GONE);
        findViewById(R.id.btExpand).setVisibility(View.VISIBLE);

        findViewById(R.id.textViewError).setVisibility(View.GONE);
    }

    /**
     * startService runs before bindService, so the service keeps running after unbinding until it
     * is stopped; BIND_AUTO_CREATE creates it if needed. The binding completes later through
     * serviceConnection.
     */
    public final synchronized void startMediaService() {
        Intent player = new Intent(getApplicationContext(), MediaPlayerService.class);
        startService(player);
        bindService(player, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the request code passed to BatteryOptimizationRequest in onCreate. An OK result
        // recreates this activity.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            recreate();
        }

        // For request code 102 with an OK result, playback resumes only if the service is bound
        // and not already playing.
        if (requestCode == 102
                && resultCode == Activity.RESULT_OK) {

            if (Utils.mediaService != null && !Utils.mediaService.isPlaying()) {
                Utils.mediaService.play();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; while playing, the task moves to the background
        // instead of finishing, so playback goes on; otherwise the default back handling runs.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (Utils.mediaService != null && Utils.mediaService.isPlaying()) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The request code 101 is the one checked in onActivityResult.
        new BatteryOptimizationRequest(this, 101);

        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //Inicia barra de progresso
        progressBar = findViewById(R.id.progressBar);

        //Inicia componentes da tela
        btPlay = findViewById(R.id.btPlay);

        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation);
        // Restarting on every end keeps the rotation looping until onStop clears it.
        rotationAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                findViewById(R.id.animVideo).startAnimation(rotationAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //se usar animation list
        playImage = findViewById(R.id.btPlay2);
        // The drawable of btPlay2 must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        playAnimation = ((AnimationDrawable) playImage.getDrawable());

        simpleVideoView = findViewById(R.id.simpleVideoView);
        simpleVideoView.setCallback(this);
        simpleVideoView.load(getString(R.string.streaming_video), false);

        startMediaService();
    }

    @Override
    public void onDestroy() {

        // The listener is cleared so the service no longer calls back into this destroyed
        // activity.
        if (Utils.mediaService != null) {
            Utils.mediaService.stopSelf();
            Utils.mediaService.setListener(null);
        }

        if (serviceConnection != null) {
            // Unbinds first, then stops the service that startMediaService started.
            unbindService(serviceConnection);
            stopService(new Intent(getApplicationContext(), MediaPlayerService.class));
        }

        // Drops pending animation restarts so none run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {

        super.onStart();
        // Clears restarts still queued from before an earlier onStop, so a stop/start cycle does
        // not stack a second loop on each button.
        handler.removeCallbacksAndMessages(null);

        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        findViewById(R.id.btMenu).startAnimation(scaleAnimation);

        // The share button starts the same scale animation 500 ms after the menu button.
        handler.postDelayed(() -> {
            findViewById(R.id.btShare).startAnimation(scaleAnimation);
        }, 500);

        findViewById(R.id.animVideo).startAnimation(rotationAnimation);

        // The four social buttons start 200 ms apart, at 0, 200, 400 and 600 ms.
        animateWithDelay(findViewById(R.id.btFacebook), 0);
        animateWithDelay(findViewById(R.id.btInstagram), 200);
        animateWithDelay(findViewById(R.id.btWhatsapp), 400);
        animateWithDelay(findViewById(R.id.btYoutube), 600);

        // Posted to the view's queue so start runs after the current lifecycle call returns.
        playImage.post(() -> playAnimation.start());

        // onStop sets these two buttons back to their static drawables through setImage.
        setAnimatedImage(findViewById(R.id.btSite), R.drawable.bt_site_anim, R.drawable.bt_site);
        setAnimatedImage(findViewById(R.id.btEmail), R.drawable.bt_email_anim, R.drawable.bt_email);
    }

    @Override
    public void onStop() {

        super.onStop();

        // Undoes the registration made in onStart.
        unregisterReceiver(networkReceiver);

        findViewById(R.id.btFacebook).clearAnimation();
        findViewById(R.id.btInstagram).clearAnimation();
        findViewById(R.id.btWhatsapp).clearAnimation();
        findViewById(R.id.btYoutube).clearAnimation();

        findViewById(R.id.btMenu).clearAnimation();
        findViewById(R.id.btShare).clearAnimation();

        findViewById(R.id.animVideo).clearAnimation();

        // The scale animation object is shared by the menu and share buttons, so it is reset and
        // cancelled once here.
        scaleAnimation.reset();
        scaleAnimation.cancel();

        // Stopped through a post, matching how onStart starts it.
        playImage.post(() -> playAnimation.stop());

        setImage(findViewById(R.id.btSite), R.drawable.bt_site);
        setImage(findViewById(R.id.btEmail), R.drawable.bt_email);
    }

    /**
     * Each call loads its own Animation, so every button loops on its own: the first run starts
     * after delay ms and each end schedules a restart 6000 ms later. For example, btYoutube first
     * animates at 600 ms and then restarts 6 s after each run ends, until the handler's callbacks
     * are removed.
     */
    public final void animateWithDelay(View view, long delay) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Repeat the animation six seconds after it ends
                handler.postDelayed(() -> {
                    view.startAnimation(anim);
                }, 6000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        handler.postDelayed(() -> {
            view.startAnimation(anim);
        }, delay);
    }
}
