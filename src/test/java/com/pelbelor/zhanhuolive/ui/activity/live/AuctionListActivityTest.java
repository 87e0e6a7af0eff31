/*
 * Runs the auction record list, a record's detail screen and the won-lot order screen against the
 * stub backend, building each next screen from the intent its predecessor started with next(). The
 * backend's user record is edited and read through state().with, which hands back the lambda's
 * result, so money is set up before the flow and checked after it. The money path: price 30 minus
 * deposit 10 leaves 20, a balance of 5 is spent, and 15 goes to the pay screen. The other test
 * checks that an empty page from the server ends paging.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.SelectPayActivity;
import com.pelbelor.zhanhuolive.ui.activity.order.AuctionCommitOrderActivity;
import com.pelbelor.zhanhuolive.widget.dialog.InputPassDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import stubs.server.Users;

/** The auction records, a record's details, and settling a won lot (address, payment password) up to the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class AuctionListActivityTest {

    @Before
    public void setUp() {
        // Each test starts from Backend.fresh and a login, since the first test spends user 1001's
        // balance.
        Backend.fresh();
        Backend.login();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the intent and asserts its target before building that screen from it, so the
        // new screen receives the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static JsonObject user1001(JsonObject root) {
        // Users.find picks user 1001's record out of the backend's JSON root.
        return Users.find(root, "1001");
    }

    @Test
    public void aWonLotIsSettledFromItsRecordUpToThePayScreen() {
        // a balance of 5 pays part of the 20 left after the deposit (price 30, deposit 10)
        Backend.start().state().with(root -> {
            user1001(root).addProperty("acc", "5.00");
            return null;
        });
        AuctionListActivity records = Robolectric.buildActivity(AuctionListActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Waiting for jpChangCi as well as the count makes sure the row is bound and not just
        // counted.
        Backend.await(() -> list.getAdapter().getItemCount() == 1 && LiveUi.row(list, 0).findViewById(R.id.jpChangCi) != null);
        View record = LiveUi.row(list, 0);
        assertEquals("6003", ((TextView) record.findViewById(R.id.jpChangCi)).getText().toString());
        assertEquals("￥30", ((TextView) record.findViewById(R.id.jpChengPic)).getText().toString());
        assertEquals("待下单", ((TextView) record.findViewById(R.id.jpStatus)).getText().toString());
        // A record awaiting an order shows jpOrderXia, the button used below, and hides jpOrderFu.
        assertEquals(View.VISIBLE, record.findViewById(R.id.jpOrderXia).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.jpOrderFu).getVisibility());

        record.findViewById(R.id.jpLayout).performClick();
        AuctionDetailsActivity details = next(records, AuctionDetailsActivity.class);
        // The detail fields fill after a server reply, so the test waits for the first one.
        Backend.await(() -> !text(details, R.id.jpChangCi).isEmpty());
        assertEquals("海南贵妃芒 3kg", text(details, R.id.jpListTite));
        assertEquals("2人", text(details, R.id.jpMun));
        assertEquals("待下单", text(details, R.id.jpStatus));
        assertEquals(View.VISIBLE, details.findViewById(R.id.jpOrderXia).getVisibility());

        details.findViewById(R.id.jpOrderXia).performClick();
        AuctionCommitOrderActivity order = next(details, AuctionCommitOrderActivity.class);
        // The address and the money come from server replies that can arrive in either order, so
        // both are awaited.
        Backend.await(() -> !text(order, R.id.mXNmae).isEmpty() && !text(order, R.id.order_money).isEmpty());
        // The phone number is shown masked.
        assertEquals("138****0001", text(order, R.id.mXphone));
        assertEquals("¥30", text(order, R.id.mXiaPrice));
        assertEquals("￥10", text(order, R.id.baozhengjin));
        assertEquals("¥20", text(order, R.id.order_money));
        // Paid amount: 30 - 10 = 20 left, minus the balance of 5 = 15.00.
        assertEquals("¥15.00", text(order, R.id.shijifuTv));

        // pay the rest of the balance with the payment password
        order.findViewById(R.id.mXBt).performClick();
        // The password dialog is a platform Fragment tagged "dialog", found through the activity's
        // framework fragment manager rather than a support one.
        Backend.await(() -> order.getFragmentManager().findFragmentByTag("dialog") instanceof InputPassDialog);
        InputPassDialog pass = (InputPassDialog) order.getFragmentManager().findFragmentByTag("dialog");
        // The dialog's view exists only after the fragment is created, so its fields are looked up
        // after this wait.
        Backend.await(() -> pass.getView() != null);
        ((EditText) pass.getView().findViewById(R.id.mInputEdit)).setText("123456");
        pass.getView().findViewById(R.id.mInputQue).performClick();
        Backend.await(() -> shadowOf(order).peekNextStartedActivity() != null);
        SelectPayActivity pay = next(order, SelectPayActivity.class);
        // The pay screen receives the 15.00 still owed as a string extra.
        assertEquals("15.00", pay.getIntent().getStringExtra("OrderMoney"));
        Backend.await(() -> "¥15.00".equals(text(pay, R.id.order_price_view)));
        assertTrue(order.isFinishing());
        // The whole balance of 5 has been spent.
        assertTrue(Backend.start().state().with(root -> "0.00".equals(user1001(root).get("acc").getAsString())));
    }

    @Test
    public void anEmptyPageEndsLoadingMore() {
        AuctionListActivity records = Robolectric.buildActivity(AuctionListActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Same bound-row wait as above; the seed holds one record.
        Backend.await(() -> list.getAdapter().getItemCount() == 1 && LiveUi.row(list, 0).findViewById(R.id.jpChangCi) != null);
        BGARefreshLayout refresh = records.findViewById(R.id.refresh_layout);

        // Asks for the next page, which the backend answers empty.
        refresh.beginLoadingMore();
        assertTrue(refresh.isLoadingMore());
        // the layout hides its loading view 300 ms after the reply
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !refresh.isLoadingMore();
        });
        // The empty page added nothing.
        assertEquals(1, list.getAdapter().getItemCount());
        refresh.beginLoadingMore();
        // After an empty page the layout no longer starts loading more.
        assertFalse(refresh.isLoadingMore());
    }
}
