/*
 * Requests the next room's data through RetrofitClient's API and hands either the envelope or the
 * failure to a NextRoomUI. The request passes through RxScheduler.Flo_io_main and is bound to the
 * MainDialogFragment's bindAutoDispose converter, so it lasts only as long as that binding allows;
 * the class keeps no state.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.live.NextRoomBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;
import com.pelbelor.zhanhuolive.ui.fragment.live.MainDialogFragment;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class NextRoomPresenter {
    /*
      获取下一个房间数据
     */
    public void getNextRoomData(MainDialogFragment mainDialogFragment, Map<String, String> stringMap, NextRoomUI nextRoomUI) {
        RetrofitClient.getInstance().getApi().getNextRoomData(stringMap)
                .compose(RxScheduler.Flo_io_main())
                .as(mainDialogFragment.bindAutoDispose())
                .subscribe(new Consumer<MainBean<NextRoomBean>>() {
                    @Override
                    public void accept(MainBean<NextRoomBean> nextRoomBeanMainBean) throws Exception {
                        // The envelope is passed whole, and any exception thrown from showNextRoom
                        // is routed by RxJava to nextRoomError.
                        nextRoomUI.showNextRoom(nextRoomBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        nextRoomUI.nextRoomError(throwable);
                    }
                });
    }

    public interface NextRoomUI {
        void showNextRoom(MainBean<NextRoomBean> nextRoomBeanMainBean);

        void nextRoomError(Throwable throwable);
    }

}
