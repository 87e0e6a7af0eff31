/*
 * Drives the search page and its results screen under Robolectric against the test Backend, which
 * is reset and logged in before each test. Each test builds SearchGoodsActivity and types or taps
 * a keyword. It then takes the Intent the page started and feeds it into a SearchLiveActivity to
 * check the four tabs. counts collects each fragment's RecyclerView and reads their sizes once all
 * are filled. historyOf reads the server's stored searchHistory for one user, so saved keywords
 * are checked apart from the UI.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The search page with its history and hot keywords, and the four result tabs of SearchLiveActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest {

    @Before
    public void setUp() {
        // Resetting before login gives each test the same seeded catalogue and history, with one
        // keyword for user 1001. The fixed counts and history lists below rely on that.
        Backend.fresh();
        Backend.login();
    }

    private static ViewGroup history(SearchGoodsActivity a) {
        return a.findViewById(R.id.historysearch);
    }

    private static String tagText(ViewGroup tags, int i) {
        return ((TextView) tags.getChildAt(i).findViewById(R.id.textview)).getText().toString();
    }

    /**
     * Passes the started Intent on unchanged, so the results screen sees exactly the extras the
     * search page put, SearcShop included.
     */
    private static SearchLiveActivity results(Intent intent) {
        return Robolectric.buildActivity(SearchLiveActivity.class, intent).setup().get();
    }

    /** The result counts of the goods, live-room, anchor and shop tabs, once all four have answered. */
    private static List<Integer> counts(SearchLiveActivity a) {
        // The returned order follows getFragments, which the assertions read as goods, rooms,
        // anchors, shops.
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            lists.add(f.getView().findViewById(R.id.recyclerView));
        }
        // Waiting for every adapter to be non-empty means this helper can never report a zero
        // count. An empty tab keeps the wait going, so the no-match test uses its own zero-count
        // wait instead.
        Backend.await(() -> lists.stream().allMatch(l -> l.getAdapter().getItemCount() > 0));
        List<Integer> out = new ArrayList<>();
        lists.forEach(l -> out.add(l.getAdapter().getItemCount()));
        return out;
    }

    private static List<String> historyOf(String userid) {
        List<String> out = new ArrayList<>();
        // Reads server state rather than the UI. Entries keep their stored order, so after one
        // search the list is 和田玉 then 翡翠, oldest first.
        for (JsonElement e : Backend.start().state().root().getAsJsonArray("searchHistory")) {
            if (userid.equals(e.getAsJsonObject().get("userid").getAsString())) {
                out.add(e.getAsJsonObject().get("keyword").getAsString());
            }
        }
        return out;
    }

    @Test
    public void searchFindsGoodsRoomsAnchorsAndShopsAndKeepsTheKeyword() {
        ActivityController<SearchGoodsActivity> c = Robolectric.buildActivity(SearchGoodsActivity.class).setup();
        SearchGoodsActivity search = c.get();
        // The history tags load after setup returns, so the test waits for the one seeded keyword
        // before reading it.
        Backend.await(() -> history(search).getChildCount() == 1);
        assertEquals("和田玉", tagText(history(search), 0));
        assertEquals(View.VISIBLE, search.findViewById(R.id.jiluTitle).getVisibility());
        assertEquals("翡翠", tagText(search.findViewById(R.id.resou), 0));

        ((EditText) search.findViewById(R.id.etsearch)).setText(" 翡翠 ");
        search.findViewById(R.id.mSearchBt).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchLiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("翡翠", next.getStringExtra("SearcShop"));

        SearchLiveActivity live = results(next);
        assertEquals("翡翠", ((EditText) live.findViewById(R.id.etsearch)).getText().toString());
        // 3 jade goods; 3 rooms of 老王翡翠 (the ended one left out); the anchor 老王翡翠; the shop 老王翡翠工作室.
        assertEquals(List.of(3, 3, 1, 1), counts(live));
        List<Fragment> tabs = live.getSupportFragmentManager().getFragments();
        assertFalse(tabs.get(0).isHidden());
        TabLayout tabLayout = live.findViewById(R.id.tablayout);
        // Selecting the shop tab hides the goods fragment. executePendingTransactions applies that
        // hide and show before isHidden is read.
        tabLayout.getTabAt(3).select();
        live.getSupportFragmentManager().executePendingTransactions();
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(3).isHidden());
        assertEquals(List.of("和田玉", "翡翠"), historyOf("1001"));

        // Back on the search page the history is fetched again, newest first; a tap on a tag searches it again.
        c.pause().stop().restart().start().resume();
        Backend.await(() -> history(search).getChildCount() == 2);
        assertEquals("翡翠", tagText(history(search), 0));
        // Child 1 is now the older 和田玉 tag, so the search its click starts carries that keyword.
        history(search).getChildAt(1).performClick();
        assertEquals("和田玉", shadowOf(search).getNextStartedActivity().getStringExtra("SearcShop"));
    }

    @Test
    public void clearingTheHistoryEmptiesItOnTheServerAndHidesTheTitle() {
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        Backend.await(() -> history(search).getChildCount() == 1);

        // Clearing acts on the server. The test checks the toast, the hidden title and the emptied
        // stored history.
        search.findViewById(R.id.mSearchDelete).performClick();
        Backend.await(() -> history(search).getChildCount() == 0);
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.jiluTitle).getVisibility());
        assertTrue(historyOf("1001").isEmpty());
    }

    @Test
    public void blankKeywordIsIgnoredByTheButtonButTheKeyboardSearchListsEverything() {
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        EditText input = search.findViewById(R.id.etsearch);
        input.setText("   ");
        // Three spaces count as blank for the button, so nothing starts. The same text sent as an
        // IME search action still starts the results screen with an empty keyword.
        search.findViewById(R.id.mSearchBt).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("", next.getStringExtra("SearcShop"));
        // No keyword: the goods tab gets the home feed's first page, and every room, anchor and shop.
        assertEquals(List.of(10, 8, 4, 4), counts(results(next)));
        // The blank search adds nothing, so the stored history still holds only the seeded
        // keyword.
        assertEquals(List.of("和田玉"), historyOf("1001"));
    }

    @Test
    public void aKeywordNothingMatchesLeavesEveryTabEmpty() {
        // Calling counts first makes sure every tab has filled before the new keyword is searched.
        // The later zero-count wait therefore sees lists that were emptied, not lists still
        // loading.
        SearchLiveActivity live = results(new Intent().putExtra("SearcShop", "翡翠"));
        counts(live);
        EditText input = live.findViewById(R.id.etsearch);
        input.setText("钻石");
        live.findViewById(R.id.mSearchBt).performClick();
        // counts cannot be reused here because it waits for non-empty lists.
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : live.getSupportFragmentManager().getFragments()) {
            lists.add(f.getView().findViewById(R.id.recyclerView));
        }
        Backend.await(() -> lists.stream().allMatch(l -> l.getAdapter().getItemCount() == 0));
        assertEquals(List.of("和田玉", "翡翠", "钻石"), historyOf("1001"));
    }
}
