/*
 * Requests financial balance information and forwards it to a callFinancialBalanceResult listener.
 * Two financeInfo overloads let both DisposeBaseActivity and AutoDisposeBaseActivity screens call
 * it. Their bodies are identical apart from the activity type, so a change to one must be copied
 * to the other. The compiler picks the overload from the static type of the activity argument.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.FinancialBalanceBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class FinancialBalanceModel {
    /**
     * A single success and error pair serves both overloads, so the listener cannot tell which
     * kind of activity started the request.
     */
    public interface callFinancialBalanceResult {
        void onSuccessFinancialBalance(MainBean<FinancialBalanceBean> mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Variant for DisposeBaseActivity. The subscription ends when that activity's bindAutoDispose
     * converter disposes it, after which neither callback fires.
     */
    public void financeInfo(DisposeBaseActivity activity, final Map<String, String> params, final callFinancialBalanceResult result) {
        RetrofitClient.getInstance().getApi().financeInfo(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<FinancialBalanceBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<FinancialBalanceBean>>() {
                    @Override
                    public void accept(MainBean<FinancialBalanceBean> mainBean) throws Exception {
                        result.onSuccessFinancialBalance(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Variant for AutoDisposeBaseActivity; otherwise it makes the same request and uses the same
     * callbacks as the overload above.
     */
    public void financeInfo(AutoDisposeBaseActivity activity, final Map<String, String> params, final callFinancialBalanceResult result) {
        RetrofitClient.getInstance().getApi().financeInfo(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<FinancialBalanceBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<FinancialBalanceBean>>() {
                    @Override
                    public void accept(MainBean<FinancialBalanceBean> mainBean) throws Exception {
                        result.onSuccessFinancialBalance(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }
}
