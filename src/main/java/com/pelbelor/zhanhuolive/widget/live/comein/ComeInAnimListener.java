package com.pelbelor.zhanhuolive.widget.live.comein;

/**
 * Notified by an item when its display time ends; position is that item's index value.
 */
public interface ComeInAnimListener {
    /**
     * 进场动画结束
     *
     * @param position 动画item所在位置
     */
    void comeInAnimEnd(int position);
}
