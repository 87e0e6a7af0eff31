/*
 * Builds a RecyclerView for an anchor's page: position 0 is a profile header with follow and shop
 * buttons, position 1 shows the live room from the same bean, and every later position is one
 * replay from mList. setAnchorData supplies the bean that both header rows read again on each
 * bind, while addBottomData and clearBottomData grow and empty the replay list with range
 * notifications offset by the two header rows. The inner holders read the adapter's fields
 * directly, so the header rows stay empty until setAnchorData has run. Following or unfollowing
 * goes through PlayBackModel, and the reply updates the button label and fan count in place.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AnchorMessageBean;
import com.pelbelor.zhanhuolive.bean.AttentionAnchorBean;
import com.pelbelor.zhanhuolive.bean.LiveListBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.PlayBackModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * These three constants are the only values getItemViewType returns, and onCreateViewHolder
	 * and onBindViewHolder switch on them.
	 */
	private static final int TYPE_HEAD_TOP = 1;
	private static final int TYPE_HEAD_LIVE = 2;
	private static final int TYPE_HEAD_LIVE_LIST = 3;   //列表布局

	Context mContext;
	/**
	 * Replay rows only: list index i appears at adapter position i + 2.
	 */
	List<LiveListBean> mList = new ArrayList<>();
	/**
	 * Null until setAnchorData; both header holders return early while it is null.
	 */
	AnchorMessageBean  mAnchorMessageBean;

	public PlayBackAdapter(Context context) {
		mContext = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// A viewType outside the three constants would leave this null, but getItemViewType never
		// produces one.
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
		case TYPE_HEAD_TOP:
			holder = new PlayBackTopHolder(getView(parent, R.layout.item_play_back_top));
			break;
		case TYPE_HEAD_LIVE:
			holder = new PlayBackLiveHolder(getView(parent, R.layout.item_play_back_live));
			break;
		case TYPE_HEAD_LIVE_LIST:
			holder = new PlayBackLiveListHolderNew(getView(parent, R.layout.item_play_back));
			break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (getItemViewType(position)) {
		case TYPE_HEAD_TOP:
			((PlayBackTopHolder) holder).setData();
			break;
		case TYPE_HEAD_LIVE:
			((PlayBackLiveHolder) holder).setData();
			break;
		case TYPE_HEAD_LIVE_LIST:
			((PlayBackLiveListHolderNew) holder).setData(position);
			break;

		}
	}

	@Override
	public int getItemCount() {
		// The two header rows are always counted, so an empty replay list still gives a count of
		// 2.
		return mList.size() + 2;
	}

	protected View getView(ViewGroup parent, int layoutId) {
		return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
	}

	/**
	 * A full refresh is used because both header rows depend on this bean.
	 */
	public void setAnchorData(AnchorMessageBean anchorMessageBean) {
		mAnchorMessageBean = anchorMessageBean;
		notifyDataSetChanged();
	}

	public void addBottomData(List<LiveListBean> mData) {
		int start = mList.size();
		mList.addAll(mData);
		// Positions are shifted by the two headers: with 3 replays already present and 2 added,
		// the new rows go in at positions 5 and 6.
		notifyItemRangeInserted(start + 2, mData.size());
		// The old last row, at start + 1, shows its divider again.
		notifyItemChanged(start + 1);
	}

	public void clearBottomData() {
		int start = mList.size();
		mList.clear();
		// Removes positions 2 through start + 1 and leaves the headers in place; with 4 replays,
		// positions 2 to 5 are removed.
		notifyItemRangeRemoved(2, start);
	}

	/**
	 * Collapsing a row takes both GONE and a zero-sized LayoutParams, so the row takes no space in
	 * the list; new params are built on every call.
	 */
	public void setItemVisibility(boolean isFlag, View view) {
		RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(RecyclerView.LayoutParams
				.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
		if (isFlag) {
			param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
			param.width = RecyclerView.LayoutParams.MATCH_PARENT;
			view.setVisibility(View.VISIBLE);
		} else {
			param.height = 0;
			param.width = 0;
			view.setVisibility(View.GONE);
		}
		view.setLayoutParams(param);
	}

	class PlayBackTopHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.anchor_head)
		CustomRoundView mAnchorHead;
		@BindView(R.id.anchor_name)
		TextView        mAnchorName;
		@BindView(R.id.attention)
		TextView        mAttention;
		@BindView(R.id.fans_num)
		TextView        mFansNum;
		@BindView(R.id.into_shop)
		LinearLayout    mIntoShop;

		public PlayBackTopHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void setData() {
			if (mAnchorMessageBean == null) {
				return;
			}

			// Once the bean is present, getLiveinfo() is dereferenced without a check, so the bean
			// must carry a live info object.
			if (!TextUtils.isEmpty(mAnchorMessageBean.getLiveinfo().getFacepic())) {
				GlideUtil.LoadCircleHeadImage(mContext,
						mAnchorMessageBean.getLiveinfo().getFacepic(), mAnchorHead);
			}
			mAnchorName.setText(mAnchorMessageBean.getLiveinfo().getLivename());
			mFansNum.setText(mAnchorMessageBean.getLiveinfo().getFollow() + " 粉丝");
			// An iscollect value of "0" means not yet followed, so the button offers to follow;
			// any other value shows the unfollow label.
			if (mAnchorMessageBean.getLiveinfo().getIscollect().equals("0")) {
				mAttention.setText("关注");
			}else {
				mAttention.setText("取消关注");
			}

			mAttention.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String, String> mParams = new HashMap<>();
					// The request type comes from the button's current label rather than the bean,
					// so it tracks changes made by earlier successful clicks: the follow label
					// sends type 1, anything else sends type 2.
					if (mAttention.getText().equals("关注")) {
						mParams.put("type", "1");
					} else {
						mParams.put("type", "2");
					}
					mParams.put("liveid", mAnchorMessageBean.getLiveinfo().getUserid());
					// roomid is sent only when the bean has a live room; otherwise the request
					// carries just the type and liveid.
					if (null != mAnchorMessageBean.getLiveroom()) {
						mParams.put("roomid", mAnchorMessageBean.getLiveroom().getListid());
					}
					// mContext is cast to AutoDisposeBaseActivity here, so the context given to
					// the constructor must be one or the click throws ClassCastException.
					new PlayBackModel().setAttentionAnchor((AutoDisposeBaseActivity) mContext,
							Parameter.initParameter(mParams, "following",
									1), new PlayBackModel.AttentionAnchorCallBack() {
								@Override
								public void onSuccess(MainBean<AttentionAnchorBean> anchorBean) {
									// A reply without data leaves both the label and the fan count
									// unchanged.
									if (anchorBean.getData() == null) {
										return;
									}
									if (mAttention.getText().equals("取消关注")) {
										mAttention.setText("关注");
										ToastUtil.showToast(mContext, "已取消关注主播");
									} else {
										ToastUtil.showToast(mContext, "成功关注主播");
										mAttention.setText("取消关注");
									}
									// The fan count is taken from the reply, not from local
									// arithmetic; an empty value shows 0, and a non-numeric value
									// makes parseInt throw.
									int fansNum = TextUtils.isEmpty(anchorBean.getData().getFollow()) ? 0 :
											Integer.parseInt(anchorBean.getData().getFollow());
									mFansNum.setText(fansNum + " 粉丝");
								}

								@Override
								public void onError(Throwable e) {
									ToastUtil.showToast(mContext, NetResultExceptionUtil.getResultException(e).getErrMsg
											());
								}
							});
				}
			});

			mIntoShop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, ShopHomepageActivity.class);
					// The shop page is keyed by the anchor's user id under the extra name liveid.
					intent.putExtra("liveid", mAnchorMessageBean.getLiveinfo().getUserid());
					mContext.startActivity(intent);
				}
			});
		}
	}

	class PlayBackLiveHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.anchor_home_head)
		ImageView     mAnchorHomeHead;
		@BindView(R.id.live_name)
		TextView      mLiveName;
		@BindView(R.id.have_watch)
		TextView      mHaveWatch;
		@BindView(R.id.watch_live)
		LinearLayout  mWatchLive;

		public PlayBackLiveHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Visibility is decided on every bind, so the row follows the bean that setAnchorData
		 * supplies after the holder was created.
		 */
		public void setData() {
			if (mAnchorMessageBean == null) {
				return;
			}
			// With no live room, only the watch area is hidden; setItemVisibility is not called on
			// this path, so the row keeps whatever layout params it already had.
			if (mAnchorMessageBean.getLiveroom() == null) {
				mWatchLive.setVisibility(View.GONE);
				return;
			}
			mWatchLive.setVisibility(View.VISIBLE);
			// The whole row is shown only when isliving is "1"; any other value collapses it to
			// zero size through setItemVisibility.
			if (mAnchorMessageBean.getLiveinfo().getIsliving().equals("1")) {
				setItemVisibility(true, itemView);
			} else {
				setItemVisibility(false, itemView);
			}
			if (!TextUtils.isEmpty(mAnchorMessageBean.getLiveroom().getPicurl())) {
				GlideUtil.getInstance().displaySquareImage(mContext, mAnchorHomeHead, mAnchorMessageBean.getLiveroom()
						.getPicurl());
			}
			mLiveName.setText(mAnchorMessageBean.getLiveroom().getName());
			// An empty watch count shows 0; a non-numeric value makes parseInt throw.
			int watchnum = TextUtils.isEmpty(mAnchorMessageBean.getLiveroom().getWatchnum()) ? 0 : Integer.parseInt
					(mAnchorMessageBean.getLiveroom().getWatchnum());
			mHaveWatch.setText(watchnum + " 人观看");
			mWatchLive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PageUtil.gotPullLive(mContext, mAnchorMessageBean.getLiveroom().getListid());
				}
			});
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Positions 0 and 1 are the fixed headers, and every later position is a replay row.
		if (position == 0) {
			return TYPE_HEAD_TOP;
		} else if (position == 1) {
			return TYPE_HEAD_LIVE;
		}
		return TYPE_HEAD_LIVE_LIST;
	}

	class PlayBackLiveListHolderNew extends RecyclerView.ViewHolder {

		@BindView(R.id.live_name)
		TextView mLiveName;
		@BindView(R.id.live_time)
		TextView mLiveTime;
		@BindView(R.id.live_image)
		ImageView mLiveImage;
		@BindView(R.id.bottom_line)
		View      mBottomLine;
		@BindView(R.id.parent_layout)
		LinearLayout parentLayout;

		public PlayBackLiveListHolderNew(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void setData(final int position) {
			// An empty replay list leaves the row unbound.
			if (mList.size() == 0 || mList == null) {
				return;
			}
			// The two header rows are subtracted to get the list index: position 2 reads
			// mList.get(0).
			final LiveListBean liveListBean = mList.get(position - 2);
			// Only the last replay row hides its divider: with 3 replays, that is position 4 (3 +
			// 1). This is why addBottomData refreshes the previous last row.
			if (position == mList.size() + 1) {
				mBottomLine.setVisibility(View.GONE);
			} else {
				mBottomLine.setVisibility(View.VISIBLE);
			}
			mLiveTime.setText(liveListBean.getCreatedate());
			mLiveName.setText(liveListBean.getName());
			GlideUtil.getInstance().displaySquareImage(mContext, mLiveImage, liveListBean.getPicurl());
			parentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping a replay opens playback for that item's room id.
					PageUtil.gotReplay(mContext, liveListBean.getRoomid());
				}
			});
		}
	}
}
