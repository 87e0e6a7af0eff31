// Stand-in for vivo Push's IPushActionListener: the real SDK isn't available to this build.
package com.vivo.push;

/**
 * 推送开关操作的结果，state 为 0 表示成功。
 */
public interface IPushActionListener {

    void onStateChanged(int state);
}
