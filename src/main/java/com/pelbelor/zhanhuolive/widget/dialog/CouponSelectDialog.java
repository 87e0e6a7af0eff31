/*
 * Lists coupons for selection in a dialog whose first row is a "no coupon" entry that setData
 * inserts. The adapter's selection callback stores the chosen bean, position and flag, and
 * forwards them straight to the outer listener. The OK button dismisses the dialog and forwards
 * the last stored values again. The adapter is created in onCreate, so setData, setSelectPosition
 * and setSelectData need the dialog to have been created first, for example by show().
 */
package com.pelbelor.zhanhuolive.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.CouponBean;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.dialog.adapter.CouponSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private RecyclerView recyclerView;
    private CouponSelectAdapter couponSelectAdapter;
    private List<CouponBean> dialogData;
    private BorderTextView okView;

    /**
     * Last values reported by the adapter. Until the first pick they are null, false and 0, and OK
     * forwards those values as they are.
     */
    private CouponBean couponDialogBean;
    private boolean isDialogSelect;
    private int selectPosition;
    public interface OnDialogSelectCouponListener{
        void selectCouponDialog(CouponBean couponBean, int position, boolean isSelect);

    }
    private OnDialogSelectCouponListener onSelectCouponListener;

    public CouponSelectDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_select);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView(){
        recyclerView = findViewById(R.id.recycler_view);
        okView = findViewById(R.id.ok_view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        couponSelectAdapter = new CouponSelectAdapter(mContext,dialogData);
        recyclerView.setAdapter(couponSelectAdapter);

        okView.setOnClickListener(this);
        couponSelectAdapter.setSelectCouponListener(new CouponSelectAdapter.OnSelectCouponListener() {
            @Override
            public void selectCoupon(CouponBean bean, int position, boolean isSelect) {

                couponDialogBean = bean;
                isDialogSelect = isSelect;
                selectPosition = position;
                if(onSelectCouponListener != null){
                    onSelectCouponListener.selectCouponDialog(couponDialogBean,selectPosition,isDialogSelect);
                }
            }
        });
    }

    /**
     * Reuses one list: it clears the list, copies the coupons in, then puts a CouponBean(false) at
     * index 0. Adapter positions are therefore one higher than in data; the coupon at data index 2
     * appears at position 3.
     */
    public void setData(List<CouponBean> data){
        if(dialogData == null){
            dialogData = new ArrayList<>();
        }
        dialogData.clear();
        dialogData.addAll(data);
        CouponBean noSelectDataa  = new CouponBean(false);
        dialogData.add(0,noSelectDataa);
        couponSelectAdapter.setData(dialogData);
    }
    public void setSelectPosition(int position){
        couponSelectAdapter.selectItem(position);
    }

    public void setSelectData(CouponBean couponBean){
        couponSelectAdapter.selectBean(couponBean);
    }

    @Override
    public void onClick(View v) {
        // dismiss runs before the id check, so any click routed here closes the dialog.
        dismiss();
        switch (v.getId()){
            case R.id.ok_view:{
                couponSelectAdapter.getSelectCouponBean();
                if(onSelectCouponListener != null){
                    // Sends the last stored selection again, so the listener is called a second
                    // time even though it already got the same values when the pick was made.
                    onSelectCouponListener.selectCouponDialog(couponDialogBean,selectPosition,isDialogSelect);
                }
                break;
            }
        }
    }


    public void setSelectCouponListener(OnDialogSelectCouponListener onSelectCouponListener) {
        this.onSelectCouponListener = onSelectCouponListener;
    }
}
