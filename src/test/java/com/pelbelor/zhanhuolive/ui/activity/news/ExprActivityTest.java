/*
 * Tests the logistics-message list: it loads the seeded rows, reads, pins and deletes messages,
 * and shows the server's refusal when logged out. Each action is checked twice, once in the
 * RecyclerView rows and once in the backend's newsExpr array read through stored. Because stored
 * returns "gone" for a missing listid, a deleted row can be asserted without a null check.
 */
package com.pelbelor.zhanhuolive.ui.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExprActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        // The main test runs as a logged-in user; the logged-out test removes that user again
        // before opening the screen.
        Backend.login();
    }

    /** Field of the seeded message listid in the backend, or "gone". */
    private static String stored(String listid, String field) {
        JsonArray rows = Backend.start().state().root().getAsJsonArray("newsExpr");
        for (JsonElement e : rows) {
            // Matches rows by listid and returns the requested field as a string, so numeric flags
            // compare as "1" rather than 1.
            if (e.getAsJsonObject().get("listid").getAsString().equals(listid)) {
                return e.getAsJsonObject().get(field).getAsString();
            }
        }
        return "gone";
    }

    private static String text(RecyclerView list, int row, int id) {
        // Reads from child views, so row is a position among laid-out children, and it is only
        // valid once the list has drawn.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void readPinAndDeleteOrderMessages() {
        ExprActivity activity = Robolectric.buildActivity(ExprActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.expr_recyclerView);
        Backend.await(() -> list.getChildCount() == 2);
        assertEquals("物流消息", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals("您的订单已发货", text(list, 0, R.id.order_status));
        assertEquals("海南贵妃芒 3kg", text(list, 0, R.id.goods_name));
        assertEquals("顺丰速运 SF1234567890", text(list, 0, R.id.expr_name));

        // read: the order page opens, the unread mark goes
        list.getChildAt(0).findViewById(R.id.delete_expr).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("weburl").contains("SO20240519001"));
        Backend.await(() -> list.getChildAt(0).findViewById(R.id.message_is_read).getVisibility() == View.GONE);
        assertEquals("1", stored("4101", "status"));

        // pin the older one: it comes first
        list.getChildAt(1).findViewById(R.id.stick_top).performClick();
        // The toast alone is not enough: the first row must also show the older message, which
        // proves the list reloaded in pinned order.
        Backend.await(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()) && text(list, 0, R.id.goods_name).startsWith("安溪铁观音"));
        assertEquals("1", stored("4102", "istop"));
        assertEquals("取消置顶", text(list, 0, R.id.stick_top));

        // delete both, one after the other
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        Backend.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        Backend.await(() -> list.getChildCount() == 0);
        assertEquals("gone", stored("4101", "listid"));
        assertEquals("gone", stored("4102", "listid"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutListShowsTheServersMessage() {
        SpUserUtil.getInstance().removeUser();
        ExprActivity activity = Robolectric.buildActivity(ExprActivity.class).setup().get();
        // With no saved user the server's own message is shown as a toast and no rows are drawn.
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.expr_recyclerView)).getChildCount());
    }
}
