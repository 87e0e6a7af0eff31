/*
 * Tests settling a won auction lot (6003) on the order screen: it needs an address and the right
 * payment password, and with enough balance it opens the paid page. open starts the screen with
 * the auctionid extra and waits until the order amount is shown. submitWithPassword taps submit,
 * waits for the password dialog's view to exist, types the password and confirms. Results are
 * checked in the started intents and in backend state.
 */
package com.pelbelor.zhanhuolive.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.PaySuccessActivity;
import com.pelbelor.zhanhuolive.widget.dialog.InputPassDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules of settling a won lot (lot 6003, won by user 1001: price 30, deposit 10 paid). */
@RunWith(RobolectricTestRunner.class)
public class AuctionCommitOrderActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
    }

    /** Opened as the win dialog and the records open it. */
    private static AuctionCommitOrderActivity open() {
        // The screen is told only the lot id; price and deposit come from the backend.
        Intent intent = new Intent().putExtra("auctionid", "6003");
        AuctionCommitOrderActivity order = Robolectric.buildActivity(AuctionCommitOrderActivity.class, intent).setup().get();
        Backend.await(() -> !((TextView) order.findViewById(R.id.order_money)).getText().toString().isEmpty());
        return order;
    }

    /** The submit button, then the password dialog with password typed in. */
    private static void submitWithPassword(AuctionCommitOrderActivity order, String password) {
        order.findViewById(R.id.mXBt).performClick();
        // The dialog is looked up by the "dialog" tag; its view must exist too, because
        // findViewById on it fails before it is created.
        Backend.await(() -> order.getFragmentManager().findFragmentByTag("dialog") instanceof InputPassDialog
                && ((InputPassDialog) order.getFragmentManager().findFragmentByTag("dialog")).getView() != null);
        View pass = ((InputPassDialog) order.getFragmentManager().findFragmentByTag("dialog")).getView();
        ((EditText) pass.findViewById(R.id.mInputEdit)).setText(password);
        pass.findViewById(R.id.mInputQue).performClick();
    }

    @Test
    public void noAddressOrAWrongPasswordIsRefused() {
        // Removing the first address, assumed here to be the user's only one, makes the screen
        // show its no-address layout.
        Backend.start().state().with(root -> root.getAsJsonArray("addresses").remove(0));
        AuctionCommitOrderActivity order = open();
        Backend.await(() -> order.findViewById(R.id.no_address_layout).getVisibility() == View.VISIBLE);
        order.findViewById(R.id.mXBt).performClick();
        // The address check runs without a server round trip, so the toast is read at once with no
        // await.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // A fresh backend restores the address for the second half of the test.
        Backend.fresh();
        AuctionCommitOrderActivity again = open();
        Backend.await(() -> again.findViewById(R.id.mXUpAddres).getVisibility() == View.VISIBLE);
        submitWithPassword(again, "000000");
        Backend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(again.isFinishing());
        // After the wrong password the lot's status must still read 6, so the refused payment
        // changed nothing on the lot.
        assertEquals("6", Backend.start().state().with(root -> {
            for (com.google.gson.JsonElement e : root.getAsJsonArray("liveAuctionLots")) {
                if ("6003".equals(e.getAsJsonObject().get("auctionid").getAsString())) {
                    return e.getAsJsonObject().get("status").getAsString();
                }
            }
            return null;
        }));
    }

    @Test
    public void aBalanceThatCoversTheRestOpensThePaidPage() {
        AuctionCommitOrderActivity order = open();
        // balance 500 covers the 20 left after the deposit
        assertEquals("¥0", ((TextView) order.findViewById(R.id.shijifuTv)).getText().toString());
        Backend.await(() -> order.findViewById(R.id.mXUpAddres).getVisibility() == View.VISIBLE);
        submitWithPassword(order, "123456");
        Backend.await(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // The balance goes from 500 to 480.00, the 20 owed after the deposit.
        assertEquals("480.00", Backend.start().state().with(root -> {
            for (com.google.gson.JsonElement e : root.getAsJsonArray("users")) {
                if ("1001".equals(e.getAsJsonObject().get("userid").getAsString())) {
                    return e.getAsJsonObject().get("acc").getAsString();
                }
            }
            return null;
        }));
    }
}
