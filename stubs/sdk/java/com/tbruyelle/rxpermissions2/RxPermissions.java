// Stand-in for RxPermissions (rxjava2): the real library isn't available to this build. Robolectric
// grants every permission, so each request answers granted.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * 运行时权限申请：request 发出一个结果，全部授予时为 true。
 */
public class RxPermissions {

    public RxPermissions(FragmentActivity activity) {
    }

    public RxPermissions(Fragment fragment) {
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.just(true);
    }
}
