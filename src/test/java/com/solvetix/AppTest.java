package com.solvetix;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppStart;
import standin.StandInServer;

/** Each test runs the app under Robolectric against the stand-in server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    private String proxyPort;

    @Before
    public void startServer() throws IOException {
        // Answers come from files under the data folder. Both lists are cleared so that requests
        // and overrides from an earlier test don't leak in.
        server = StandInServer.startAsProxy(new File("stubs/data"));
        server.requests.clear();
        server.answers.clear();
        // Remembered so serversUp can restore it after serversDown.
        proxyPort = System.getProperty("http.proxyPort");
    }

    /** The servers can't be reached until {@link #serversUp}: the proxy points at a closed port. */
    protected static void serversDown() {
        // Nothing listens on port 1, so every HTTP request through the proxy fails.
        System.setProperty("http.proxyPort", "1");
    }

    @After
    public void serversUp() {
        // Also runs after each test, so a test that ends with the servers down doesn't affect the
        // next.
        System.setProperty("http.proxyPort", proxyPort);
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", AppStart.waitFor(condition));
    }

    /** A finger drag on the view from one height to another, as the touch screen delivers it. */
    protected static void drag(View view, float x, float fromY, float toX, float toY) {
        // Twenty moves 10 ms apart, then the release at 210 ms. From y 300 to 60, each step moves
        // 12 px.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 20; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE,
                    x + (toX - x) * step / 20, fromY + (toY - fromY) * step / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 210, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The first request the server got that holds every part, or null. */
    protected String request(String... parts) {
        // Locked so the server can't add requests while the loop reads them.
        synchronized (server.requests) {
            next:
            for (String line : server.requests) {
                for (String part : parts) {
                    if (!line.contains(part)) {
                        // Moves on to the next request as soon as one part is missing.
                        continue next;
                    }
                }
                return line;
            }
        }
        return null;
    }
}
