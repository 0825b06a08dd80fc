package com.callevex.tvseries;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import mediaserver.MediaServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the media server stand-in where the app's base_url points, and waits for answers.
 */
public final class TestServer {

    public static void start() {
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        try {
            MediaServer.start(port);
        } catch (IOException alreadyRunning) {
            // An earlier test class (another sandbox) started it in this JVM.
        }
    }

    /** Runs the main looper until condition holds; answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("no answer in time");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
