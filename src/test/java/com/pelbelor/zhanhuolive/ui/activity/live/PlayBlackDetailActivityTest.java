/*
 * Watches a replay by room id, opened as the replay list opens it. The test checks the header
 * values and the start of playback, then checks that like and follow each raise their count by
 * one. It also opens the goods dialog, goes on to the shop from it, and opens the share dialog. An
 * unknown room id ends in a toast and an empty title, and refresh and share then show no dialog.
 * click runs the main looper after each tap, and shown polls for a showing dialog of the given
 * type, because the dialogs appear only after loads finish.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.widget.live.RoomGoodsListDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Watching a replay (PlayBlackDetailActivity): like, follow, the room's goods and the share button. */
@RunWith(RobolectricTestRunner.class)
public class PlayBlackDetailActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
    }

    /** Opened as PageUtil.gotReplay does. */
    private PlayBlackDetailActivity open(String roomid) {
        return Robolectric.buildActivity(PlayBlackDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayBlackDetailActivity.class).putExtra("roomid", roomid))
                .setup().get();
    }

    @Test
    public void watchReplayLikeFollowBrowseGoodsAndShare() {
        PlayBlackDetailActivity replay = open("3006");
        // Every header read below depends on the replay's data, so the test first waits for the
        // room name to be set.
        Backend.await(() -> text(replay, R.id.room_name_view).length() > 0);
        assertEquals("上周好物回放", text(replay, R.id.room_name_view));
        assertEquals("5121观看", text(replay, R.id.watch_num_view));
        assertEquals("3关注", text(replay, R.id.follow_num_view));
        assertEquals("ID:888001", text(replay, R.id.room_no_view));
        assertEquals("210", text(replay, R.id.fabulous_num_view));
        // the replay plays: the begin event hides the play button
        Backend.await(() -> replay.findViewById(R.id.play_bt).getVisibility() == View.GONE);

        click(replay, R.id.iv_dianzan);
        // The like count goes from 210 to 211 once the backend answers.
        Backend.await(() -> "211".equals(text(replay, R.id.fabulous_num_view)));

        click(replay, R.id.follow_view);
        Backend.await(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", text(replay, R.id.follow_view));
        // Following raises the count from 3 to 4, and the backend records user 1001 as following
        // anchor 2001.
        assertEquals("4关注", text(replay, R.id.follow_num_view));
        assertTrue(Backend.follows("1001", "2001"));

        click(replay, R.id.iv_gouwu);
        RoomGoodsListDialog goods = shown(RoomGoodsListDialog.class);
        RecyclerView list = goods.findViewById(R.id.recyclerview_content);
        // This replay's goods dialog lists exactly one goods.
        Backend.await(() -> list.getChildCount() == 1);
        assertEquals("海南贵妃芒 3kg", text(list.getChildAt(0), R.id.goods_name_view));
        goods.findViewById(R.id.go_shop).performClick();
        Intent shop = shadowOf(replay).getNextStartedActivity();
        assertEquals(ShopHomepageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2001", shop.getStringExtra("liveid"));

        click(replay, R.id.iv_share);
        shown(RoomShareDialog.class);
    }

    @Test
    public void unknownReplaySaysSoAndPlaysNothing() {
        PlayBlackDetailActivity replay = open("9999");
        Backend.await(() -> "直播间不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(replay, R.id.room_name_view));
        // refresh and share wait for a loaded replay
        ShadowDialog.reset();
        click(replay, R.id.refresh_view);
        click(replay, R.id.iv_share);
        // With no replay loaded, neither refresh nor share shows a dialog.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    private static void click(PlayBlackDetailActivity replay, int id) {
        replay.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // A one-element array lets the polling lambda hand back the dialog. Because the loop keeps
        // overwriting it, the match returned is the last showing one in the list.
        Object[] got = {null};
        Backend.await(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (Dialog d : dialogs) {
                if (type.isInstance(d) && d.isShowing()) {
                    got[0] = d;
                }
            }
            return got[0] != null;
        });
        return type.cast(got[0]);
    }

    private static String text(PlayBlackDetailActivity replay, int id) {
        // Views are looked up under the content view, so the same row-level helper also serves
        // activity fields.
        return text(replay.findViewById(android.R.id.content), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
