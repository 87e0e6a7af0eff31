/*
 * Shows one of three message lists in a RecyclerView, the kind being fixed by the type given to
 * the constructor (1 logistics, 2 notices, 3 system pushes). The matching setter adds each fetched
 * page to the one list the constructor created and tells the adapter what changed.
 * onCusCreateViewHolder and onCusBindViewHolder switch on the same type to pick the row layout,
 * holder class and bean list. Row clicks, pin toggles and deletes are not acted on here; they are
 * passed, with the item's list id, to the two listeners the host registers.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.news.NoticeMsgBean;
import com.pelbelor.zhanhuolive.bean.news.PushMessageBean;
import com.pelbelor.zhanhuolive.bean.news.TransactionMsgBean;
import com.pelbelor.zhanhuolive.ui.adapter.base.BaseAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, load images and open pages on click.
     */
    private Context context;
    //1物流动态  2公告提示 3系统消息
    private int type;

    /**
     * Both listeners may stay null. Every click handler checks for that before calling them.
     */
    private OnDialogOnListener onDialogOnListener;
    private OnViewClickListener onViewClickListener;

    /**
     * Only the list for the given type is created and the other two stay null. So only the setter
     * matching type may be called, while getCusItemCount treats a null list as empty. A type
     * outside 1 to 3 leaves all three lists null.
     */
    public MessageListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        switch (type) {
            case 1:
                transactionMsgData = new ArrayList<>();
                break;
            case 2:
                noticeMsgData = new ArrayList<>();
                break;
            case 3:
                pushMsgData = new ArrayList<>();
                break;
        }
    }

    /**
     * Row data in display order. onCusBindViewHolder uses its position argument directly as an
     * index into the list for the current type.
     */
    private List<TransactionMsgBean> transactionMsgData;
    private List<NoticeMsgBean> noticeMsgData;
    private List<PushMessageBean> pushMsgData;

    /**
     * Page 1 replaces the list and any other page appends to it. If the list was empty before
     * adding, the whole set is refreshed; otherwise only the new range is announced. Example: with
     * 20 rows shown, page 2 brings 10, so notifyItemRangeInserted(20, 10) reports rows 20 to 29.
     */
    public void setTransactionMsgData(List<TransactionMsgBean> data, int page) {
        //第一页需要清空数据
        if (page == 1) {
            transactionMsgData.clear();
        }
        // Read after the optional clear, so on page 1 it is always 0 and the full refresh path
        // runs. A later page added to an empty list takes that path too.
        int sizeBeginPosition = transactionMsgData.size();
        transactionMsgData.addAll(data);
        if(sizeBeginPosition == 0){
            notifyDataSetChanged();
        }else{
            notifyItemRangeInserted(sizeBeginPosition, data.size());
        }
    }

    /**
     * Same page rule as setTransactionMsgData, applied to notice rows.
     */
    public void setNoticeMsgData(List<NoticeMsgBean> data, int page) {
        if (page == 1) {
            noticeMsgData.clear();
        }
        int sizeBeginPosition = noticeMsgData.size();
        noticeMsgData.addAll(data);
        if(sizeBeginPosition == 0){
            notifyDataSetChanged();
        }else{
            notifyItemRangeInserted(sizeBeginPosition, data.size());
        }
    }

    /**
     * Same page rule, applied to system push rows.
     */
    public void setPushMsgData(List<PushMessageBean> data, int page) {
        if (page == 1) {
            pushMsgData.clear();
        }
        int sizeBeginPosition = pushMsgData.size();
        pushMsgData.addAll(data);
        if(sizeBeginPosition == 0){
            notifyDataSetChanged();
        }else{
            notifyItemRangeInserted(sizeBeginPosition, data.size());
        }
    }

    /**
     * viewType is ignored. The layout and holder come from type alone, so each adapter shows one
     * row kind. For a type outside 1 to 3 no holder is built and null is returned.
     */
    @Override
    public RecyclerView.ViewHolder onCusCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (type) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_message_logistics, null);
                return new LogisticsViewHolder(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_message_notice, null);
                return new NoticeViewHolder(view);
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_message_push, null);
                return new PushViewHolder(view);
        }
        return null;
    }

    /**
     * Counts only the list that matches type, and reports 0 while that list is null.
     */
    @Override
    public int getCusItemCount() {
        switch (type) {
            case 1:
                return transactionMsgData != null ? transactionMsgData.size() : 0;
            case 2:
                return noticeMsgData != null ? noticeMsgData.size() : 0;
            case 3:
                return pushMsgData != null ? pushMsgData.size() : 0;
        }
        return 5;
    }

    /**
     * Each case casts the holder to the class created for the same type, so the casts hold as long
     * as type stays fixed. Click listeners are set again on every bind and capture that position's
     * bean, so a recycled holder acts on the item it currently shows.
     */
    @Override
    public void onCusBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (type) {
            case 1:
                LogisticsViewHolder logisticsViewHolder = (LogisticsViewHolder) viewHolder;
                TransactionMsgBean transactionMsgBean = transactionMsgData.get(position);
                // The date header shows only when this row's createdate differs from the row
                // above. Example: if rows 0 and 1 have equal date strings, row 0 shows the date
                // and row 1 hides it. Both branches set visibility because a recycled holder keeps
                // its old value.
                if (position > 0 && transactionMsgData.get(position - 1).getCreatedate().equals(transactionMsgBean.getCreatedate())) {
                    logisticsViewHolder.timeView.setVisibility(View.GONE);
                } else {
                    logisticsViewHolder.timeView.setVisibility(View.VISIBLE);
                }
                // Goods name, picture, order date and express details come from the nested goods
                // object, not from the message itself.
                logisticsViewHolder.goodsNameView.setText(transactionMsgBean.getGoods().getGoodsname());
                GlideUtil.getInstance().displayImage(context,logisticsViewHolder.imgView, transactionMsgBean.getGoods().getPicurl());
                logisticsViewHolder.orderTimeView.setText(transactionMsgBean.getGoods().getCreatedate());
                logisticsViewHolder.orderStatusView.setText(transactionMsgBean.getOrdersstatusmsg());
                // Joins the express short name and the order number with a single space.
                logisticsViewHolder.logisticsNoView.setText(transactionMsgBean.getGoods().getExpshortname() + " " + transactionMsgBean.getGoods().getExporderno());
                logisticsViewHolder.timeView.setText(transactionMsgBean.getCreatedate());
                // The status view shows only when status is the string "0". Any other value,
                // including null, hides it.
                logisticsViewHolder.msg_status_view.setVisibility("0".equals(transactionMsgBean.getStatus()) ? View.VISIBLE : View.GONE);
                logisticsViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onViewClickListener != null){
                            // The listener gets this row's status view so the host can update it.
                            // The message's gotourl is then opened whether or not a listener is
                            // set.
                            onViewClickListener.onClick(transactionMsgBean.getListid(), logisticsViewHolder.msg_status_view);
                        }
                        PageUtil.goNextPage(context, transactionMsgBean.getGotourl());
                    }
                });
                // An istop value of "0" gets the first label and any other value gets the second.
                // The chosen label text is what the click later passes on.
                if ("0".equals(transactionMsgBean.getIstop())) {
                    logisticsViewHolder.topView.setText("置顶");
                } else {
                    logisticsViewHolder.topView.setText("取消置顶");
                }
                logisticsViewHolder.topView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onDialogOnListener != null){
                            // Sends the current label text as state, so the host tells the two
                            // toggle directions apart by comparing this string.
                            onDialogOnListener.onClick(logisticsViewHolder.topView.getText().toString(),transactionMsgBean.getListid());
                        }
                    }
                });
                logisticsViewHolder.delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onDialogOnListener != null){
                            // Delete sends the delete view's own text, as set in the row layout,
                            // together with the same list id.
                            onDialogOnListener.onClick(logisticsViewHolder.delView.getText().toString(),transactionMsgBean.getListid());
                        }
                    }
                });
                break;
            case 2:
                NoticeViewHolder noticeViewHolder = (NoticeViewHolder) viewHolder;
                NoticeMsgBean noticeMsgBean = noticeMsgData.get(position);
                // Same date grouping as the logistics case, comparing notice createdate values.
                if (position > 0 && noticeMsgData.get(position - 1).getCreatedate().equals(noticeMsgBean.getCreatedate())) {
                    noticeViewHolder.timeView.setVisibility(View.GONE);
                } else {
                    noticeViewHolder.timeView.setVisibility(View.VISIBLE);
                }
                noticeViewHolder.timeView.setText(noticeMsgBean.getCreatedate());
                noticeViewHolder.titleView.setText(noticeMsgBean.getTitle());
                // The body text comes from the notice's web description field.
                noticeViewHolder.contentView.setText(noticeMsgBean.getWebdes());
                GlideUtil.getInstance().displayImage(context,noticeViewHolder.imgView, noticeMsgBean.getPicurl());
                noticeViewHolder.msg_status_view.setVisibility("0".equals(noticeMsgBean.getStatus()) ? View.VISIBLE : View.GONE);
                noticeViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onViewClickListener != null){
                            onViewClickListener.onClick(noticeMsgBean.getListid(), noticeViewHolder.msg_status_view);
                        }
                        // Notices open their jumpurl through goH5Page, while the other two kinds
                        // navigate through goNextPage.
                        PageUtil.goH5Page(context, noticeMsgBean.getJumpurl());
                    }
                });
                if ("0".equals(noticeMsgBean.getIstop())) {
                    noticeViewHolder.topView.setText("置顶");
                } else {
                    noticeViewHolder.topView.setText("取消置顶");
                }
                noticeViewHolder.topView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onDialogOnListener != null){
                            onDialogOnListener.onClick(noticeViewHolder.topView.getText().toString(),noticeMsgBean.getListid());
                        }
                    }
                });
                noticeViewHolder.delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onDialogOnListener != null){
                            onDialogOnListener.onClick(noticeViewHolder.delView.getText().toString(),noticeMsgBean.getListid());
                        }
                    }
                });
                break;
            case 3:
                PushViewHolder pushViewHolder = (PushViewHolder) viewHolder;
                // System push rows have no image. Their title and message text are read from the
                // nested content object.
                PushMessageBean pushMsgBean = pushMsgData.get(position);
                if (position > 0 && pushMsgData.get(position - 1).getCreatedate().equals(pushMsgBean.getCreatedate())) {
                    pushViewHolder.timeView.setVisibility(View.GONE);
                } else {
                    pushViewHolder.timeView.setVisibility(View.VISIBLE);
                }
                pushViewHolder.timeView.setText(pushMsgBean.getCreatedate());
                pushViewHolder.titleView.setText(pushMsgBean.getContent().getTitle());
                pushViewHolder.contentView.setText(pushMsgBean.getContent().getMsg());
                pushViewHolder.msg_status_view.setVisibility("0".equals(pushMsgBean.getStatus()) ? View.VISIBLE : View.GONE);
                pushViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onViewClickListener != null){
                            onViewClickListener.onClick(pushMsgBean.getListid(), pushViewHolder.msg_status_view);
                        }
                        // The navigation target is read from getGotoX.
                        PageUtil.goNextPage(context, pushMsgBean.getGotoX());
                    }
                });
                if ("0".equals(pushMsgBean.getIstop())) {
                    pushViewHolder.topView.setText("置顶");
                } else {
                    pushViewHolder.topView.setText("取消置顶");
                }
                pushViewHolder.topView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onDialogOnListener != null){
                            onDialogOnListener.onClick(pushViewHolder.topView.getText().toString(),pushMsgBean.getListid());
                        }
                    }
                });
                pushViewHolder.delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onDialogOnListener != null){
                            onDialogOnListener.onClick(pushViewHolder.delView.getText().toString(),pushMsgBean.getListid());
                        }
                    }
                });
                break;
        }
    }


    //物流动态
    class LogisticsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields are package-private so the matching binding class can assign and clear them.
         */
        @BindView(R.id.time_view)
        BorderTextView timeView;

        @BindView(R.id.order_status_view)
        TextView orderStatusView;

        @BindView(R.id.order_time_view)
        TextView orderTimeView;

        @BindView(R.id.img_view)
        ImageView imgView;

        @BindView(R.id.goods_name_view)
        TextView goodsNameView;

        @BindView(R.id.logistics_no_view)
        TextView logisticsNoView;

        @BindView(R.id.msg_status_view)
        TextView msg_status_view;

        @BindView(R.id.parent_layout)
        CardView parentLayout;

        @BindView(R.id.top_view)
        TextView topView;

        @BindView(R.id.del_view)
        TextView delView;

        public LogisticsViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView through the matching binding class. A
            // missing id therefore throws here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    //公告提示
    class NoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_view)
        BorderTextView timeView;

        @BindView(R.id.title_view)
        TextView titleView;

        @BindView(R.id.img_view)
        ImageView imgView;

        @BindView(R.id.content_view)
        TextView contentView;

        @BindView(R.id.msg_status_view)
        TextView msg_status_view;

        @BindView(R.id.parent_layout)
        CardView parentLayout;

        @BindView(R.id.top_view)
        TextView topView;

        @BindView(R.id.del_view)
        TextView delView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            // Same binding step for notice rows.
            ButterKnife.bind(this, itemView);
        }
    }

    //系统消息
    class PushViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_view)
        BorderTextView timeView;

        @BindView(R.id.title_view)
        TextView titleView;

        @BindView(R.id.content_view)
        TextView contentView;

        @BindView(R.id.msg_status_view)
        TextView msg_status_view;

        @BindView(R.id.parent_layout)
        CardView parentLayout;

        @BindView(R.id.top_view)
        TextView topView;

        @BindView(R.id.del_view)
        TextView delView;

        public PushViewHolder(View itemView) {
            super(itemView);
            // Same binding step for system push rows.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener. Setting null turns off the pin and delete callbacks.
     */
    public void setOnDialogListener(OnDialogOnListener onDialogOnListener){
        this.onDialogOnListener = onDialogOnListener;
    }

    /**
     * state is the visible text of the clicked view (the pin label or the delete text), and listId
     * is the item's list id.
     */
    public interface OnDialogOnListener{
        void onClick(String state,String listId);
    }

    /**
     * Replaces any earlier row-click listener. Rows still navigate when none is set.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener){
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener{
        /**
         * Called before navigation, with the row's list id and its status view.
         */
        void onClick(String listId,TextView msg_status_view);
    }
}
