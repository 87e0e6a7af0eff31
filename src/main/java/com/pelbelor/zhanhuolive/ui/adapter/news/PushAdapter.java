/*
 * Shows a list of push messages in a RecyclerView, one swipeable row per PushMessageBean. Callers
 * fill and trim the list through addBottomData, clearBottomData, removeData and onChangeItem, and
 * each method sends the matching change notice. PushHolder.setData fills a row and attaches
 * listeners that capture the row's position at bind time. Swipe-menu taps (delete, stick to top)
 * go to StickClickListener. Taps and long presses on the message body go to
 * OnRecyclerViewItemClickListener.
 */
package com.pelbelor.zhanhuolive.ui.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.news.PushMessageBean;
import com.pelbelor.zhanhuolive.widget.swipreveallayout.SwipeRevealLayout;

import java.util.ArrayList;
import java.util.List;

public class PushAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row. It starts empty and is only changed by the methods below, so
     * item counts and notices stay in step.
     */
    List<PushMessageBean> mList = new ArrayList<>();
    Context mContext;
    /**
     * Both listeners are optional. When one is null, the matching tap reaches nobody, but the
     * swipe buttons still close the row.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    StickClickListener mStickClickListener;

    public PushAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setStickClickListener(StickClickListener stickClickListener) {
        this.mStickClickListener = stickClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is ignored.
        return new PushHolder(getView(parent, R.layout.item_push));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PushHolder) holder).setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    /**
     * Appends to the end and reports only the new range. With 10 rows and 5 added, startNum is 10
     * and rows 10 to 14 are announced as inserted.
     */
    public void addBottomData(List<PushMessageBean> list) {
        int startNum = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(startNum, list.size());
    }

    public void clearBottomData() {
        // The size is read before clear(), because afterward it would be 0 and the removal range
        // would be empty.
        int startNum = mList.size();
        mList.clear();
        notifyItemRangeRemoved(0, startNum);
    }

    /**
     * The full refresh after the single-row notice rebinds every row. Without it, rows below the
     * removed one keep stale positions in their listeners. For example, after removing row 2 of 5,
     * the old rows 3 and 4 would still report 3 and 4 instead of 2 and 3.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Sets status "1" on the stored item. setData hides the unread marker for that value, so the
     * rebind triggered here removes the marker from that row.
     */
    public void onChangeItem(int position) {
        PushMessageBean item = mList.get(position);
        item.setStatus("1");
        mList.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Callbacks for the two swipe-menu buttons. They receive the position captured when the row
     * was bound.
     */
    public interface StickClickListener {
        void onDeleteClick(int position);
        void onStickClick(int position);
    }


    /**
     * Non-static inner class, so its click handlers read the adapter's mList and listener fields
     * at tap time.
     */
    class PushHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.push_time)
        TextView mPushTime;
        @BindView(R.id.message_is_read)
        TextView mMessageIsRead;
        @BindView(R.id.push_name)
        TextView mPushName;
        @BindView(R.id.push_content)
        TextView mPushContent;
        @BindView(R.id.stick_top)
        TextView mStickTop;
        @BindView(R.id.delete)
        TextView mDelete;
        @BindView(R.id.close_swip)
        SwipeRevealLayout mCloseSwip;
        @BindView(R.id.read_message)
        LinearLayout mReadMessage;

        public PushHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position is frozen into the listeners created below. It stays correct only while
         * rows are not shifted without a rebind. Status and istop must be non-null, or the equals
         * calls throw.
         */
        public void setData(PushMessageBean info, final int position) {
            mPushTime.setText(info.getCreatedate());
            // Any status other than "1" counts as unread and shows the marker.
            if (info.getStatus().equals("1")) {
                mMessageIsRead.setVisibility(View.GONE);
            } else {
                mMessageIsRead.setVisibility(View.VISIBLE);
            }
            mPushName.setText(info.getContent().getTitle());
            mPushContent.setText(info.getContent().getMsg());
            // The button label switches between two texts, depending on whether istop is "1".
            if (info.getIstop().equals("1")) {
                mStickTop.setText("取消置顶");
            } else {
                mStickTop.setText("置顶");
            }
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty list the tap does nothing, and the swipe menu is also left
                    // open.
                    if (mList == null || mList.size() <= 0) {
                        return;
                    }
                    if (mStickClickListener != null) {
                        mStickClickListener.onDeleteClick(position);
                    }
                    // The row closes with animation only after the listener has handled the
                    // delete.
                    mCloseSwip.close(true);

                }
            });
            mStickTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList == null || mList.size() <= 0) {
                        return;
                    }
                    if (mStickClickListener != null) {
                        mStickClickListener.onStickClick(position);
                    }
                    mCloseSwip.close(true);
                }
            });
            mReadMessage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false on an empty list leaves the long press unconsumed. Returning
                    // true otherwise stops Android from also delivering a normal click for the
                    // same press.
                    if (mList == null || mList.size() <= 0) {
                        return false;
                    }
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemLongClick(itemView, position);
                    return true;
                }

            });
            mReadMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList == null || mList.size() <= 0) {
                        return;
                    }
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(itemView, position);
                }
            });
        }
    }

    /**
     * Both callbacks receive the whole row view, not the tapped message body.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
