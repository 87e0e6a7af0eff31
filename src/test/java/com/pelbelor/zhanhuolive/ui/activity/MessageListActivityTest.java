package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
    }

    private static MessageListActivity open(String title, int type) {
        Intent intent = new Intent().putExtra("title", title).putExtra("type", type);
        return Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static JsonObject mine() {
        return Backend.start().state().root().getAsJsonObject("newsNoticeUsers").getAsJsonObject("1001");
    }

    @Test
    public void noticesReadPinAndDelete() {
        MessageListActivity activity = open("公告提示", 2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        assertEquals("公告提示", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals("平台公告：618 活动规则", text(list, 0, R.id.title_view));

        list.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("weburl").contains("notice1"));
        Backend.await(() -> list.getChildAt(0).findViewById(R.id.msg_status_view).getVisibility() == View.GONE);
        assertTrue(mine().getAsJsonArray("read").toString().contains("4001"));

        list.getChildAt(1).findViewById(R.id.top_view).performClick();
        Backend.await(() -> text(list, 0, R.id.title_view).equals("直播规范更新"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消置顶", text(list, 0, R.id.top_view));
        assertEquals("[\"4002\"]", mine().getAsJsonArray("top").toString());

        list.getChildAt(0).findViewById(R.id.del_view).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[\"4002\"]", mine().getAsJsonArray("deleted").toString());
        assertEquals("平台公告：618 活动规则", text(list, 0, R.id.title_view));
    }

    @Test
    public void eachTypeListsItsOwnChannelAndAFailedChangeSaysSo() {
        MessageListActivity orders = open("交易物流", 1);
        RecyclerView orderList = orders.findViewById(R.id.recyclerView);
        Backend.await(() -> orderList.getAdapter().getItemCount() == 2 && orderList.getChildCount() > 0);
        assertEquals("已发货", text(orderList, 0, R.id.order_status_view));
        assertEquals("顺丰速运 SF1234567890", text(orderList, 0, R.id.logistics_no_view));

        MessageListActivity pushes = open("推送消息", 3);
        RecyclerView pushList = pushes.findViewById(R.id.recyclerView);
        Backend.await(() -> pushList.getAdapter().getItemCount() == 2 && pushList.getChildCount() > 0);
        assertEquals("你关注的主播开播了", text(pushList, 0, R.id.title_view));
        assertEquals("主播小红正在直播：下午场：好物秒杀", text(pushList, 0, R.id.content_view));

        // the message was deleted elsewhere: the server refuses, the list stays
        Backend.start().state().root().getAsJsonArray("newsPush").remove(0);
        pushList.getChildAt(0).findViewById(R.id.del_view).performClick();
        Backend.await(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, pushList.getAdapter().getItemCount());
    }
}
