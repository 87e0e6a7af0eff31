package com.pelbelor.zhanhuolive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelbelor.zhanhuolive.ui.activity.SplashActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Test rule: the screens a test opens, closed after it so their EventBus subscriptions end with it. */
public final class Screens extends ExternalResource {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen with the intent its caller builds. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    /** open(), for a test that drives the screen's lifecycle further. */
    public <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** The app's start, privacy agreed: the splash screen, which caches the web links, once it has started the next screen. */
    public SplashActivity startThroughSplash() {
        SpUserUtil.getInstance().setPrivacyAgreement(true);
        SplashActivity splash = open(SplashActivity.class, new Intent());
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }
}
