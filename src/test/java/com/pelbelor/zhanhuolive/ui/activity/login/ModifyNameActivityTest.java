/*
 * Robolectric tests for the nickname editor, launched with a starting nickname extra the way the
 * settings screen launches it. Each test types into the name field, taps the update button, and
 * checks the activity result and the nickname held by the first user in the backend's JSON state.
 * Surrounding spaces should be trimmed before saving. Blank names and names with punctuation
 * should be refused by toast, with the stored name left alone.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import static com.pelbelor.zhanhuolive.ui.activity.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyNameActivityTest {

    private ActivityController<ModifyNameActivity> controller;

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
    }

    @After
    public void tearDown() {
        // Runs tasks still queued on the main looper before the activity is torn down. Every test
        // calls launch() first, so controller is set by this point.
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
    }

    /** Started as the settings screen starts it, with the current nickname. */
    private ModifyNameActivity launch() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ModifyNameActivity.class).putExtra("nicheng", "小明");
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when this returns.
        controller = Robolectric.buildActivity(ModifyNameActivity.class, i).setup();
        return controller.get();
    }

    private static String nickname() {
        // users[0] is the logged-in account: its seeded nickname is 小明, which the refusal test
        // expects to remain unchanged.
        return Backend.start().state().root().getAsJsonArray("users").get(0).getAsJsonObject().get("nickname").getAsString();
    }

    @Test
    public void nicknameIsSavedAndReturned() {
        ModifyNameActivity name = launch();
        EditText field = name.findViewById(R.id.msetName);
        assertEquals("小明", field.getText().toString());
        // The padded input " 小明2号 " should come back trimmed as 小明2号, both in the result extra and
        // in the stored user.
        field.setText(" 小明2号 ");
        click(name, R.id.msetUpdate);
        // Saving goes through the backend asynchronously, so the test polls until the screen
        // finishes instead of asserting right after the click.
        Backend.await(name::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        assertEquals("小明2号", shadowOf(name).getResultIntent().getStringExtra("setName"));
        assertEquals("小明2号", nickname());
    }

    @Test
    public void emptyOrOddNicknameIsRefused() {
        ModifyNameActivity name = launch();
        EditText field = name.findViewById(R.id.msetName);
        field.setText("  ");
        click(name, R.id.msetUpdate);
        // Both toasts are checked straight after the click with no await, so these inputs are
        // refused before any request is made.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        field.setText("小明 #1");
        click(name, R.id.msetUpdate);
        assertEquals("昵称只能包含中文、字母和数字", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        // Neither refused input reached the store.
        assertEquals("小明", nickname());
    }
}
