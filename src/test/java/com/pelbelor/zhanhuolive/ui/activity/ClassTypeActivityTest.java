/*
 * Drives the goods-class screens against the backend's seeded class and goods data.
 * ClassListaOneActivity's two lists lead to ClassTypeActivity, whose goods list, sort buttons,
 * paging and class dialog are checked by reading what their adapters bind. setUp resets the static
 * selectClass1 and selectClass2 to -1 before each test, so a choice left by another test cannot
 * decide which class is marked. Each wait goes through Backend.await, which runs the main looper
 * until the condition holds or ten seconds pass.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.dialog.ShopClassDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The class list (ClassListaOneActivity), the class screen (ClassTypeActivity) and its class filter dialog. */
@RunWith(RobolectricTestRunner.class)
public class ClassTypeActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.login();
        ClassTypeActivity.selectClass1 = -1;
        ClassTypeActivity.selectClass2 = -1;
    }

    /** The titles the goods list shows, top to bottom. */
    static List<String> titles(RecyclerView list, int titleId) {
        // Each position is bound into a fresh view holder instead of read from on-screen rows, so
        // items off screen or not yet laid out are still counted. Titles are collected in adapter
        // order.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(titleId)).getText().toString());
        }
        return out;
    }

    private static List<String> goods(ClassTypeActivity a) {
        return titles(a.findViewById(R.id.mTypeClassView), R.id.mallItem_tvID);
    }

    /**
     * count is the number of goods the first load must show. The helper returns only once the
     * adapter holds exactly that many.
     */
    private static ClassTypeActivity classScreen(Intent intent, int count) {
        ClassTypeActivity a = Robolectric.buildActivity(ClassTypeActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mTypeClassView);
        Backend.await(() -> list.getAdapter().getItemCount() == count);
        return a;
    }

    private static void tapRow(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // performItemClick receives a newly built row, so the list's item listener runs without a
        // laid-out row; the position also serves as the id.
        list.performItemClick(adapter.getView(position, null, list), position, position);
    }

    private static String name(AdapterView<?> list, int position, int textId) {
        // The row is built anew from the adapter, so the text reflects the adapter's data at call
        // time rather than what was last drawn.
        View row = ((ListAdapter) list.getAdapter()).getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void classListLeadsToAClassScreenFilteredByTheClassDialog() {
        ClassListaOneActivity classes = Robolectric.buildActivity(ClassListaOneActivity.class).setup().get();
        AdapterView<?> left = classes.findViewById(R.id.leftView);
        AdapterView<?> right = classes.findViewById(R.id.rightView);
        // the grid shows from the start; it is filled once the first class's children arrive
        Backend.await(() -> right.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(4, left.getAdapter().getCount());
        assertEquals("珠宝玉石", ((TextView) classes.findViewById(R.id.topTitle)).getText().toString());
        assertEquals(List.of("翡翠手镯", "玉石挂件"), List.of(name(right, 0, R.id.itemTitle), name(right, 1, R.id.itemTitle)));

        ((ListAdapter) right.getAdapter()).getView(0, null, right).findViewById(R.id.rightID).performClick();
        Intent next = shadowOf(classes).getNextStartedActivity();
        // The tapped child class passes its own id and its parent's, which lets ClassTypeActivity
        // open the dialog on the class it came from.
        assertEquals("101", next.getStringExtra("classid"));
        assertEquals("10", next.getStringExtra("firstClassid"));

        // Two seeded goods belong to class 101, so the screen is awaited until its list holds two.
        ClassTypeActivity screen = classScreen(next, 2);
        assertEquals("翡翠手镯", ((TextView) screen.findViewById(R.id.fenLeiTv)).getText().toString());
        assertEquals(List.of("糯种阳绿翡翠手镯", "冰种飘花翡翠手镯"), goods(screen));

        // The dialog opens on the class the screen came from and lists its sub-classes; another class is picked.
        screen.findViewById(R.id.fenLeiBt).performClick();
        ShopClassDialog dialog = (ShopClassDialog) ShadowDialog.getLatestDialog();
        AdapterView<?> top = dialog.findViewById(R.id.list1);
        AdapterView<?> sub = dialog.findViewById(R.id.list2);
        assertEquals("全部分类", name(top, 0, R.id.text));
        // The count is the 全部分类 row in front of the four top classes from the left list.
        assertEquals(5, top.getAdapter().getCount());
        Backend.await(() -> sub.getAdapter().getCount() == 2 && "翡翠手镯".equals(name(sub, 0, R.id.text)));
        tapRow(top, 2);
        Backend.await(() -> "红茶".equals(name(sub, 1, R.id.text)));
        tapRow(sub, 1);
        // Picking a sub-class closes the dialog at once and writes its name into fenLeiTv. The
        // goods for that class load asynchronously, hence the await below.
        assertFalse(dialog.isShowing());
        assertEquals("红茶", ((TextView) screen.findViewById(R.id.fenLeiTv)).getText().toString());
        Backend.await(() -> goods(screen).equals(List.of("金骏眉红茶 特级", "正山小种红茶 200g")));
    }

    @Test
    public void priceAndSalesSortsToggleTheirDirectionAndReplaceEachOther() {
        // Class 10 has four seeded goods, all on the first page.
        ClassTypeActivity screen = classScreen(new Intent().putExtra("classid", "10").putExtra("classname", "珠宝玉石"), 4);
        // A second tap on the same sort button gives the reverse order. Tapping the other button
        // replaces the ordering instead of combining with it.
        screen.findViewById(R.id.priceBt).performClick();
        Backend.await(() -> goods(screen).equals(List.of("糯种阳绿翡翠手镯", "冰种飘花翡翠手镯", "翡翠观音吊坠", "和田玉平安扣挂件")));
        screen.findViewById(R.id.priceBt).performClick();
        Backend.await(() -> goods(screen).equals(List.of("和田玉平安扣挂件", "翡翠观音吊坠", "冰种飘花翡翠手镯", "糯种阳绿翡翠手镯")));
        screen.findViewById(R.id.xiaoBt).performClick();
        Backend.await(() -> goods(screen).equals(List.of("和田玉平安扣挂件", "冰种飘花翡翠手镯", "翡翠观音吊坠", "糯种阳绿翡翠手镯")));
        screen.findViewById(R.id.xiaoBt).performClick();
        Backend.await(() -> goods(screen).equals(List.of("糯种阳绿翡翠手镯", "翡翠观音吊坠", "冰种飘花翡翠手镯", "和田玉平安扣挂件")));
    }

    @Test
    public void loadMoreAddsPagesOfTenUntilAnEmptyPageEndsIt() {
        // With no extras every class is listed: the first page holds ten goods, the second adds
        // three, and the third is empty.
        ClassTypeActivity screen = classScreen(new Intent(), 10);
        BGARefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        RecyclerView list = screen.findViewById(R.id.mTypeClassView);
        refresh.beginLoadingMore();
        Backend.await(() -> list.getAdapter().getItemCount() == 13);
        // 300 ms of looper time lets delayed work posted after the load, including ending the
        // loading state, run before isLoadingMore is checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(refresh.isLoadingMore());
        refresh.beginLoadingMore();
        // Page 2 was not empty, so this call starts another load. The await then runs the looper
        // in 300 ms steps until the empty page 3 has ended it.
        assertTrue(refresh.isLoadingMore());
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return !refresh.isLoadingMore();
        });
        // Page 3 was empty: the screen refuses further load-more.
        refresh.beginLoadingMore();
        // After an empty page has come back, beginLoadingMore has no effect and the count stays at
        // 13.
        assertFalse(refresh.isLoadingMore());
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void leafClassOpensDirectlyAndAnEmptyResultShowsTheEmptyView() {
        ClassListaOneActivity classes = Robolectric.buildActivity(ClassListaOneActivity.class).setup().get();
        AdapterView<?> left = classes.findViewById(R.id.leftView);
        Backend.await(() -> left.getAdapter().getCount() == 4);
        // Row 3 is 服务券, a class without sub-classes, so the tap starts ClassTypeActivity directly.
        tapRow(left, 3);
        Intent next = shadowOf(classes).getNextStartedActivity();
        assertEquals("40", next.getStringExtra("classid"));
        assertEquals("服务券", next.getStringExtra("classname"));

        ClassTypeActivity screen = Robolectric.buildActivity(ClassTypeActivity.class,
                next.putExtra("SearcShop", "翡翠")).setup().get();
        Backend.await(() -> screen.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.refresh_layout).getVisibility());
    }
}
