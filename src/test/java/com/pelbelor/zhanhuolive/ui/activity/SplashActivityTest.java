/*
 * Checks the splash screen's start-up against the stub backend: the privacy consent dialog,
 * caching the server's link set, opening the main screen, and what happens when the server is
 * down. Consent is set through SpUserUtil before each launch, and mainScreenStartedBy steps the
 * main looper in 100 ms slices so the delayed start of the main screen can happen. The down-server
 * test stops the server and starts it again in finally so later tests find it running.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.widget.dialog.ProtocolDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;


import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Starts the server the splash screen calls before each test; the down-server test stops
        // it and calls start again when done.
        Backend.start();
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Waits for the link reply and the 500 ms splash timer that follows it. */
    private Intent mainScreenStartedBy(SplashActivity splash) {
        Backend.await(() -> {
            // Robolectric's main looper does not move its clock on its own, so each poll advances
            // it 100 ms; five polls cover the 500 ms timer.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // Consumes the intent, so a later call sees only newer starts.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launchCachesLinksAndOpensMainScreen() {
        SpUserUtil.getInstance().setPrivacyAgreement(true);
        // Clearing the cached links makes the later read prove that this launch stored them.
        SpLiveConfigsUtil.getInstance().setObject("sys_link", null);
        SplashActivity splash = launch();

        Intent next = mainScreenStartedBy(splash);
        LinkBean links = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class);
        // The cached registration link points at the stub server on its local port.
        assertTrue(links.getRegistagree().startsWith("http://127.0.0.1:" + Backend.port() + "/"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building the main screen from the started intent checks that it opens with its bottom
        // bar shown and the home tab selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View bar = main.findViewById(R.id.bottom_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void agreeingStoresConsentAndNextLaunchSkipsTheDialog() {
        SpUserUtil.getInstance().setPrivacyAgreement(false);
        SplashActivity splash = launch();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the dialog waits for an answer, no screen is started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.submit).performClick();
        // Consent is stored at the click, before the main screen starts.
        assertTrue(SpUserUtil.getInstance().getPrivacyAgreement());
        assertNotNull(mainScreenStartedBy(splash));

        // Reset so that a null latest dialog on the second launch proves no dialog was shown.
        ShadowDialog.reset();
        SplashActivity again = launch();
        assertEquals(MainActivity.class.getName(), mainScreenStartedBy(again).getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingExitsTheApp() {
        SpUserUtil.getInstance().setPrivacyAgreement(false);
        // Cleared so wasKilled reports only this test's launch.
        ShadowProcess.clearKilledProcesses();
        SplashActivity splash = launch();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);

        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Refusing leaves consent unset.
        assertFalse(SpUserUtil.getInstance().getPrivacyAgreement());
    }

    @Test
    public void backendDownRetriesAndSaysSo() {
        StubServer server = Backend.start();
        server.stop();
        try {
            SpUserUtil.getInstance().setPrivacyAgreement(true);
            SplashActivity splash = launch();
            Backend.await(() -> "网络环境较差，请重新启动".equals(ShadowToast.getTextOfLatestToast()));
            // The count includes every toast shown in this test; the wait ends once five have been
            // shown, and no main screen has started by then.
            Backend.await(() -> ShadowToast.shownToastCount() == 5);
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // Restarts the stopped server even when an assertion above fails.
            Backend.start();
        }
    }
}
