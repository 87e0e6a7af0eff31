/*
 * Shows a paged list of past broadcasts for the live id passed in the intent, with the anchor's
 * details supplied to the same adapter. initView sets up the pull-to-refresh layout and title,
 * reads the id and starts both requests. Refresh and load-more both re-request the anchor info and
 * the next list page. The page counter and hasData flag are shared by all three paths: successful
 * list callbacks advance or stop paging, and refresh resets to the first page.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AnchorMessageBean;
import com.pelbelor.zhanhuolive.bean.LiveListBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.PlayBackModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.adapter.PlayBackAdapter;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayBackActivity extends BaseBinderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

  private static final String TAG = "PlayBackActivity";

  @BindView(R.id.play_back_recycler) RecyclerView mPlayBackRecycler;
  @BindView(R.id.play_back_refreshLayout) BGARefreshLayout mPlayBackRefreshLayout;

  PlayBackAdapter mPlayBackAdapter;
  LinearLayoutManager mLiearLayoutManager;
  AnchorMessageBean mAnchorMessageBean;

  List<LiveListBean> mPlayBackList;

  private int page = 1;
  private boolean hasData = true;

  private String liveID = "";

  @Override
  public void initView() {
    // The activity itself is the delegate, so pulling down or scrolling to the end calls the two
    // BGARefreshLayout methods below.
    RefreshUtil.getInstance().initRefreshLayout(this,mPlayBackRefreshLayout,true,this);
    initTitleBar(true, true, "回放");
    // This id goes into every request for both anchor info and list pages.
    liveID = getIntent().getStringExtra("liveid");
    setInitPlayBackAdapter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * Both requests start here, so any results are handed to mPlayBackAdapter inside their
   * callbacks.
   */
  private void setInitPlayBackAdapter() {
    mPlayBackList = new ArrayList<>();
    mLiearLayoutManager = new LinearLayoutManager(this);
    getAnchorMessage();
    getLiveList();
    mPlayBackAdapter = new PlayBackAdapter(this);
    mPlayBackRecycler.setLayoutManager(mLiearLayoutManager);
    mPlayBackRecycler.setAdapter(mPlayBackAdapter);
    mAnchorMessageBean = new AnchorMessageBean();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_play_back;
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // The list callback clears the adapter when page is 1, so the refreshed first page replaces
    // the old rows instead of being appended.
    page = 1;
    getAnchorMessage();
    getLiveList();
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false tells the layout that nothing more will load. hasData becomes false after an
    // empty page or a failed list request, so load-more stays off until a pull-to-refresh brings
    // back a non-empty page.
    if(hasData){
      getAnchorMessage();
      getLiveList();
      return true;
    }
    else{
      return false;
    }
  }

  private void getAnchorMessage(){
    Map<String, String> map = new HashMap<>();
    map.put("liveid",liveID);
    // The user id is added only when a user is logged in; otherwise the request carries just the
    // live id.
    if (UserStatusUtil.isLogin()){
      map.put("userid", SpUserUtil.getInstance().getUserId());
    }
    new PlayBackModel().getAnchorMessage(
        this,
        Parameter.initParameter(map,"info",0),
        new PlayBackModel.AnchorMessageCallBall() {
          @Override
          public void onSuccessCallBack(MainBean<AnchorMessageBean> anchorMessageBeanMainBean) {
            // Ends the pull-to-refresh spinner when the anchor request succeeds, even if the list
            // request is still running.
            mPlayBackRefreshLayout.endRefreshing();
            mAnchorMessageBean = anchorMessageBeanMainBean.getData();
            // A null payload leaves the adapter's anchor data as it was.
            if(mAnchorMessageBean != null){
              mPlayBackAdapter.setAnchorData(mAnchorMessageBean);
            }
          }

          @Override
          public void onErrorCallBack(Throwable throwable) {
            ToastUtil.showToast(PlayBackActivity.this, NetResultExceptionUtil.getResultException(throwable).getErrMsg());
          }
        }
    );
  }

  private void getLiveList(){
    // Uses a raw Map. The page index is sent as a string, and page size is fixed at 10 rows.
    Map map = new HashMap();
    map.put("pageindex",page + "");
    map.put("pagesize","10");
    map.put("liveid",liveID);
    new PlayBackModel().getLiveList(this, Parameter.initParameter(map, "index", 0), new PlayBackModel.LiveListCallBack() {
      @Override
      public void onSuccessCallBack(MainBean<List<LiveListBean>> listMainBean) {
        mPlayBackRefreshLayout.endLoadingMore();
        mPlayBackRefreshLayout.endRefreshing();
        mPlayBackList = listMainBean.getData();
        // For example, after a refresh page is 1: the old rows are cleared, ten new rows are
        // added, and page becomes 2 for the next load-more.
        if(page == 1){
          mPlayBackAdapter.clearBottomData();
        }
        // Both a null list and an empty list stop paging and leave page unchanged.
        hasData = mPlayBackList != null && mPlayBackList.size() != 0;
        if (hasData) {
          mPlayBackAdapter.addBottomData(mPlayBackList);
          page++;
        }
      }

      @Override
      public void onErrorCallBack(Throwable throwable) {
        mPlayBackRefreshLayout.endLoadingMore();
        mPlayBackRefreshLayout.endRefreshing();
        // After a failure, load-more is refused until a refresh succeeds.
        hasData = false;
        ToastUtil.showToast(PlayBackActivity.this, NetResultExceptionUtil.getResultException(throwable).getErrMsg());
      }
    });
  }
}
