/*
 * Renders the launched main screen to a PNG: AppTest.start launches the app on a 360 by 640 dp
 * screen, and the decor view is drawn into an ARGB bitmap and saved. NATIVE graphics mode makes
 * Robolectric draw real pixels; the target folder must exist, or FileOutputStream throws.
 */
package live.vity.tv.app;

import android.app.Activity;
import android.graphics.*;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app in Robolectric, the Android host here, and writes target/main-screen.png. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        // Answers every data source, unlike AppTest.serveStream, so the app's stream prepares.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        Activity activity = AppTest.start();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main-screen.png"));
    }
}
