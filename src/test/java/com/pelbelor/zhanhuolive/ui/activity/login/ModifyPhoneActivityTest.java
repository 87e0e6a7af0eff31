/*
 * Robolectric tests for the two-step bound-phone change. In the first step a code goes to the
 * bound phone, the server checks it, and the second layout appears. In the second step the new
 * number gets its own code and is saved. Codes are read back through smsCode under the keys
 * "oldmobile:1001" and "newmobile:1001:<number>". The happy path checks the result extra and the
 * stored mobile. The refusal test walks through a wrong old code, a number already registered and
 * a wrong new code, then checks that the stored mobile has not changed.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import static com.pelbelor.zhanhuolive.ui.activity.login.LoginActivityTest.click;
import static com.pelbelor.zhanhuolive.ui.activity.login.LoginActivityTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
public class ModifyPhoneActivityTest {

    private ActivityController<ModifyPhoneActivity> controller;

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
    }

    /** Started as the settings screen starts it, with the bound phone. */
    private ModifyPhoneActivity launch() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity.class).putExtra("phone", "13800000001");
        controller = Robolectric.buildActivity(ModifyPhoneActivity.class, i).setup();
        return controller.get();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String mobile() {
        return Backend.start().state().root().getAsJsonArray("users").get(0).getAsJsonObject().get("mobile").getAsString();
    }

    private static String wrong(String code) {
        // Gives a six-digit code that always differs from the real one: a real code of "000000"
        // gives "111111", and any other code gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    /** Step 1: a code to the bound phone, checked by the server; the new-phone step shows. */
    private static void oldPhoneStep(ModifyPhoneActivity a) {
        click(a, R.id.msetNextYanMa);
        // The send button is disabled right after the tap, before the code has arrived.
        assertFalse(a.findViewById(R.id.msetNextYanMa).isEnabled());
        // The code is produced asynchronously, so the test polls until one is recorded under the
        // old-phone key.
        Backend.await(() -> smsCode("oldmobile:1001") != null);
        type(a, R.id.msetNextMa, smsCode("oldmobile:1001"));
        click(a, R.id.msetNextUpdate);
        // The confirm layout becoming visible shows that the server accepted the old-phone code.
        Backend.await(() -> a.findViewById(R.id.msetQueDingLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void boundPhoneIsChangedWithCodesToBothPhones() {
        ModifyPhoneActivity phone = launch();
        // The bound number appears masked, with its middle four digits hidden: 13800000001 is
        // shown as 138****0001.
        assertEquals("138****0001", ((TextView) phone.findViewById(R.id.msetNextPhone)).getText().toString());
        oldPhoneStep(phone);

        type(phone, R.id.msetQueNewName, "13900000009");
        click(phone, R.id.msetQueYanMa);
        // For the new number the disabled button is awaited, not asserted at once, because a
        // number that is already registered leaves it enabled (see the refusal test).
        Backend.await(() -> !phone.findViewById(R.id.msetQueYanMa).isEnabled());
        type(phone, R.id.smsetQueMa, smsCode("newmobile:1001:13900000009"));
        click(phone, R.id.msetQueUpdate);
        Backend.await(phone::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        assertEquals("13900000009", shadowOf(phone).getResultIntent().getStringExtra("setPhone"));
        assertEquals("13900000009", mobile());
    }

    @Test
    public void wrongCodesOrTakenNumberAreRefused() {
        ModifyPhoneActivity phone = launch();
        click(phone, R.id.msetNextYanMa);
        Backend.await(() -> smsCode("oldmobile:1001") != null);
        type(phone, R.id.msetNextMa, wrong(smsCode("oldmobile:1001")));
        click(phone, R.id.msetNextUpdate);
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the second step stays hidden. The same field is then retyped with the
        // right code, so a refused attempt does not end the flow.
        assertEquals(View.GONE, phone.findViewById(R.id.msetQueDingLayout).getVisibility());
        type(phone, R.id.msetNextMa, smsCode("oldmobile:1001"));
        click(phone, R.id.msetNextUpdate);
        Backend.await(() -> phone.findViewById(R.id.msetQueDingLayout).getVisibility() == View.VISIBLE);

        // 13800000002 is expected to belong to another account, so sending a code to it is refused
        // with the already-registered toast.
        type(phone, R.id.msetQueNewName, "13800000002");
        click(phone, R.id.msetQueYanMa);
        Backend.await(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(phone.findViewById(R.id.msetQueYanMa).isEnabled());

        type(phone, R.id.msetQueNewName, "13900000009");
        click(phone, R.id.msetQueYanMa);
        Backend.await(() -> !phone.findViewById(R.id.msetQueYanMa).isEnabled());
        type(phone, R.id.smsetQueMa, wrong(smsCode("newmobile:1001:13900000009")));
        click(phone, R.id.msetQueUpdate);
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After three refusals the screen is still open and users[0] keeps its seeded mobile.
        assertFalse(phone.isFinishing());
        assertEquals("13800000001", mobile());
    }
}
