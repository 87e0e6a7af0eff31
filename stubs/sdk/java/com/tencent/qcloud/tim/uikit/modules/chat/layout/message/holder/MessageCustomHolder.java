// Stand-in for the TUIKit chat UI library (not served, so written here): a custom message, drawn by the app's
// listener; without one (or if it draws nothing) the bubble shows the message's description.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageCustomHolder extends MessageContentHolder implements ICustomMessageViewGroup {
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private View mItemContentView;

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        mContentFrame.removeAllViews();
        if (mItemContentView != null) {
            ((ViewGroup) itemView).removeView(mItemContentView);
            mItemContentView = null;
        }
        mRow.setVisibility(View.VISIBLE);
        if (mOnCustomMessageDrawListener != null) {
            mOnCustomMessageDrawListener.onDraw(this, msg);
        }
        if (mContentFrame.getChildCount() == 0 && mItemContentView == null) {
            TextView description = new TextView(itemView.getContext());
            description.setTextColor(0xFF222222);
            description.setText(String.valueOf(msg.getExtra()));
            mContentFrame.addView(description);
        }
    }

    @Override
    public void addMessageContentView(View view) {
        mContentFrame.addView(view);
    }

    @Override
    public void addMessageItemView(View view) {
        mRow.setVisibility(View.GONE);
        ((ViewGroup) itemView).addView(view);
        mItemContentView = view;
    }
}
