/*
 * Feeds a RecyclerView with notice rows from the NoticeMsgBean list mList, each drawn by a
 * NoticeHolder inflated from item_notice. Callers page data in with addBottomData, empty it with
 * clearBottomData, remove a row with removeData, mark one read with onChangeItem and set its pin
 * flag with onStickChangeItem, and each change is followed by the matching RecyclerView
 * notification. Pin and delete taps go to the optional StickClickListener; taps and long presses
 * on the row body go to the optional OnRecyclerViewItemClickListener, with the position captured
 * at bind time.
 */
package com.pelbelor.zhanhuolive.ui.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.news.NoticeMsgBean;
import com.pelbelor.zhanhuolive.widget.swipreveallayout.SwipeRevealLayout;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data for every row; positions passed to the listeners index into this list.
     */
    List<NoticeMsgBean> mList = new ArrayList<>();
    Context mContext;
    StickClickListener mStickClickListener;
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;

    public NoticeAdapter(Context context) {
        mContext = context;
    }

    public void setStickClickListener(StickClickListener stickClickListener) {
        mStickClickListener = stickClickListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnRecyclerViewItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is one row kind, so the viewType argument is ignored.
        View view = getView(viewGroup, R.layout.item_notice);
        return new NoticeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only builds NoticeHolder.
        NoticeHolder noticeHolder = (NoticeHolder) viewHolder;
        NoticeMsgBean noticeMessageBean = mList.get(i);
        noticeHolder.setData(noticeMessageBean, i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected View getView(ViewGroup parent, @LayoutRes int resId) {
        // attachToRoot is false because RecyclerView attaches rows itself, while parent still
        // supplies layout params.
        return LayoutInflater.from(mContext).inflate(resId, parent, false);
    }

    public void addBottomData(List<NoticeMsgBean> list) {
        int len = mList.size();
        mList.addAll(list);
        // Notifies from the old end, e.g. 20 rows plus 10 more inserts positions 20 to 29.
        notifyItemRangeInserted(len, list.size());
    }

    public void clearBottomData() {
        int len = mList.size();
        mList.clear();
        // Reading the size before clearing lets the notification cover every old row.
        notifyItemRangeRemoved(0, len);
    }

    /**
     * 移除数据 更新View
     *
     * @param position
     */
    public void removeData(int position) {
        mList.remove(position);//删除数据源,移除集合中当前下标的数据
        notifyItemRemoved(position);//刷新被删除的地方
        // The full refresh rebinds the visible rows so their listeners capture positions that
        // match the shortened list.
        notifyDataSetChanged();
    }

    public void onChangeItem(int position) {
        NoticeMsgBean bean = mList.get(position);
        // "1" is the read state that hides the unread marker in setData.
        bean.setStatus("1");
        mList.set(position, bean);
        notifyItemChanged(position);
    }

    public void onStickChangeItem(int position,String istop) {
        NoticeMsgBean bean = mList.get(position);
        // The value is stored as given; setData treats only "1" as pinned and anything else as not
        // pinned.
        bean.setIstop(istop);
        mList.set(position, bean);
        notifyItemChanged(position);
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notice_time)
        TextView mNoticeTime;
        @BindView(R.id.message_is_read)
        TextView mMessageIsRead;
        @BindView(R.id.notice_name)
        TextView mNoticeName;
        @BindView(R.id.notice_content)
        TextView mNoticeContent;
        @BindView(R.id.stick_top)
        TextView mStickTop;
        @BindView(R.id.delete)
        TextView mDelete;
        @BindView(R.id.close_swip)
        SwipeRevealLayout mCloseSwip;
        @BindView(R.id.read_message)
        LinearLayout mReadMessage;

        public NoticeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Writes every view on each bind, since recycled holders keep the text and visibility of
         * their previous row.
         */
        public void setData(NoticeMsgBean bean, int position) {
            mNoticeTime.setText(bean.getCreatedate());
            if (bean.getStatus().equals("1")) {
                mMessageIsRead.setVisibility(View.GONE);
            } else {
                mMessageIsRead.setVisibility(View.VISIBLE);
            }
            mNoticeName.setText(bean.getTitle());
            mNoticeContent.setText(bean.getWebdes());
            // The label offers the opposite action: cancel the pin when pinned, pin otherwise.
            if (bean.getIstop().equals("1")) {//0 不置顶   1:置顶
                mStickTop.setText("取消置顶");
            } else {
                mStickTop.setText("置顶");
            }

            // Listeners are set again on each bind so they capture this bind's position.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList != null && mList.size() > 0) {
                        if (mStickClickListener != null) {
                            mStickClickListener.onDeleteClick(position);
                        }
                        // The swipe layout closes with animation whether or not a listener is set.
                        mCloseSwip.close(true);
                    }
                }
            });
            mStickTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList != null && mList.size() > 0) {
                        if (mStickClickListener != null) {
                            mStickClickListener.onStickClick(position);
                        }
                        mCloseSwip.close(true);
                    }
                }
            });
            mReadMessage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press so no click follows; with an empty
                    // list the press is not consumed.
                    if (mList != null && mList.size() > 0) {
                        if (mOnRecyclerViewItemClickListener != null) {
                            mOnRecyclerViewItemClickListener.onItemLongClick(itemView, position);
                        }
                        return true;
                    } else {
                        return false;
                    }

                }
            });
            mReadMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is ignored when the list is empty or no listener is set.
                    if (mList != null && mList.size() > 0 && mOnRecyclerViewItemClickListener != null) {//防止数据源为0
                        mOnRecyclerViewItemClickListener.onItemClick(itemView, position);
                    }
                }
            });
        }
    }

    /**
     * Receives the pin and delete taps; the adapter changes no data here, and removeData and
     * onStickChangeItem are there for that.
     */
    public interface StickClickListener {
        void onStickClick(int position);

        void onDeleteClick(int position);
    }

    /**
     * item点击类
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }
}
