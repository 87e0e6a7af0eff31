/*
 * Shows a bubble popup with five text options; a tap on any of them reports that view's displayed
 * text to the listener and closes the popup. Without a listener, taps are ignored and the popup
 * stays open.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.live.bubble.BubbleDialog;

public class PushOtherDialog extends BubbleDialog implements View.OnClickListener {
    ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;

    public PushOtherDialog(Context context) {
        super(context);
        setTransParentBackground();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, then given to BubbleDialog as its content after the holder has
        // looked up all five views.
        View view = inflater.inflate(R.layout.dialog_push_other, null);
        mViewHolder = new ViewHolder(view);
        setBubbleContentView(view);

        mViewHolder.tg_view.setOnClickListener(this);
        mViewHolder.hb_view.setOnClickListener(this);
        mViewHolder.ds_view.setOnClickListener(this);
        mViewHolder.my_view.setOnClickListener(this);
        mViewHolder.jt_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // Every view registered here is a TextView from the holder, so the cast holds; the
            // caller must match options by their visible text, so changing a label in the layout
            // changes the value it receives.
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
        TextView tg_view;
        TextView hb_view;
        TextView ds_view;
        TextView my_view;
        TextView jt_view;

        public ViewHolder(View view) {
            tg_view = view.findViewById(R.id.tg_view);
            hb_view = view.findViewById(R.id.hb_view);
            ds_view = view.findViewById(R.id.ds_view);
            my_view = view.findViewById(R.id.my_view);
            jt_view = view.findViewById(R.id.jt_view);
        }
    }
}
