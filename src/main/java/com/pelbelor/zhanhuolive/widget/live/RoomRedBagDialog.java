/*
 * Shows the outcome of claiming a red packet in a centered dialog, driven by a result bean and a
 * join type. The amount with its unit is shown on success; otherwise a participation or missed
 * message appears. The close icon dismisses the dialog, and the bottom text passes the dialog to a
 * details listener. With the one-argument constructor resultBean stays null, so initView keeps
 * whatever text the layout defines.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.ReceiveRedBagResultBean;

public class RoomRedBagDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView contentTxt;
    private TextView bottom_dec;
    private TextView dec_view;
    private OnViewDetailsListener onViewDetailsListener;
    private ImageView cancelTxt;
    private Boolean isHas;
    private ReceiveRedBagResultBean resultBean;
    private String mJoinType;

    /**
     * 一个场景下只提供一个接口
     */
    public interface OnViewDetailsListener {
        void onViewDetailsClick(Dialog dialog);

    }

    public RoomRedBagDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    /**
     * joinType is read only when the bean's status is not "1", so it must be non-null for that
     * case.
     */
    public RoomRedBagDialog(Context context,
                            ReceiveRedBagResultBean data,String joinType) {
        super(context, R.style.dialog);
        mContext = context;
        mJoinType=joinType;
        resultBean = data;
    }

    public void setOnViewDetailsListener(OnViewDetailsListener onViewDetailsListener) {
        this.onViewDetailsListener = onViewDetailsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_red_bag);
        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        initView();

    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        bottom_dec = findViewById(R.id.bottom_dec);
        dec_view = findViewById(R.id.dec_view);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        bottom_dec.setOnClickListener(this);
        // Status "1" shows the amount, and the money type picks the unit: money "5" with moneytype
        // "1" gives "5星钻", while any other moneytype gives "5元".
        if (resultBean != null) {
            if ("1".equals(resultBean.getStatus())) {
                if ("1".equals(resultBean.getMoneytype())) {
                    contentTxt.setText(resultBean.getMoney() + "星钻");
                } else {
                    contentTxt.setText(resultBean.getMoney() + "元");
                }
                dec_view.setText( "恭喜获得红包");
                // The embedded newline splits the bottom text into two lines, with the details
                // prompt on the second.
                bottom_dec.setText("红包将转入余额\n" + "查看领取详情");
            } else {
                bottom_dec.setText("查看领取详情");
                // mJoinType "2" shows the "参与红包" / "下单支付后领取" pair. Any other value shows the "很遗憾"
                // / "晚了一步，没抢到" pair.
                if(mJoinType.equals("2")){
                    contentTxt.setText("参与红包");
                    dec_view.setText("下单支付后领取");
                }else {
                    dec_view.setText( "晚了一步，没抢到");
                    contentTxt.setText("很遗憾");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The cancel icon closes the dialog directly. The bottom text only notifies the listener
        // and leaves the dialog open, so the listener must dismiss it if needed.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.bottom_dec:
                if (onViewDetailsListener != null)
                    onViewDetailsListener.onViewDetailsClick(this);
            default:
        }
    }

}
