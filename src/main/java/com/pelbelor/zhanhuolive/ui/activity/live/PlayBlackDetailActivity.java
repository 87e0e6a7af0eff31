/*
 * Plays a live room's recorded stream and shows the room's details, with follow, like, goods-list
 * and share actions. onCreate reads the room id from the intent, requests the room detail, builds
 * the player and registers a phone-call listener. When the detail arrives, onSuccessRoomDetail
 * fills the header views, stores roomDetailBean and starts playback from its history source. Click
 * handlers send follow, like and goods requests through the shared PullLiveRoomDetailModel, whose
 * results come back to the matching callbacks on this activity. Player events, the play button,
 * the seekbar and the lifecycle methods share the mIsPlay and mUserPaused flags to decide when
 * playback should resume.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.FabulousBean;
import com.pelbelor.zhanhuolive.bean.FollowBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.bean.PullLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.PullLiveRoomDetailModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.util.DateUtil;
import com.pelbelor.zhanhuolive.util.FabulousAnimatorUtil;
import com.pelbelor.zhanhuolive.util.NumUtil;
import com.pelbelor.zhanhuolive.util.Rotate3dAnimationUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;
import com.pelbelor.zhanhuolive.widget.live.PlayButton;
import com.pelbelor.zhanhuolive.widget.live.RoomGoodsListDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomShareDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the callback target for four result interfaces of PullLiveRoomDetailModel; failures
 * from any of them arrive at onError, apart from the detail request, which also has
 * onErrorRoomDetail.
 */
public class PlayBlackDetailActivity extends DisposeBaseActivity implements PullLiveRoomDetailModel.callLiveRoomFollowResult, PullLiveRoomDetailModel.callLiveRoomDetailResult, PullLiveRoomDetailModel.callLiveRoomGoodsListResult, PullLiveRoomDetailModel.callLiveRoomFabulousResult {
    @BindView(R.id.refresh_view)
    ImageView refreshView;
    @BindView(R.id.iv_gouwu)
    ImageView ivGouwu;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.goods_num_view)
    TextView goodsNumView;
    @BindView(R.id.fabulous_num_view)
    TextView fabulousNumView;
    @BindView(R.id.layout_bottom)
    FrameLayout layoutBottom;
    @BindView(R.id.llpicimage)
    LinearLayout llpicimage;
    @BindView(R.id.current_time_view)
    TextView currentTimeView;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.all_time_view)
    TextView allTimeView;
    @BindView(R.id.seekbar_layout)
    LinearLayout seekbarLayout;
    @BindView(R.id.bottom_right_layout)
    LinearLayout bottomRightLayout;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.room_photo)
    CustomRoundView roomPhoto;
    @BindView(R.id.room_name_view)
    TextView roomNameView;
    @BindView(R.id.watch_num_view)
    TextView watchNumView;
    @BindView(R.id.follow_num_view)
    TextView followNumView;
    @BindView(R.id.follow_view)
    TextView followView;
    @BindView(R.id.tab_layout)
    RelativeLayout tabLayout;
    @BindView(R.id.room_no_view)
    TextView roomNoView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.play_bt)
    PlayButton playBt;

    /**
     * Created in initView and used by the event listener, the play button, the seekbar, the
     * lifecycle methods and the phone listener.
     */
    private TXVodPlayer mVodPlayer;
    private TXCloudVideoView mView;
    /**
     * Drives the play button: when true, a tap pauses; when false, a tap resumes. Player events
     * also set it, so it follows the player's state and not only the user's taps.
     */
    private boolean mIsPlay = true;
    /** True only after the user paused with the play button, until play resumes or begins. */
    private boolean mUserPaused = false;
    private long mSeekTime = 0;
    /**
     * Kept so that unInitPhoneListener can unregister the same instance that initPhoneListener
     * registered.
     */
    private PhoneStateListener mPhoneListener = null;
    /**
     * mFollowStatus holds "1" when following and "0" otherwise; it is set by onSuccessRoomDetail
     * and flipped by onSuccessRoomFollow.
     */
    private String roomID, mFollowStatus;
    private PullLiveRoomDetailModel pullLiveRoomDetailModel;
    /**
     * Stays null until the detail request succeeds; the share, follow, goods and refresh clicks
     * check it before use.
     */
    private PullLiveRoomDetailBean roomDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_black_detail);
        ButterKnife.bind(this);
        roomID = getIntent().getStringExtra("roomid");
        pullLiveRoomDetailModel = new PullLiveRoomDetailModel();
        // The detail request is sent before initView creates mVodPlayer, and onSuccessRoomDetail
        // calls startPlay on that player.
        liveRoomDetail(roomID);
        initView();
        initPhoneListener();
    }

    /**
     * Builds the player and binds it to the video view, then wires the player events, the
     * play/pause button and the seekbar.
     */
    private void initView() {
        mView = (TXCloudVideoView) findViewById(R.id.video_view);
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(mView);
        mVodPlayer.setRenderMode(1);
        mVodPlayer.enableHardwareDecode(true);
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setTimeout(20);
        config.setConnectRetryCount(5);
        mVodPlayer.setConfig(config);
        // Player events update the play button, the progress dialog and the seekbar; a play-begin
        // event also clears mUserPaused.
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                if (event == 2006) {
                    mIsPlay = false;
                    playBt.toPause();
                    playBt.setVisibility(View.VISIBLE);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    mIsPlay = true;
                    mUserPaused = false;
                    playBt.setVisibility(View.GONE);
                    dismissProgressDialog();
                } else if (event == 2007) {
                    mIsPlay = false;
                    playBt.toPlay();
                    playBt.setVisibility(View.VISIBLE);
                    showProgressDialog();
                } else if (event == 2005) {
                    int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                    seekbar.setProgress(progress);
                    currentTimeView.setText(DateUtil.FormatRunTime(progress / 1000));

                    int duration = param.getInt("EVT_PLAY_DURATION_MS");
                    seekbar.setMax(duration);
                    allTimeView.setText(DateUtil.FormatRunTime(duration / 1000));
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }
        });
        // The toggle follows mIsPlay and ignores the play flag passed in. Pausing from here sets
        // mUserPaused, which stops onResume and the end of a seek from restarting playback.
        playBt.setOnPlayOrPauseClick(new PlayButton.OnPlayOrPauseClick() {
            @Override
            public void onClick(boolean play) {
                if (mIsPlay) {
                    playBt.toPause();
                    mVodPlayer.pause();
                    mIsPlay = false;
                    mUserPaused = true;
                    playBt.setVisibility(View.VISIBLE);
                } else {
                    mIsPlay = true;
                    mUserPaused = false;
                    playBt.toPlay();
                    mVodPlayer.resume();
                    playBt.setVisibility(View.GONE);
                }
            }
        });

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs for changes from both the user's drag and the progress events, so the time
                // label follows the thumb while dragging.
                currentTimeView.setText(DateUtil.FormatRunTime(seekBar.getProgress() / 1000));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses during the drag so that playback and progress events do not move the
                // thumb; onStopTrackingTouch decides whether to resume.
                mVodPlayer.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seekbar works in milliseconds, since its max is set to the duration in ms,
                // but the value is passed to seek in whole seconds. For example, 95500 ms seeks to
                // 95 s and drops the last 500 ms. Playback was paused when the touch started and
                // resumes after the seek, unless the user had paused it.
                mVodPlayer.seek(seekBar.getProgress() / 1000);
                if (!mUserPaused) {
                    mVodPlayer.resume();
                }
            }
        });

    }


    /**
     * 获取直播间详情数据
     */
    private void liveRoomDetail(String roomID) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("roomid", roomID);
        requestMap.put("islog", "1");
        // The request map and method name go through Parameter.initParameter; the result comes
        // back to onSuccessRoomDetail or onErrorRoomDetail on this activity.
        pullLiveRoomDetailModel.pullLiveRoomDetail(this, Parameter.initParameter(requestMap, "detail", 1), this);
    }

    /**
     * 主播关注
     */
    private void liveRoomFollow(String liveid, String status) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("liveid", liveid);
        // The type sent is "1" to follow and "2" to unfollow, which differs from the "0"/"1"
        // values kept in mFollowStatus; onViewClicked makes that mapping.
        requestMap.put("type", status);
        pullLiveRoomDetailModel.pullLiveRoomFollow(this, Parameter.initParameter(requestMap, "following", 1), this);
    }

    /**
     * 直播间点赞
     */
    private void liveRoomFabulous(String roomID) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("roomid", roomID);
        pullLiveRoomDetailModel.pullLiveRoomFabulous(this, Parameter.initParameter(requestMap, "setGood", 1), this);
    }

    /**
     * 直播间商品列表
     */
    private void liveRoomGoodsList(String roomID) {
        // The dialog shown here is dismissed by onSuccessRoomGoodsList on success or by onError on
        // failure.
        showProgressDialog();
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("roomid", roomID);
        pullLiveRoomDetailModel.pullLiveRoomGoodsList(this, Parameter.initParameter(requestMap, "getGoodsList", 1), this);
    }

    @Override
    public void onSuccessRoomFollow(MainBean<FollowBean> MainBean) {
        FollowBean mBean = MainBean.getData();
        followNumView.setText(mBean.getFollow() + "关注");
        //0是未关注  1是已关注
        if (mFollowStatus.equals("1")) {
            ToastUtil.showToast(this, "取消成功！");
            mFollowStatus = "0";
            roomDetailBean.getLiveinfo().setFollowstatus("0");
            followView.setText("＋关注");
        } else {
            ToastUtil.showToast(this, "关注成功！");
            mFollowStatus = "1";
            roomDetailBean.getLiveinfo().setFollowstatus("1");
            followView.setText("已关注");
        }
    }

    @Override
    public void onSuccessRoomGoodsList(MainBean<List<LiveRoomGoodsBean>> goodsDatas) {
        dismissProgressDialog();
        List<LiveRoomGoodsBean> mData = goodsDatas.getData();
        RoomGoodsListDialog mDialog = new RoomGoodsListDialog(this, roomDetailBean, mData);
        mDialog.setOnEventListener(new RoomGoodsListDialog.OnEventListener() {
            @Override
            public void onGoShop(Dialog dialog, String liveId) {
                dialog.dismiss();
                startActivity(new Intent(PlayBlackDetailActivity.this, ShopHomepageActivity.class).putExtra("liveid", liveId));
            }
        });
        mDialog.show();
    }

    @Override
    public void onSuccessRoomFabulous(MainBean<FabulousBean> fabulousBeanMainBean) {
        FabulousBean mBean = fabulousBeanMainBean.getData();
        if ("0".equals(mBean.getGoodnum())) {
            fabulousNumView.setVisibility(View.INVISIBLE);
        } else {
            fabulousNumView.setVisibility(View.VISIBLE);
            fabulousNumView.setText(NumUtil.formatNumString(mBean.getGoodnum()));
        }
    }

    @Override
    public void onErrorRoomDetail(Throwable e) {
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public void onSuccessRoomDetail(MainBean<PullLiveRoomDetailBean> beanMainBean) {
        roomDetailBean = beanMainBean.getData();

        GlideUtil.LoadCircleHeadImage(this, roomDetailBean.getLiveinfo().getFacepic(), roomPhoto);
        roomNameView.setText(roomDetailBean.getName());
        watchNumView.setText(roomDetailBean.getWatchnum() + "观看");
        followNumView.setText(roomDetailBean.getLiveinfo().getFollow() + "关注");
        if ("1".equals(roomDetailBean.getLiveinfo().getFollowstatus())) {
            followView.setText("已关注");
            mFollowStatus = "1";
        } else {
            followView.setText("＋关注");
            mFollowStatus = "0";
        }
        roomNoView.setText("ID:" + roomDetailBean.getLiveinfo().getLiveno());

        if ("0".equals(roomDetailBean.getGoodsnum())) {
            goodsNumView.setVisibility(View.GONE);
        } else {
            goodsNumView.setText(roomDetailBean.getGoodsnum());
            goodsNumView.setVisibility(View.VISIBLE);
        }

        if ("0".equals(roomDetailBean.getGoodnum())) {
            fabulousNumView.setVisibility(View.INVISIBLE);
        } else {
            fabulousNumView.setText(roomDetailBean.getGoodnum());
            fabulousNumView.setVisibility(View.VISIBLE);
        }

        // Playback starts only when a history source is present; with a null or empty source the
        // player stays idle and the play button is not shown.
        if (!TextUtils.isEmpty(roomDetailBean.getHistorysrc())) {
            TXPlayerAuthBuilder authBuilder = new TXPlayerAuthBuilder();
            mVodPlayer.startPlay(roomDetailBean.getHistorysrc());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVodPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mUserPaused) {
            mVodPlayer.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVodPlayer.stopPlay(true);
        mView.onDestroy();
        unInitPhoneListener();
    }

    @OnClick({R.id.follow_view, R.id.iv_close, R.id.iv_gouwu, R.id.refresh_view, R.id.iv_dianzan, R.id.tab_layout, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                mVodPlayer.stopPlay(true);
                finish();
                break;
            case R.id.iv_share:
                //分享
                if (roomDetailBean != null) shareDialog(roomDetailBean);
                break;
            case R.id.tab_layout://主播主页
                break;
            case R.id.follow_view://关注
                // Sends "2" to unfollow when the current status is "1", else "1" to follow;
                // nothing is sent until the room detail has loaded.
                if (roomDetailBean == null) break;
                if ("1".equals(mFollowStatus)) {
                    liveRoomFollow(roomDetailBean.getLiveid(), "2");
                } else {
                    liveRoomFollow(roomDetailBean.getLiveid(), "1");
                }
                break;
            case R.id.iv_gouwu://商品
                if (roomDetailBean == null) break;
                liveRoomGoodsList(roomID);
                break;
            case R.id.iv_dianzan://点赞
                // The like animation and request run even before the room detail loads, since they
                // need only parentLayout and roomID.
                FabulousAnimatorUtil.startFabulousAnimator(this, parentLayout, ivDianzan);
                liveRoomFabulous(roomID);
                break;

            case R.id.refresh_view://刷新
                if (roomDetailBean != null) {
                    // Restarts playback from the start of the same history source and spins the
                    // refresh icon.
                    mVodPlayer.startPlay(roomDetailBean.getHistorysrc());
                    Rotate3dAnimationUtil.startRotateAnimation(refreshView);
                }
                break;
            default:
        }
    }


    private void shareDialog(PullLiveRoomDetailBean mBean) {
        RoomShareDialog mDialog = new RoomShareDialog(PlayBlackDetailActivity.this, mBean.getUserinfo().getNickname(), mBean.getUserinfo().getFaceimg(),
                mBean.getLiveinfo().getLivename(), mBean.getLiveinfo().getFacepic(), mBean.getPicurl(), mBean.getShareinfo(), 1, mBean.getStatus(), mBean.getLiveinfo().getLiveno());
        mDialog.show();
    }

    /**
     * Mutes the player while the phone rings or a call is active, and unmutes it when the line is
     * idle again. Being static with a weak reference, the listener holds neither the activity nor
     * a strong reference to the player; once the player is collected, call changes are ignored.
     */
    private static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXVodPlayer> mPlayer;

        public TXPhoneStateListener(TXVodPlayer player) {
            mPlayer = new WeakReference<TXVodPlayer>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXVodPlayer player = mPlayer.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: //空闲状态，没有任何活动
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: //摘机状态，至少有个电话活动。该状态未必是通话，可能是拨号或通话的电话
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING://来电状态
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
            }
        }
    }

    private void initPhoneListener() {
        // Registered through the application context and kept in mPhoneListener until onDestroy
        // calls unInitPhoneListener.
        mPhoneListener = new TXPhoneStateListener(mVodPlayer);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void unInitPhoneListener() {
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        // LISTEN_NONE stops call-state callbacks for this listener, after which the field is
        // cleared.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        mPhoneListener = null;
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }
}
