/*
 * Wraps the auction-item endpoints: list, start now, delete, show or hide, fetch one item, edit,
 * layered list and layer state. Each method sends its option map to one API call, applies
 * RxScheduler.Flo_io_main() and binds the subscription to the given activity through
 * bindAutoDispose(). Each then reports to a dedicated callback interface. Some success paths pass
 * the whole MainBean, some only getData(), and some nothing, so each callback's signature shows
 * how much of the response reaches the caller. Info and edit require AddAuctionGoodsActivity; the
 * other methods accept any DisposeBaseActivity.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AuctionGoodsBean;
import com.pelbelor.zhanhuolive.bean.GoodsNumBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;
import com.pelbelor.zhanhuolive.ui.activity.live.AddAuctionGoodsActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class AuctionGoodsModel {
	/**
	 * 获取拍品列表
	 *
	 * @param aty
	 * @param options
	 * @param callBack
	 */
	public void getAuctionGoodsList(DisposeBaseActivity aty, Map<String, String> options, final OnGetListCallBack callBack) {
		// The whole MainBean reaches onGetListSuccess, so anything in the wrapper besides the list
		// stays available to the caller. Failures go to OnGetListError, spelled with an upper-case
		// O.
		RetrofitClient.getInstance().getApi()
				.getPushAuctionGoodsList(options)
				.compose(RxScheduler.Flo_io_main())
				.as(aty.bindAutoDispose())
				.subscribe(new Consumer<MainBean<List<AuctionGoodsBean>>>() {
					@Override
					public void accept(MainBean<List<AuctionGoodsBean>> bean) throws Exception {
						callBack.onGetListSuccess(bean);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						callBack.OnGetListError(throwable);
					}
				});
	}

	/**
	 * 立即开拍
	 *
	 * @param mContext
	 * @param map
	 * @param auction
	 */
	public void rightAwayAuction(DisposeBaseActivity mContext
			, Map<String, String> map, final OnRightAwayAuction auction) {
		// The response body is dropped: onAuctionSuccess takes no argument, so the caller learns
		// only that the request did not fail.
		RetrofitClient.getInstance().getApi()
				.rightAwayAuctionGoods(map)
				.compose(RxScheduler.Flo_io_main())
				.as(mContext.bindAutoDispose())
				.subscribe(new Consumer<MainBean>() {
					@Override
					public void accept(MainBean mainBean) throws Exception {
						auction.onAuctionSuccess();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						auction.onAuctionError(throwable);
					}
				});
	}

	/**
	 * 删除拍品
	 *
	 * @param mContext         activity
	 * @param map              参数
	 * @param callBack         回调
	 */
	public void deleteAuctionGoods(DisposeBaseActivity mContext, Map<String, String> map,
	                               final OnDeleteAuctionGoodsCallBack callBack) {
		// Only getData() is passed on; if it returns null, onDeleteSuccess receives null and must
		// handle it.
		RetrofitClient.getInstance().getApi()
				.deleteAuctionGoods(map)
				.compose(RxScheduler.Flo_io_main())
				.as(mContext.bindAutoDispose())
				.subscribe(new Consumer<MainBean<GoodsNumBean>>() {
					@Override
					public void accept(MainBean<GoodsNumBean> bean) throws Exception {
						callBack.onDeleteSuccess(bean.getData());
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						callBack.onDeleteError(throwable);
					}
				});
	}

	/**
	 * 设置拍品显示或隐藏
	 *
	 * @param aty
	 * @param options
	 * @param onShowGoods
	 */
	public void setAuctionGoodsShow(DisposeBaseActivity aty, Map<String, String> options
			, final OnShowAndHindGoods onShowGoods) {
		// Like deleteAuctionGoods, this unwraps getData() into a GoodsNumBean, so both calls give
		// their listeners the same bean type after the change.
		RetrofitClient.getInstance().getApi()
				.setAuctionGoodsShow(options)
				.compose(RxScheduler.Flo_io_main())
				.as(aty.bindAutoDispose())
				.subscribe(new Consumer<MainBean<GoodsNumBean>>() {
					@Override
					public void accept(MainBean<GoodsNumBean> mainBean) throws Exception {
						onShowGoods.onShowSuccess(mainBean.getData());
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						onShowGoods.onShowError(throwable);
					}
				});
	}

	/**
	 * 获取拍品信息
	 *
	 * @param aty
	 * @param options
	 * @param callBack
	 */
	public void getAuctionGoodsInfo(AddAuctionGoodsActivity aty,
	                                Map<String, String> options,
	                                final OnAuctionGoodsInfoCallBack callBack) {
		// Requires AddAuctionGoodsActivity itself rather than the DisposeBaseActivity base, so it
		// can only be called with that screen. The listener receives the unwrapped
		// AuctionGoodsBean.
		RetrofitClient.getInstance().getApi()
				.getAuctionGoodsInfo(options)
				.compose(RxScheduler.Flo_io_main())
				.as(aty.bindAutoDispose())
				.subscribe(new Consumer<MainBean<AuctionGoodsBean>>() {
					@Override
					public void accept(MainBean<AuctionGoodsBean> bean) throws Exception {
						callBack.onGetSuccess(bean.getData());
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						callBack.onGetError(throwable);
					}
				});
	}

	/**
	 * 编辑拍品
	 * @param mContext
	 * @param options
	 * @param callBack
	 */
	public void upDateAuctionGoods(AddAuctionGoodsActivity mContext
			, Map<String, String> options,
                                      final OnUpdateAuctionGoodsCallBack callBack) {
		// Also limited to AddAuctionGoodsActivity. The updateAuctionGoods response is discarded,
		// and onUpdateSuccess signals completion only.
		RetrofitClient.getInstance().getApi()
				.updateAuctionGoods(options)
				.compose(RxScheduler.Flo_io_main())
				.as(mContext.bindAutoDispose())
				.subscribe(new Consumer<MainBean>() {
					@Override
					public void accept(MainBean mainBean) throws Exception {
						callBack.onUpdateSuccess();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						callBack.onUpdateError(throwable);
					}
				});
	}

	/**
	 * 获取分层定制的列表
	 * @param mContext
	 * @param options
	 * @param callBack
	 */
	public void getLayerAuctionList(DisposeBaseActivity mContext, Map<String, String> options,
	                                final OnLayerAuctionListCallBack callBack) {
		// Returns the same MainBean<List<AuctionGoodsBean>> shape as getAuctionGoodsList but from
		// getLayerAuctionGoodsList, reported through its own callback.
		RetrofitClient.getInstance().getApi()
				.getLayerAuctionGoodsList(options)
				.compose(RxScheduler.Flo_io_main())
				.as(mContext.bindAutoDispose())
				.subscribe(new Consumer<MainBean<List<AuctionGoodsBean>>>() {
					@Override
					public void accept(MainBean<List<AuctionGoodsBean>> mainBean) throws Exception {
						callBack.onGetSuccess(mainBean);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						callBack.onGetError(throwable);
					}
				});
	}

	/**
	 * 设置分层状态
	 *
	 * @param mContext
	 * @param options
	 * @param callBack
	 */
	public void setLayerWant(DisposeBaseActivity mContext, Map<String, String> options, final SetWantCallBack callBack) {
		// Sends the map to layerSetWant and ignores the response body; onSetSuccess carries
		// nothing.
		RetrofitClient.getInstance().getApi()
				.layerSetWant(options)
				.compose(RxScheduler.Flo_io_main())
				.as(mContext.bindAutoDispose())
				.subscribe(new Consumer<MainBean>() {
					@Override
					public void accept(MainBean bean) throws Exception {
						callBack.onSetSuccess();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						callBack.onSetError(throwable);
					}
				});
	}

	public interface SetWantCallBack {
		void onSetSuccess();

		void onSetError(Throwable throwable);
	}

	public interface OnLayerAuctionListCallBack {
		void onGetSuccess(MainBean<List<AuctionGoodsBean>> mainBean);

		void onGetError(Throwable throwable);
	}

	public interface OnUpdateAuctionGoodsCallBack {
		void onUpdateSuccess();

		void onUpdateError(Throwable throwable);
	}

	/**
	 * Here onGetSuccess takes the bare bean, whereas OnLayerAuctionListCallBack.onGetSuccess takes
	 * the wrapper. A class implementing both interfaces gets two onGetSuccess overloads but a
	 * single onGetError that serves both requests.
	 */
	public interface OnAuctionGoodsInfoCallBack {
		void onGetSuccess(AuctionGoodsBean bean);

		void onGetError(Throwable throwable);
	}

	public interface OnShowAndHindGoods {
		void onShowSuccess(GoodsNumBean bean);

		void onShowError(Throwable throwable);
	}

	public interface OnDeleteAuctionGoodsCallBack {
		void onDeleteSuccess(GoodsNumBean bean);

		void onDeleteError(Throwable throwable);
	}

	public interface OnRightAwayAuction {
		void onAuctionSuccess();

		void onAuctionError(Throwable throwable);
	}

	/**
	 * The error method is OnGetListError with a capital O; implementers must match that spelling
	 * exactly for the override to compile.
	 */
	public interface OnGetListCallBack {
		void onGetListSuccess(MainBean<List<AuctionGoodsBean>> listBean);

		void OnGetListError(Throwable throwable);
	}
}
