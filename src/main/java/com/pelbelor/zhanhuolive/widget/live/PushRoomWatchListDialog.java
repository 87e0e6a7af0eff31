/*
 * Shows the live room's viewers in a bottom-docked grid dialog, one cell per viewer with name,
 * level badge, round avatar and a muted marker. The cell count comes from the TIMUserProfile list,
 * while each cell's content comes from the GroupMessageBean at the same position. So the two lists
 * must line up index by index, and the message list must be at least as long. Both lists are kept
 * as passed and read whenever the grid binds cells; the cancel button is the only control, and it
 * dismisses the dialog.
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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.TIMUserProfile;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.GroupMessageBean;
import com.pelbelor.zhanhuolive.util.IMUserLevelUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.List;

/**
 * 观众列表
 */

public class PushRoomWatchListDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private GridView grid_view;
    private ImageView cancelTxt;

    private List<TIMUserProfile> timUserProfiles;
    private List<GroupMessageBean> mGroupMessageList;

    public PushRoomWatchListDialog(Context context,List<TIMUserProfile> data,List<GroupMessageBean> mGroupMessageBeanList) {
        super(context, R.style.dialog);
        mContext = context;
        timUserProfiles = data;
        mGroupMessageList = mGroupMessageBeanList;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean isCancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_room_watch_list);
        // Tapping outside does not close; the window is docked at the bottom at full width, with
        // no decor padding or background.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0,0,0,0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
    }

    private void initView(){
        grid_view = findViewById(R.id.grid_view);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        // The adapter receives only the profile list; it reaches mGroupMessageList through the
        // enclosing dialog instance.
        grid_view.setAdapter(new GridAdapter(timUserProfiles));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();//关闭dialog
                break;
        }
    }

    /**
     * grid_view
     */
    class GridAdapter extends BaseAdapter {

        private List<TIMUserProfile> mData;
        /**
         * One holder field is shared across calls. getView() reassigns it before each use, so it
         * always refers to the cell being bound.
         */
        private ViewHolder holder;
        public GridAdapter(List<TIMUserProfile> data) {
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates the cell and caches its child lookups in a ViewHolder tag on first use, so
            // recycled cells skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_watch_list, null);
                holder.tvname = convertView.findViewById(R.id.tv_name);//用户名
                holder.ivphoto = convertView.findViewById(R.id.iv_photo);//头像
                holder.ivlevel = convertView.findViewById(R.id.iv_level);//等级
                holder.banned = convertView.findViewById(R.id.banned);
                convertView.setTag(holder);//通过tag找到缓存的布局
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GroupMessageBean groupMessageBean = mGroupMessageList.get(position);
            // isOpenBanned() true hides the marker and false shows it. Both branches set the
            // visibility, so a recycled cell never keeps the previous viewer's state.
            if (groupMessageBean.isOpenBanned()) {
                holder.banned.setVisibility(View.GONE);
            }else{
                holder.banned.setVisibility(View.VISIBLE);
            }
            holder.tvname.setText(groupMessageBean.getUserName());//用户名
            // The numeric level is turned into a string before IMUserLevelUtil looks up its badge
            // image.
            holder.ivlevel.setImageResource(IMUserLevelUtil.getLevelImageResource(String.valueOf(groupMessageBean.getLevel())));//等级
            GlideUtil.LoadCircleHeadImage(mContext, groupMessageBean.getUserHead(), holder.ivphoto);//头像
            return convertView;
        }

        private final class ViewHolder {
            TextView banned;//禁言标识
            TextView tvname;//用户名
            CustomRoundView ivphoto;//头像
            ImageView ivlevel;//等级

        }
    }
}
