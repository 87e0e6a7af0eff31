/*
 * Exercises the customer-service chat over IM. Setup logs in to the backend and resets the Hub so
 * the app performs its own IM login. Tests reach CustomerActivity through the intent that goods
 * details, auction details or the mine tab starts, and read what the chat shows by joining the
 * text of its visible views. Peers are separate TIMManager instances from Backend.imUser, and
 * messages are checked on both sides through the last message of a C2C conversation. Two tests
 * step the main looper one task at a time so they can act partway through the IM login, or prove
 * that repeated login failures stop.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMMessage;
import com.pelbelor.zhanhuolive.ui.activity.live.AuctionDetailsActivity;
import com.tencent.imsdk.Hub;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

import stubs.server.Users;

@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.login();
        // a cold start: nobody is logged in to IM; the app logs in itself
        Hub.reset();
    }

    /** Every text shown under view, joined by "|". */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so text set on hidden
        // views never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Every TextView, including subclasses such as EditText, adds its text and a trailing
            // '|'; two labels "a" and "b" give "a|b|".
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String title(CustomerActivity chat) {
        // The title text is the second child of the chat's title bar.
        return ((TextView) ((ViewGroup) chat.findViewById(R.id.chat_title_bar)).getChildAt(1)).getText().toString();
    }

    private static TIMMessage lastReceived(TIMManager peer, String from) {
        // Null when the peer has received nothing from that user, which the auction test relies
        // on.
        return peer.getConversation(TIMConversationType.C2C, from).getLastMsg();
    }

    private static void send(CustomerActivity chat, String text) {
        // The input row holds the text field at index 0 and the send button at index 1.
        ViewGroup input = chat.findViewById(R.id.chat_input_layout);
        ((EditText) input.getChildAt(0)).setText(text);
        input.getChildAt(1).performClick();
        // Idling lets the send posted to the main looper finish before the caller reads the peer's
        // conversation.
        ShadowLooper.idleMainLooper();
    }

    private static Intent chatIntentFromGoods(String goodsid) {
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("goodsid", goodsid)).setup().get();
        TextView name = goods.findViewById(R.id.spName);
        // A filled name shows the details have loaded; until then the customer button has no shop
        // to open.
        Backend.await(() -> name.getText().length() > 0);
        goods.findViewById(R.id.customer).performClick();
        return shadowOf(goods).getNextStartedActivity();
    }

    private static Intent chatIntentFromAuction(String auctionid) {
        AuctionDetailsActivity auction = Robolectric.buildActivity(AuctionDetailsActivity.class,
                new Intent().putExtra("auctionid", auctionid)).setup().get();
        TextView title = auction.findViewById(R.id.jpListTite);
        Backend.await(() -> title.getText().length() > 0);
        auction.findViewById(R.id.jpkefu).performClick();
        return shadowOf(auction).getNextStartedActivity();
    }

    @Test
    public void chatWithTheShopFromGoodsDetailsSendsTheGoodsCardAndText() {
        // The shop's IM user is created before the chat opens so it can receive the card and the
        // text.
        TIMManager shop = Backend.imUser("u1002");
        Intent intent = chatIntentFromGoods("5011");
        assertEquals(CustomerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u1002", intent.getStringExtra("IMUserId"));

        CustomerActivity chat = Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
        View list = chat.findViewById(R.id.chat_message_layout);
        Backend.await(() -> shown(list).contains("海南贵妃芒 3kg"));
        assertTrue(shown(list).contains("￥39.90"));
        assertEquals("u1002", title(chat));

        // the card's link sends it to the shop
        list.findViewById(R.id.send_goods_link).performClick();
        ShadowLooper.idleMainLooper();
        // The card reaches the shop as a custom element whose data is JSON naming goodsDetail and
        // the goods id.
        TIMCustomElem card = (TIMCustomElem) lastReceived(shop, "u1001").getElement(0);
        assertEquals("[商品信息]", card.getDesc());
        String json = new String(card.getData(), StandardCharsets.UTF_8);
        // The JSON is the assertion message, so a failure prints what was actually sent.
        assertTrue(json, json.contains("\"goodsDetail\"") && json.contains("5011"));

        send(chat, "这款还有货吗");
        assertEquals("这款还有货吗", ((TIMTextElem) lastReceived(shop, "u1001").getElement(0)).getText());

        // the shop's answer shows in the open chat
        Backend.imSay(shop, "u1001", "有的，今天发货");
        // Both answers must show, so the chat keeps listening after the first incoming message is
        // handled.
        Backend.await(() -> shown(list).contains("有的，今天发货"));
        // and so does one sent right after it
        Backend.imSay(shop, "u1001", "还有礼盒装");
        Backend.await(() -> shown(list).contains("还有礼盒装"));
    }

    @Test
    public void orderCardFromAnAuctionIsOnlyLocalAndGoesWhenTheChatCloses() {
        TIMManager anchor = Backend.imUser("u1002");
        Intent intent = chatIntentFromAuction("6001");
        // The auction entry marks the intent with intoChatLayout "orderDetailInto", which makes
        // the chat show an order card.
        assertEquals("orderDetailInto", intent.getStringExtra("intoChatLayout"));

        ActivityController<CustomerActivity> chat = Robolectric.buildActivity(CustomerActivity.class, intent).setup();
        View list = chat.get().findViewById(R.id.chat_message_layout);
        Backend.await(() -> shown(list).contains("订单编号：6001"));
        // The order card exists in the local conversation with u1002, yet the anchor has received
        // nothing.
        assertNotNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1002").getLastMsg());
        assertNull(lastReceived(anchor, "u1001"));

        chat.destroy();
        ShadowLooper.idleMainLooper();
        // After destroy and an idle looper the local conversation holds no message, so the card
        // lasted only as long as the chat.
        assertNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1002").getLastMsg());
    }

    /** Runs the main looper one task at a time until done; more than 100 tasks means it never settles. */
    private static void stepUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The 10-second wall-clock limit and the 100-task cap each fail the test on their own.
        long end = System.currentTimeMillis() + 10_000;
        for (int tasks = 0; !done.getAsBoolean(); ) {
            assertTrue("the main looper never settles", tasks < 100 && System.currentTimeMillis() < end);
            // Sleeping while idle gives work on other threads time to post back; sleeps do not
            // count as tasks.
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
                tasks++;
            }
        }
    }

    @Test
    public void aChatClosedBeforeItsImLoginEndsKeepsNoCard() throws Exception {
        Intent intent = chatIntentFromAuction("6001");
        ActivityController<CustomerActivity> chat = Backend.whileHeld(() -> Robolectric.buildActivity(CustomerActivity.class, intent).setup());
        // the user centre has answered and the IM login is under way
        stepUntil(() -> TIMManager.getInstance().getLoginStatus() == 1);
        // The chat is destroyed while the IM login status reads 1, before that login completes.
        chat.destroy();
        ShadowLooper.idleMainLooper();
        // Neither the login finishing nor the destroy may leave a card in the conversation with
        // u1002.
        assertNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1002").getLastMsg());
    }

    @Test
    public void aFailingImLoginIsTriedAgainOnlyAFewTimes() throws Exception {
        // An empty imusersign on user 1001 makes the IM login fail; the finally removes the
        // property again so later tests are unaffected.
        Backend.start().state().with(root -> Users.find(root, "1001")).addProperty("imusersign", "");
        try {
            Intent intent = chatIntentFromGoods("5011");
            CustomerActivity chat = Backend.whileHeld(() -> Robolectric.buildActivity(CustomerActivity.class, intent).setup().get());
            // Passes once mMineInfo is set and the looper is idle within 100 tasks; retrying
            // without end would trip the cap in stepUntil.
            stepUntil(() -> ReflectionHelpers.getField(chat, "mMineInfo") != null
                    && shadowOf(Looper.getMainLooper()).isIdle());
        } finally {
            Backend.start().state().with(root -> Users.find(root, "1001")).remove("imusersign");
        }
    }

    @Test
    public void mineServiceEntryOpensTheServiceChatTitledByItsNicknameAndSends() {
        TIMManager kefu = Backend.imUser("kefu01");
        // The service user's nickname is set before the chat opens, so the title must show "官方客服"
        // rather than the id kefu01.
        Hub.friendshipManager(kefu).modifySelfProfile(
                new HashMap<>(Collections.singletonMap("Tag_Profile_IM_Nick", "官方客服")), null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView menu = main.findViewById(R.id.mineRecyclerViewID);
        // The mine menu fills only after its data loads; the service entry is at position 4.
        Backend.await(() -> menu.getChildCount() > 4);
        View service = menu.getChildAt(4);
        assertEquals("联系客服", ((TextView) service.findViewById(R.id.mTypeTV)).getText().toString());
        service.findViewById(R.id.mLayoutType).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("kefu01", intent.getStringExtra("IMUserId"));

        CustomerActivity chat = Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
        Backend.await(() -> title(chat).equals("官方客服"));
        // Opening this chat sets the shared IMMessage message type to CustomerMessage.
        assertEquals("CustomerMessage", IMMessage.getInstance().getMessageType());
        send(chat, "订单什么时候发货");
        assertEquals("订单什么时候发货", ((TIMTextElem) lastReceived(kefu, "u1001").getElement(0)).getText());
    }
}
