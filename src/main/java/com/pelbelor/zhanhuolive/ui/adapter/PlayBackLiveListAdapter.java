/*
 * A RecyclerView adapter that shows one item_play_back row per LiveListBean, with positions
 * mapping directly to list indexes. setLiveListData replaces the list and refreshes everything,
 * while addBottomData and clearBottomData change it with range notifications.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.LiveListBean;

import java.util.ArrayList;
import java.util.List;

public class PlayBackLiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Context mContext;
	List<LiveListBean> mList = new ArrayList<>();

	public PlayBackLiveListAdapter(Context context) {
		mContext = context;
	}

	/**
	 * The adapter keeps the caller's list object itself, so later addBottomData and
	 * clearBottomData calls change that same list.
	 */
	public void setLiveListData(List<LiveListBean> mData) {
		mList = mData;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		holder = new LiveListHolder(getView(parent, R.layout.item_play_back));
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		LiveListHolder liveListHolder = (LiveListHolder) holder;
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	protected View getView(ViewGroup parent, int layoutId) {
		return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
	}

	public void addBottomData(List<LiveListBean> mData) {
		int start = mList.size();
		mList.addAll(mData);
		// There are no header rows here, so inserted positions start at the previous size.
		notifyItemRangeInserted(start, mData.size());
	}

	public void clearBottomData() {
		int start = mList.size();
		mList.clear();
		// Removes positions 0 through start - 1, which is every row.
		notifyItemRangeRemoved(0, start);
	}

	class LiveListHolder extends RecyclerView.ViewHolder {

		public LiveListHolder(View itemView) {
			super(itemView);
		}

		public void setData() {
		}
	}
}
