package com.solvetix;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppStart;
import standin.StandInServer;

/** Each test runs the app under Robolectric against the stand-in server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInServer.startAsProxy(new File("stubs/data"));
        server.requests.clear();
        server.answers.clear();
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", AppStart.waitFor(condition));
    }

    /** The request the server got that starts with the prefix, or null. */
    protected String request(String prefix) {
        synchronized (server.requests) {
            for (String line : server.requests) {
                if (line.startsWith(prefix)) {
                    return line;
                }
            }
        }
        return null;
    }
}
