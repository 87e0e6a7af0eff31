// Stand-in for the TUIKit chat UI library (not served, so written here): a message row with an avatar and a bubble,
// on the right for one's own messages (with the send / read status beside it), on the left for the peer's.
// The row is the app's layout message_adapter_item_content; its views are found by tag, as the library has no R here.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageContentHolder extends MessageEmptyHolder {
    protected final View mRow;
    protected final ImageView mLeftAvatar;
    protected final ImageView mRightAvatar;
    protected final LinearLayout mContentLinear;
    protected final TextView mStatusText;
    protected final FrameLayout mContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        mRow = itemView.findViewWithTag("msg_row");
        mLeftAvatar = itemView.findViewWithTag("msg_left_avatar");
        mRightAvatar = itemView.findViewWithTag("msg_right_avatar");
        mContentLinear = itemView.findViewWithTag("msg_content_ll");
        mStatusText = itemView.findViewWithTag("msg_status");
        mContentFrame = itemView.findViewWithTag("msg_content");
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        boolean self = msg.isSelf();
        GradientDrawable avatar = new GradientDrawable();
        avatar.setColor(0xFFCCCCCC);
        avatar.setCornerRadius(MessageLayoutUI.Properties.getInstance().getAvatarRadius());
        mLeftAvatar.setVisibility(self ? View.GONE : View.VISIBLE);
        mRightAvatar.setVisibility(self ? View.VISIBLE : View.GONE);
        (self ? mRightAvatar : mLeftAvatar).setBackground(avatar);
        mContentLinear.setGravity((self ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(self ? 0xFFA6D1FF : Color.WHITE);
        bubble.setCornerRadius(6 * itemView.getResources().getDisplayMetrics().density);
        mContentFrame.setBackground(bubble);
        if (self) {
            mStatusText.setVisibility(View.VISIBLE);
            if (msg.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
                mStatusText.setText("发送中");
            } else if (msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                mStatusText.setText("发送失败");
            } else {
                mStatusText.setText(msg.isPeerRead() ? "已读" : "未读");
            }
        } else {
            mStatusText.setVisibility(View.GONE);
        }
        layoutVariableViews(msg, position);
    }

    /**
     * Fills the bubble.
     */
    public abstract void layoutVariableViews(MessageInfo msg, int position);
}
