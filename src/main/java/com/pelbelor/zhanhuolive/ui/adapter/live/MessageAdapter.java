/*
 * Builds the rows of a live-room chat list from IMMessageInfo entries, picking one of four row
 * layouts from each entry's type string. getItemViewType maps "message", "userRewardLive",
 * "groupNotice" and "jingpai" to type codes, and any other string falls back to the plain message
 * layout. getView inflates a layout and tags it with a holder only when no recycled view is passed
 * in. It then reads the holder back from the tag and fills it from the entry at that position. The
 * list is kept as passed in, not copied, so changes the caller makes to it show on the next
 * render.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.roomutil.im.info.IMMessageInfo;
import com.pelbelor.zhanhuolive.util.IMUserLevelUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;
import com.pelbelor.zhanhuolive.widget.live.imview.TextDrawable;
import com.pelbelor.zhanhuolive.widget.live.imview.TextDrawableSpan;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    /**
     * Kept as passed in. A null list gives zero rows in getCount, but getItem, getItemViewType and
     * getView index it without a null check.
     */
    private List<IMMessageInfo> data;
    private Context mContext;
    /**
     * Type codes start at 1, not 0. ListView needs every code to be below getViewTypeCount, so
     * codes 1 to 4 fit within the limit of 5.
     */
    private static final int TYPE_MESSAGE = 0x00000001;

    //表明用户打赏了主播信息
    private static final int TYPE_USERREWARDLIVE = 0x00000002;
    private static final int TYPE_GROUPSYSTEM = 0x00000003;
    private static final int TYPE_CUSTOM = 0x00000004;

    public MessageAdapter(Context context, List<IMMessageInfo> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // getType must not be null, since equals is called on it directly.
        String type = data.get(position).getType();
        if (type.equals("message")) {
            return TYPE_MESSAGE;
        } else if (type.equals("userRewardLive")) {
            return TYPE_USERREWARDLIVE;
        } else if (type.equals("groupNotice")) {
            return TYPE_GROUPSYSTEM;
        } else if (type.equals("jingpai")) {
            return TYPE_CUSTOM;
        }
        return TYPE_MESSAGE;
    }

    @Override
    public int getViewTypeCount() {
        // Allows codes 0 to 4. A new row type coded 5 or higher would need this raised first.
        return 5;
    }

    /**
     * These holder fields are reassigned on every getView call and hold only the holder of the row
     * being built. They work as scratch locals, not as per-row state.
     */
    private TextViewHolder textViewHolder;
    private GiftViewHolder giftViewHolder;
    private GroupSystemViewHolder groupSystemViewHolder;
    private JIngPaiHolder jIngPaiHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is only handed back for the same view type, so the tag cast
        // further down matches the layout inflated here.
        if (convertView == null) {
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_MESSAGE://消息
                    textViewHolder = new TextViewHolder();
                    convertView = View.inflate(mContext, R.layout.item_messageadapter, null);
                    textViewHolder.tvcontent = convertView.findViewById(R.id.tv_content);
                    textViewHolder.userImageView = convertView.findViewById(R.id.user_img_view);
                    convertView.setTag(textViewHolder);
                    break;
                case TYPE_USERREWARDLIVE: //打赏
                    giftViewHolder = new GiftViewHolder();
                    convertView = View.inflate(mContext, R.layout.item_gift_message_adapter, null);
                    giftViewHolder.tvcontent = convertView.findViewById(R.id.tv_content);
                    giftViewHolder.userImageView = convertView.findViewById(R.id.user_img_view);
                    convertView.setTag(giftViewHolder);
                    break;
                case TYPE_GROUPSYSTEM: //系统消息
                    groupSystemViewHolder = new GroupSystemViewHolder();
                    convertView = View.inflate(mContext, R.layout.item_groupsysmessageadapter, null);
                    groupSystemViewHolder.tvcontent = convertView.findViewById(R.id.tv_content);
                    convertView.setTag(groupSystemViewHolder);
                    break;
                case TYPE_CUSTOM: //落槌
                    jIngPaiHolder = new JIngPaiHolder();
                    convertView = View.inflate(mContext, R.layout.item_jingpai_message_adapter, null);
                    jIngPaiHolder.jdGx = convertView.findViewById(R.id.jdGx);
                    jIngPaiHolder.userImageView = convertView.findViewById(R.id.user_img_view);
                    jIngPaiHolder.jdGrade = convertView.findViewById(R.id.jdGrade);
                    jIngPaiHolder.tvcontent = convertView.findViewById(R.id.tv_content);
                    convertView.setTag(jIngPaiHolder);
                    break;
            }
        }
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_MESSAGE:
                textViewHolder = (TextViewHolder) convertView.getTag();
                IMMessageInfo info = data.get(position);

                // The level name is padded with spaces and then covered by a drawable badge. For
                // example, a level name "V3" becomes " V3 " (length 4), so the badge spans
                // characters 0 to 4.
                String levelStr = " " + IMUserLevelUtil.getUserLevelName(info.getLevel()) + " ";
                String nickStr = " " + info.getNickname() + ":";
                String txt = info.getTxt();
                // Utils.dp2px is turned into a string and parsed back to a float to give the
                // badge's 9dp text size in pixels.
                TextDrawable drawable = new TextDrawable(IMUserLevelUtil.getUserLevelBg(info.getLevel()), levelStr,
                        Color.WHITE,
                        Float.parseFloat(Utils.dp2px(mContext, 9) + ""));
                SpannableStringBuilder spannableString = new SpannableStringBuilder(levelStr).append(nickStr).append(txt);
                spannableString.setSpan(new TextDrawableSpan(drawable), 0, levelStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Colours only the nickname part. With levelStr of length 4 and nickStr " Tom:" of
                // length 5, characters 4 to 9 take the gold colour and the message text after them
                // keeps the TextView's default colour.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e2be86")), levelStr.length(), (levelStr.length() + nickStr.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewHolder.tvcontent.setText(spannableString);

                GlideUtil.LoadCircleHeadImage(mContext, info.getFaceimg(), textViewHolder.userImageView);
                break;
            case TYPE_USERREWARDLIVE:
                giftViewHolder = (GiftViewHolder) convertView.getTag();
                info = data.get(position);

                levelStr = " " + IMUserLevelUtil.getUserLevelName(info.getLevel()) + " ";
                // Reward rows leave out the colon after the nickname and colour the name white
                // instead of gold.
                nickStr = " " + info.getNickname();
                txt = info.getTxt();
                drawable = new TextDrawable(IMUserLevelUtil.getUserLevelBg(info.getLevel()), levelStr,
                        Color.WHITE,
                        Float.parseFloat(Utils.dp2px(mContext, 9) + ""));
                spannableString = new SpannableStringBuilder(levelStr).append(nickStr).append(txt);
                spannableString.setSpan(new TextDrawableSpan(drawable), 0, levelStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), levelStr.length(), (levelStr.length() + nickStr.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                giftViewHolder.tvcontent.setText(spannableString);

                GlideUtil.LoadCircleHeadImage(mContext, info.getFaceimg(), giftViewHolder.userImageView);
                break;
            case TYPE_GROUPSYSTEM:
                groupSystemViewHolder = (GroupSystemViewHolder) convertView.getTag();
                info = data.get(position);
                // System notices show only the raw text, with no avatar or level badge.
                groupSystemViewHolder.tvcontent.setText(info.getTxt());
                break;
            case TYPE_CUSTOM:
                jIngPaiHolder = (JIngPaiHolder) convertView.getTag();
                info = data.get(position);
                GlideUtil.LoadCircleHeadImage(mContext, info.getFaceimg(), jIngPaiHolder.userImageView);
                jIngPaiHolder.jdGrade.setImageResource(IMUserLevelUtil.getLevelImageResource(info.getLevel()));
                // Both branches set the visibility, so a recycled row never keeps the jdGx view
                // from an earlier auction message.
                if (info.getTxt().contains("斩货成功")) {
                    jIngPaiHolder.jdGx.setVisibility(View.VISIBLE);
                } else {
                    jIngPaiHolder.jdGx.setVisibility(View.GONE);
                }
                // Built as a plain string, with no spans, unlike the chat and reward rows.
                jIngPaiHolder.tvcontent.setText(info.getNickname() + ": " + info.getTxt());

                break;
        }
        return convertView;
    }

    /**
     * Each holder caches the found views of one layout so a recycled row skips findViewById.
     */
    private final class TextViewHolder {
        CustomRoundView userImageView;
        TextView tvcontent;
    }

    private final class GiftViewHolder {
        CustomRoundView userImageView;
        TextView tvcontent;
    }

    private final class GroupSystemViewHolder {
        TextView tvcontent;
    }

    /**
     * Holder for the "jingpai" auction rows, which add a grade icon (jdGrade) and a view shown
     * only for the success text (jdGx).
     */
    private final class JIngPaiHolder {
        CustomRoundView userImageView;
        TextView tvcontent;
        TextView jdGx;
        ImageView jdGrade;
    }
}
