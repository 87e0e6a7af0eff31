/*
 * Exercises the shipping address list and its edit form against the backend, with user 1001 logged
 * in and the privacy agreement set. A test opens the list, waits until either its adapter is set
 * or the empty view shows, then follows each started-for-result intent by building
 * ModifyAddressEditActivity from it. Outcomes are checked both on screen and directly in the
 * backend's "addresses" JSON, which is the server's view of the data. The region wheel works only
 * once the "area" cache is filled, which mainScreenLoadsTheRegions does by setting up
 * MainActivity; pickRegion turns the three wheels by row index, and drawn reads back what a wheel
 * renders. Cycling the list controller's lifecycle makes the list reload after the form finishes.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.AddressBean;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.widget.region.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Shipping addresses. User 1001 has one address, the default: 小明, 广东省 广州市 天河区 体育西路100号. The region
 * wheel reads the districts ("area") that the main screen loads.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyAddressActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        SpUserUtil.getInstance().setPrivacyAgreement(true);
    }

    /** The main screen loads the districts into the "area" cache. */
    private static void mainScreenLoadsTheRegions() {
        // Emptying the cache first means the await below passes only after MainActivity has loaded
        // the districts.
        SpLiveConfigsUtil.getInstance().setObject("area", new ArrayList<>());
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> !SpLiveConfigsUtil.getInstance().getObject("area", ArrayList.class).isEmpty());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ListView list(ModifyAddressActivity a) {
        // Running the looper lets the ListView lay out its rows before its children are read.
        ShadowLooper.idleMainLooper();
        return a.findViewById(R.id.msetAddressListView);
    }

    /** The list row showing name. */
    private static View row(ModifyAddressActivity a, String name) {
        ListView list = list(a);
        // Only rows currently attached as children are searched, so a name not laid out counts as
        // absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.msetAddUserName))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    private static ActivityController<ModifyAddressActivity> openList() {
        ActivityController<ModifyAddressActivity> c = Robolectric.buildActivity(ModifyAddressActivity.class).setup();
        // The list counts as loaded as soon as an adapter is set or the empty-state view is
        // visible.
        Backend.await(() -> list(c.get()).getAdapter() != null
                || c.get().findViewById(R.id.mAddressNull).getVisibility() == View.VISIBLE);
        return c;
    }

    /** The address of name on the server. */
    private static JsonObject address(String name) {
        // Reads from backend state, not the screen, so it reflects what the server stored.
        for (JsonElement e : Backend.start().state().root().getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("recrname").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        // Null means no address with that name exists, which the delete checks rely on.
        return null;
    }

    private static void type(ModifyAddressEditActivity e, int id, String value) {
        ((EditText) e.findViewById(id)).setText(value);
    }

    /** Opens the region wheel, turns it to the given province, city and district rows and confirms; answers the wheel. */
    private static Dialog pickRegion(ModifyAddressEditActivity e, int province, int city, int district) {
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the looper ran
        e.findViewById(R.id.msetEditDiquR).performClick();
        ShadowLooper.idleMainLooper(); // the wheel is laid out
        // The region wheel is the latest dialog shown.
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.id_province)).setCurrentItem(province);
        ((WheelView) wheel.findViewById(R.id.id_city)).setCurrentItem(city);
        ((WheelView) wheel.findViewById(R.id.id_district)).setCurrentItem(district);
        // Tapping finish confirms the three selections; idling afterwards lets the form's region
        // text update.
        wheel.findViewById(R.id.mFinishLayout).performClick();
        ShadowLooper.idleMainLooper();
        return wheel;
    }

    /** The names a wheel draws within its width (Robolectric's legacy canvas keeps each text drawn and where). */
    private static List<String> drawn(WheelView wheel) {
        // A bitmap canvas of the wheel's size, so draw lays out text as it would on screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888));
        wheel.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            // Text whose x lies at or past the wheel's width falls outside it and is left out.
            if (shadow.getDrawnTextEvent(i).x < wheel.getWidth()) {
                names.add(shadow.getDrawnTextEvent(i).text);
            }
        }
        return names;
    }

    @Test
    public void listAddWithTheRegionWheelSetDefaultDeleteAndPick() {
        mainScreenLoadsTheRegions();
        ActivityController<ModifyAddressActivity> c = openList();
        ModifyAddressActivity a = c.get();
        // User 1001 starts with exactly one address.
        assertEquals(1, list(a).getAdapter().getCount());
        // A row joins the region and the street with a comma.
        assertEquals("广东省 广州市 天河区,体育西路100号", text(row(a, "小明"), R.id.msetAddName));

        // add: 小红, 广东省 深圳市 南山区, as the new default
        a.findViewById(R.id.msetAddressBt).performClick();
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        // The add button starts the form for result with request code 104.
        assertEquals(104, add.requestCode);
        // Building the form from that intent hands it the extras the list set.
        ModifyAddressEditActivity e = Robolectric.buildActivity(ModifyAddressEditActivity.class, add.intent).setup().get();
        assertEquals("添加地址", text(e.getWindow().getDecorView(), R.id.title_bart_tv_middle));
        type(e, R.id.msetEditName, "小红");
        type(e, R.id.msetEditPhoe, "13900000002");
        type(e, R.id.msetEditDetas, "南山大道1号");
        // With the loaded districts, rows 2, 1, 1 land on 广东省, 深圳市, 南山区; the server stores 440305
        // for that district.
        Dialog wheel = pickRegion(e, 2, 1, 1);
        assertEquals("广东省 深圳市 南山区", text(e.getWindow().getDecorView(), R.id.msetEditDiqu));
        // Checks that each wheel actually renders the chosen name, not only reports it.
        assertTrue(drawn(wheel.findViewById(R.id.id_province)).contains("广东省"));
        assertTrue(drawn(wheel.findViewById(R.id.id_city)).contains("深圳市"));
        assertTrue(drawn(wheel.findViewById(R.id.id_district)).contains("南山区"));
        // For a new address the box starts unchecked, so this tap makes it the default.
        e.findViewById(R.id.msetEditCheckBox).performClick();
        e.findViewById(R.id.msetEditBt).performClick();
        Backend.await(e::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = address("小红");
        assertEquals("440305", added.get("areaid").getAsString());
        assertEquals("1", added.get("isdefault").getAsString());
        // Making 小红 the default clears the flag on the old default on the server.
        assertEquals("0", address("小明").get("isdefault").getAsString());

        // back on the list: it reloads, the new default first
        c.pause().stop().restart().start().resume();
        // Restarting the list mimics returning from the form; it reloads and now holds two rows.
        Backend.await(() -> list(a).getAdapter().getCount() == 2);
        // The default address is listed first.
        assertEquals("小红", text(list(a).getChildAt(0), R.id.msetAddUserName));

        // 小明 becomes the default again
        row(a, "小明").findViewById(R.id.msetCheckBoxLayout).performClick();
        // Tapping a row's check area moves the default back to 小明 on the server.
        Backend.await(() -> "1".equals(address("小明").get("isdefault").getAsString()));
        assertEquals("0", address("小红").get("isdefault").getAsString());

        // delete 小红 after confirming
        row(a, "小红").findViewById(R.id.msetDeleteTV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion goes through only after the confirm dialog's positive button.
        Backend.await(() -> list(a).getAdapter().getCount() == 1);
        assertNull(address("小红"));

        // tapping an address hands it back to the order screen
        row(a, "小明").findViewById(R.id.msetAddrssLayout).performClick();
        assertTrue(a.isFinishing());
        // Tapping the row body finishes with result code 2 and puts the address under "model".
        assertEquals(2, shadowOf(a).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(a).getResultIntent().getSerializableExtra("model");
        // Listid 1 and the region of the seeded address come back in the bean.
        assertEquals("1", picked.getListid());
        assertEquals("广东省 广州市 天河区", picked.getAreafull());
    }

    /** A second address of user 1001 (not the default). */
    private static void secondAddress() {
        JsonObject a = new JsonObject();
        // Every field is a string, matching how the tests read values such as isdefault with
        // getAsString.
        for (String[] kv : new String[][] {{"listid", "5"}, {"userid", "1001"}, {"recrname", "小刚"}, {"recmobile", "13700000003"},
                {"provinceid", "330000"}, {"cityid", "330100"}, {"areaid", "330106"}, {"addr", "文三路1号"}, {"isdefault", "0"}}) {
            a.addProperty(kv[0], kv[1]);
        }
        // Added directly to backend state so the list loads two addresses without going through
        // the form.
        Backend.start().state().root().getAsJsonArray("addresses").add(a);
    }

    @Test
    public void theDefaultPassesOnWhenItIsUnsetOrDeleted() {
        secondAddress();
        ActivityController<ModifyAddressActivity> c = openList();
        ModifyAddressActivity a = c.get();

        // edit 小明: a new street, the region kept, no longer the default
        row(a, "小明").findViewById(R.id.msetEditTV).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        // The edit form is built from the intent the row's edit button started, so it opens with
        // that address.
        ModifyAddressEditActivity e = Robolectric.buildActivity(ModifyAddressEditActivity.class, edit.intent).setup().get();
        View form = e.getWindow().getDecorView();
        assertEquals("编辑地址", text(form, R.id.title_bart_tv_middle));
        assertEquals("13800000001", text(form, R.id.msetEditPhoe));
        assertEquals("广东省 广州市 天河区", text(form, R.id.msetEditDiqu));
        // The form is prefilled: phone, region text, and the default box checked.
        assertTrue(((CheckBox) e.findViewById(R.id.msetEditCheckBox)).isChecked());
        type(e, R.id.msetEditDetas, "体育西路200号");
        // Unchecking the box gives up the default.
        e.findViewById(R.id.msetEditCheckBox).performClick();
        e.findViewById(R.id.msetEditBt).performClick();
        Backend.await(e::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("体育西路200号", address("小明").get("addr").getAsString());
        // The region was not touched, so the district id stays 440106.
        assertEquals("440106", address("小明").get("areaid").getAsString());
        assertEquals("0", address("小明").get("isdefault").getAsString());
        // Giving up the only default passes it to the other address, 小刚.
        assertEquals("1", address("小刚").get("isdefault").getAsString());

        // delete the default 小刚: 小明 is the default again
        c.pause().stop().restart().start().resume();
        // After the reload 小刚 is listed first as the new default.
        Backend.await(() -> "小刚".equals(text(list(a).getChildAt(0), R.id.msetAddUserName)));
        row(a, "小刚").findViewById(R.id.msetDeleteTV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> address("小刚") == null);
        // Deleting the default passes the flag back to the remaining address.
        assertEquals("1", address("小明").get("isdefault").getAsString());
    }

    private static void submitExpecting(View submit, String toast) {
        // Idles so ButterKnife accepts the next click.
        ShadowLooper.idleMainLooper();
        submit.performClick();
        // No await, so the toast must come from a local check.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormChecksItsFieldsAndShowsTheServersRefusal() {
        mainScreenLoadsTheRegions();
        // isEdit false opens the form in add mode with empty fields.
        ModifyAddressEditActivity e = Robolectric.buildActivity(ModifyAddressEditActivity.class,
                new Intent().putExtra("isEdit", false)).setup().get();
        View submit = e.findViewById(R.id.msetEditBt);

        // Fields are checked in order: name, phone present, phone format, region, street; each
        // fill moves to the next refusal.
        submitExpecting(submit, "姓名不能为空!");
        type(e, R.id.msetEditName, "小红");
        submitExpecting(submit, "手机号码不能为空!");
        type(e, R.id.msetEditPhoe, "1390000");
        submitExpecting(submit, "您输入的手机号有误!");
        // Eleven digits starting with 2 pass the local format check.
        type(e, R.id.msetEditPhoe, "23900000002");
        submitExpecting(submit, "请选择地区!");
        pickRegion(e, 0, 0, 2);
        // For rows 0, 0, 2 the form shows only two region names.
        assertEquals("北京市 朝阳区", text(e.getWindow().getDecorView(), R.id.msetEditDiqu));
        submitExpecting(submit, "详细地址不能为空!");
        // eleven digits pass the form, but the server wants a mobile number
        type(e, R.id.msetEditDetas, "长安街1号");
        ShadowLooper.idleMainLooper();
        submit.performClick();
        // Waits for the sixth toast: five local refusals came first, and the server's refusal has
        // the same text as an earlier one, so the count tells it apart.
        Backend.await(() -> ShadowToast.shownToastCount() == 6);
        assertEquals("您输入的手机号有误!", ShadowToast.getTextOfLatestToast());
        // After the refusal the form stays open and nothing is stored.
        assertFalse(e.isFinishing());
        assertNull(address("小红"));
    }

    @Test
    public void beforeTheRegionsHaveLoadedTheWheelAsksToWait() {
        // An empty "area" cache stands for regions not yet loaded.
        SpLiveConfigsUtil.getInstance().setObject("area", new ArrayList<>());
        ModifyAddressEditActivity e = Robolectric.buildActivity(ModifyAddressEditActivity.class,
                new Intent().putExtra("isEdit", false)).setup().get();

        e.findViewById(R.id.msetEditDiquR).performClick();
        assertEquals("获取城市列表中，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The wheel is not opened at all, only the toast is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
