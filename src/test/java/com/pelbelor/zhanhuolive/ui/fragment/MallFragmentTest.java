/*
 * Robolectric tests that open the main screen on its mall tab against a local Backend, which is
 * reset before each test, and check what the tab shows and which screens its taps start. openMall
 * starts MainActivity and keeps the fields main, mall and list for the helpers that follow.
 * goodsCount, head and firstHotPage read the feed, its header row and the hot-goods pager from
 * those fields, so openMall must run before any of them. next flushes the main looper and takes
 * the intent that a tap started. The tests poll with waitFor, because the backend's answers reach
 * the views asynchronously.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.pelbelor.zhanhuolive.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.ui.activity.ClassTypeActivity;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.ShoppingCartActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The mall (main screen, mall tab). */
@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {
    /**
     * Set by openMall, and set again when a test calls it a second time for a fresh screen.
     */
    private MainActivity main;
    private MallFragment mall;
    /**
     * The mall's feed: adapter position 0 is the header row, and the goods rows follow it.
     */
    private RecyclerView list;

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        Backend.fresh();
        // Starts each test with the anchor centre switched off, so MainActivity shows its normal
        // tabs.
        SpUserUtil.getInstance().setShowAnchor(false);
    }

    /** The main screen opened on its mall tab, as PageUtil.goMall does; as on a phone, the answers come after its first layout. */
    private void openMall() {
        // Creating the screen and idling the looper inside state().with keeps that whole first
        // layout in one step against the backend state.
        Backend.start().state().with(root -> {
            main = screens.open(MainActivity.class, new Intent().putExtra("flag", 1));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return null;
        });
        // The mall fragment is the only fragment at index 0 right after the screen opens with flag
        // 1.
        mall = (MallFragment) main.getSupportFragmentManager().getFragments().get(0);
        list = mall.getView().findViewById(R.id.mallRecyclerViewID);
    }


    private int goodsCount() {
        // Leaves out the header row at position 0, so an adapter with 11 items holds 10 goods.
        return list.getAdapter().getItemCount() - 1;
    }

    private View head() {
        // Returns null unless the header is laid out, so callers scroll to position 0 and idle the
        // looper first.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The first hot-goods page the pager shows. */
    private Fragment firstHotPage() {
        for (Fragment f : mall.getChildFragmentManager().getFragments()) {
            // The pager keeps pages that are not on screen with no view, so a page counts only
            // once it has one.
            if (f instanceof ShopHotFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private Intent next() {
        // Runs pending main-thread work first, so a startActivity posted by a click is recorded.
        // getNextStartedActivity removes the intent it returns, so each call yields the next one.
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mallShowsBannersClassesHotGoodsFeedAndCartBadge() {
        Backend.login();
        openMall();
        TextView badge = mall.getView().findViewById(R.id.mallCarNumID);
        // The first page of the feed holds 10 goods, and the badge shows 3 for the logged-in
        // user's cart.
        waitFor(() -> goodsCount() == 10 && "3".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        waitFor(() -> ((BGABanner) head().findViewById(R.id.mallABannerID)).getItemCount() == 2);
        assertEquals(1, ((BGABanner) head().findViewById(R.id.mallACentBannerID)).getItemCount());
        RecyclerView classes = head().findViewById(R.id.mallARecyclerViewID);
        assertEquals(5, classes.getAdapter().getItemCount());
        // Nine best sellers, three to a page; the first page opens with the best seller.
        ViewPager hot = head().findViewById(R.id.viewPagerLayoutID);
        // Nine hot goods, three to a page, gives 3 pages.
        assertEquals(3, hot.getAdapter().getCount());
        waitFor(() -> firstHotPage() != null);
        RecyclerView hotGoods = firstHotPage().getView().findViewById(R.id.recyclerView);
        assertEquals(3, hotGoods.getAdapter().getItemCount());
        // Lets the page's RecyclerView lay out, so position 0 has a view holder.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("延安红富士苹果 5kg", ((TextView) hotGoods.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.mallTvId)).getText().toString());

        // The feed pages on: 3 more goods, then an empty page ends load-more.
        BGARefreshLayout refresh = mall.getView().findViewById(R.id.mallRefreshID);
        refresh.beginLoadingMore();
        // The second page adds 3 goods, which makes 13.
        waitFor(() -> goodsCount() == 13 && !refresh.isLoadingMore());
        refresh.beginLoadingMore();
        waitFor(() -> !refresh.isLoadingMore());
        // After the empty third page, load-more is turned off, so this call does not start loading
        // and the count stays at 13.
        refresh.beginLoadingMore();
        assertFalse(refresh.isLoadingMore());
        assertEquals(13, goodsCount());

        // Newest goods first; a row opens its goods.
        list.scrollToPosition(1);
        // Without this idle, the scrolled row has no view holder yet and
        // findViewHolderForAdapterPosition returns null.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mallItem_layoutID).performClick();
        Intent goods = next();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5011", goods.getStringExtra("goodsid"));
        // A class icon follows its link: the goods list of 茶叶.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Looked up again after the scroll back, because the header may now be bound to a new
        // view.
        classes = head().findViewById(R.id.mallARecyclerViewID);
        classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mLayoutType).performClick();
        // The class link starts its screen later, so the test waits on peekNextStartedActivity,
        // which does not take the intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent tea = next();
        assertEquals(ClassTypeActivity.class.getName(), tea.getComponent().getClassName());
        assertEquals("茶叶", tea.getStringExtra("classname"));
        mall.getView().findViewById(R.id.mallCarID).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void badgeFollowsTheCartWhenTheTabComesBackAndGuestsLogInForTheCart() {
        Backend.login();
        openMall();
        TextView badge = mall.getView().findViewById(R.id.mallCarNumID);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));
        // Changes the cart while holding the backend state's monitor, so the backend thread cannot
        // read it halfway through.
        synchronized (Backend.start().state()) {
            Backend.start().state().root().getAsJsonArray("cart").remove(0);
        }
        // Leaving the tab and coming back is what makes the badge refresh. Without the switch, the
        // badge would keep showing 3.
        main.findViewById(R.id.tab_home).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tab_mall).performClick();
        waitFor(() -> "1".equals(badge.getText().toString()));
        synchronized (Backend.start().state()) {
            Backend.start().state().root().getAsJsonArray("cart").remove(0);
        }
        main.findViewById(R.id.tab_home).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tab_mall).performClick();
        // After the second removal the badge is hidden, not shown as 0.
        waitFor(() -> badge.getVisibility() == View.GONE);

        // Logs the user out. The screen is then opened again, and the new instance reads the guest
        // state.
        SpUserUtil.getInstance().removeUser();
        openMall();
        waitFor(() -> goodsCount() == 10);
        assertEquals(View.GONE, mall.getView().findViewById(R.id.mallCarNumID).getVisibility());
        mall.getView().findViewById(R.id.mallCarID).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
