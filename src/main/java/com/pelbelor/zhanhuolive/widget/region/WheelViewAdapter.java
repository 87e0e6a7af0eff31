package com.pelbelor.zhanhuolive.widget.region;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮视图所需的数据
 */
public interface WheelViewAdapter {

	/**
	 * Gets items count获取项目计数
	 * @return the count of wheel items
	 */
	int getItemsCount();

	/**
	 * 给定的滚轮项目索引，获取项目视图
	 * @param index the item index项目指数
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel item View 滚轮项View
	 */
	View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * 获取空项目的视图，如果没有项目，则返回
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the empty item View
	 */
	View getEmptyItem(View convertView, ViewGroup parent);
	
	/**
	 * Register an observer that is called when changes happen to the data used
	 * by this adapter.
	 * @param observer the object that gets notified when the data set changes.
	 */
    void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this
	 * adapter.
	 * @param observer the object to unregister.
	 */
    void unregisterDataSetObserver(DataSetObserver observer);
}
