package com.pelbelor.zhanhuolive.widget.region;

/**
 * Wheel item click listener
 * 滚轮项目点击监听器
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when current item clicked
	 * wheel：滚轮的view；
	 * itemIndex：点击的索引项；
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
    void onItemClicked(WheelView wheel, int itemIndex);
}
