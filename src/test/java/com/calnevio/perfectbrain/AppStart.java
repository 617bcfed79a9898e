/*
 * Finds the launcher activity through the package manager rather than naming it, so the test
 * follows whatever the manifest declares. It idles the main looper until the launcher's timer has
 * fired and reads the intent that the timer started. It builds MainActivity from that intent and
 * idles two more seconds for the start screen to settle. It then renders the decor view into an
 * ARGB bitmap and writes it out as a PNG.
 */
package com.calnevio.perfectbrain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does, in Robolectric: the manifest's launcher activity, whose timer
 * starts MainActivity; then saves a PNG of the start screen. Run by the README's start command
 * (native graphics: an x86_64 machine).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This returns null if the manifest declares no launcher activity, and the next line then
        // throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher " + launcher.getSimpleName() + " started");
        // If the launcher's timer has not fired within 1600 ms, getNextStartedActivity returns
        // null and the following line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println(Class.forName(next.getComponent().getClassName()).getSimpleName() + " started by " + launcher.getSimpleName());

        // MainActivity is built from the launcher's own intent, so it receives whatever extras
        // that intent carries.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View screen = main.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen at xhdpi's 2 px per dp, which is 720 by 1280
        // px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist under the working directory, or FileOutputStream
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen saved to target/start-screen.png");
    }
}
