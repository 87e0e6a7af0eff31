package com.pelbelor.zhanhuolive.widget.region;

/**
 * OnWheelChangedListener滚轮变化监听器
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * wheel：滚轮的view；
	 * oldValue：旧值的索引；
	 * newValue：新值的索引；
	 * @param wheel the wheel view whose state has changed
	 * @param oldValue the old value of current item
	 * @param newValue the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
