/*
 * Shows a full-width dialog at the bottom of the screen with a grid of reward gifts and the user's
 * current points, and passes gift taps and the recharge button to listeners set by the caller. The
 * constructor stores the RewardGiftBean. onCreate then sizes the window and calls initView, which
 * binds the views, fills the grid through the inner GridAdapter and shows the points value.
 * Listeners are read only when a click happens, so they can be set before or after the dialog is
 * shown. Without a RewardGiftBean the grid stays empty and the points text keeps its layout value.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.RewardGiftBean;
import com.pelbelor.zhanhuolive.bean.RewardGiftItemBean;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.List;

/**
 * 礼物对话框
 *
 */
public class GiftDialog extends Dialog implements View.OnClickListener {

    /**
     * Bound in initView, so these stay null until onCreate has run.
     */
    private TextView jifen_view;
    private ImageView cancelTxt;
    private GridView grid_view;
    private LinearLayout invest_layout;

    private Context mContext;
    /**
     * Supplies both the grid items and the points shown; when it is null, initView skips all grid
     * and points setup.
     */
    private RewardGiftBean mRewardGiftBean;

    private OnItemClickListener onItemClickListener;
    private OnInvestClickListener onInvestClickListener;

    public GiftDialog(Context context ) {
        super(context );
        this.mContext = context;
    }


    public GiftDialog(Context context, RewardGiftBean rewardGiftBean) {
        super(context);
        this.mContext = context;
        this.mRewardGiftBean = rewardGiftBean;
    }

    /**
     * 对话框的item点击事件
     *
     * @param onItemClickListener
     */
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 对话框的充值点击事件
     *
     * @param onInvestClickListener
     */
    public void addOnInvestClickListener(OnInvestClickListener onInvestClickListener) {
        this.onInvestClickListener = onInvestClickListener;
    }

    /**
     * Works only after onCreate, because jifen_view is looked up in initView; calling it earlier
     * throws a NullPointerException. The text it sets replaces the value initView took from the
     * bean's user info.
     */
    public void setStarDrillNum(String jifen){
        jifen_view.setText(jifen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift);
        // Taps outside the dialog do not close it; the cancel icon or the back key still do.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // dialog显示在底部
        // Zeroing the decor view padding lets the MATCH_PARENT width below reach the screen edges
        // instead of being inset by the default dialog frame.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams l = window.getAttributes();
        l.width = WindowManager.LayoutParams.MATCH_PARENT;
        l.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(l);

        // initView must come after setContentView, since findViewById searches the inflated
        // layout.
        initView();
    }

    private void initView() {
        grid_view = (GridView) findViewById(R.id.grid_view);
        invest_layout = (LinearLayout) findViewById(R.id.invest_layout);
        cancelTxt = (ImageView) findViewById(R.id.cancel);
        jifen_view = (TextView) findViewById(R.id.jifen_view);

        cancelTxt.setOnClickListener(this);
        invest_layout.setOnClickListener(this);

        if(mRewardGiftBean!=null){
            grid_view.setAdapter(new GridAdapter(mRewardGiftBean.getList()));
            grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (onItemClickListener != null) {
                        // The grid position indexes the same list the adapter was built from, so
                        // the listener gets the item drawn in the tapped cell. The dialog is
                        // passed so the listener can dismiss it.
                        onItemClickListener.onItemClick(GiftDialog.this,mRewardGiftBean.getList().get(position),position);
                    }
                }
            });
            jifen_view.setText(mRewardGiftBean.getUserinfo().getJifen());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel icon and the recharge layout are registered here. Cancel closes the
        // dialog, while recharge leaves it open and only notifies onInvestClickListener.
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.invest_layout:
                if (onInvestClickListener != null) {
                    onInvestClickListener.onInvestClick(this);
                }
                break;

            default:
                break;
        }
    }


    /**
     * 回调函数
     */
    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, RewardGiftItemBean rewardGiftItemBean, int position);
    }

    /**
     * 回调函数
     */
    public interface OnInvestClickListener {
        void onInvestClick(Dialog dialog);
    }


    /**
     * Adapts the gift list to grid cells. getCount reads the list size, so the list passed in must
     * be non-null.
     */
    class GridAdapter extends BaseAdapter {

        private List<RewardGiftItemBean> giftBeanList;
        private ViewHolder holder;

        public GridAdapter(List<RewardGiftItemBean> giftBeanList) {
            this.giftBeanList = giftBeanList;
        }

        @Override
        public int getCount() {
            return giftBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return giftBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so the id passed with item clicks equals the
            // position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles grid cells. A new cell is inflated, and its child views are cached in a
            // ViewHolder tag, only when convertView is null; a reused cell just reads its tag
            // back, so findViewById runs once per cell rather than on every bind.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate( mContext, R.layout.item_giftadapter, null);
                holder.tvname = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvnum = (TextView) convertView.findViewById(R.id.tv_num);
                holder.iv = (ImageView) convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RewardGiftItemBean bean = giftBeanList.get(position);

            holder.tvname.setText(bean.getTitle());
            // Shows the points price with the 星钻 suffix; for example, a getJifen of 10 is shown as
            // 10星钻.
            holder.tvnum.setText(bean.getJifen()+"星钻");
            GlideUtil.getInstance().displayImage( mContext,holder.iv,bean.getPicurl());
            return convertView;
        }

        private final class ViewHolder {
            private TextView  tvname,tvnum;
            private ImageView iv;
        }
    }
}
