package com.pelbelor.zhanhuolive;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Test helper: the backend stand-in on the port R.string.IP names, and a wait that runs the main
 * looper while a request is under way on Rx's io thread.
 */
public final class Backend {
    public static final int PORT = 8087;

    public static StubServer start() {
        return StubServer.ensureStarted(PORT);
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
