/*
 * The app's start under Robolectric, which stands in for Android as the host: starts the REST
 * server of stubs/ (unless the setting norvedor.api.url names another), launches the manifest's
 * launcher activity and, as Android would, each activity that the app starts, until one stays.
 * Then prints which screen shows and writes a PNG of it to target/screen.png. It drives no screen.
 * Run: mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.norvedor.activity.SplashActivity;

import app.product.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        if (System.getProperty(ApiClient.BASE_URL_SETTING) == null) {
            RestServer server = new RestServer(8080);
            System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl());
        }
        System.out.println("Server: " + System.getProperty(ApiClient.BASE_URL_SETTING));
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the app for up to 15 s, and stops once 2 s pass with no new activity.
        for (int step = 0, quiet = 0; step < 600 && quiet < 80; step++, quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                quiet = 0;
            }
            Thread.sleep(25);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", pictured in target/screen.png");
    }
}
