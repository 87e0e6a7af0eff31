/*
 * Feeds a RecyclerView with order message rows from the ExprMessageBean list mList, each row drawn
 * by an ExprMessageHolder inflated from item_expr. Callers page data in with addBottomData, empty
 * it with clearBottomData, drop a row with removeData and mark one read with onChangeItem, and
 * each change is followed by a RecyclerView notification so the list and the screen stay in step.
 * Row interactions go to two optional callbacks set beforehand: StickClickListener for the pin and
 * delete buttons, and OnRecyclerViewItemClickListener for taps and long presses on the row body.
 * Tapping the swipe layout itself opens the bean's gotourl through PageUtil.
 */
package com.pelbelor.zhanhuolive.ui.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.news.ExprMessageBean;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.swipreveallayout.SwipeRevealLayout;

import java.util.ArrayList;
import java.util.List;

public class ExprAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data for every row; an index here is the same adapter position that is passed to
     * both listener interfaces.
     */
    public List<ExprMessageBean> mList = new ArrayList<>();
    /**
     * Used to inflate rows and as the context for image loading and page navigation.
     */
    Context mContext;
    /**
     * Optional; while null, pin and delete taps only close the swipe layout.
     */
    StickClickListener mStickClickListener;
    /**
     * Optional; while null, row taps do nothing, but long presses are still consumed when the list
     * is non-empty.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public ExprAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setStickClickListener(StickClickListener stickClickListener) {
        mStickClickListener = stickClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is one row kind, so the viewType argument is ignored and every row uses item_expr.
        View view = getView(viewGroup, R.layout.item_expr);
        return new ExprMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever builds ExprMessageHolder.
        ExprMessageHolder exprMessageHolder = (ExprMessageHolder) viewHolder;
        ExprMessageBean exprMessageBean = mList.get(i);
        // The position is captured by the click listeners set inside setExprData, so a click
        // reports the position from the row's last bind.
        exprMessageHolder.setExprData(exprMessageBean, i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected View getView(ViewGroup parent, @LayoutRes int resId) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // gives the row its layout params.
        return LayoutInflater.from(mContext).inflate(resId, parent, false);
    }


    public void addBottomData(List<ExprMessageBean> list) {
        // The old size is where the insert starts, e.g. 10 rows plus a page of 5 notifies
        // positions 10 to 14.
        int len = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(len, list.size());
    }

    public void clearBottomData() {
        int len = mList.size();
        mList.clear();
        // The size is read before clearing so the removed range covers all of the old rows.
        notifyItemRangeRemoved(0, len);
    }

    public void removeData(int position) {
        mList.remove(position);//删除数据源,移除集合中当前下标的数据
        notifyItemRemoved(position);//刷新被删除的地方
        // The full refresh rebinds the visible rows, so the positions their listeners captured
        // match the shifted list.
        notifyDataSetChanged();
    }

    public void onChangeItem(int position) {
        ExprMessageBean bean = mList.get(position);
        // Status "1" is the read state that makes setExprData hide the unread marker; the bean is
        // changed in place, so set stores the same object again.
        bean.setStatus("1");
        mList.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Inner, not static, so its listeners can reach mList, mContext and both callbacks of the
     * adapter.
     */
    class ExprMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_time)
        TextView mGoodsTime;
        @BindView(R.id.message_is_read)
        TextView mMessageIsRead;
        @BindView(R.id.order_status)
        TextView mOrderStatus;
        @BindView(R.id.expr_name)
        TextView mExprName;
        @BindView(R.id.goods_image)
        ImageView mGoodsImage;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.order_time)
        TextView mOrderTime;
        @BindView(R.id.delete_expr)
        LinearLayout mReadMessage;
        @BindView(R.id.stick_top)
        TextView mStickTop;
        @BindView(R.id.delete)
        TextView mDelete;
        @BindView(R.id.close_swip)
        SwipeRevealLayout mCloseSwip;

        public ExprMessageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is written on each bind, including the else branches, because a recycled
         * holder still shows the values of its previous row.
         */
        private void setExprData(ExprMessageBean bean, int position) {
            mGoodsTime.setText(bean.getCreatedate());
            if (bean.getStatus().equals("1")) {
                mMessageIsRead.setVisibility(View.GONE);
            } else {
                mMessageIsRead.setVisibility(View.VISIBLE);
            }
            mOrderStatus.setText("您的订单" + bean.getOrdersstatusmsg());
            // Without goods, the pending Glide load is cleared before the placeholder is set, so
            // an image requested for the row's previous data cannot arrive late and replace it.
            if (bean.getGoods() != null) {
                mExprName.setText(bean.getGoods().getExpshortname() + " " + bean.getGoods().getExporderno());
                GlideUtil.getInstance().displayImage(mContext, mGoodsImage, bean.getGoods().getPicurl(), R.mipmap.pic_banner);
                mGoodsName.setText(bean.getGoods().getGoodsname());
                mOrderTime.setText(bean.getGoods().getCreatedate());
            } else {
                mExprName.setText("");
                Glide.with(mContext).clear(mGoodsImage);
                mGoodsImage.setImageResource(R.mipmap.pic_banner);
                mGoodsName.setText("");
                mOrderTime.setText("");
            }
            // The label names what a tap will do: cancel the pin when the row is pinned, pin it
            // otherwise.
            if (bean.getIstop().equals("1")) {//0 不置顶   1:置顶
                mStickTop.setText("取消置顶");
            } else {
                mStickTop.setText("置顶");
            }

            // Listeners are set again on each bind so that they capture this bind's position and
            // bean.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList != null && mList.size() > 0) {
                        if (mStickClickListener != null) {
                            mStickClickListener.onDeleteClick(position);
                        }
                        // The swipe layout closes with animation after the action, whether or not
                        // a listener is set.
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
            // Returning true consumes the long press so no click follows it; with an empty list it
            // returns false and the press is not consumed.
            mReadMessage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mList != null && mList.size() > 0) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemLongClick(itemView, position);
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
                    if (mList != null && mList.size() > 0) {//防止数据源为0
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(itemView, position);
                        }
                    }
                }
            });
            // This tap navigates by the bean's gotourl and, unlike the other handlers, does not
            // check the list first.
            mCloseSwip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageUtil.goNextPage(mContext,bean.getGotourl());
                }
            });
        }
    }

    /**
     * item点击类
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    /**
     * Handles taps on the two buttons behind the swipe; the adapter changes no data on these taps,
     * and removeData and onChangeItem are there for that.
     */
    public interface StickClickListener {
        void onStickClick(int position);

        void onDeleteClick(int position);
    }

}
