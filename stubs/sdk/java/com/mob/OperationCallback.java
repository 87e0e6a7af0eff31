// Stand-in for Mob's OperationCallback (MobSDK): the real SDK isn't available to this build.
package com.mob;

/**
 * MobSDK 异步操作的结果回调。
 */
public interface OperationCallback<T> {

    void onComplete(T data);

    void onFailure(Throwable t);
}
