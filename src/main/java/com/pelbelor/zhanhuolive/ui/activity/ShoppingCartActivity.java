/*
 * Shows the user's cart as an expandable list, with one group per shanghuid and that group's cart
 * lines as children, and keeps the check boxes, quantities and totals bar in step. groups and
 * children are shared in place with ShopcartAdapter. The adapter calls back into checkGroup,
 * checkChild, doIncrease, doDecrease and childDelete, and each callback edits the beans, refreshes
 * the list and ends with calculate. ShoppingCartModel does the network work: initData loads the
 * cart, the settle button submits the chosen lines and then opens the order screen, and the delete
 * button asks for confirmation, removes the chosen lines and reloads the cart on success.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.CartListBean;
import com.pelbelor.zhanhuolive.bean.CommitCartBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.ShoppingCartModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.order.CommitOrderActivity;
import com.pelbelor.zhanhuolive.ui.adapter.ShopcartAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.widget.dialog.CommomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends BaseBinderActivity implements ShopcartAdapter.CheckInterface, ShopcartAdapter.ModifyCountInterface, ShoppingCartModel.callResult {
    @BindView(R.id.deleteId)
    TextView deleteId;
    @BindView(R.id.list_view)
    ExpandableListView list_view;
    @BindView(R.id.total_price_view)
    TextView total_price_view;
    @BindView(R.id.settlement_view)
    TextView settlement_view;
    @BindView(R.id.go_home_page)
    TextView go_home_page;
    @BindView(R.id.determine_chekbox)
    CheckBox chekboxAll;

    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.bottom_view)
    RelativeLayout bottom_view;
    @BindView(R.id.line)
    LinearLayout line;

    @BindView(R.id.spare_money)
    TextView mSpareMoney;

    @BindView(R.id.shengId)
    LinearLayout shengId;

    /**
     * Sum of the chosen lines' price times num, less bonus times num for lines whose showbonus is
     * "1"; calculate rebuilds it from zero on every call.
     */
    private double totalPrice = 0.00;//总价格

    /**
     * Number of chosen cart lines, not the sum of their quantities; calculate resets it.
     */
    private int totalCount = 0;
    private ShopcartAdapter selva;
    /**
     * Must stay the same list object for the adapter's whole life: loads clear and refill it
     * rather than replace it, because the adapter was built with this reference.
     */
    private List<CartListBean.ListBean> groups = new ArrayList<>();
    /**
     * Cart lines for each group, keyed by the group's shanghuid; every loop reaches a group's
     * lines through this key, so each group needs an entry here.
     */
    private Map<String, List<CartListBean.ListBean.CartBean>> children = new HashMap<>();

    private ShoppingCartModel shoppingCartModel;
    private int flag = 0;
    /**
     * Refilled from scratch on each settle click.
     */
    private List<CommitCartBean> commitCartBeans = new ArrayList<>();
    private double mSpareTotalMoney = 0.00;//福金

    @Override
    public void initView() {
        initTitleBar(true, true, "购物车");
        //创建Adapter对象
        selva = new ShopcartAdapter(groups, children, this);
        selva.setCheckInterface(this);//关键步骤1：设置复选框的接口
        selva.setModifyCountInterface(this);//关键步骤2:设置增删减的接口

        list_view.setAdapter(selva);
        initEvents();
        // The model must exist before initData, which uses it; onRestart checks it for null for
        // the same reason.
        shoppingCartModel = new ShoppingCartModel();
        initData();
    }

    private void initData() {
        Map<String, String> maps = new HashMap<>();
        // Loads the whole cart; the result arrives in onSuccessListCart or onErrorListCart.
        shoppingCartModel.listCart(this, Parameter.initParameter(maps, "listCart", 1), this);
    }

    /**
     * Sends the JSON object built in deleteDialog as the cartid parameter; on success
     * onSuccessDeleteCart reloads the cart.
     */
    private void deleteCart(String cartid) {
        Map<String, String> maps = new HashMap<>();
        maps.put("cartid", cartid);
        shoppingCartModel.deleteCart(this, Parameter.initParameter(maps, "delCartGoods", 1), this);
    }

    /**
     * Sends the chosen lines as a JSON array under cartarr; on success CommitOrderActivity is
     * opened.
     */
    private void submitCart(String cartid) {
        Map<String, String> maps = new HashMap<>();
        maps.put("cartarr", cartid);
        shoppingCartModel.submitCart(this, Parameter.initParameter(maps, "submitCart", 1), this);
    }


    /**
     * 全选、结算和返回首页的点击事件
     */
    private void initEvents() {
        chekboxAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                doCheckAll();

            }
        });
        settlement_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so repeated taps don't resend lines from an earlier click.
                commitCartBeans.clear();
                for (CartListBean.ListBean group : groups) {
                    List<CartListBean.ListBean.CartBean> childs = children.get(group.getShanghuid());
                    for (CartListBean.ListBean.CartBean childe : childs) {
                        if (childe.isChoosed()) {
                            // Only chosen lines are sent, each with the cartid, goodsid, num and
                            // skuid currently held, so quantities changed with the plus and minus
                            // buttons reach the server here.
                            CommitCartBean commitCartBean = new CommitCartBean(childe.getCartid(), childe.getGoodsid(), childe.getNum(), childe.getSkuid());
                            commitCartBeans.add(commitCartBean);

                        }

                    }
                }
                // With nothing chosen the list is empty, and an empty JSON array is still
                // submitted.
                submitCart(JSONArray.toJSON(commitCartBeans).toString());
            }
        });
        go_home_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageUtil.goMall(ShoppingCartActivity.this);

                // finish takes the cart off the back stack once the mall page is opened.
                finish();
            }
        });

    }

    /**
     * 统计操作: 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作 3.给底部的textView进行数据填充
     */
    private void calculate() {
        // All three totals are zeroed first, because every call recomputes them from the current
        // chosen flags and nums.
        totalCount = 0;
        totalPrice = 0.00;
        mSpareTotalMoney = 0.00;
        for (int i = 0; i < groups.size(); i++) {
            CartListBean.ListBean group = groups.get(i);
            List<CartListBean.ListBean.CartBean> childs = children.get(group .getShanghuid());
            for (int j = 0; j < childs.size(); j++) {
                CartListBean.ListBean.CartBean child = childs.get(j);
                if (child.isChoosed()) {
                    totalCount++;
                    // For showbonus "1" the bonus is taken off per unit and also added to the
                    // bonus total; e.g. price "10.00", bonus "2.00" and num "3" add 30 − 6 = 24 to
                    // totalPrice and 6 to mSpareTotalMoney.
                    if (child.getShowbonus().equals("1")) {
                        totalPrice += Float.valueOf(child.getPrice()) * Integer.valueOf(child.getNum()).intValue() - Float.valueOf(child.getBonus()) * Integer.valueOf(child.getNum()).intValue();//有福金
                        mSpareTotalMoney += Float.valueOf(child.getBonus()) * Integer.valueOf(child.getNum()).intValue();
                    } else {
                        totalPrice += Float.valueOf(child.getPrice()) * Integer.valueOf(child.getNum()).intValue();
                    }


                }
            }
        }
        // Both totals are shown with two decimals, so the example above reads 24.00 and ¥6.00;
        // totalCount is not displayed here.
        total_price_view.setText(String.format("%.2f", totalPrice));
        mSpareMoney.setText("¥" + String.format("%.2f", mSpareTotalMoney));
    }

    /**
     * 全选和反选 操作 1.遍历所有的组元素，获得组元素的绑定的值，并修改 2.遍历所有的子元素，获得子元素绑定的值，并修改
     */
    private void doCheckAll() {
        // Uses the box's state after the click, so one tap selects or clears every group and every
        // line alike.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChoosed(chekboxAll.isChecked());
            CartListBean.ListBean group = groups.get(i);
            List<CartListBean.ListBean.CartBean> childs = children.get(group.getShanghuid());
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(chekboxAll.isChecked());
            }
        }
        // The adapter is refreshed so the row check boxes show the new flags, and calculate then
        // rebuilds the totals from those same flags.
        selva.notifyDataSetChanged();
        calculate();
    }

    // 判断是否全选
    private boolean isAllCheck() {

        // Reads only the group flags, not the lines; with no groups it returns true.
        for (CartListBean.ListBean group : groups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * Switches to the empty state after the last group is deleted locally; the bottom bar and line
     * become INVISIBLE and keep their space, whereas the load paths use GONE.
     */
    public void inVisibleView() {
        noDataLayout.setVisibility(View.VISIBLE);
        bottom_view.setVisibility(View.INVISIBLE);
        line.setVisibility(View.INVISIBLE);
        list_view.setVisibility(View.GONE);
    }

    // 单个店铺全选
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Sets every line of the tapped group to isChecked; the whole-cart box then follows the
        // groups' own choosed flags, which this method does not set.
        CartListBean.ListBean group = groups.get(groupPosition);
        List<CartListBean.ListBean.CartBean> childs = children.get(group.getShanghuid());
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChoosed(isChecked);
        }
        if (isAllCheck())
            chekboxAll.setChecked(true);
        else
            chekboxAll.setChecked(false);
        selva.notifyDataSetChanged();
        calculate();
    }

    // 单个商品选中状态变化，同步店铺和全选状态
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        CartListBean.ListBean group = groups.get(groupPosition);
        List<CartListBean.ListBean.CartBean> childs = children.get(group.getShanghuid());
        boolean allChildSameState = true;// 判断该组的所有商品是否全选
        // The group ends up chosen only when isChecked is true and every one of its lines is
        // chosen, e.g. three of three; any other combination leaves the group unchosen.
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setChoosed(isChecked);// 如果所有商品的状态一致，那么就修改store的状态
        } else {
            group.setChoosed(false);// 否则一律视为未全选
        }

        if (isAllCheck()) {
            chekboxAll.setChecked(true);// 全选
        } else {
            chekboxAll.setChecked(false);// 反选
        }
        selva.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // The bean is read through the adapter by position and changed in place, so the new count
        // lives in the shared children lists.
        CartListBean.ListBean.CartBean good = (CartListBean.ListBean.CartBean) selva.getChild(groupPosition, childPosition);// 获取点击的datas

        // An empty num changes nothing and skips the recalculation.
        if (TextUtils.isEmpty(good.getNum()))
            return;
        else {
            int count = Integer.valueOf(good.getNum());
            // Reaching or exceeding kucun stops the increase, so the count can reach the stock value
            // but not step past it.
            if (count >= Integer.valueOf(good.getKucun())) {
                ToastUtil.showToast(this, "宝贝不能再多了!");
                return;
            }
            count++;
            // The bean and the row's count view are both updated here, so no adapter refresh is
            // needed; e.g. num "3" with kucun "5" becomes 4, while at "5" the toast shows and
            // nothing changes. No request is sent; the new num reaches the server only through the
            // settle click.
            good.setNum(count + "");
            ((TextView) showCountView).setText(count + "");
        }
        calculate();// 数量加减之后 更新状态

    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        CartListBean.ListBean.CartBean good = (CartListBean.ListBean.CartBean) selva.getChild(groupPosition, childPosition);// 获取点击的datas
        if (TextUtils.isEmpty(good.getNum()))
            return;
        else {
            int count = Integer.valueOf(good.getNum());
            // The lower bound is 1: "2" drops to 1, and at "1" the toast shows and the line keeps
            // its count.
            if (count == 1) {
                ToastUtil.showToast(this, "宝贝不能再少了!");
                return;
            }
            count--;
            good.setNum(count + "");
            ((TextView) showCountView).setText(count + "");
        }
        calculate();

    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {

        // The line is removed before the group is looked up again, and the group is dropped only
        // once its list is empty, so groupPosition still points at the right group for the size
        // check.
        children.get(groups.get(groupPosition).getShanghuid()).remove(childPosition);
        CartListBean.ListBean group = groups.get(groupPosition);
        if (children.get(group.getShanghuid()).size() == 0) {
            groups.remove(groupPosition);
        }

        // When the last group goes, the empty state replaces the list. These edits are local only,
        // and this method sends nothing to the server.
        if (groups.size() == 0)
            inVisibleView();
        selva.notifyDataSetChanged();
        calculate();
    }


    @Override
    public void onSuccessListCart(MainBean<CartListBean> bean) {

        CartListBean carlistBean = bean.getData();
        // A missing or empty list shows the empty layout, clears the local data and returns before
        // the adapter, the totals or the delete listener are touched.
        if (carlistBean.getList() == null || carlistBean.getList().size() == 0) {
            bottom_view.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            list_view.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            groups.clear();
            children.clear();
            return;
        }
        bottom_view.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        // clear and addAll keep the list and map objects that the adapter holds.
        groups.clear();
        children.clear();
        groups.addAll(carlistBean.getList());
        for (CartListBean.ListBean listBean : carlistBean.getList()) {
            // Keyed by shanghuid; if two groups share one, the later cart list replaces the
            // earlier one and both groups read it.
            children.put(listBean.getShanghuid(), listBean.getCart());
        }
        selva.notifyDataSetChanged();
        int groupCount = selva.getGroupCount();//获取分组数 ,展开Expandablelistview
        for (int i = 0; i < groupCount; i++) {
            list_view.expandGroup(i);
        }
        // The whole-cart box and the totals show the chosen flags as loaded.
        chekboxAll.setChecked(isAllCheck());
        calculate();
        // The delete listener is attached again on every successful non-empty load, replacing the
        // previous one.
        deleteId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the chosen lines in all groups; only a count above zero opens the confirm
                // dialog.
                int flag = 0;
                for (CartListBean.ListBean group : groups) {
                    List<CartListBean.ListBean.CartBean> childs = children.get(group.getShanghuid());
                    for (CartListBean.ListBean.CartBean childe : childs) {
                        if (childe.isChoosed()) {
                            flag += 1;
                        }

                    }
                }
                if (flag > 0) {
                    deleteDialog();

                } else {
                    ToastUtil.showToast(ShoppingCartActivity.this, "请选择要删除的商品!");
                }

            }
        });
    }

    @Override
    public void onSuccessSubmitCart(MainBean bean) {
        ToastUtil.showToast(this, "提交成功");
        startActivity(new Intent(this, CommitOrderActivity.class));
    }

    @Override
    public void onSuccessDeleteCart(MainBean bean) {
        ToastUtil.showToast(this, "删除成功");
        // Reloads rather than editing the lists, so the screen matches the server's cart after the
        // deletion.
        initData();
    }

    @Override
    public void onError(Throwable e) {
        // Shows the message NetResultExceptionUtil extracts from the failure; no lists or views
        // change.
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public void onErrorListCart(Throwable e) {
        // A failed load is shown like an empty cart and drops any lines held from before.
        bottom_view.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        groups.clear();
        children.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the activity comes back to the front, e.g. from the order screen; the null
        // check covers a restart before initView has created the model.
        if (shoppingCartModel != null) {
            initData();
        }
    }

    private void deleteDialog() {
        CommomDialog dialog = new CommomDialog(this, "确定删除选中的商品？", new CommomDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
            // The dialog closes on either button; only confirm builds and sends the request.
            dialog.dismiss();
                if (confirm) {
                    String ddd = "";
                    for (CartListBean.ListBean group : groups) {
                        List<CartListBean.ListBean.CartBean> childs = children.get(group.getShanghuid());
                        for (CartListBean.ListBean.CartBean childe : childs) {
                            if (childe.isChoosed()) {

                                // Each chosen line adds "cartid":"1", so cartids 12 and 15 give
                                // "12":"1","15":"1", with a trailing comma; the next step cuts
                                // that comma and wraps the rest in braces as {"12":"1","15":"1"}.
                                ddd += "\"" + childe.getCartid() + "\":" + "\"1\",";

                            }

                        }
                    }
                    // substring needs at least one chosen line; the delete click opens this dialog
                    // only after counting one.
                    deleteCart("{" + ddd.substring(0, ddd.length() - 1) + "}");
                }
            }
        });
        dialog.setTitle("提示").show();
    }
}
