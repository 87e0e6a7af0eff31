/*
 * Shows one ExtensionInfoBean, passed in the intent extra "model", as a read-only detail page
 * under a title bar. initView copies the bean's fields into thirteen @BindView text views, which
 * must already be bound when it runs. Three coded fields are mapped to labels.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.widget.TextView;

import butterknife.BindView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.ExtensionInfoBean;

public class ExtensionDetailActivity extends BaseBinderActivity {

    @BindView(R.id.advertype_view)
    TextView advertypeView;
    @BindView(R.id.mintime_view)
    TextView mintimeView;
    @BindView(R.id.moneytype_view)
    TextView moneytypeView;
    @BindView(R.id.startdate_view)
    TextView startdateView;
    @BindView(R.id.enddate_view)
    TextView enddateView;
    @BindView(R.id.num_view)
    TextView numView;
    @BindView(R.id.money_view)
    TextView moneyView;
    @BindView(R.id.userreward_view)
    TextView userrewardView;
    @BindView(R.id.invitereward_view)
    TextView inviterewardView;
    @BindView(R.id.receivenum_view)
    TextView receivenumView;
    @BindView(R.id.receivemoney_view)
    TextView receivemoneyView;
    @BindView(R.id.yunum_view)
    TextView yunumView;
    @BindView(R.id.status_view)
    TextView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_extension_detail;
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "推广详情信息");
        // A missing extra yields null, and the views then keep their layout text; an extra of
        // another Serializable type makes this cast throw.
        ExtensionInfoBean model = (ExtensionInfoBean) getIntent().getSerializableExtra("model");
        if (model != null) {
            // Only the exact string "1" selects the first label. Any other value, including null,
            // gives the second: an advertype of "2" shows "观看". The same rule applies to moneytype
            // and status below.
            advertypeView.setText("1".equals(model.getAdvertype())?"进入":"观看");
            // Adds a minutes suffix, so "30" shows as "30分钟".
            mintimeView.setText(model.getMintime() + "分钟");
            moneytypeView.setText("1".equals(model.getMoneytype())?"星钻":"现金");
            // The remaining values are shown exactly as the bean returns them, with no formatting.
            startdateView.setText(model.getStartdate());
            enddateView.setText(model.getEnddate());
            numView.setText(model.getNum());
            moneyView.setText(model.getMoney());
            userrewardView.setText(model.getUserreward());
            inviterewardView.setText(model.getInvitereward());
            receivenumView.setText(model.getReceivenum());
            receivemoneyView.setText(model.getReceivemoney());
            yunumView.setText(model.getYunum());
            statusView.setText("1".equals(model.getStatus())?"领取中":"已过期");
        }

    }
}
