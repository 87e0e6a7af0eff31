/*
 * Shows the user's saved addresses so one can be picked, in a list hosted by an
 * AutoDisposeBaseActivity that the adapter drives directly. Tapping a row sends a reduced copy of
 * that address back with result code 2 and finishes the host. The edit button opens
 * ModifyAddressEditActivity for result 104. The check mark on a non-default address, and the
 * delete button after confirmation, each send a request through AddresModel. Either request
 * changes the shared list only when the answer carries non-null data, and then redraws; a failure
 * becomes a toast. After a delete the optional AddListRustl listener is told.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AddressBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.AddresModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.login.ModifyAddressEditActivity;
import com.pelbelor.zhanhuolive.ui.activity.order.CommitOrderActivity;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function:
 * 选择地址时使用到的适配器
 */
public class SelectAddressAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private AutoDisposeBaseActivity mContext;

    protected LayoutInflater mInflater;


    /**
     * The same list object the constructor receives; default flags and deletions are written
     * straight into it, so the caller's list changes too.
     */
    private List<AddressBean> addList = new ArrayList<AddressBean>();
    /**
     * Optional; when it is null, deletions happen without notice to the host.
     */
    private AddListRustl mAddListRuslt;


    //回调接口
    public interface AddListRustl {
        /**
         * Called after each successful delete whether or not any addresses remain, so the listener
         * has to check the count itself.
         */
        void onEmptyRuslt();
    }

    public void setAddListRuslt(AddListRustl mAddListRuslt) {
        this.mAddListRuslt = mAddListRuslt;
    }

    public AddListRustl getAddListRuslt() {
        return mAddListRuslt;

    }


    public SelectAddressAdapter(AutoDisposeBaseActivity context, List<AddressBean> addList) {
        this.mContext = context;
        this.addList = addList;
        this.mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return addList.size();
    }

    @Override
    public Object getItem(int i) {
        return addList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ItemHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_setting_address, viewGroup, false);
            holder = new ItemHolder();
            holder.msetAddrssLayout = (LinearLayout) convertView.findViewById(R.id.msetAddrssLayout);
            holder.msetAddUserName = (TextView) convertView.findViewById(R.id.msetAddUserName);
            holder.msetAddUserPhone = (TextView) convertView.findViewById(R.id.msetAddUserPhone);
            holder.msetAddName = (TextView) convertView.findViewById(R.id.msetAddName);
            holder.msetCheckBox = (ImageView) convertView.findViewById(R.id.msetCheckBox);
            holder.msetCheckBoxLayout = (RelativeLayout) convertView.findViewById(R.id.msetCheckBoxLayout);
            holder.msetEditTV = (RelativeLayout) convertView.findViewById(R.id.msetEditTV);
            holder.msetDeleteTV = (RelativeLayout) convertView.findViewById(R.id.msetDeleteTV);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        final AddressBean address = (AddressBean) getItem(position);
        holder.msetAddUserName.setText(address.getRecrname());
        holder.msetAddUserPhone.setText(address.getRecmobile());
        // Joins the full area and the street line with a comma: area "A" and address "B" show as
        // "A,B".
        holder.msetAddName.setText(address.getAreafull() + "," + address.getAddr());

        final ItemHolder finalHolder = holder;
        holder.msetCheckBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-default address starts a request; tapping the current default does
                // nothing.
                if (address.getIsdefault() == 0) {
                    // The background changes at once, before the server answers, and is not undone
                    // if the request fails.
                    finalHolder.msetAddrssLayout.setBackgroundResource(R.drawable.bg_set_address);
                    addDefault(address, position);
                }
            }
        });

        // The check image follows isdefault: 1 shows the selected mark, and any other value shows
        // the plain one.
        if (address.getIsdefault() == 1) {
            holder.msetCheckBox.setImageResource(R.mipmap.shop_gouwuche_danxuan2);
        } else {
            holder.msetCheckBox.setImageResource(R.mipmap.shop_gouwuche_danxuan);
        }

        holder.msetAddrssLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                点击地址
                Intent intent = new Intent(mContext, CommitOrderActivity.class);
                // Only the id, recipient name, mobile, full area and street line are copied into
                // the returned bean.
                AddressBean addressBean = new AddressBean(address.getListid(), address.getRecrname(), address.getRecmobile(), address.getAreafull(), address.getAddr());
                intent.putExtra("model", addressBean);
                // The caller of the host receives result code 2 with the "model" extra, and finish
                // closes the picker right after.
                mContext.setResult(2, intent);
                mContext.finish();

            }
        });
        //编辑
        holder.msetEditTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ModifyAddressEditActivity.class);
                intent.putExtra("isEdit", true);
                // The whole stored bean, default flag included, goes to the editor, unlike the
                // reduced copy sent back on a row tap.
                AddressBean addAddressBean = (AddressBean) getItem(position);
                intent.putExtra("address", addAddressBean);
                // Request code 104 returns to the host activity's result handling, not to this
                // adapter.
                mContext.startActivityForResult(intent, 104);

            }
        });
        //删除
        holder.msetDeleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle("温馨提示");
                builder.setMessage("确认删除吗?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除处理
                        addDelete(address, position);

                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();


            }
        });
        return convertView;
    }


    /**
     * 从新设置默认地址
     */
    private void addDefault(final AddressBean address, final int position) {
        // Sends the address id with the action "setDefault" through Parameter.initParameter; the
        // list stays unchanged until the answer arrives.
        AddresModel model = new AddresModel();
        Map<String, String> map = new HashMap<>();
        map.put("id", address.getListid());
        model.getSetAddres(mContext, Parameter.initParameter(map, "setDefault", 1), new AddresModel.callResult() {
            @Override
            public void onSuccess(MainBean mainBean) {
                // A response with null data counts as no change: the flags and the redraw are
                // skipped with no message.
                if (mainBean.getData() != null) {
                    // Clears every other default so only one remains: with three addresses and
                    // position 1, the flags become 0, 1, 0.
                    for (int i = 0; i < addList.size(); i++) {
                        addList.get(i).setIsdefault(i == position ? 1 : 0);
                    }
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Turns the failure into its error message and shows it as a toast.
                ToastUtil.showToast(mContext, NetResultExceptionUtil.getResultException(throwable).getErrMsg());
            }
        });
    }

    /**
     * 删除地址
     */
    private void addDelete(final AddressBean address, final int position) {
        // Same request shape as addDefault, but with the action "del".
        AddresModel model = new AddresModel();
        Map<String, String> map = new HashMap<>();
        map.put("id", address.getListid());
        model.getDeleteAddres(mContext, Parameter.initParameter(map, "del", 1), new AddresModel.callResult() {
            @Override
            public void onSuccess(MainBean mainBean) {
                if (mainBean.getData() != null) {
                    // Removes the bean captured at bind by object equality, not by position.
                    addList.remove(address);
                    // The listener runs before the redraw, when the list already lacks the removed
                    // address.
                    if (mAddListRuslt != null) {
                        mAddListRuslt.onEmptyRuslt();
                    }
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showToast(mContext, NetResultExceptionUtil.getResultException(throwable).getErrMsg());
            }
        });
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row.
     */
    private class ItemHolder {
        private LinearLayout msetAddrssLayout;
        private TextView msetAddUserName, msetAddUserPhone, msetAddName;
        private ImageView msetCheckBox;
        private RelativeLayout msetCheckBoxLayout;
        private RelativeLayout msetEditTV, msetDeleteTV;
    }
}
