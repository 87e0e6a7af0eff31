/*
 * Shows a bubble popup with three text options; tapping one passes that option's displayed text to
 * the registered listener and closes the popup. With no listener set, a tap does nothing and the
 * popup stays open.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.live.bubble.BubbleDialog;

public class PushDefinitionDialog extends BubbleDialog implements View.OnClickListener {
    ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;

    public PushDefinitionDialog(Context context) {
        super(context);
        setTransParentBackground();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied; the view is then handed to BubbleDialog as its content.
        View view = inflater.inflate(R.layout.dialog_push_definition, null);
        mViewHolder = new ViewHolder(view);
        setBubbleContentView(view);

        mViewHolder.bq_view.setOnClickListener(this);
        mViewHolder.gq_view.setOnClickListener(this);
        mViewHolder.cq_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // The cast holds because only the three TextViews from the holder are registered here;
            // the caller tells options apart by their text alone.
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
        TextView bq_view;
        TextView gq_view;
        TextView cq_view;

        public ViewHolder(View view) {
            bq_view = view.findViewById(R.id.bq_view);
            gq_view = view.findViewById(R.id.gq_view);
            cq_view = view.findViewById(R.id.cq_view);
        }
    }
}
