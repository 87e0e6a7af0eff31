/*
 * Shows a bubble popup listing seven text choices, placed with BubbleDialog's bottom position and
 * a vertical offset of -10. Tapping a choice sends its displayed text to the listener and closes
 * the popup; with no listener set, nothing happens and it stays open.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.live.bubble.BubbleDialog;

public class PushRedbagTimeDialog extends BubbleDialog implements View.OnClickListener {
    ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;

    public PushRedbagTimeDialog(Context context) {
        super(context);
        setTransParentBackground();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_push_redbag_time, null);
        mViewHolder = new ViewHolder(view);
        setBubbleContentView(view);

        // Position and offset are set once here, after the content view and before any show, and
        // are not changed elsewhere in this class.
        setPosition(Position.BOTTOM);

        setOffsetY(-10);

        mViewHolder.view_1.setOnClickListener(this);
        mViewHolder.view_2.setOnClickListener(this);
        mViewHolder.view_3.setOnClickListener(this);
        mViewHolder.view_4.setOnClickListener(this);
        mViewHolder.view_5.setOnClickListener(this);
        mViewHolder.view_6.setOnClickListener(this);
        mViewHolder.view_7.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // The value is the label text, not an index, so the caller has to compare or parse the
            // text of the choice; all seven registered views are TextViews, which the cast relies
            // on.
            mListener.onClick(((TextView) view).getText().toString());
            dismiss();
        }
    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        mListener = listener;
    }

    public interface OnClickCustomButtonListener {
        /**
         * 弹框内按钮点击监听
         */
        void onClick(String value);
    }

    private static class ViewHolder {
        TextView view_1;
        TextView view_2;
        TextView view_3;
        TextView view_4;
        TextView view_5;
        TextView view_6;
        TextView view_7;

        public ViewHolder(View view) {
            view_1 = view.findViewById(R.id.view_1);
            view_2 = view.findViewById(R.id.view_2);
            view_3 = view.findViewById(R.id.view_3);
            view_4 = view.findViewById(R.id.view_4);
            view_5 = view.findViewById(R.id.view_5);
            view_6 = view.findViewById(R.id.view_6);
            view_7 = view.findViewById(R.id.view_7);
        }
    }
}
