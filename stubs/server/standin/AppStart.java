// The start: runs the app the way Robolectric hosts it here, against the stand-in server.
// `mvn -q test -Dtest=AppStart` starts the server on stubs/data, makes it the HTTP proxy,
// builds and sets up MainActivity, runs the main looper until the news tab has loaded and
// prints what the screen shows.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvetix.TQZX.A76985a89.MainActivity;
import com.solvetix.TQZX.A76985a89.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Runs the main looper, 20 ms at a time, until the condition holds; false after 15 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 15_000_000_000L; System.nanoTime() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void start() throws Exception {
        StandInServer.startAsProxy(new File("stubs/data"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.cl_listview).findViewById(android.R.id.list);
        boolean loaded = waitFor(() -> list.getAdapter().getCount() > 2);
        System.out.println("title: " + ((TextView) activity.findViewById(R.id.tv_title)).getText());
        System.out.println("tabs: " + ((RadioButton) activity.findViewById(R.id.rb1_choose)).getText()
                + " | " + ((RadioButton) activity.findViewById(R.id.rb2_choose)).getText()
                + " | " + ((RadioButton) activity.findViewById(R.id.rb3_choose)).getText());
        StringBuilder rows = new StringBuilder(loaded ? "news tab:" : "news tab: nothing loaded");
        for (int row = 1; row < list.getAdapter().getCount() - 1; row++) {
            View view = list.getAdapter().getView(row, null, list);
            rows.append("\n  ").append(((TextView) view.findViewById(R.id.cl_item_title_1)).getText())
                    .append("  [").append(((TextView) view.findViewById(R.id.cl_item_text_3)).getText()).append("]");
        }
        System.out.println(rows);
    }
}
