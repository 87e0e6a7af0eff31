/*
 * Feeds an ExpandableListView with a shopping cart. Each group is a shop (CartListBean.ListBean),
 * and its children are the cart lines stored in the children map under that shop's shanghuid.
 * getGroupView and getChildView reuse rows through holders kept as view tags, and they rebind
 * text, images and listeners for the current position on every call. Checkbox and quantity taps go
 * out through CheckInterface and ModifyCountInterface, so counts and totals are never changed
 * here. Tapping a shop or a product opens its homepage or its detail screen.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.CartListBean;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

import java.util.List;
import java.util.Map;

public class ShopcartAdapter extends BaseExpandableListAdapter {

    /**
     * The map's keys are the shops' shanghuid values, and every group's shanghuid must have an
     * entry. Otherwise the child lookups below get null from the map and throw.
     */
    private List<CartListBean.ListBean> groups;// 组元素数据列表
    private Map<String, List<CartListBean.ListBean.CartBean>> children;// 子元素数据列表
    private Context context;

    public int flag = 0;
    int                                   count      = 0;

    // 自定义接口，用于回调按钮点击事件到Activity
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * The adapter only calls doIncrease and doDecrease. It passes the row's tv_shuliang as
     * showCountView, so the callback can write the new quantity straight into it. It also passes
     * the checkbox state at the moment of the tap.
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中状态
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中状态
         */
        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删除子item
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         */
        void childDelete(int groupPosition, int childPosition);
    }

    /**
     * Neither listener has a default. Each one must be set before the first checkbox or plus/minus
     * tap, or that click throws a NullPointerException.
     */
    private ShopcartAdapter.CheckInterface checkInterface;
    private ShopcartAdapter.ModifyCountInterface modifyCountInterface;

    public void setCheckInterface(ShopcartAdapter.CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ShopcartAdapter.ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * The adapter keeps the caller's list and map themselves. The activity can edit them in place
     * and then refresh the list to show the changes.
     */
    public ShopcartAdapter(List<CartListBean.ListBean> groups, Map<String, List<CartListBean.ListBean.CartBean>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
    }


    // 获取组的个数
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    // 获取指定组中的子元素个数
    @Override
    public int getChildrenCount(int groupPosition) {
        String shanghuid = groups.get(groupPosition).getShanghuid();
        // The count comes from the map entry for the group's shop id. For example, a shop whose
        // shanghuid maps to three CartBeans shows three product rows.
        return children.get(shanghuid).size();
    }

    // 获取指定组中的数据
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    // 获取指定组中的指定子元素数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String shanghuid = groups.get(groupPosition).getShanghuid();
        return children.get(shanghuid).get(childPosition);
    }

    // 获取指定组的ID
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they change when rows are removed. hasStableIds returns false
        // to match this.
        return groupPosition;
    }

    // 获取子元素的ID
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    // 获取指定组的视图, 参数groupPosition为组的索引号，参数isExpanded表示是否被展开
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ShopcartAdapter.GroupViewHolder groupViewHolder;
        // A new row is inflated only when none is offered for reuse. Otherwise the holder comes
        // back from the tag, and every field below must be reset because it may still hold another
        // shop's data.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopcart_group, null);
            groupViewHolder = new ShopcartAdapter.GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (ShopcartAdapter.GroupViewHolder) convertView.getTag();
        }
        final CartListBean.ListBean groupInfo = (CartListBean.ListBean) getGroup(groupPosition);
        GlideUtil.getInstance().LoadCircleHeadImage(context, groupInfo.getLogo(), groupViewHolder.carHead_img);
        groupViewHolder.tvSourceName.setText(groupInfo.getShopname());
        // Shop type decides the header. getIsself must not be null here. A value of "1" shows the
        // self-run badge and hides the arrow. Any other value shows the arrow and makes the header
        // clickable.
        if (groupInfo.getIsself().equals("1") ){//自营店铺
            groupViewHolder.shop_class.setVisibility(View.VISIBLE);
            groupViewHolder.xjian.setVisibility(View.GONE);
            // The listener has to be removed explicitly, because a reused row may still carry the
            // click handler of a non-self-run shop.
            groupViewHolder.group_layout.setOnClickListener(null);

        }else{
            groupViewHolder.shop_class.setVisibility(View.GONE);
            groupViewHolder.xjian.setVisibility(View.VISIBLE);
            groupViewHolder.group_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens when the shop id is empty. Otherwise the shop homepage
                    // opens, with the shop id passed under the "liveid" key.
                    if (!TextUtils.isEmpty(groupInfo.getShanghuid())) {
                        Intent intent = new Intent(context, ShopHomepageActivity.class);
                        intent.putExtra("liveid", groupInfo.getShanghuid());
                        context.startActivity(intent);
                    }
                }
            });
        }



        groupViewHolder.determineChekbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is updated before the callback runs, so checkGroup already sees the
                // new choosed state.
                groupInfo.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());// 暴露组选接口
            }
        });
        // The checked state is set from the model after the listener is attached. setChecked does
        // not trigger an OnClickListener, so this refresh never reaches checkGroup.
        groupViewHolder.determineChekbox.setChecked(groupInfo.isChoosed());

        return convertView;
    }

    // 获取子元素对应的视图, 参数groupPosition为组的索引号，childPosition为组中子元素的索引号
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ShopcartAdapter.ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopcart_product, null);
            childViewHolder = new ShopcartAdapter.ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ShopcartAdapter.ChildViewHolder) convertView.getTag();
        }

        final CartListBean.ListBean.CartBean goodsInfo = (CartListBean.ListBean.CartBean) getChild(groupPosition, childPosition);
        if (goodsInfo != null) {

            childViewHolder.tvIntro.setText(goodsInfo.getGoodsname());
            childViewHolder.tvPrice.setText(goodsInfo.getPrice());
            // The URL last loaded into this ImageView is kept as a tag keyed by the view's own id,
            // and the image is reloaded only when the URL differs. For example, a row reused from
            // URL A for URL B reloads and stores B. Binding B again skips the load. getImgurl must
            // not be null.
            if (!goodsInfo.getImgurl().equals(childViewHolder.ivAdapterListPic.getTag(childViewHolder.ivAdapterListPic.getId()))) {
                childViewHolder.ivAdapterListPic.setTag(childViewHolder.ivAdapterListPic.getId(), null);
                GlideUtil.getInstance().displayImage(context, childViewHolder.ivAdapterListPic, goodsInfo.getImgurl(), R.mipmap.empty_home_qc_2);
                childViewHolder.ivAdapterListPic.setTag(childViewHolder.ivAdapterListPic.getId(), goodsInfo.getImgurl());
            }

            // The spec value is shown after a fixed label.
            childViewHolder.tvSpecifications.setText("规格："+goodsInfo.getSkuvalue());
            childViewHolder.tv_shuliang.setText(goodsInfo.getNum());
            childViewHolder.checkBox.setChecked(goodsInfo.isChoosed());
            // The savings bar appears only when showbonus is exactly "1", and only then is the
            // bonus text filled. Empty, null or any other value hides it. The bar is hidden
            // explicitly because a reused row may still show it.
            if(!TextUtils.isEmpty(goodsInfo.getShowbonus())){
                if(goodsInfo.getShowbonus().equals("1")){
                    childViewHolder.carBottomId.setVisibility(View.VISIBLE);
                    childViewHolder.carShengId.setText(goodsInfo.getBonus());
                }else {
                    childViewHolder.carBottomId.setVisibility(View.GONE);
                }
            }else {
                childViewHolder.carBottomId.setVisibility(View.GONE);
            }

            // Like the group checkbox, this updates the model first and then reports the group
            // position, child position and new state to checkChild.
            childViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsInfo.setChoosed(((CheckBox) v).isChecked());
                    childViewHolder.checkBox.setChecked(((CheckBox) v).isChecked());
                    checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());
                }
            });

            // Both strings must parse as integers, or Integer.valueOf throws. Plus turns grey when
            // the quantity reaches stock, and minus turns grey when the quantity is 1. For example,
            // num "3" with kucun "3" gives grey plus; num "1" with kucun "5" gives grey minus. The
            // equality check wins, so 1 with stock 1 leaves minus white.
            if (!TextUtils.isEmpty(goodsInfo.getNum())&&!TextUtils.isEmpty(goodsInfo.getKucun())) {
                int shulaing = Integer.valueOf(goodsInfo.getNum());
                int kucun = Integer.valueOf(goodsInfo.getKucun());
                if (shulaing >= kucun) {
                    childViewHolder.iv_zengjia.setImageResource(R.mipmap.c_jia_gray);
                    childViewHolder.iv_jianshao.setImageResource(R.mipmap.c_jian_white);
                } else {
                    childViewHolder.iv_zengjia.setImageResource(R.mipmap.c_jia_white);
                    childViewHolder.iv_jianshao.setImageResource(R.mipmap.c_jian_white);
                    if (shulaing == 1) {
                        childViewHolder.iv_jianshao.setImageResource(R.mipmap.c_jian_gray);
                    }
                }
            }
            // The tap always reaches doIncrease, even when the icon is grey. Any stock limit is
            // left to the callback.
            childViewHolder.iv_zengjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountInterface.doIncrease(groupPosition, childPosition, childViewHolder.tv_shuliang, childViewHolder.checkBox.isChecked());
                }
            });

            // The tap always reaches doDecrease, even at quantity 1. Any lower bound is left to
            // the callback.
            childViewHolder.iv_jianshao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountInterface.doDecrease(groupPosition, childPosition, childViewHolder.tv_shuliang, childViewHolder.checkBox.isChecked());
                }
            });


        }

        // The spec label, the title and the picture all open the product's detail screen, with its
        // goodsid passed under the "goodsid" key. Nothing happens when the goodsid is empty. These
        // listeners are set again on every bind so they use the current row's goodsInfo.
        childViewHolder.tvSpecifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(goodsInfo.getGoodsid())) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("goodsid", goodsInfo.getGoodsid());
                    context.startActivity(intent);
                }
            }
        });


        childViewHolder.tvIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(goodsInfo.getGoodsid())) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("goodsid", goodsInfo.getGoodsid());
                    context.startActivity(intent);
                }
            }
        });

        childViewHolder.ivAdapterListPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(goodsInfo.getGoodsid())) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("goodsid", goodsInfo.getGoodsid());
                    context.startActivity(intent);
                }
            }
        });


        return convertView;
    }

    private void delete(final String id) {
    }


    /**
     * Returning false means the list does not treat child rows as selectable. Taps are handled
     * only by the listeners set on the individual views above.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }


    /**
     * ButterKnife.bind fills these fields through the matching
     * ShopcartAdapter$GroupViewHolder_ViewBinding. The fields are package-private so that class
     * can assign them.
     */
    static class GroupViewHolder {
        //选中标题标签
        @BindView(R.id.determine_chekbox)
        CheckBox determineChekbox;
        //头像图片
        @BindView(R.id.carHead_img)
        ImageView carHead_img;
        //店铺名称
        @BindView(R.id.tv_source_name)
        TextView tvSourceName;
        //整组的布局
        @BindView(R.id.group_layout)
        RelativeLayout group_layout;
        //自营
        @BindView(R.id.shop_class)
        BorderTextView shop_class;
        //箭头标签
        @BindView(R.id.xjian)
        ImageView xjian;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Fields are filled through ShopcartAdapter$ChildViewHolder_ViewBinding. Each annotation's id
     * must exist in item_shopcart_product, or binding throws when the row is first inflated.
     */
    static class ChildViewHolder {
        //子标签的选中框
        @BindView(R.id.check_box)
        CheckBox checkBox;
        //子标签的图片
        @BindView(R.id.iv_adapter_list_pic)
        ImageView ivAdapterListPic;
        //子标签的介绍标签
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        //子标签的规格标签
        @BindView(R.id.tv_color_size)
        TextView tvSpecifications;
        //子标签的价格标签
        @BindView(R.id.tv_price)
        TextView tvPrice;
        //子标签的数量标签
        @BindView(R.id.tv_shuliang)
        TextView tv_shuliang;
        //子标签的减少按钮
        @BindView(R.id.iv_jianshao)
        ImageView iv_jianshao;
        //子标签的增加按钮
        @BindView(R.id.iv_zengjia)
        ImageView iv_zengjia;
        //整个子标签布局
        @BindView(R.id.child_layout)
        LinearLayout child_layout;
        //底部布局
        @BindView(R.id.carBottomId)
        LinearLayout carBottomId;
        //省多少钱
        @BindView(R.id.carShengId)
        TextView carShengId;
        /**
         * This runs only when a new row is inflated. Reused rows keep their bound holder through
         * the view tag.
         */
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
