package com.pelbelor.zhanhuolive;

import com.pelbelor.zhanhuolive.bean.UserBean;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Test helper: the backend stand-in (with the auction socket on the next port) on the port R.string.IP names, and a wait that runs the main
 * looper while a request is under way on Rx's io thread.
 */
public final class Backend {
    /** The port of the app's backend setting, R.string.IP. */
    public static int port() {
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.IP)).getPort();
    }

    public static StubServer start() {
        return StubServer.ensureStarted(port());
    }

    /** A backend with its data as seeded: stops the running one and starts anew. */
    public static StubServer fresh() {
        start().stop();
        return start();
    }

    /** Stores the seeded user 1001 (stubs/server/data/users.json) as the app's logged-in user. */
    public static void login() {
        UserBean user = new UserBean();
        user.setUserid("1001");
        user.setUsercode("c1001");
        user.setUsertoken("t1001");
        user.setNickname("小明");
        user.setPaypassword("123456");
        SpUserUtil.getInstance().setUser(user);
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
