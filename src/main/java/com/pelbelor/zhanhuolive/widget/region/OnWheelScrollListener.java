package com.pelbelor.zhanhuolive.widget.region;

/**
 * 开始停止滑动监听器
 */
public interface OnWheelScrollListener {
	
	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed. 滚轮的view;
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed. 滚轮的view;
	 */
	void onScrollingFinished(WheelView wheel);
}
