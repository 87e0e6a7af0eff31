package com.pelbelor.zhanhuolive;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.bean.UserBean;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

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
        enableClicks();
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

    /** Stores the seeded anchor 1002 (liveid 2001, stubs/server/data/users.json) as the app's logged-in user. */
    public static void loginAnchor() {
        UserBean user = new UserBean();
        user.setUserid("1002");
        user.setUsercode("c1002");
        user.setUsertoken("t1002");
        user.setNickname("主播小红");
        user.setPaypassword("654321");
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

    /** Runs steps with the stand-in held, so that no answer comes before they return. */
    public static <T> T whileHeld(Supplier<T> steps) throws InterruptedException {
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        Thread hold = new Thread(() -> start().state().with(root -> {
            held.countDown();
            try {
                return release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return false;
            }
        }));
        hold.start();
        held.await();
        try {
            return steps.get();
        } finally {
            release.countDown();
            hold.join();
        }
    }

    /** Whether userid follows the anchor liveid in the stand-in's data. */
    public static boolean follows(String userid, String liveid) {
        for (JsonElement e : start().state().root().getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userid").getAsString().equals(userid) && f.get("liveid").getAsString().equals(liveid)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for done, running the main looper's due work 10 ms on between checks. */
    public static void waitFor(BooleanSupplier done) {
        await(() -> {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    /** Changes the stand-in's auction lot auctionid (stubs/server/data/auction.json) under its lock. */
    public static void changeLot(String auctionid, Consumer<JsonObject> change) {
        start().state().with(root -> {
            for (JsonElement e : root.getAsJsonArray("liveAuctionLots")) {
                if (e.getAsJsonObject().get("auctionid").getAsString().equals(auctionid)) {
                    change.accept(e.getAsJsonObject());
                }
            }
            return null;
        });
    }

    /**
     * ButterKnife's @OnClick listeners share one static "enabled" flag that each click clears and a main-looper post sets again;
     * Robolectric drops that post when a test ends right after a click, which would leave every later @OnClick view dead in this
     * JVM. Called by start(), so each test begins with clicks enabled.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A second IM user in this process (the IM stand-in's Hub), logged in. */
    public static com.tencent.imsdk.TIMManager imUser(String user) {
        com.tencent.imsdk.TIMManager session = com.tencent.imsdk.Hub.newSession();
        session.login(user, "sig-" + user, new com.tencent.imsdk.TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        ShadowLooper.idleMainLooper();
        return session;
    }

    /**
     * Sends a C2C text message from an IM session to user and lets the main looper deliver it.
     */
    public static void imSay(com.tencent.imsdk.TIMManager from, String to, String text) {
        com.tencent.imsdk.TIMTextElem elem = new com.tencent.imsdk.TIMTextElem();
        elem.setText(text);
        com.tencent.imsdk.TIMMessage msg = new com.tencent.imsdk.TIMMessage();
        msg.addElement(elem);
        from.getConversation(com.tencent.imsdk.TIMConversationType.C2C, to).sendMessage(msg,
                new com.tencent.imsdk.TIMValueCallBack<com.tencent.imsdk.TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }

                    @Override
                    public void onSuccess(com.tencent.imsdk.TIMMessage sent) {
                    }
                });
        ShadowLooper.idleMainLooper();
    }
}
