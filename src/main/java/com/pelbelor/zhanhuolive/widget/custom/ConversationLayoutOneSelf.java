/*
 * Shows the conversation list as rows that are redrawn each time ConversationManager reports a
 * change while this view is attached. Attaching registers the view as the manager's listener and
 * requests a load; detaching unregisters it. Each row is first filled with the peer id, last
 * message text, time and unread badge, and is tagged with the peer id. When the IM profile lookup
 * answers, rows are found again by that tag and given nicknames and avatars. Clicks go to the
 * host's OnItemClickListener, and a long press offers deletion through the manager.
 */
package com.pelbelor.zhanhuolive.widget.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.roomutil.im.customer.ConversationManager;
import com.pelbelor.zhanhuolive.roomutil.im.customer.MessageInfoUtils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 消息页的聊天会话列表：头像、昵称、最后一条消息、时间、未读数。点击交给 OnItemClickListener，长按可删除会话。
 * 显示在窗口上时由 ConversationManager 加载并刷新。
 */
public class ConversationLayoutOneSelf extends LinearLayout implements ConversationManager.OnConversationChangedListener {
    private OnItemClickListener mOnItemClickListener;

    public ConversationLayoutOneSelf(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is set before the load starts, so the loaded list is delivered to this
        // view.
        ConversationManager.getInstance().setOnConversationChangedListener(this);
        ConversationManager.getInstance().loadConversation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener on detach stops the manager from updating a view that is off
        // screen.
        ConversationManager.getInstance().setOnConversationChangedListener(null);
    }

    @Override
    public void onConversationChanged(List<TIMConversation> conversations) {
        // Each change redraws all rows from scratch, so rows never pile up across updates.
        removeAllViews();
        List<String> peers = new ArrayList<>();
        for (int i = 0; i < conversations.size(); i++) {
            final TIMConversation conversation = conversations.get(i);
            final int position = i;
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_conversation_one_self, this, false);
            // The peer id in the tag lets the profile callback find this row with findViewWithTag.
            item.setTag(conversation.getPeer());
            ((TextView) item.findViewById(R.id.conv_name)).setText(conversation.getPeer());
            TIMMessage lastMsg = conversation.getLastMsg();
            ((TextView) item.findViewById(R.id.conv_message)).setText(MessageInfoUtils.getDisplayText(lastMsg));
            ((TextView) item.findViewById(R.id.conv_time)).setText(formatTime(lastMsg.timestamp()));
            TextView unreadView = item.findViewById(R.id.conv_unread);
            long unread = conversation.getUnreadMessageNum();
            unreadView.setVisibility(unread > 0 ? VISIBLE : GONE);
            // A count above 99 shows as "99+": 120 unread shows 99+, 5 shows 5, and 0 hides the
            // badge.
            unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
            // position and conversation are captured for each row, so a click always reports its
            // own row.
            item.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, conversation);
                }
            });
            // This view removes no row itself; the row only goes when onConversationChanged runs
            // again.
            item.setOnLongClickListener(v -> {
                new AlertDialog.Builder(getContext())
                        .setItems(new String[]{"删除聊天"}, (dialog, which) ->
                                ConversationManager.getInstance().deleteConversation(conversation))
                        .show();
                return true;
            });
            addView(item);
            peers.add(conversation.getPeer());
        }
        // With no conversations there is no one to look up, so the profile request is skipped.
        if (peers.isEmpty()) {
            return;
        }
        // 昵称和头像来自对方的 IM 资料
        TIMFriendshipManager.getInstance().getUsersProfile(peers, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // Profiles are matched to rows by identifier, not by order. A profile whose row
                // was removed by a newer redraw finds no view and is skipped.
                for (TIMUserProfile profile : profiles) {
                    View item = findViewWithTag(profile.getIdentifier());
                    if (item == null) {
                        continue;
                    }
                    // A null or empty nickname leaves the peer id as the shown name.
                    if (profile.getNickName() != null && profile.getNickName().length() > 0) {
                        ((TextView) item.findViewById(R.id.conv_name)).setText(profile.getNickName());
                    }
                    CustomRoundView faceView = item.findViewById(R.id.conv_face);
                    GlideUtil.LoadCircleHeadImage(getContext(), profile.getFaceUrl(), faceView);
                }
            }
        });
    }

    /**
     * 今天的显示时分，更早的显示月日
     */
    private static String formatTime(long seconds) {
        // timestamp is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects.
        Date date = new Date(seconds * 1000);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
        // Today is decided by comparing yyyyMMdd strings in the device's time zone. A message sent
        // at 23:50 yesterday shows as MM-dd even if it is only ten minutes old.
        boolean today = day.equals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.CHINA).format(date);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, TIMConversation conversation);
    }
}
