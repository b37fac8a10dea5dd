/*
 * Runs the whole app once under Robolectric for a visual check rather than for assertions. A local
 * site server on a free port serves the sample horoscopes, and two system properties point the app
 * at it. The activity is then shown twice: show prints the visible texts and buttons found by the
 * recursive print and draws the window into a PNG. The server is stopped in finally, whatever
 * happens.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rennolix.horoscope.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import site.SiteServer;

/**
 * Starts the app as its host would: the stand-in site server with the sample data, then the
 * launcher activity, its splash and the screen that follows, each printed and written as a PNG
 * screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back from the bound
        // address below.
        HttpServer server = SiteServer.start(0, Paths.get("stubs/site/sample-horoscopes.properties"), "Germany");
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both properties are set before the activity is built, because the activity starts during
        // setup().
        System.setProperty("horoscope.site.url", address);
        System.setProperty("horoscope.country.url", address + "/json/?fields=country");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // idle runs only tasks that are already due and doesn't move the looper clock, so the
            // first capture still shows the splash.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, "Splash", "target/start-splash.png");
            // Moving the clock two seconds lets tasks posted with a delay of up to two seconds
            // run, and the second capture relies on this to be past the splash.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            show(activity, "Screen after the splash", "target/start-screen.png");
        } finally {
            server.stop(0);
        }
    }

    private static void show(MainActivity activity, String title, String png) throws Exception {
        View window = activity.getWindow().getDecorView();
        System.out.println("== " + title + " (" + png + ")");
        if (print(window) == 0) {
            System.out.println("(no texts or buttons)");
        }
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw IllegalArgumentException. NATIVE graphics mode on the class is what makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // FileOutputStream doesn't create directories, so target/ must already exist. PNG is
        // lossless, so the quality of 100 has no effect.
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Prints the visible texts and buttons under the view; returns how many. */
    private static int print(View view) {
        // A hidden view hides its whole subtree, so nothing under it is printed or counted.
        if (!view.isShown()) {
            return 0;
        }
        // Button is tested before TextView because Button extends TextView; in the other order,
        // buttons would print without brackets or the disabled mark.
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]" + (view.isEnabled() ? "" : " (disabled)"));
            return 1;
        }
        // A TextView with empty text falls through and, not being a ViewGroup, counts 0. Example:
        // a shown layout holding a title and an enabled Next button prints the title and [Next],
        // and returns 2.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
            return 1;
        }
        int printed = 0;
        if (view instanceof ViewGroup) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                printed += print(((ViewGroup) view).getChildAt(child));
            }
        }
        return printed;
    }
}
