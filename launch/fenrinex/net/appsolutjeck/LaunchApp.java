/*
 * The README's start example. Robolectric is this app's host here: this starts the events API
 * stand-in on the sample data, points the app at it, launches MainActivity, prints the texts
 * the first screen shows and saves a picture of it to target/start-screen.png.
 */
package fenrinex.net.appsolutjeck;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import eventsapi.EventsApiStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The app's base URL is built from the port the server reports, so the run works whichever
        // port start bound.
        HttpServer server = EventsApiStub.start(0, Paths.get("stubs/events-api/sample"));
        // This property is set before the activity is built, so any read of it during startup
        // already sees the local server's address.
        System.setProperty("appsolutjeck.api", "http://localhost:" + server.getAddress().getPort() + "/api/");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the work that setup left queued on the main looper, such as posted runnables,
            // before the screen is read.
            ShadowLooper.idleMainLooper();
            System.out.println("Screen: " + activity.getActionBar().getTitle());
            // This shows how many dates the app loaded from the sample data.
            System.out.println("Dates loaded: " + DataSource._allDates.size());
            View screen = activity.findViewById(R.id.container);
            printTexts(screen);

            View decor = activity.getWindow().getDecorView();
            // The decor view has its size from the layout pass in setup. A width or height of 0
            // makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The target directory must already exist, or FileOutputStream throws before anything
            // is written.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start-screen.png");
        } finally {
            // The finally block stops the server even when a step above throws. The 0 means stop
            // does not wait for open exchanges.
            server.stop(0);
        }
    }

    /**
     * Walks the view tree depth first and prints each non-empty text. Buttons are TextViews, so
     * their labels print as well.
     */
    private static void printTexts(View view) {
        // A view that is GONE or INVISIBLE is skipped along with all its children, so hidden
        // buttons and labels are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
