/*
 * Runs the anchor side of a live room as a full-screen dialog: either a camera stream pushed
 * through TXLivePusher, or, for an external encoder (obsstatus "1"), playback of the room's pull
 * address while that encoder pushes. Results of server requests come back as calls on this
 * fragment, which implements the model callback interfaces. The usual order is onAttach, then
 * onViewCreated (arguments, push or play setup), then a start click leading to onSuccessBeginShow
 * and liveRoomDetail. onSuccessRoomDetail then joins the IM group and, through createData, may
 * open the auction websocket. Timer and socket threads reach the views only through the Handler
 * fields, and pushLiveRoomDetailBean, mGroupId, socketAuction and stratTime carry state between
 * those paths.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live.push;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AuctionGoodsBean;
import com.pelbelor.zhanhuolive.bean.CreateLiveRoomResultBean;
import com.pelbelor.zhanhuolive.bean.ExtensionInfoBean;
import com.pelbelor.zhanhuolive.bean.FinancialBalanceBean;
import com.pelbelor.zhanhuolive.bean.GroupMessageBean;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.bean.LiveInfoBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomSelectGoodsBean;
import com.pelbelor.zhanhuolive.bean.LiveStreamingBean;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.PayInfoBean;
import com.pelbelor.zhanhuolive.bean.PushLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.bean.RedBagInfoBean;
import com.pelbelor.zhanhuolive.bean.SocketAuction;
import com.pelbelor.zhanhuolive.bean.SocketAuctionHttp;
import com.pelbelor.zhanhuolive.bean.SocketCodeBean;
import com.pelbelor.zhanhuolive.bean.SocketGetTimeBean;
import com.pelbelor.zhanhuolive.bean.SocketKnot;
import com.pelbelor.zhanhuolive.bean.SocketMarkup;
import com.pelbelor.zhanhuolive.bean.SocketRZBean;
import com.pelbelor.zhanhuolive.bean.SocketRZGetBean;
import com.pelbelor.zhanhuolive.bean.SocketTimeBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.live.ComeInUserBean;
import com.pelbelor.zhanhuolive.bean.live.GiftBean;
import com.pelbelor.zhanhuolive.model.AuctionGoodsModel;
import com.pelbelor.zhanhuolive.model.FinancialBalanceModel;
import com.pelbelor.zhanhuolive.model.MineModel;
import com.pelbelor.zhanhuolive.model.PushLiveRoomDetailModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.roomutil.im.IMMessageMgrNew;
import com.pelbelor.zhanhuolive.roomutil.im.info.IMMessageInfo;
import com.pelbelor.zhanhuolive.ui.activity.live.ExtensionDetailActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.ExtensionSetActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PushLiveRoomGoodsListActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.ui.adapter.live.ImageAdapter;
import com.pelbelor.zhanhuolive.ui.adapter.live.MessageAdapter;
import com.pelbelor.zhanhuolive.util.DateUtil;
import com.pelbelor.zhanhuolive.util.IMUserLevelUtil;
import com.pelbelor.zhanhuolive.util.JWebSocketClient;
import com.pelbelor.zhanhuolive.util.L;
import com.pelbelor.zhanhuolive.util.LogUtils;
import com.pelbelor.zhanhuolive.util.NetErrorToastUtils;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.RedBagAndExtensionTimeDownUtil;
import com.pelbelor.zhanhuolive.util.Rotate3dAnimationUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.util.live.DisplayUtil;
import com.pelbelor.zhanhuolive.util.live.SoftKeyBoardListener;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CountDownTextView;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;
import com.pelbelor.zhanhuolive.widget.live.InvestPayDialog;
import com.pelbelor.zhanhuolive.widget.live.PaymentPasswordDialog;
import com.pelbelor.zhanhuolive.widget.live.PushBeautyDialog;
import com.pelbelor.zhanhuolive.widget.live.PushDefinitionDialog;
import com.pelbelor.zhanhuolive.widget.live.PushLiveRoomRedbagDetailsDialog;
import com.pelbelor.zhanhuolive.widget.live.PushOtherDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRewardRecordDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomCloseReminderDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomLiveEndDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomRechargeMoneyDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomRedBagDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomWatchListDialog;
import com.pelbelor.zhanhuolive.widget.live.RedBagTextView;
import com.pelbelor.zhanhuolive.widget.live.RoomInvestStarDrillDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomNetDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomShareDialog;
import com.pelbelor.zhanhuolive.widget.live.ShutUpDialog;
import com.pelbelor.zhanhuolive.widget.live.comein.ComeInRootLayout;
import com.pelbelor.zhanhuolive.widget.live.gift.GiftRootLayout;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Every callback interface listed here is answered by this one instance, so a result from any
 * model call lands in the matching on... method below and reads or writes the same fields.
 */
public class PushLiveFragment extends DialogFragment implements IMMessageMgrNew.IMMessageListener,
        FinancialBalanceModel.callFinancialBalanceResult, PushLiveRoomDetailModel.callLiveRoomDetailResult,
        PushLiveRoomDetailModel.callLiveRoomStartResult,
        PushLiveRoomDetailModel.callLiveRoomCloseResult, PushLiveRoomDetailModel.callLiveRoomExtensionInfoResult,
        PushLiveRoomDetailModel.callLiveRoomCreateRedBagResult, PushLiveRoomDetailModel.callLiveRoomAddBlackListResult,
        PushLiveRoomDetailModel.LiveRoomDataCallBack,
        PushLiveRoomDetailModel.LiveRoomFilterCallBack, MineModel.callResult,
        AuctionGoodsModel.OnRightAwayAuction, PushLiveRoomDetailModel.LiveLianCallBack {

    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them
     * back; a rename must change both ends together.
     */
    private static final String ROOM_ID = "roomId";
    private static final String IS_SHOW_LIVE = "isShowLive";

    private static final String OBsstatus = "obsstatus";

    private static final String CreateLive = "createLiveRoomResultBean";
    private static final int DINGSHI = 1;
    /**
     * One view serves both modes: startCameraPreview draws the local camera into it, and
     * setPlayerView makes the pull player render into it.
     */
    @BindView(R.id.video_view_pull)    //显示拉流画面
            TXCloudVideoView videoView;
    @BindView(R.id.mSVGAImageView)
    SVGAImageView mSVGAImage;
    @BindView(R.id.switch_camera_view)
    ImageView      switchCameraView;//反转摄像头
    @BindView(R.id.watch_num_view)
    TextView       watchNumView;    //当前观看数量
    @BindView(R.id.follow_num_view)
    TextView       followNumView;
    @BindView(R.id.chat_view)
    RelativeLayout chat_view;
    @BindView(R.id.room_name_view)
    TextView       roomNameView;    //房间标题
    @BindView(R.id.room_photo)
    CustomRoundView roomPhoto;       //房间头像
    @BindView(R.id.order_num_view)
    TextView        orderNumView;    //订单量
    @BindView(R.id.money_num_view)
    TextView        moneyNumView;    //成交额
    @BindView(R.id.goods_num_view)
    TextView        goodsNumView;    //商品数量
    @BindView(R.id.redbag_layout)
    RelativeLayout  redbagLayout;
    @BindView(R.id.redbag_type_view)
    TextView        redbagTypeView;    //红包类型
    @BindView(R.id.redbag_price_view)
    RedBagTextView  redbagPriceView;   //红包面值
    @BindView(R.id.countDown_view)
    CountDownTextView countDownView;   //红包倒计时
    @BindView(R.id.giftRoot)
    GiftRootLayout  giftRoot;
    @BindView(R.id.other_layout)
    LinearLayout    otherLayout;      //其他布局
    @BindView(R.id.definition_view)
    TextView        definition_view;
    @BindView(R.id.definition_layout)
    LinearLayout    definitionLayout;    //分辨率布局
    @BindView(R.id.live_status_view)
    TextView        liveStatusView;
    @BindView(R.id.layout_bottom)
    FrameLayout     layout_bottom;    //底部布局
    @BindView(R.id.come_in_layout)
    ComeInRootLayout comeInLayout;      //进入动画view
    @BindView(R.id.order_num_layout)
    LinearLayout  order_num_layout;
    @BindView(R.id.share_layout)
    LinearLayout  shareLayout;
    @BindView(R.id.live_view)
    View          live_view;
    /**
     * 推流停流按钮
     */
    @BindView(R.id.start_wu)
    LinearLayout  startWu;
    /**
     * Made visible when the external-source player gets event -2301, and hidden again when
     * PLAY_EVT_RTMP_STREAM_BEGIN arrives.
     */
    @BindView(R.id.error_play)
    LinearLayout  errorplay;

    /**
     * 物理摄像管布局
     */
    @BindView(R.id.push_wu)
    View          push_wu;
    /**
     * pushersrc_tex1 and pushersrc_tex2 hold the two halves of the push address, split in
     * onViewCreated at "/Live", so each half can be copied on its own.
     */
    @BindView(R.id.pushersrc_tex1)
    TextView      pushersrc_tex1;
    @BindView(R.id.pushersrc_tex2)
    TextView      pushersrc_tex2;
    @BindView(R.id.tab_layout)
    RelativeLayout  tab_layout;      //输入层

    /**
     * Shows half of the last measured socket round trip, written when an order-5 reply arrives in
     * getJson.
     */
    @BindView(R.id.yanshiTextView)
    TextView     mYanShiTv;
    /**
     * Updated from the pusher's onNetStatus with the current send speed in kb/s.
     */
    @BindView(R.id.tv_spd)
    TextView     spdTv;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    /**
     * 摄像头布局
     */
    @BindView(R.id.preview_top_layout)
    RelativeLayout  previewTopLayout;
    @BindView(R.id.push_preview)
    View          push_preview;

    @BindView(R.id.llpicimage)
    LinearLayout    llpicimage;
    @BindView(R.id.lvmessage)
    ListView        lvmessage;       //消息列表
    @BindView(R.id.edit_message_view)
    EditText       etInput;
    @BindView(R.id.copy_tex1)
    TextView       copyTex1;
    @BindView(R.id.copy_tex2)
    TextView       copyTex2;
    @BindView(R.id.close_wu)
    ImageView      closeWu;
    @BindView(R.id.llinputparent)
    LinearLayout   llInputParent;   //包含输入框的父布局
    /**
     * 竞拍
     */
    @BindView(R.id.jingPaiJIa)
    LinearLayout jingPaiJIa;   //竞拍价按钮显示
    @BindView(R.id.jdDongHua)
    RelativeLayout jdDongHua;   //竞拍动画

    @BindView(R.id.jTime)
    TextView       jTime;      //竞拍时间
    @BindView(R.id.jImage)
    ImageView       jImage;     //竞拍图片
    @BindView(R.id.jTitle)
    TextView       jTitle;     //竞拍标题
    @BindView(R.id.jPic)
    TextView       jPic;
    @BindView(R.id.jdPic)
    TextView       jdPic;
    @BindView(R.id.jdGongXi)
    TextView       jdGongXi;
    @BindView(R.id.jdName)
    TextView       jdName;
    @BindView(R.id.jdHead)
    CustomRoundView jdHead;
    @BindView(R.id.jdGrade)
    ImageView       jdGrade;
    @BindView(R.id.jdss)
    BorderTextView jdss;
    @BindView(R.id.jdSS)
    BorderTextView jdSS;
    @BindView(R.id.jdDjSid)
    LinearLayout jdDjSid;
    @BindView(R.id.jdPicLayout)
    LinearLayout jdPicLayout;
    @BindView(R.id.jdingshiPai)
    BorderTextView jdingshiPai;
    @BindView(R.id.jdListView)
    RecyclerView jdListView;
    @BindView(R.id.sendInput)
    TextView        sendInput;
    @BindView(R.id.iv_close)
    ImageView        tvSendfor;
    @BindView(R.id.iv_gouwu)
    ImageView        tvChat;


    /**
     * Set in onAttach and cleared in onDetach. Most calls cast it to PushLiveActivity or test it
     * against DisposeBaseActivity and AutoDisposeBaseActivity, so the host must be one of these
     * types.
     */
    private Activity mActivity;
    /** Mutes this panel's push while a call rings or is answered. */
    private PhoneStateListener mPhoneListener;

    /**
     * Image resource ids, one for each character of the latest auction price. knotData fills the
     * list and imageAdapter shows it in jdListView.
     */
    private List<Integer> jdlist = new ArrayList<>();
    /**
     * Kept so that onSuccessLiveRoomCreateRedBag can dismiss the dialog once the red bag is
     * created.
     */
    private PushRoomRedBagDialog pushRoomRedBagDialog;

    /**
     * Both sets are reused on each keyboard show and hide. The isOpen flag stops a new run from
     * starting while either set is still running.
     */
    private AnimatorSet  animatorSetHide = new AnimatorSet();
    private AnimatorSet  animatorSetShow = new AnimatorSet();
    /**
     * Backs messageAdapter. Row positions in lvmessage match indexes here, which showShutupDialog
     * relies on. The first entry is the group notice added in onViewCreated.
     */
    private List<IMMessageInfo> messageData = new LinkedList<>();
    private MessageAdapter      messageAdapter;
    /**
     * Latest room detail, set by onSuccessRoomDetail. IM sends, live-status handling, red bag
     * creation and the extension result all read its liveinfo.
     */
    PushLiveRoomDetailBean pushLiveRoomDetailBean;
    private PushLiveRoomDetailModel pushLiveRoomDetailModel;
    /**
     * Points at the same detail object. It stays null until the first detail arrives, so a share
     * click before then does nothing, and onDestroyView and createData read its socketstatus.
     */
    private PushLiveRoomDetailBean sheBean = null;
    /**
     * Creation result from the arguments. It gives the push and pull addresses for the
     * external-source path and the max push time values for WustartLiveRoom.
     */
    private CreateLiveRoomResultBean RoomResultBean;
    /**
     * Network error dialog created on push event -1307. The next onSuccessRoomDetail dismisses it.
     */
    private RoomNetDialog roomNetDialogOne;
    private ImageAdapter imageAdapter;

    private MineModel         mineModel;
    private AuctionGoodsModel mGoodsModel;
    /**
     * Goods passed to the last OnRightAwayAuction call; onAuctionSuccess reads its auctionid to
     * build the socket frame.
     */
    private AuctionGoodsBean  mAuctionGoodsBean = null;
    private LiveInfoBean liveInfoBean;   //直播详情
    /**
     * Replaced by a new manager on each initIMAndLogin call. Every IM send and the group quit in
     * onDestroyView go through the current one.
     */
    private IMMessageMgrNew   mIMMessageMgrNew;
    /**
     * Created only on the external-source paths: onViewCreated with obsstatus "1", or
     * onSuccessRoomDetail when obslive is not "0".
     */
    TXLivePlayer mLivePlayer;
    private String            roomID            = "";
    /**
     * Set true once the server confirms the start. The back key uses it to choose between the
     * pause/close dialog and closing the preview.
     */
    private boolean           isStartLive       = false;
    /**
     * Set after the room is closed. The next onSuccessRoomDetail then shows the end-of-live
     * summary dialog.
     */
    private boolean           isCloseLive       = false;
    /**
     * Whether the user in the last tapped chat row is banned right now, computed in
     * showShutupDialog.
     */
    boolean isShutUp;
    /**
     * IM group id, taken from the begin-show or detail response. getGroupMembers and
     * showShutupDialog use it.
     */
    private String            mGroupId          = "";
    /**
     * Id of the current red bag; while it is empty a click on the red bag layout opens nothing.
     */
    private String            mRedBagId         = "";
    /**
     * Viewer count from the detail response plus one, replaced by the IM join count and lowered by
     * one on each quit message.
     */
    private long              mCurrentAudienceCount;
    /**
     * Empty means preview mode, where the anchor must press start. A non-empty value means the
     * room detail is requested right away and the stream starts from it.
     */
    private String            isShowLive        = "";
    /**
     * "1" selects the external-encoder layout; any other non-empty value sets up the phone camera
     * in onViewCreated.
     */
    private String            obsstatus         = "";  //外部视频

    /**
     * Daemon timer that fires task at once and then every 60 s to refresh order totals.
     */
    private Timer         timer;
    /**
     * Last raw socket payload longer than eight characters.
     */
    private String        messages = "";//socket返回的消息

    private LinearLayoutManager linearLayoutManager;
    /**
     * Auction countdown timer. starTime creates it and stopTime cancels it and sets it back to
     * null, because a cancelled Timer cannot schedule again.
     */
    private Timer         timers    = null;

    /**
     * Current auction socket client, or null. closeConnect always nulls it, and onClose checks it
     * to ignore closes from old clients.
     */
    private JWebSocketClient client            = null;

    /**
     * Set true when a socket code arrives and authentication is sent. While it is false and the
     * socket is open, the heartbeat asks for a new socket code.
     */
    private boolean          link          = false;    //判断是否连上
    /**
     * Authentication code for the socket, set by createData before create(); onOpen sends it.
     */
    private String           wsPassword;
    /**
     * Loaded by createAnimation and started on jdDongHua by knotData for each sale or bid.
     */
    private Animation        animation     = null;
    /**
     * Wall-clock time in ms when the current auction ends. The countdown handler subtracts the
     * current time from it on every tick.
     */
    private long             stratTime;

    /**
     * Runs getJson on the main thread for what=1, with the payload under "value"; the socket's
     * onMessage is the sender.
     */
    Handler   updatahandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    String vlaue = null;
                    vlaue = bundle.getString("value");
                    getJson(vlaue);
                    break;
                case 2:

                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Handles one socket payload on the main thread. One payload can carry several frames, each
     * starting with "ws". Utils.getWordCount reads the frame at each "ws" by its length and yields
     * the JSON text, and a valid frame is skipped whole (its 10-character head and its JSON), so a
     * "ws" inside its JSON is not taken for a new frame; an empty result passes over that "ws".
     * The "order" field picks the branch: 1 authentication, 2 auction start, 3 auction result, 4
     * new bid, 5 latency reply. Other order values are ignored.
     */
    private void getJson(String vlaue) {

        for (int i = vlaue.indexOf("ws"); i >= 0; i = vlaue.indexOf("ws", i + 2)) {
                String driftText = Utils.getWordCount(vlaue.substring(i));
                if (!TextUtils.isEmpty(driftText)) {
                    i += 8 + driftText.length();
                    //返回参数  类型判断 1认证返回    2开始竞价返回  3进入返回   4显示出价返回5 时间返回
                    JSONObject jsonObject = JSON.parseObject(driftText);
                    switch (jsonObject.getInteger("order")) {
                        case 1:    //认证返回
                            SocketRZGetBean socketRZGetBean = JSONObject.toJavaObject(jsonObject, SocketRZGetBean.class);
                            if (socketRZGetBean.getAuthres() == 0) {
                                ToastUtil.showToast(mActivity, "认证失败");
                            } else {
                                timeHandler.postDelayed(timeRunnable, 5000);
                                L.d("认证成功");
                            }
                            break;
                        case 2:    //竞拍开始返回

                            SocketAuction socketAuction = JSONObject.toJavaObject(jsonObject, SocketAuction.class);  //竞价返回
                            if (socketAuction != null) {
                                this.socketAuction = socketAuction;
                                stratTime = (socketAuction.getAuctionduration() * 1000 + System.currentTimeMillis()) - getYanTime(timeCha);    //竞拍剩余时间
                                if (socketAuction.getRetcode() == 1) {
                                    L.d("竞拍开始返回");  //竞拍开始返回
                                    stopTime();
                                    jpData();
                                } else {
                                    L.d("竞拍开始失败返回");
                                    jingPaiJIa.setVisibility(View.GONE);
                                    ToastUtil.showToast(mActivity, IMUserLevelUtil.getRetcode(socketAuction.getRetcode()));
                                }
                            }
                            break;
                        case 3:    //进入返回
                            socketKnot = JSONObject.toJavaObject(jsonObject, SocketKnot.class);
                            if (socketKnot != null) {
                                if (socketKnot.getRetcode() == 1) {
                                    L.d("街拍返回");    // 街拍返回
                                    knotData(socketKnot.getUserid() + "", socketKnot.getNickname(), socketKnot.getLevel() + "", socketKnot.getFacepicurl(), socketKnot.getAuctionprice(), 3);
                                    goodNumViod();
                                } else if (socketKnot.getRetcode() == 500) {
                                    goodNumViod();
                                    ToastUtil.showToast(mActivity, "无人出价流拍");
                                } else {
                                    L.d("街拍失败返回");    // 街拍失败返回
                                    ToastUtil.showToast(mActivity, IMUserLevelUtil.getRetcode(socketKnot.getRetcode()));
                                }
                            }
                            break;
                        case 4:    //加价出价返回
                            socketMarkup = JSONObject.toJavaObject(jsonObject, SocketMarkup.class);
                            if (socketMarkup != null) {
                                if (socketMarkup.getRetcode() == 1) {
                                    L.d("加价返回"); //加价成功返回
                                    knotData(socketMarkup.getUserid() + "", socketMarkup.getNickname(), socketMarkup.getLevel() + "", socketMarkup.getFacepicurl(), socketMarkup.getAuctionprice(), 4);
                                    jPic.setText(socketMarkup.getAuctionprice());
                                    stratTime = (socketMarkup.getAuctionduration() * 1000 + System.currentTimeMillis()) - getYanTime(timeCha);    //竞拍剩余时间
                                    stopTime();
                                    starTime();
                                } else {
                                    L.d("加价失败返回");
                                    ToastUtil.showToast(mActivity, IMUserLevelUtil.getRetcode(socketMarkup.getRetcode()));
                                }
                            }
                            break;
                        case 5:    //网络延迟返回
                            socketGetTimeBean = JSONObject.toJavaObject(jsonObject, SocketGetTimeBean.class);
                            if (socketGetTimeBean != null) {
                                if (socketGetTimeBean.getRetcode() == 1) {
                                    timeCha = System.currentTimeMillis() - yanTime;
                                    mYanShiTv.setText("网络延时" + Math.floor(timeCha / 2) + "ms");
                                }
                            }
                            break;
                    }
                }
        }

    }


    /**
     * Main-thread side of the 60-second timer: what 1 starts the order-totals request.
     */
    private Handler handler       = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    timerVoid();
                    break;
                case 2:
                    break;

            }
        }
    };

    /**
     * Runs on the Timer's own thread, so it only posts a message and the request is started from
     * handler on the main thread.
     */
    private TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    private List<GroupMessageBean> mGroupList;
    /**
     * Receives a what-1 message every 100 ms from the timer scheduled in starTime and redraws the
     * auction countdown on the main thread.
     */
    Handler     jphandler   = new Handler() {
        // sdf formats the remaining time for jTime as minutes:seconds:milliseconds of a Date;
        // haoNum gives only the millisecond part for jdSS.
        private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss:SS");        //设置时间格式
        private SimpleDateFormat haoNum = new SimpleDateFormat("SS");

        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // First, get the difference between the current time and the stop time.
                long diff = stratTime - System.currentTimeMillis();
                String jishi = sdf.format(new Date(diff));

                jTime.setText(jishi);
                // Last 30 seconds: the second box appears. For example, diff 9430 gives asecond 9,
                // jdss "09" and jdSS "430". Above 30 s the box stays hidden.
                if (diff >= 0) {
                    long asecond = diff / 1000;
                    if (asecond <= 30) {
                        jdDjSid.setVisibility(View.VISIBLE);
                        if (asecond < 10) {
                            jdss.setText("0" + asecond);
                        } else {

                            jdss.setText(asecond + "");
                        }
                        String haomiao = haoNum.format(new Date(diff));
                        jdSS.setText(haomiao);
                    } else {
                        jdDjSid.setVisibility(View.GONE);
                    }
                } else {
                    // Once the end time has passed, the panel is hidden, the texts are zeroed and
                    // stopTime cancels the timer, so ticks stop until the next starTime.
                    jingPaiJIa.setVisibility(View.GONE);//倒计时结束 隐藏竞价框
                    jdDjSid.setVisibility(View.GONE);
                    jTime.setText("00:00:00");
                    jdSS.setText("00");
                    stopTime();
                }
            }
        }
    };  //竟拍倒计时
    /**
     * Current auction, set from the detail's auctioninfo in createData or from an order-2 reply.
     * jpData reads its picture, type, title and price.
     */
    private SocketAuction    socketAuction;    //竞拍返回
    private SocketGetTimeBean socketGetTimeBean;    //网络延迟返回


    /**
     * Last round trip to the socket in ms. It stays 0 until the first order-5 reply, so getYanTime
     * subtracts nothing before then.
     */
    private long timeCha = 0;

    /**
     * Static reference to the most recently constructed instance; both constructors overwrite it.
     */
    public static PushLiveFragment getInstance;

    public PushLiveFragment() {
        getInstance = this;
    }

    @SuppressLint("ValidFragment")
    public PushLiveFragment(String roomId, String showLive) {
        this.roomID = roomId;
        this.isShowLive = showLive;
        getInstance = this;
    }

    /**
     * mActivity must be set here before onCreateDialog and onViewCreated, which both use it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    private TXLivePusher                   mLivePusher;
    /**
     * Preferred factory: the values travel in the argument Bundle, which onViewCreated reads.
     * RoomResultBean goes in as a Serializable.
     */
    public static PushLiveFragment newInstance(String roomId, String showLive, String obsstatus, CreateLiveRoomResultBean RoomResultBean) {
        PushLiveFragment pushLiveFragment = new PushLiveFragment();
        Bundle           bundle           = new Bundle();
        bundle.putString(ROOM_ID, roomId);
        bundle.putString(IS_SHOW_LIVE, showLive);
        bundle.putString(OBsstatus, obsstatus);
        bundle.putSerializable(CreateLive, RoomResultBean);
        pushLiveFragment.setArguments(bundle);
        return pushLiveFragment;
    }


    /**
     * Uses R.style.MainDialog, and a back press that reaches the dialog itself also finishes the
     * host activity.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(mActivity, R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                mActivity.finish();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push_live, container, false);
        ButterKnife.bind(this, view);
        // The root view must be focusable and focused so that its key listener receives the back
        // key before the dialog does.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back with no repeat is consumed. While live, the pause/continue/close choice
                // opens; before the start, the preview is closed and the activity finished.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    if (isStartLive) {
                        closeDialog();
                    } else {
                        closePreview();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resize mode lets the window shrink when the keyboard opens, so the chat input row stays
        // visible.
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomID = bundle.getString(ROOM_ID);
            isShowLive = bundle.getString(IS_SHOW_LIVE);
            obsstatus = bundle.getString(OBsstatus);
            RoomResultBean = (CreateLiveRoomResultBean) bundle.getSerializable(CreateLive);
        }
        // Created here and cancelled in onDestroyView.
        timer = new Timer(true);

        /**
         * 摄像界面
         */
        TXLivePushConfig mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setTouchFocus(false);
        mLivePushConfig.setEnableZoom(true);
        mLivePushConfig.setAutoAdjustBitrate(true);    //设置是否在拉流端出现卡顿时，根据下行数据及时调节编码码率，推荐开启true
        mLivePusher = new TXLivePusher(mActivity);
        // Registered with the telephony service for call-state changes and removed with
        // LISTEN_NONE in onDestroyView, holding this pusher.
        mPhoneListener = new PushLiveActivity.TXPhoneStateListener(mLivePusher);
        ((TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE)).listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        mLivePusher.setMirror(false);//设置显示的画面是否为镜像画面，true:镜像  false：非镜像画面
        // While the pusher is paused, both video and audio are paused.
        mLivePushConfig.setPauseFlag(TXLiveConstants.PAUSE_FLAG_PAUSE_VIDEO | TXLiveConstants.PAUSE_FLAG_PAUSE_AUDIO);
        mLivePusher.setConfig(mLivePushConfig);

        // Beauty style 1 with the stored values. The third and fourth arguments both use getMB,
        // matching settingBeauty, which passes its second value twice.
        mLivePusher.setBeautyFilter(1, SpLiveConfigsUtil.getInstance().getMY(),
                SpLiveConfigsUtil.getInstance().getMB(), SpLiveConfigsUtil.getInstance().getMB());

        /**
         * 判断是否为外接摄像头
         */
        if (!TextUtils.isEmpty(obsstatus)) {
            // Setup here runs only for a non-empty obsstatus. With an empty value neither branch
            // runs, and the preview waits for onSuccessRoomDetail when isShowLive is set.
            if (obsstatus.equals("1")) {
                push_preview.setVisibility(View.GONE);    //外部摄像头播放界面
                push_wu.setVisibility(View.VISIBLE);
                // Splits the push address at the first "/Live": for "p/Live/q", tex1 shows "p" and
                // tex2 shows "Live/q", which keeps the leading "Live".
                String pushersrc = RoomResultBean.getPushersrc();
                int indexss = pushersrc.indexOf("/Live");
                String pushers1 = pushersrc.substring(0, indexss);
                String pushers2 = pushersrc.substring(pushersrc.indexOf("Live"));
                pushersrc_tex1.setText(pushers1);
                pushersrc_tex2.setText(pushers2);

                // Each copy button puts its half of the address on the system clipboard as plain
                // text and confirms with a toast.
                copyTex1.setOnClickListener(new View.OnClickListener() {    //复制点击事件
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData          mClipData = ClipData.newPlainText("pushersrc_tex1", pushersrc_tex1.getText());
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.showToast(mActivity, "复制成功");
                    }
                });

                copyTex2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData          mClipData = ClipData.newPlainText("pushersrc_tex2", pushersrc_tex2.getText());
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.showToast(mActivity, "复制成功");
                    }
                });

                /**
                 * 播放
                 */
                // 添加播放引擎
                mLivePlayer = new TXLivePlayer(mActivity);

                // Cache time adjusts automatically between 1 and 5 seconds.
                TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();

                //自动调整缓存时间
                mPlayConfig.setAutoAdjustCacheTime(true);
                //最小缓存时间
                mPlayConfig.setMinAutoAdjustCacheTime(1);
                //最大缓存时间
                mPlayConfig.setMaxAutoAdjustCacheTime(5);
                mLivePlayer.setConfig(mPlayConfig);

                // Playback starts at once from the creation result's pull address with type 0, so
                // the anchor sees the encoder's stream before pressing start.
                mLivePlayer.startPlay(RoomResultBean.getPlayersrc(), 0); // 开始播放
                mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);    //设置画面渲染模式
                mLivePlayer.enableHardwareDecode(true);      //开启硬件加速
                mLivePlayer.setRenderRotation(0);    //设置图像方向
                mLivePlayer.setPlayerView(videoView);          //设置视频显示视图
                //监听播放事件，出错时自动重连
                mLivePlayer.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle bundle) {
                        LogUtils.i("onPlayEvent =>" + event);
                        // PLAY_BEGIN sets isPlayerLive, which the start_wu button requires before
                        // it sends the start request.
                        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                            isPlayerLive = true;
                            LogUtils.i("视频播放开始");
                        } else if (event == -2301) {
                            mLivePlayer.stopPlay(true);
                            isPlayerLive = false;
                            mLivePlayer.startPlay(RoomResultBean.getPlayersrc(), 0);
                            errorplay.setVisibility(View.VISIBLE);    //设置超过拉流封面显示
                        } else if (event == TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN) {
                            LogUtils.i("已经连接服务器，开始拉流");
                            errorplay.setVisibility(View.GONE);

                        } else if (event == 2006) {
                            LogUtils.i("视频播放结束");
                        }

                    }

                    @Override
                    public void onNetStatus(Bundle bundle) {
                    }
                });
            } else {
                /**
                 * 直播界面
                 */
                push_preview.setVisibility(View.VISIBLE);
                // Camera path: the local preview starts now, while startPusher waits for
                // onSuccessBeginShow to supply the push URL.
                push_wu.setVisibility(View.GONE);
                initVideoQuality();   //Set video quality;
                mLivePusher.startCameraPreview(videoView);         //  启动本地音视频数据的采集和预览流程

                // Push events go to setNetWorkMessage, which shows the network dialog and the
                // one-time toasts.
                mLivePusher.setPushListener(new ITXLivePushListener() { //推流状态监听
                    public void onPushEvent(int event, Bundle param) {
                        LogUtils.i(event + param.toString());
                        setNetWorkMessage(event);
                    }


                    @Override
                    public void onNetStatus(Bundle bundle) {
                        // Reads the speed entry from the status bundle; String.valueOf turns a
                        // missing entry into "null".
                        String speed = String.valueOf(bundle.get(TXLiveConstants.NET_STATUS_NET_SPEED));
                        spdTv.setText("当前速度：" + speed + "kb/s");    //速率
                    }
                });
            }
        }
        // The models and the goods map are created after the stream setup; the click handlers and
        // callbacks below use them.
        pushLiveRoomDetailModel = new PushLiveRoomDetailModel();
        mineModel = new MineModel();
        mGoodsModel = new AuctionGoodsModel();
        mAuctionGoodsBean = new AuctionGoodsBean();
        financialBalanceModel = new FinancialBalanceModel();
        selectGoodsModelMap = new HashMap<>();

        //main fragment click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the background closes an open input row and the keyboard.
                if (llInputParent.getVisibility() == View.VISIBLE) {
                    showView(false);
                    hideKeyboard();
                }
            }
        });
        // The keyboard listener also moves the header panels and resizes the chat list.
        softKeyboardListener();
        // The group notice is the first row, so any real message starts at position 1.
        IMMessageInfo imMessageInfo = new IMMessageInfo(getString(R.string.group_notice), "groupNotice");
        messageData.add(imMessageInfo);
        messageAdapter = new MessageAdapter(mActivity, messageData);
        lvmessage.setAdapter(messageAdapter);    //设置消息滚动
        // Setting the selection to the list size scrolls to the newest row; addMessageToList does
        // the same.
        lvmessage.setSelection(messageData.size());
        setMessageAdapterlistener();    //点击进入禁言或者加入黑名单
        // 当isShowLive为空时，为预览模式；不为空时，为开播模式，此时直接请求直播信息，成功之后进去直播间
        if (!TextUtils.isEmpty(isShowLive)) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(CAMERA, RECORD_AUDIO)
                    .subscribe(granted -> {
                        if (granted) {
                            liveRoomDetail(roomID);//请求获取直播间信息
                        } else {
                            ToastUtil.showToast(mActivity, "没有相机权限或麦克风权限，请打开权限");
                        }
                    });
        }
        // Starts empty. getGroupMembers copies the openBanned flag from any entry whose user id
        // matches.
        mGroupList = new ArrayList<>();

        // Delay 0 fetches the totals at once, then again every 60 000 ms until onDestroyView
        // cancels the timer.
        timer.schedule(task, 0, 60  * 1000);

        /**
         * 初始化竞拍动画
         */
        createAnimation();
    }

    /**
     * Pushes to the trimmed address after camera and storage permissions. A return of -5 is logged
     * as a license check failure; other return values are not checked.
     */
    private void startLive(String pusherSrc) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // startPusher runs inside the permission callback, so it happens only
                        // after the grant result arrives.
                        int ret = mLivePusher.startPusher(pusherSrc.trim());
                        if (ret == -5) {
                            LogUtils.i("startRTMPPush: license 校验失败");
                        }
                    } else {
                        ToastUtil.showToast(mActivity, "没有相机权限，请打开权限");
                    }
                });
    }

    /**
     * One handler for every bound button; each case starts a request, opens a dialog or changes
     * the stream.
     */
    @OnClick({R.id.chat_view, R.id.close_view, R.id.close_wu, R.id.definition_layout, R.id.iv_close,
            R.id.iv_gouwu, R.id.mb_layout, R.id.my_layout, R.id.other_layout, R.id.pushDingDan,
            R.id.redbag_layout, R.id.sendInput, R.id.share_layout, R.id.start_layout, R.id.start_wu,
            R.id.switch_camera_view, R.id.user_watch_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_view:    //聊天
                showChat();
                break;
            case R.id.sendInput:    //发送文字
                // Text is not sent directly: filterLiveRoom asks the server first, and only
                // onSuccessFilter leads to sendText.
                if (!(TextUtils.isEmpty(etInput.getText().toString().trim()))) {
                    filterLiveRoom(etInput.getText().toString().trim());
                }
                break;
            case R.id.user_watch_layout:    // 人数点击
                getGroupMembers(mGroupId, 10000);
                break;
            case R.id.share_layout:    //分享
                // The share dialog needs the detail response, so a click before it arrives does
                // nothing.
                if (sheBean != null) {
                    shareDialog(sheBean);
                }
                break;
            case R.id.redbag_layout:    //红包详情
                // Opens the red bag details only after a red bag id has come from the detail
                // response or from creation.
                if (!TextUtils.isEmpty(mRedBagId)) {
                    new PushLiveRoomRedbagDetailsDialog(mActivity, roomID, mRedBagId).show();
                }
                break;
            case R.id.switch_camera_view:    //反转摄像头
                // The rotate animation is only visual; switchCamera changes the pusher's camera.
                Rotate3dAnimationUtil.startAnimation(switchCameraView);
                mLivePusher.switchCamera(); // 切换前后摄像头

                break;
            case R.id.definition_layout:    // 清晰度
                setVideoQuality();
                break;
            case R.id.other_layout:    //其他按钮
                setOtherMore();
                break;
            case R.id.start_layout:
                // Camera start: after the permissions, the beginShow request runs with a progress
                // dialog, and onSuccessBeginShow starts pushing.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(CAMERA, RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {
                                startLiveRoom(roomID);
                            } else {
                                ToastUtil.showToast(mActivity, "没有相机权限或麦克风权限，请打开权限");
                            }
                        });
                break;
            case R.id.iv_close:
                closeDialog();
                break;
            case R.id.iv_gouwu:
                // Opens the goods list for this room with goodsType "1".
                startActivity(new Intent(mActivity, PushLiveRoomGoodsListActivity.class).putExtra("goodsType", "1").putExtra("roomId", roomID));
                break;
            case R.id.close_view:
                closePreview();
                break;
            case R.id.close_wu:
                closeWuPreview();
                break;
            case R.id.start_wu:
                // External start is allowed only after the pull player has reported PLAY_BEGIN, so
                // the encoder's stream must be visible first.
                if (isPlayerLive) {
                    RxPermissions rxPermission = new RxPermissions(this);
                    rxPermission
                            .request(CAMERA, RECORD_AUDIO)
                            .subscribe(granted -> {
                                if (granted) {
                                    WustartLiveRoom(roomID);
                                } else {
                                    ToastUtil.showToast(mActivity, "没有相机权限或麦克风权限，请打开权限");
                                }
                            });
                }
                break;
            case R.id.my_layout:
                settingBeauty(true);
                break;
            case R.id.mb_layout:
                settingBeauty(false);
                break;
            case R.id.pushDingDan:
                // The order page link comes from the stored "sys_link" configuration.
                String liveshoporders = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class).getLiveshoporders();
                PageUtil.goNextPage(mActivity, liveshoporders);
                break;
            default:
                break;
        }
    }

    private void setMessageAdapterlistener() {
        lvmessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {    //设置黑名单点击事件
                showShutupDialog(position);

            }
        });
    }

    /**
     * Moderation applies only to chat and reward rows. The user's group info is fetched first, and
     * the dialog opens only if the first entry has the same user id.
     */
    private void showShutupDialog(int position) {
        final IMMessageInfo imMessageInfo = messageData.get(position);
        if ("message".equals(imMessageInfo.getType()) || "userRewardLive".equals(imMessageInfo.getType())) {
            mIMMessageMgrNew.getCustomMessage(mGroupId, imMessageInfo.getUserid(), new IMMessageMgrNew.CustomMessageCallBack() {
                @Override
                public void onSuccess(List<GroupMessageBean> customMessageBeanList) {
                    if (customMessageBeanList != null && customMessageBeanList.size() > 0) {
                        GroupMessageBean customBean = customMessageBeanList.get(0);
                        if (imMessageInfo.getUserid().equals(customBean.getUserId())) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The ban time is in seconds and is multiplied by 1000L before
                            // comparing with currentTimeMillis; a ban time of 0 gives false.
                            isShutUp = (customBean.getBannatTime() * 1000L) > currentTimeMillis;
                            ShutUpDialog shutUpDialog = new ShutUpDialog(mActivity,
                                    imMessageInfo.getFaceimg(), imMessageInfo.getNickname(), isShutUp);
                            shutUpDialog.setOnCloseListener(new ShutUpDialog.OnCloseListener() {
                                // Block bans the user for 432000 seconds (five days) and also
                                // sends the blacklist request.
                                @Override
                                public void onBlockClick(Dialog dialog, boolean addBlackList) {
                                    GroupMessageBean groupMessageBean = new GroupMessageBean();
                                    groupMessageBean.setOpenBanned(false);
                                    groupMessageBean.setUserId(imMessageInfo.getUserid());
                                    forbiddenWordsGroup(imMessageInfo.getUserid(), 432000, isOpen, addBlackList);    //加入禁言
                                    addblacklist(imMessageInfo.getUserid());    //加入黑名单
                                }

                                // A banned user is unbanned with 0 seconds; otherwise a
                                // 432000-second ban is set. The toast in forbiddenWordsGroup is
                                // chosen from the fragment's isShutUp.
                                @Override
                                public void onShutUpClick(Dialog dialog, boolean isShutUp) {
                                    if (isShutUp) {
                                        forbiddenWordsGroup(imMessageInfo.getUserid(), 0,
                                                PushLiveFragment.this.isShutUp, false);
                                    } else {
                                        forbiddenWordsGroup(imMessageInfo.getUserid(), 432000, PushLiveFragment.this.isShutUp, false);

                                    }
                                }
                            });
                            shutUpDialog.show();
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Teardown releases the player, the pusher, the phone listener, both auction handlers, the
     * socket, the IM group and the stats timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping playback with true also clears the last frame from the view.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        // The pusher exists for both modes, so stopping it and removing the phone listener run
        // whenever it was created.
        if (mLivePusher != null) {
            mLivePusher.stopPusher();
            mLivePusher.stopCameraPreview(true);
            ((TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE)).listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        jdDjSid.setVisibility(View.GONE);
        // Pending countdown ticks and socket payloads are removed so no handler touches views
        // after they are gone.
        jphandler.removeCallbacksAndMessages(null);    //竞拍释放
        updatahandler.removeCallbacksAndMessages(null);
        stopTime();
        jingPaiJIa.setVisibility(View.GONE);    //销毁竞拍窗口
        // The socket is closed here only when the room's socket status is "1", the same test
        // createData used to open it.
        if (sheBean != null) {
            if (!TextUtils.isEmpty(sheBean.getSocketstatus())) {
                if (sheBean.getSocketstatus().equals("1")) {
                    closeConnect();
                }
            }
        }
        // mHandler holds the heartbeat and the posted authentication; timeHandler holds the
        // 5-second latency probe.
        mHandler.removeCallbacksAndMessages(null);
        timeHandler.removeCallbacksAndMessages(null);
        // The flag is reset so a later animateToShow or animateToHide is not blocked by a run that
        // never ended.
        isOpen = false;
        // The list is emptied and the adapter dropped; addMessageToList builds a new adapter if a
        // message still arrives.
        if (messageAdapter != null) {
            messageData.clear();
            messageAdapter.notifyDataSetChanged();    //清理消息列表
            messageAdapter = null;
        }
        // Leaves the IM group of the detail response, then shuts the manager down and removes its
        // live-message listener.
        if (mIMMessageMgrNew != null) {
            //退群
            mIMMessageMgrNew.quitGroup(pushLiveRoomDetailBean.getImgroupid(), new IMMessageMgrNew.Callback() {
                @Override
                public void onSuccess(Object... args) {
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
            mIMMessageMgrNew.unInitialize();
            mIMMessageMgrNew.onClearLiveMessageListener();//清除直播间消息监听器
        }
        // Stops the 60-second totals refresh.
        if (timer != null) {
            timer.cancel();
        }

        // Releases the red bag countdown.
        countDownView.recycler();

    }

    private FinancialBalanceModel financialBalanceModel;
    /**
     * Request codes for onActivityResult. Only the extension code leads to an action there.
     */
    private static final int REQUEST_CODE_CHOOSE_GOODS = 0X24;
    private static final int REQUEST_CODE_SET_EXTENSION = 0X25;
    /**
     * Created in onViewCreated.
     */
    private Map<Long, LiveRoomSelectGoodsBean> selectGoodsModelMap;

    /**
     * Sends the "addblacklist" request with the user id under "adduserid"; success arrives in
     * onSuccessLiveRoomAddBlackList.
     */
    private void addblacklist(String userid) {
        Map<String, String> map = new HashMap<>();
        map.put("adduserid",userid);
        pushLiveRoomDetailModel.pushLiveRoomAddBlackList((PushLiveActivity) mActivity, Parameter.initParameter(map,"addblacklist",1),this
        );
    }

    /**
     * The map holds the dialog's red bag fields plus roomid and paypassword; the result arrives in
     * onSuccessLiveRoomCreateRedBag.
     */
    private void createRedBag(Map<String, String> map) {
        pushLiveRoomDetailModel.pushLiveRoomCreateRedBag((PushLiveActivity) mActivity, Parameter.initParameter(map, "createHongbao", 1), this);
    }

    /**
     * Requests "detailTongji" totals for the room; onSuccessTimer shows them. The two
     * base-activity tests are independent, so a host matching both would send twice.
     */
    private void timerVoid() {
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomID);
        if (mActivity instanceof DisposeBaseActivity) {//定时器
            pushLiveRoomDetailModel.getLiveRoomData((DisposeBaseActivity) mActivity,
                    Parameter.initParameter(map, "detailTongji", 1), this);
        }
        if (mActivity instanceof AutoDisposeBaseActivity) {
            pushLiveRoomDetailModel.getLiveRoomData((AutoDisposeBaseActivity) mActivity,
                    Parameter.initParameter(map, "detailTongji", 1), this);
        }
    }

    /**
     * request financial balance info
     */
    private void getFinancialBalance() {
        // Type "2" balance; onSuccessFinancialBalance opens the red bag dialog with the result.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        financialBalanceModel.financeInfo((PushLiveActivity) mActivity,
                Parameter.initParameter(map, "financeInfo", 1), this);
    }

    /**
     * onSuccessLiveRoomExtensionInfo decides from the result whether to open the setup screen or
     * the details screen.
     */
    private void getExtensionInfo(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomId);
        pushLiveRoomDetailModel.pushLiveRoomExtensionInfo((PushLiveActivity) mActivity,
                Parameter.initParameter(map, "getNowAdver", 1), this);
    }

    /**
     * get live room detail info
     *
     * @param roomId room id
     */
    private void liveRoomDetail(String roomId) {
        // Passes the fragment as the request's owner. This is called after start, after close,
        // from the network dialog and from the IM live-status message, and each response goes
        // through onSuccessRoomDetail.
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomId);
        pushLiveRoomDetailModel.pushLiveRoomDetail(this,
                Parameter.initParameter(map, "detail", 1), this);
    }

    /**
     * start live
     *
     * @param roomId room id
     */
    private void startLiveRoom(String roomId) {
        // The progress dialog is dismissed in onSuccessBeginShow or in onError.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("obslive", "0");
        pushLiveRoomDetailModel.pushLiveRoomBeginShow((PushLiveActivity) mActivity,
                Parameter.initParameter(map, "beginShow", 1), this);
    }

    /**
     * 外接开播
     *
     * @param roomId room id
     */
    private void WustartLiveRoom(String roomId) {
        // Same request as startLiveRoom, plus the maximum push time and push end time from the
        // creation result when one was passed (a room from the notice list has none). The result
        // arrives in onWuSuccessBeginShow or onWuError.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("obslive", "0");
        // The max push time and push end time are sent only when the creation result has a max
        // push time.
        if (RoomResultBean != null && RoomResultBean.getMaxpushtime() != null) {
            map.put("maxpushtime", RoomResultBean.getMaxpushtime());
            map.put("pushendtime", RoomResultBean.getPushendtime());
        }
        pushLiveRoomDetailModel.WupushLiveRoomBeginShow((PushLiveActivity) mActivity,
                Parameter.initParameter(map, "beginShow", 1), this);
    }

    /**
     * close live room
     *
     * @param roomId room id
     */
    private void closeLiveRoom(String roomId) {
        // Success sets isCloseLive and refetches the detail, which then shows the end dialog.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomId);
        pushLiveRoomDetailModel.pushLiveRoomClose((PushLiveActivity) mActivity,
                Parameter.initParameter(map, "closeRoom", 1), this);
    }

    /**
     * 发送之前先过滤消息内容
     *
     * @param content 原始内容
     */
    private void filterLiveRoom(String content) {
        // Server-side text check. onSuccessFilter sends the input text and onErrorFilter clears
        // it.
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        if (mActivity instanceof DisposeBaseActivity) {
            pushLiveRoomDetailModel.getLiveRoomFilterData((DisposeBaseActivity) mActivity,
                    Parameter.initParameter(map, "textIm",1), this);
        }
        if (mActivity instanceof AutoDisposeBaseActivity) {
            pushLiveRoomDetailModel.getLiveRoomFilterData((AutoDisposeBaseActivity) mActivity,
                    Parameter.initParameter(map, "textIm",1), this);
        }
    }

    /**
     * right away auction
     *
     * @param auctionGoodsBean {@link AuctionGoodsBean}
     */
    private void rightAwayAuction(AuctionGoodsBean auctionGoodsBean) {
        // HTTP start of the auction; only after onAuctionSuccess is the socket told about it.
        Map<String, String> map = new HashMap<>();
        map.put("auctionid", auctionGoodsBean.getAuctionid());
        mGoodsModel.rightAwayAuction((PushLiveActivity) mActivity,
                Parameter.initParameter(map, "beginAuction", 1), this);
    }

    /**
     * Same frame layout as renZhengHttp and socketTimeHttp: "ws", the JSON length from
     * Utils.frontCompWithZore, the check from Utils.getXORCheckback over the JSON characters, then
     * the JSON itself. The server's order-2 reply then reaches getJson.
     */
    @Override
    public void onAuctionSuccess() {
        ToastUtil.showToast(mActivity, "开启竞拍成功");
        if (!TextUtils.isEmpty(mAuctionGoodsBean.getAuctionid())) {
            // auctionhttp is called three times with the same id, so the length, the check and the
            // body describe the same JSON.
            send("ws" + Utils.frontCompWithZore(auctionhttp(mAuctionGoodsBean.getAuctionid()).length()) + Utils.getXORCheckback(auctionhttp(mAuctionGoodsBean.getAuctionid()).toCharArray()) + auctionhttp(mAuctionGoodsBean.getAuctionid()));    //竞拍

        }
    }

    @Override
    public void onAuctionError(Throwable e) {
        NetErrorToastUtils.onErrorToast(mActivity, e);
    }

    /**
     * Requests a fresh socket code with an empty parameter map; the heartbeat calls this while the
     * socket is open but link is false.
     */
    private void scoketLianVoid() {
        HashMap<String, String> map = new HashMap<>();
        if (mActivity instanceof DisposeBaseActivity) {
            pushLiveRoomDetailModel.getLiveRoomLianData((DisposeBaseActivity) mActivity,
                    Parameter.initParameter(map, "getSocketCode",1), this);
        }
        if (mActivity instanceof AutoDisposeBaseActivity) {
            pushLiveRoomDetailModel.getLiveRoomLianData((AutoDisposeBaseActivity) mActivity,
                    Parameter.initParameter(map, "getSocketCode",1), this);
        }
    }

    /**
     * Authentication is sent only for a non-empty code, and link is marked true so the heartbeat
     * stops requesting codes.
     */
    @Override
    public void onSuccessLianFilter(MainBean<SocketCodeBean> t) {   //请求socket返回
        if (t.getData() != null && !TextUtils.isEmpty(t.getData().getSocketcode())) {
            renZhengHttp(t.getData().getSocketcode());
            link = true;    //判断是否连上
        }
    }

    @Override
    public void onErrorLianFilter(Throwable e) {
        link = false;
    }

    /**
     * Central detail handler. It fills the header, counters, red bag and auction panel; in live
     * mode it also starts the stream, and it ends with createData for the socket.
     */
    @Override
    public void onSuccessRoomDetail(MainBean<PushLiveRoomDetailBean> t) {
        pushLiveRoomDetailBean = t.getData();
        sheBean = t.getData();    //用于判断socket状态
        liveInfoBean = pushLiveRoomDetailBean.getLiveinfo();
        GlideUtil.LoadCircleHeadImage(mActivity, liveInfoBean.getFacepic(), roomPhoto);
        // Each detail response builds a new IM manager and joins the group again.
        initIMAndLogin(pushLiveRoomDetailBean.getImgroupid(), liveInfoBean.getImuserid(), liveInfoBean.getImusersign());
        roomNameView.setText(liveInfoBean.getLivename());
        orderNumView.setText(pushLiveRoomDetailBean.getTotalorders());
        moneyNumView.setText(pushLiveRoomDetailBean.getTotalordersprice());
        // The goods count "0" hides the badge. Any other value is kept in goodNum so that a sale
        // in goodNumViod can count it down.
        if ("0".equals(pushLiveRoomDetailBean.getGoodsnum())) {
            goodsNumView.setVisibility(View.GONE);
        } else {
            goodsNumView.setVisibility(View.VISIBLE);
            goodsNumView.setText(pushLiveRoomDetailBean.getGoodsnum());
            goodNum = pushLiveRoomDetailBean.getGoodsnum();    //赋值商品数量
        }
        // One is added to the server's watch count before display: "12" becomes 13 and shows
        // "13观看".
        mCurrentAudienceCount = Long.parseLong(pushLiveRoomDetailBean.getWatchnum());
        mCurrentAudienceCount += 1;
        watchNumView.setText(mCurrentAudienceCount + "观看");
        followNumView.setText(pushLiveRoomDetailBean.getLiveinfo().getFollow() + "粉丝");
        // A successful detail response ends the network error state.
        if (roomNetDialogOne != null) {
            roomNetDialogOne.dismiss();
        }
        // Status is checked only while net is true, that is, not after a -1307 event. Status "3"
        // opens a dialog whose button closes the preview and goes to the anchor page.
        if (!net && !TextUtils.isEmpty(pushLiveRoomDetailBean.getStatus())) {
            switch (pushLiveRoomDetailBean.getStatus()) {
                case "1":    //开通播出
                    break;
                case "2":    //暂停播出
                    break;
                case "3":    //关闭播出
                    RoomNetDialog roomNetDialog = new RoomNetDialog(mActivity, "2", "直播已关闭", "长时间断流,系统已关闭直播");
                    roomNetDialog.setOnNetListener(new RoomNetDialog.OnNetListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            closePreview();
                            PageUtil.gotAnchor(mActivity);
                        }
                    });
                    roomNetDialog.show();
                    break;

            }
        }

        // After a close, the response is used for the end-of-live summary, and its button closes
        // the preview and finishes the activity.
        if (isCloseLive) {
            PushRoomLiveEndDialog pushRoomLiveEndDialog = new PushRoomLiveEndDialog(mActivity, pushLiveRoomDetailBean);
            pushRoomLiveEndDialog.setOnClickListener(new PushRoomLiveEndDialog.OnClickListener() {
                @Override
                public void onClick(Dialog dialog, String mode) {
                    closePreview();
                }
            });
            pushRoomLiveEndDialog.show();
        }

        //---直播流程
        // 跳转过来直播时，走完上述流程才是正确的开播；点击开始直播时，就开始进入直播间
        if (!TextUtils.isEmpty(isShowLive)) {
            // Live mode: after the permissions, the stream starts from the detail's addresses, as
            // a camera push when obslive is "0" and as pull playback otherwise.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(CAMERA, RECORD_AUDIO)
                    .subscribe(granted -> {
                        if (granted) {
                            // mGroupId is set here because no begin-show response supplied it on
                            // this path.
                            mGroupId = t.getData().getImgroupid();
                            if (pushLiveRoomDetailBean.getObslive().equals("0")) {
                                live_view.setVisibility(View.VISIBLE);
                                push_preview.setVisibility(View.GONE);
                                initVideoQuality();   //Set video quality;
                                mLivePusher.startCameraPreview(videoView);
                                mLivePusher.setPushListener(new ITXLivePushListener() { //推流状态监听
                                    public void onPushEvent(int event, Bundle param) {
                                        LogUtils.i(event + param.toString());
                                        switch (event) {
                                            case -1307:    //网络断开
                                                L.d("网络断开------");
                                                break;
                                            case 3005:    //网络断开
                                                L.d("网络断开------");
                                                break;
                                            case 1101:    //网络不稳定
                                                L.d("网络不稳定-------");
                                                break;
                                            case 1002:    //网络恢复
                                                // This listener changes the toast flags directly,
                                                // and only on event 1002 while net is true.
                                                if (net) {
                                                    duan = true;
                                                    bujia = true;
                                                }
                                                break;
                                            default:
                                        }

                                    }

                                    @Override
                                    public void onNetStatus(Bundle bundle) {
                                    }
                                });
                                // The camera push starts with the detail's push address, without a
                                // begin-show request.
                                mLivePusher.startPusher(t.getData().getPushersrc());
                            } else {
                                live_view.setVisibility(View.VISIBLE);
                                push_preview.setVisibility(View.GONE);
                                push_wu.setVisibility(View.GONE);
                                // External source: a new player plays the detail's pull address.
                                // On event -2301 it restarts, but this path has no error cover.
                                mLivePlayer = new TXLivePlayer(mActivity);
                                TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
                                //自动调整缓存时间
                                mPlayConfig.setAutoAdjustCacheTime(true);
                                //最小缓存时间
                                mPlayConfig.setMinAutoAdjustCacheTime(1);
                                //最大缓存时间
                                mPlayConfig.setMaxAutoAdjustCacheTime(5);
                                mLivePlayer.setConfig(mPlayConfig);

                                mLivePlayer.startPlay(t.getData().getPlayersrc(), 0); // 开始播放
                                mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                                mLivePlayer.enableHardwareDecode(true);      //开启硬件加速
                                mLivePlayer.setRenderRotation(0);    //设置图像方向
                                mLivePlayer.setPlayerView(videoView);          //设置视频显示视图
                                //监听播放事件，出错时自动重连
                                mLivePlayer.setPlayListener(new ITXLivePlayListener() {
                                    @Override
                                    public void onPlayEvent(int event, Bundle bundle) {
                                        LogUtils.i("onPlayEvent =>" + event);
                                        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                                            isPlayerLive = true;
                                            LogUtils.i("视频播放开始");
                                        } else if (event == -2301) {
                                            mLivePlayer.stopPlay(true);
                                            isPlayerLive = false;
                                            mLivePlayer.startPlay(t.getData().getPlayersrc(), 0);
                                        } else if (event == TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN) {
                                            LogUtils.i("已经连接服务器，开始拉流");
                                        } else if (event == 2006) {
                                            LogUtils.i("视频播放结束");
                                        }
                                    }

                                    @Override
                                    public void onNetStatus(Bundle bundle) {
                                    }
                                });
                            }
                            ///连接聊天室
                            initIMAndLogin(t.getData().getImgroupid(), t.getData().getLiveinfo().getImuserid(), t.getData().getLiveinfo().getImusersign());
                        } else {
                            ToastUtil.showToast(mActivity, "没有相机权限或麦克风权限，请打开权限");
                        }
                    });
        }
        // With status "1", the countdown depends on the phase: before the start date, before the
        // end date, or past both, where the layout is hidden. Status "9" shows 已领取.
        RedBagInfoBean redBagInfoBean = pushLiveRoomDetailBean.getHongbaoinfo();    //红包
        if (redBagInfoBean != null) {
            mRedBagId = redBagInfoBean.getHongbaoid();
            if (("1").equals(redBagInfoBean.getMoneytype())) {    //金钱资源
                redbagTypeView.setText("星钻");
            } else {
                redbagTypeView.setText("元");
            }
            redbagPriceView.setText(redBagInfoBean.getMoney());    //红包金额
            switch (redBagInfoBean.getStatus()) {
                case "1":
                    redbagLayout.setVisibility(View.VISIBLE);
                    if (!DateUtil.isExpireT(redBagInfoBean.getStartdate())) {//红包开始未开始
                        RedBagAndExtensionTimeDownUtil.notStarted(redbagLayout, countDownView, redBagInfoBean);
                    } else if (!DateUtil.isExpireT(redBagInfoBean.getEnddate())) {//未结束
                        RedBagAndExtensionTimeDownUtil.notFinished(redbagLayout, countDownView, redBagInfoBean);
                    } else {
                        redbagLayout.setVisibility(View.GONE);    //红包时间结束
                    }
                    break;
                case "2":    //暂停领红包
                    break;
                case "9":
                    countDownView.setText("已领取");
                    break;
                default:
                    break;
            }
        } else {
            redbagLayout.setVisibility(View.GONE);
        }
        // 创建websocket连接
        createData(liveInfoBean.getWspassword());
    }


    /**
     * Start confirmed: the camera push begins on the returned URL, and the detail refetch then
     * joins IM and opens the socket.
     */
    @Override
    public void onSuccessBeginShow(MainBean<LiveStreamingBean> t) {
        isStartLive = true;
        dismissProgressDialog();
        ToastUtil.showToast(mActivity, "已开播~");
        //开始了才能获取地址在进行推流
        LiveStreamingBean liveStreamingBean = t.getData();
        mGroupId = liveStreamingBean.getImgroupid();
        push_preview.setVisibility(View.GONE);
        live_view.setVisibility(View.VISIBLE);
        push_wu.setVisibility(View.GONE);
        // Pushing starts only here, because the push URL comes from this response.
        mLivePusher.startPusher(liveStreamingBean.getPusherurl());
        liveRoomDetail(roomID);
    }

    /**
     * @param t 外接开播
     */
    @Override
    public void onWuSuccessBeginShow(MainBean<LiveStreamingBean> t) {
        // No pusher starts here: the pull player from onViewCreated is already playing the
        // encoder's stream, and it is only rebound to the view.
        isStartLive = true;
        dismissProgressDialog();
        ToastUtil.showToast(mActivity, "已开播~");
        LiveStreamingBean liveStreamingBean = t.getData();
        mGroupId = liveStreamingBean.getImgroupid();
        push_preview.setVisibility(View.GONE);    //手机自播停止
        live_view.setVisibility(View.VISIBLE);    //拉流直播显示
        push_wu.setVisibility(View.GONE);
        mLivePlayer.setPlayerView(videoView);
        liveRoomDetail(roomID);
    }

    /**
     * isCloseLive must be set before the refetch so that onSuccessRoomDetail shows the end dialog.
     */
    @Override
    public void onSuccessLiveRoomClose(MainBean t) {
        dismissProgressDialog();
        isCloseLive = true;
        liveRoomDetail(roomID);
    }

    @Override
    public void onSuccessLiveRoomExtensionInfo(MainBean<ExtensionInfoBean> t) {
        ExtensionInfoBean bean = t.getData();
        // Adverid "0" means no promotion exists, so the setup screen opens for a result; otherwise
        // the current promotion's details open.
        if ("0".equals(bean.getAdverid())) {
            startActivityForResult(new Intent(mActivity,
                    ExtensionSetActivity.class).putExtra("roomid", roomID), REQUEST_CODE_SET_EXTENSION);

        } else {
            startActivity(new Intent(mActivity, ExtensionDetailActivity.class)
                    .putExtra("model", bean));
        }
    }

    /**
     * Opens the red bag dialog with the balance.
     */
    @Override
    public void onSuccessFinancialBalance(final MainBean<FinancialBalanceBean> t) {
        initPushRedBagDialog(t.getData());
    }

    /**
     * Broadcasts the new red bag to the group with sender grade "-1", then updates the layout with
     * the same status rules as onSuccessRoomDetail.
     */
    @Override
    public void onSuccessLiveRoomCreateRedBag(MainBean<RedBagInfoBean> t) {
        RedBagInfoBean data = t.getData();
        if (data != null) {
            LiveInfoBean liveinfo = pushLiveRoomDetailBean.getLiveinfo();
            if (liveinfo != null) {
                mRedBagId = data.getHongbaoid();
                sendRedBagMessage(liveinfo.getImuserid(), "-1",
                        liveinfo.getLivename(), liveinfo.getFacepic(),
                        data.getHongbaoid(), data.getJointype(), data.getType(),
                        data.getMoneytype(), data.getStartdate(),
                        data.getEnddate(), data.getMoney(), data.getNum());
                redbagLayout.setVisibility(View.VISIBLE);
                if (("1").equals(data.getMoneytype())) {
                    redbagTypeView.setText("星钻");
                } else {
                    redbagTypeView.setText("元");
                }
                redbagPriceView.setText(data.getMoney());
                switch (data.getStatus()) {
                    case "1":
                        redbagLayout.setVisibility(View.VISIBLE);
                        if (!DateUtil.isExpireT(data.getStartdate())) {//红包开始未开始
                            RedBagAndExtensionTimeDownUtil.notStarted(redbagLayout, countDownView, data);
                        } else if (!DateUtil.isExpireT(data.getEnddate())) {//未结束
                            RedBagAndExtensionTimeDownUtil.notFinished(redbagLayout, countDownView, data);
                        } else {
                            redbagLayout.setVisibility(View.GONE);
                        }
                        break;
                    case "2":
                        break;
                    case "9":
                        countDownView.setText("已领取");
                        break;
                    default:
                        break;
                }

            }
        } else {
            redbagLayout.setVisibility(View.GONE);
        }
        ToastUtil.showToast(mActivity, "红包发布成功！");
        // The dialog is dismissed even when the response has no data.
        if (pushRoomRedBagDialog != null) {
            pushRoomRedBagDialog.dismiss();
        }

    }

    @Override
    public void onSuccessLiveRoomAddBlackList(MainBean t) {

    }

    /**
     * Shows the server's error message without touching the progress dialog.
     */
    @Override
    public void onTanError(Throwable e) {
        ToastUtil.showToast(mActivity, NetResultExceptionUtil
                .getResultException(e).getErrMsg());
    }

    /**
     * Also used by the begin-show, close and red bag requests, so it dismisses any progress dialog
     * they opened.
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        ToastUtil.showToast(mActivity, NetResultExceptionUtil
                .getResultException(e).getErrMsg());


    }


    @Override
    public void onWuError(Throwable e) {
        dismissProgressDialog();
        ToastUtil.showToast(mActivity, NetResultExceptionUtil
                .getResultException(e).getErrMsg());
    }

    /**
     * Only RESULT_OK results are handled. A new promotion from the setup screen is broadcast to
     * the group as an extension message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SET_EXTENSION:
                    ExtensionInfoBean model = (ExtensionInfoBean) data.getSerializableExtra("model");
                    if (model != null) {
                        LiveInfoBean liveinfo = pushLiveRoomDetailBean.getLiveinfo();
                        if (liveinfo != null) {
                            sendExtensionMessage(liveinfo.getImuserid(), "-1",
                                    liveinfo.getLivename(), liveinfo.getFacepic(), model.getAdverid(),
                                    model.getAdvertype(), model.getMintime(), model.getMoneytype(),
                                    model.getStartdate(), model.getEnddate(), model.getMoney(),
                                    model.getNum());
                        }
                    }
                    break;
                case REQUEST_CODE_CHOOSE_GOODS:
                    //已选商品选择返回
                    break;
            }
        }
    }

    /**
     * The live listener is added before the join and setIMMessageListener after it, so group
     * messages arriving later reach this fragment.
     */
    private void initIMAndLogin(String groupId, String userId, String userSign) {
        mIMMessageMgrNew = new IMMessageMgrNew(mActivity);
        mIMMessageMgrNew.onAddLiveMessageListener();//直播房间添加监听
        mIMMessageMgrNew.joinGroup(groupId, new IMMessageMgrNew.Callback() {
            @Override
            public void onSuccess(Object... args) {
                // In live mode a successful join sends live status 2, which resumes the stream and
                // tells viewers, and resumes the pusher at once.
                if (!TextUtils.isEmpty(isShowLive)) {
                    sendLiveStatusMessage(2);
                    mLivePusher.resumePusher();
                    liveStatusView.setText("直播中");
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        mIMMessageMgrNew.setIMMessageListener(this);

    }

    /**
     * The own message is added to the list only after the IM send succeeds, with grade "-1" and
     * the room's name and picture.
     */
    private void sendTextMessage(String text, final String type) {
        mIMMessageMgrNew.sendGroupTextMessage(pushLiveRoomDetailBean.getLiveinfo().getImuserid(), "-1",
                pushLiveRoomDetailBean.getLiveinfo().getLivename(),
                pushLiveRoomDetailBean.getLiveinfo().getFacepic(), text, new IMMessageMgrNew.Callback() {
                    @Override
                    public void onSuccess(Object... args) {
                        LogUtils.i("发送成功");
                        IMMessageInfo imMessageInfo = new IMMessageInfo(pushLiveRoomDetailBean.getLiveinfo().getImuserid(),
                                pushLiveRoomDetailBean.getLiveinfo().getLivename(), "-1",
                                pushLiveRoomDetailBean.getLiveinfo().getFacepic(), text, type);
                        addMessageToList(imMessageInfo);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(mActivity, msg);
                    }
                });
    }

    /**
     * Sends the red bag announcement through IM; the result is only logged.
     */
    private void sendRedBagMessage(String imuserid, String sendId, String livename, String facepic, String hongbaoid,
                                   String jointype, String type, String moneytype, String startdate,
                                   String enddate, String money, String num) {
        mIMMessageMgrNew.sendRedBagMessage(imuserid, sendId, livename, facepic, hongbaoid, jointype, type,
                moneytype, startdate, enddate, money, num, new IMMessageMgrNew.Callback() {
                    @Override
                    public void onSuccess(Object... args) {
                        LogUtils.i("IM红包消息发送成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.i("IM红包消息发送失败");
                    }
                });

    }

    /**
     * Sends the promotion announcement through IM; the result is only logged.
     */
    private void sendExtensionMessage(String imuserid, String sendId, String livename, String facepic, String adverid, String advertype, String mintime, String moneytype, String startdate, String enddate, String money, String num) {
        mIMMessageMgrNew.sendExtensionMessage(imuserid, sendId, livename, facepic, adverid, advertype, mintime, moneytype,
                startdate, enddate, money, num, new IMMessageMgrNew.Callback() {
                    @Override
                    public void onSuccess(Object... args) {
                        LogUtils.i("IM推广消息发送成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.i("IM推广消息发送失败");
                    }
                });
    }

    /**
     * The local action runs only after the status message is sent: 1 pauses the pusher, 2 resumes
     * pusher or player, 3 stops the stream and closes the room. If the send fails, nothing
     * changes.
     */
    private void sendLiveStatusMessage(final int liveStatus) {
        mIMMessageMgrNew.sendLiveStatusMessage(liveStatus, new IMMessageMgrNew.Callback() {
            @Override
            public void onSuccess(Object... args) {
                LogUtils.i("IM直播状态消息发送成功");
                switch (liveStatus) {
                    case 1:
                        //暂停
                        mLivePusher.pausePusher();
                        ToastUtil.showToast(mActivity, "已暂停直播");
                        liveStatusView.setText("暂停中");
                        break;
                    // Resume follows obslive: "0" resumes the pusher, any other value resumes the
                    // player.
                    case 2:
                        //重新开始
                        if (pushLiveRoomDetailBean.getObslive().equals("0")) {  //obslive
                            mLivePusher.resumePusher();
                            isStartLive = true;
                            ToastUtil.showToast(mActivity, "继续直播");
                            liveStatusView.setText("直播中");
                        } else {
                            mLivePlayer.resume();
                            isStartLive = true;
                            ToastUtil.showToast(mActivity, "继续直播");
                            liveStatusView.setText("直播中");
                        }

                        break;
                    // After the stream stops, closeLiveRoom leads to onSuccessLiveRoomClose and
                    // the end dialog.
                    case 3:
                        //关闭
                        if (pushLiveRoomDetailBean.getObslive().equals("0")) {

                            mLivePusher.stopPusher();
                            mLivePusher.stopCameraPreview(true);
                        } else {
                            mLivePlayer.stopPlay(true);
                        }
                        closeLiveRoom(roomID);
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * The IM call sets the ban length, where 0 seconds lifts it. The flags only choose the success
     * toast: blacklist, unban, or ban.
     */
    private void forbiddenWordsGroup(String userId, long seconds, final boolean isShutUp, final boolean isAddBlackList) {
        mIMMessageMgrNew.forbiddenWordsGroup(userId, seconds, new IMMessageMgrNew.Callback() {
            @Override
            public void onSuccess(Object... args) {
                if (!isAddBlackList) {
                    if (isShutUp) {
                        ToastUtil.showToast(mActivity, "解除禁言成功");
                    } else {
                        ToastUtil.showToast(mActivity, "禁言成功");
                    }

                } else {
                    ToastUtil.showToast(mActivity, "加入黑名单成功");
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        });
    }

    /**
     * Builds a list row for each member. openBanned defaults to true and is replaced by the flag
     * of any entry in mGroupList with the same id.
     */
    private void getGroupMembers(String groupId, int time) {
        mIMMessageMgrNew.getGroupMembers(groupId, time, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.i(msg);
            }


            @Override
            public void onSuccess(List<TIMUserProfile> timGroupDetailInfos) {//获取成功
                LogUtils.i(timGroupDetailInfos.toString());
                List<GroupMessageBean> groupMessageBeans = new ArrayList<>();
                for (TIMUserProfile timUserProfile : timGroupDetailInfos) {
                    GroupMessageBean groupMessageBean = new GroupMessageBean();
                    groupMessageBean.setLevel(timUserProfile.getLevel() + "");
                    groupMessageBean.setUserHead(timUserProfile.getFaceUrl());
                    groupMessageBean.setUserName(timUserProfile.getNickName());
                    groupMessageBean.setUserId(timUserProfile.getIdentifier());
                    groupMessageBean.setOpenBanned(true);
                    for (GroupMessageBean groupMessageBean1 : mGroupList) {
                        if (groupMessageBean1.getUserId().equals(timUserProfile.getIdentifier())) {
                            groupMessageBean.setOpenBanned(groupMessageBean1.isOpenBanned());
                        }
                    }
                    groupMessageBeans.add(groupMessageBean);
                }
                new PushRoomWatchListDialog(mActivity, timGroupDetailInfos, groupMessageBeans).show();
            }
        });
    }

    /**
     * Incoming group text goes to the list with the sender's grade and type.
     */
    @Override
    public void onGroupTextMessage(String groupID, String senderID, String grade, String name, String headImg, String text, String type) {
        LogUtils.i("groupID>>>>>" + groupID + "  senderID>>>" + senderID + "  message>>>>>>" + text);
        IMMessageInfo imMessageInfo = new IMMessageInfo(senderID, name, grade, headImg, text, type);
        addMessageToList(imMessageInfo);
    }

    @Override
    public void onGroupCustomMessage(String groupID, String senderID, String message) {
        LogUtils.i("groupID>>>>>" + groupID + "  senderID>>>" + senderID + "  message>>>>>>" + message);
    }

    /**
     * A join sets the count from onlineUserNum when present and plays the entry animation; a quit
     * lowers the count by one.
     */
    @Override
    public void onGroupCustomUserComeInOrOutMessage(String groupID, String userid, String userName,
                                                    String userAvatar, String onlineUserNum, boolean addGroup) {
        if (addGroup) {
            if (!TextUtils.isEmpty(onlineUserNum)) {
                mCurrentAudienceCount = Long.parseLong(onlineUserNum);
            }
            handleAudienceJoinMsg(userid, userName, userAvatar, onlineUserNum);
        } else {
            handleAudienceQuitMsg();
        }
    }

    /**
     * The fans count from the message replaces the header text; a new follow also shows a toast.
     */
    @Override
    public void onGroupCustomFollowMessage(String groupID, boolean newFollow, String fansCount, String anchorName) {
        followNumView.setText(fansCount + "粉丝");
        if (newFollow) {
            ToastUtil.showToast(mActivity, anchorName + "关注了你");
        }
    }

    /**
     * The count is parsed as an int for the gift animation and is also shown in the chat row.
     */
    @Override
    public void onGroupCustomRewardMessage(String groupID, String imUserID, String userName, String
            userAvatar, String level, String sortNum, String giftName, String giftImg, String count) {
        addGiftData(imUserID, userName, level, userAvatar, giftName, count);
        showGift(sortNum, giftImg, giftName, Integer.parseInt(count), userName, userAvatar, imUserID);//赠送礼物动画
    }

    /**
     * An amount of "0" hides the red bag layout.
     */
    @Override
    public void onGroupCustomRedBagNumMessage(String groupID, String imUserID, String hongbaoid, String
            type, String money, String getMyPurseDate, String num, String amount) {
        if (amount.equals("0")) {
            redbagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGroupCustomRedBagMessage(String groupID, String imUserID, String level, String userName,
                                           String userImg, String hongbaoid, String anchorImg, String type, String typeMoney) {

    }

    @Override
    public void onGroupCustomExtensionMessage(String groupID, String imuserid, String level, String livename,
                                              String facepic, String adverid, String advertype, String mintime, String money) {

    }

    /**
     * Any live-status message, whatever its value, ends the live: status 3 is sent, push and play
     * stop, and the refetch shows the end dialog.
     */
    @Override
    public void onGroupCustomLiveStatusMessage(String groupID, int liveStatus) {
        sendLiveStatusMessage(3);
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopPusher();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        isCloseLive = true;
        liveRoomDetail(roomID);
    }

    @Override
    public void onGroupGoodsChange(String groupId, String goodNums) {

    }

    @Override
    public void onC2CCustomMessage(String senderId, String type, String message) {
        LogUtils.i("sendID>>>>>" + senderId + "  cmd>>>" + type + "  message>>>>>>" + message);
    }

    @Override
    public void onAddGroupMessage() {
    }

    @Override
    public void onDebugLog(String log) {
        LogUtils.i(log);
    }

    @Override
    public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> profiles) {
        LogUtils.i(groupId + profiles.toString());
    }

    @Override
    public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> profiles) {
        LogUtils.i(groupId + profiles.toString());
    }

    @Override
    public void onGroupDestroyed(String groupId) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onForceOffline() {

    }

    @Override
    public void onPusherChanged() {

    }

    private void getShutupTime(String userid, String d) {

    }

    /**
     * The room's name and face picture fill both title pairs of the share dialog, with mode 1 and
     * the room's status and live number.
     */
    private void shareDialog(PushLiveRoomDetailBean shareBean) {
        new RoomShareDialog(mActivity, shareBean.getLiveinfo().getLivename(), shareBean.getLiveinfo().
                getFacepic(), shareBean.getLiveinfo().getLivename(),
                shareBean.getLiveinfo().getFacepic(), shareBean.getPicurl(), shareBean.getShareinfo(),
                1, shareBean.getStatus(), shareBean.getLiveinfo().getLiveno()).show();
    }

    private void getGoodsUpdataList(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomId);
    }


    /**
     * Recharge goes to the balance or the star-drill dialog. Sending asks for the pay password and
     * then creates the red bag with roomid and the password added to the map.
     */
    private void initPushRedBagDialog(final FinancialBalanceBean financialBalanceBean) {
        pushRoomRedBagDialog = new PushRoomRedBagDialog(mActivity, financialBalanceBean);
        pushRoomRedBagDialog.setOnRechargeViewListener(new PushRoomRedBagDialog.OnRechargeViewListener() {
            @Override
            public void onRechargeClick(Dialog dialog, boolean isBalance) {
                if (isBalance) {
                    rechargeBalance(financialBalanceBean);
                } else {
                    rechargeStarDrill();
                }
            }
        });
        pushRoomRedBagDialog.setOnSendingRedBagListener(new PushRoomRedBagDialog.OnSendingRedBagListener() {
            @Override
            public void onSendingClick(Dialog dialog, final Map<String, String> map) {
                PaymentPasswordDialog paymentPasswordDialog = new PaymentPasswordDialog(mActivity);
                paymentPasswordDialog.setOnPaymentPasswordListener(new PaymentPasswordDialog.OnPaymentPasswordListener() {
                    @Override
                    public void onPaymentPasswordClick(Dialog dialog, boolean isForgetPassword, String value) {
                        map.put("roomid", roomID);
                        map.put("paypassword", value);
                        createRedBag(map);
                    }
                });
                paymentPasswordDialog.show();
            }
        });
        pushRoomRedBagDialog.show();
    }

    /**
     * A confirmed amount opens the pay dialog for the returned list id.
     */
    private void rechargeBalance(FinancialBalanceBean financialBalanceBean) {
        PushRoomRechargeMoneyDialog pushRoomRechargeMoneyDialog =
                new PushRoomRechargeMoneyDialog(mActivity,financialBalanceBean.getAcc());
        pushRoomRechargeMoneyDialog.setOnRechargeListener(new PushRoomRechargeMoneyDialog.OnRechargeListener() {
            @Override
            public void onRechargeClick(Dialog dialog, boolean isOnePrice, String recharge,
                                        PayInfoBean payInfoBean) {

                InvestPayDialog investPayDialog = new InvestPayDialog(mActivity, false, recharge, payInfoBean.getListid());
                investPayDialog.show();
            }
        });
        pushRoomRechargeMoneyDialog.show();
    }

    /**
     * A pay dialog opens only when the result reports is_success false.
     */
    private void rechargeStarDrill() {
        RoomInvestStarDrillDialog roomInvestStarDrillDialog = new RoomInvestStarDrillDialog(mActivity, "2");
        roomInvestStarDrillDialog.setCallRechargeResult(new RoomInvestStarDrillDialog.CallRechargeResult() {
            @Override
            public void onSuccessRecharge(PayInfoBean payInfoBean, String recharge, boolean is_success) {
                if (!is_success) {
                    InvestPayDialog dialog = new InvestPayDialog(mActivity, true,
                            payInfoBean.getPrice(), payInfoBean.getListid());
                    dialog.show();
                }
            }
        });
        roomInvestStarDrillDialog.show();
    }

    /**
     * The labels match those built by PushOtherDialog. Promotion and red bag also call httpMine,
     * which runs alongside their request and refreshes the pay password flag.
     */
    private void setOtherMore() { //其他按钮
        PushOtherDialog pushOtherDialog = new PushOtherDialog(mActivity);
        pushOtherDialog.setClickedView(otherLayout).show();
        pushOtherDialog.setClickListener(new PushOtherDialog.OnClickCustomButtonListener() {
            //其他按钮点击事件
            @Override
            public void onClick(String string) {
                switch (string) {
                    case "推广设置":
                        httpMine();
                        getExtensionInfo(roomID);
                        break;
                    case "发布红包":
                        httpMine();
                        getFinancialBalance();
                        break;
                    case "打赏记录":
                        PushRewardRecordDialog pushRewardRecordDialog =
                                new PushRewardRecordDialog(mActivity, roomID);
                        pushRewardRecordDialog.show();
                        break;
                    case "美颜设置":
                        settingBeauty(true);
                        break;
                    case "镜头翻转":
                        mLivePusher.switchCamera();
                        break;
                }
            }
        });
    }

    /**
     * The chosen label is shown and mapped to a pusher quality. A label outside the three cases
     * changes the text but not the quality.
     */
    private void setVideoQuality() {    //设置直播分辨率
        PushDefinitionDialog pushDefinitionDialog = new PushDefinitionDialog(mActivity);
        pushDefinitionDialog.setClickedView(definitionLayout).show();    //分辨率
        pushDefinitionDialog.setClickListener(new PushDefinitionDialog.OnClickCustomButtonListener() {
            @Override
            public void onClick(String string) {
                definition_view.setText(string);
                switch (string) {
                    case "标清":
                        definition_view.setText("标清");
                        mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_STANDARD_DEFINITION, false, false);
                        break;
                    case "高清":
                        definition_view.setText("高清");
                        mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_HIGH_DEFINITION, false, false);
                        break;
                    case "超清":
                        definition_view.setText("超清");
                        mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_SUPER_DEFINITION, false, false);
                        break;
                }
            }
        });
    }

    /**
     * Stops the camera preview, closes the dialog and finishes the host activity; this is used
     * before going live and after the room ends.
     */
    private void closePreview() {   //停止摄像头预览
        mLivePusher.stopCameraPreview(true);
        getDialog().dismiss();
        mActivity.finish();
    }

    /**
     * Closes without touching the pusher; this is used by the external-encoder close button.
     */
    private void closeWuPreview() {
        getDialog().dismiss();
        mActivity.finish();
    }

    /**
     * The reminder dialog's mode selects the status message; a close also shows progress until the
     * room close request finishes.
     */
    private void closeDialog() {     //直播状态下关闭
        PushRoomCloseReminderDialog pushRoomCloseReminderDialog = new PushRoomCloseReminderDialog(mActivity);
        pushRoomCloseReminderDialog.setOnClickListener(new PushRoomCloseReminderDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog, String mode) {
                switch (mode) {
                    case "pause":
                        //暂停
                        sendLiveStatusMessage(1);
                        break;
                    case "continue":
                        //继续直播
                        sendLiveStatusMessage(2);
                        break;
                    case "close":
                        //结束
                        showProgressDialog();
                        sendLiveStatusMessage(3);
                        break;
                }
            }
        });
        pushRoomCloseReminderDialog.show();
    }


    /**
     * Applies each change from the dialog at once with style 1, passing the second value twice, as
     * in onViewCreated.
     */
    private void settingBeauty(boolean isMyBeauty) {
        PushBeautyDialog pushBeautyDialog = new PushBeautyDialog(mActivity, isMyBeauty);
        pushBeautyDialog.setOnChangeListener(new PushBeautyDialog.OnChangeListener() {

            @Override
            public void change(int obuffing, int obright) {
                LogUtils.i("---------" + obuffing + obright);
                mLivePusher.setBeautyFilter(1, obuffing, obright, obright);
            }
        });
        pushBeautyDialog.show();
    }

    /**
     * Reads the stored quality: SD, HD and FHD map to the three pusher levels. Any other value
     * leaves the label and the pusher at their defaults.
     */
    private void initVideoQuality() {
        switch (SpLiveConfigsUtil.getInstance().getVideoQuality()) {
            case "SD":
                definition_view.setText("标清");
                mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_STANDARD_DEFINITION, false, false);
                break;
            case "HD":
                definition_view.setText("高清");
                mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_HIGH_DEFINITION, false, false);
                break;
            case "FHD":
                definition_view.setText("超清");
                mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_SUPER_DEFINITION, false, false);
                break;
        }
    }

    /**
     * The sort number goes to the gift bar and also picks the full-screen animation, shifted down
     * by 5 in initSVG.
     */
    private void showGift(String type, String giftImg, String mGiftName, int group, String mUserName, String mUserAvatar, String mUserId) {
        GiftBean giftBean = new GiftBean();
        giftBean.setGroup(group);
        giftBean.setGiftImage(giftImg);
        int i = Integer.valueOf(type);
        giftBean.setSortNum(i);
        giftBean.setGiftName(mGiftName);
        giftBean.setUserName(mUserName);
        giftBean.setUserAvatar(mUserAvatar);
        giftBean.setUserId(mUserId);
        giftRoot.loadGift(giftBean);
        initSVG(Integer.valueOf(type) - 5);
    }


    /**
     * Sort numbers 5 to 12 give types 0 to 7. For example, 9 gives type 4 and plays "520.svga".
     * Other values leave fileName null, and no animation plays.
     */
    private void initSVG(int type) {
        String fileName = null;
        switch (type) {
            case 0:
                fileName = "chocolate.svga";
                break;
            case 1:
                fileName = "ring.svga";
                break;
            case 2:
                fileName = "girl.svga";
                break;
            case 3:
                fileName = "money.svga";
                break;
            case 4:
                fileName = "520.svga";
                break;
            case 5:
                fileName = "love.svga";
                break;
            case 6:
                fileName = "motorbike.svga";
                break;
            case 7:
                fileName = "car.svga";
                break;
        }
        // Parsing runs asynchronously; the view is checked for null before playing frame 0.
        if (!TextUtils.isEmpty(fileName)) {
            SVGAParser parser = new SVGAParser(mActivity);
            parser.decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if (mSVGAImage != null) {
                        mSVGAImage.setVideoItem(svgaVideoEntity);
                        mSVGAImage.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * The row text is "送出了", then the gift name, "×" and the count. Type userRewardLive keeps the
     * row tappable in showShutupDialog.
     */
    private void addGiftData(String userId, String userName, String level, String headImg, String giftName, String count) {
        IMMessageInfo imMessageInfo = new IMMessageInfo(userId, userName, level, headImg, "送出了" + giftName + "×" + count, "userRewardLive");
        addMessageToList(imMessageInfo);
    }

    /**
     * The given count text is shown as it is; the number itself was already stored in
     * onGroupCustomUserComeInOrOutMessage.
     */
    public void handleAudienceJoinMsg(String identify, String nickname, String headPic, String onlineCount) {
        watchNumView.setText(onlineCount + "观看");
        ComeInUserBean bean = new ComeInUserBean(identify, nickname, headPic);
        comeInLayout.loadUser(bean);
    }

    /**
     * The count never goes below zero; an extra quit at 0 is only logged.
     */
    public void handleAudienceQuitMsg() {
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount -= 1;
        } else {
            LogUtils.i("接受多次退出请求，目前人数为负数");
        }
        watchNumView.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount) + "观看");

    }

    /**
     * The tab bar and the input row take turns: opening shows the input and focuses it, and
     * closing shows the tab bar again.
     */
    private void showView(Boolean isOpen) {
        if (isOpen) {
            tab_layout.setVisibility(View.GONE);
            llInputParent.setVisibility(View.VISIBLE);
            llInputParent.requestFocus();
        } else {
            tab_layout.setVisibility(View.VISIBLE);
            llInputParent.setVisibility(View.GONE);
        }
    }

    /**
     * Removes later duplicates in place and keeps the first. For [a,b,a,c,b], i=0 removes the
     * second a and i=1 removes the last b, giving [a,b,c].
     */
    public static List removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Adds the row, refreshes the adapter and scrolls to the end.
     */
    private void addMessageToList(IMMessageInfo imMessageInfo) {
        messageData.add(imMessageInfo);
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(mActivity, messageData);
        }
        messageAdapter.notifyDataSetChanged();
        lvmessage.setSelection(messageData.size());
    }

    /**
     * Shows the input row first; showKeyboard then waits 100 ms before showing the keyboard.
     */
    private void showChat() {
        showView(true);
        showKeyboard();
    }

    /**
     * Runs after the server filter accepts the text: it sends it, clears the input and hides the
     * keyboard. Empty text only hides the keyboard.
     */
    private void sendText() {
        if (!etInput.getText().toString().trim().isEmpty()) {
            sendTextMessage(etInput.getText().toString().trim(), "message");
            etInput.setText("");
            hideKeyboard();
        } else {
            hideKeyboard();
        }
    }

    /**
     * show soft input keyboard
     */
    private void showKeyboard() {
        // The 100 ms delay lets the input row become visible and take focus before the keyboard is
        // requested; the task runs on the Timer's thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
            }
        }, 100);
    }

    //隐藏虚拟键盘
    public void hideKeyboard() {
        ((InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    /**
     * Keyboard up hides the header panels and shrinks the chat list to 100 dp; keyboard down
     * closes the input row, brings the panels back and restores the list to 150 dp.
     */
    private void softKeyboardListener() {
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyBoardHeight) {
                animateToHide();
                dynamicChangeListviewH(100);
            }

            @Override
            public void keyBoardHide(int keyBoardHeight) {
                showView(false);
                animateToShow();
                dynamicChangeListviewH(150);
            }
        });
    }

    /**
     * The height is given in dp and converted to pixels for this screen.
     */
    private void dynamicChangeListviewH(int perH) {
        ViewGroup.LayoutParams params1 = lvmessage.getLayoutParams();
        params1.height = DisplayUtil.dip2px(mActivity, perH);
        lvmessage.setLayoutParams(params1);
    }

    /**
     * True while either panel animation runs, so animateToShow and animateToHide do not start over
     * each other.
     */
    private boolean isOpen = false;

    /**
     * 展示
     */
    private void animateToShow() {
        // Slides the order panel in from its width plus 20 dp to the left and the image row from
        // its height plus 12 dp above, in 300 ms. At density 2, a 200 px wide panel starts at
        // -240.
        ObjectAnimator first = ObjectAnimator.ofFloat(order_num_layout, "translationX", -(((order_num_layout.getWidth()) + DisplayUtil.dip2px(mActivity, 20))), 0);
        ObjectAnimator second = ObjectAnimator.ofFloat(llpicimage, "translationY", -((llpicimage.getHeight() + DisplayUtil.dip2px(mActivity, 12))), 0);
        animatorSetShow.playTogether(first, second);
        animatorSetShow.setDuration(300);
        animatorSetShow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen = true;
            }
        });
        // Start is skipped while a run is active, so a quick show and hide in a row leaves the
        // panels where the running animation puts them.
        if (!isOpen) {
            animatorSetShow.start();
        }
    }

    /**
     * Mirror of animateToShow: both panels move from 0 to the same offsets.
     */
    private void animateToHide() {
        ObjectAnimator first = ObjectAnimator.ofFloat(order_num_layout, "translationX",
                0f, -(order_num_layout.getWidth() + DisplayUtil.dip2px(mActivity, 20)));
        ObjectAnimator second = ObjectAnimator.ofFloat(llpicimage, "translationY", 0, -((llpicimage.getHeight() + DisplayUtil.dip2px(mActivity, 12))));
        animatorSetHide.playTogether(first, second);
        animatorSetHide.setDuration(300);
        animatorSetHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen = true;
            }
        });
        if (!isOpen) {
            animatorSetHide.start();
        }
    }

    /**
     * The progress dialog belongs to the host activity, which must be a PushLiveActivity.
     */
    private void showProgressDialog() {
        ((PushLiveActivity) getActivity()).showProgressDialog();
    }

    private void dismissProgressDialog() {
        ((PushLiveActivity) getActivity()).dismissProgressDialog();
    }

    /**
     * Tells viewers the new goods count through IM; the result is ignored.
     */
    private void sendGoodsNum(String goodsNum) {
        mIMMessageMgrNew.sendGoodsNumMessage(goodsNum, new IMMessageMgrNew.Callback() {
            @Override
            public void onSuccess(Object... args) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * sendText reads the input field again rather than the filtered text.
     */
    @Override
    public void onSuccessFilter(MainBean t) {
        sendText();
    }

    /**
     * Clears the rejected text, shows the server message through the matching base activity type
     * and hides the keyboard.
     */
    @Override
    public void onErrorFilter(Throwable e) {
        etInput.setText("");
        if (mActivity instanceof DisposeBaseActivity) {
            ToastUtil.showToast((DisposeBaseActivity) mActivity, NetResultExceptionUtil
                    .getResultException(e).getErrMsg());
        }
        if (mActivity instanceof AutoDisposeBaseActivity) {
            ToastUtil.showToast((AutoDisposeBaseActivity) mActivity, NetResultExceptionUtil
                    .getResultException(e).getErrMsg());
        }
        hideKeyboard();
    }
    /**
     * Runs only for a logged-in user; the result is handled in onSuccess.
     */
    private void httpMine() {
        if (UserStatusUtil.isLogin()) {//判断是否登录
            Map<String, String> parameter = new HashMap<>();
            parameter.put("type", "1");
            // Any host that is not a DisposeBaseActivity is cast to AutoDisposeBaseActivity.
            if (mActivity instanceof DisposeBaseActivity) {
                mineModel.getMine((DisposeBaseActivity) mActivity, Parameter.initParameter(parameter, "userCenter", 1), this);
            } else {
                mineModel.getMine((AutoDisposeBaseActivity) mActivity, Parameter.initParameter(parameter, "userCenter", 1), this);
            }
        }
    }
    /**
     * Paypassword "0" stores that no pay password is set and warns the user; any other non-empty
     * value stores that one exists.
     */
    @Override
    public void onSuccess(MainBean<MineInfo> t) {
        if (t.getData() != null && !TextUtils.isEmpty(t.getData().getPaypassword())) {
            if ("0".equals(t.getData().getPaypassword())) {
                SpUserUtil.getInstance().setHasPwd(false);
                ToastUtil.showToast(mActivity, "未设置支付密码");
            } else {
                SpUserUtil.getInstance().setHasPwd(true);
            }
        }
    }
    /**
     * Updates only the totals that came back non-empty, so a partial response keeps the older
     * values.
     */
    @Override
    public void onSuccessTimer(MainBean<PushLiveRoomDetailBean> t) {
        if (t.getData() != null) {
            if (!TextUtils.isEmpty(t.getData().getTotalorders())) {
                orderNumView.setText(t.getData().getTotalorders());
            }
            if (!TextUtils.isEmpty(t.getData().getTotalordersprice())) {
                moneyNumView.setText(t.getData().getTotalordersprice());
            }
        }
    }

    /**
     * Called from outside when the goods list changes. "0" hides the badge without changing
     * goodNum; the value is broadcast in both cases.
     */
    public void setGoodsNum(String goodNum) {
        if (!"0".equals(goodNum)) {
            goodsNumView.setVisibility(View.VISIBLE);
            goodsNumView.setText(goodNum);
            this.goodNum = goodNum;    //商品赋值
        } else {
            goodsNumView.setVisibility(View.GONE);

        }
        sendGoodsNum(goodNum);

    }

    /**
     * 竞拍
     */
    public void OnRightAwayAuction(AuctionGoodsBean auctionGoodsBean) {
        // Nothing happens while client is null. The HTTP start is sent only if the socket is open,
        // because onAuctionSuccess then writes to it.
        if (auctionGoodsBean != null) {
            this.mAuctionGoodsBean = auctionGoodsBean;
            if (client != null) {
                if (client.isOpen()) {
                    rightAwayAuction(auctionGoodsBean);
                } else {
                    ToastUtil.showToast(mActivity, "网络异常，请查看网络连接状态");
                }
            }
        }
    }

    /**
     * A failed totals refresh is ignored; the timer tries again after 60 s.
     */
    @Override
    public void onErrorTimer(Throwable e) {    //定时器
    }

    /**
     * Builds the auction socket client. Incoming text goes to getJson. A close clears link and
     * starts the heartbeat, which then handles reconnecting. The authentication frame goes once
     * the socket is open, since send() only writes to an open connection and otherwise shows
     * 连接失败.
     */
    private void create() { //创建连接
        // The old client is closed and nulled first, so its onClose no longer matches client and
        // posts no heartbeat.
        closeConnect();
        // The socket address comes from the string resource auction_socket.
        URI uri = URI.create(ZHLApplication.getInstance().getString(R.string.auction_socket));
        client = new JWebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                super.onOpen(handshake);
                // Authentication is posted to mHandler so that it runs on the main thread, using
                // wsPassword set by createData.
                mHandler.post(() -> renZhengHttp(wsPassword));
            }

            @Override
            public void onMessage(String message) {    //返回实时消息
                // Payloads of eight characters or fewer are dropped. The text is stored in
                // messages and posted with its own text to updatahandler, so getJson and every
                // view update run on the main thread.
                if (!TextUtils.isEmpty(message) && message.length() > 8) {
                    messages = message;
                    Message msg = updatahandler.obtainMessage(1);
                    msg.getData().putString("value", message);
                    msg.sendToTarget();
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                link = false;
                // Each close of the current client posts a heartbeat. reconnectWs clears the
                // queue again, so repeated closes do not build parallel heartbeat loops.
                if (PushLiveFragment.this.client == this) {
                    mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
                }

            }
        };

        // connect returns at once; onOpen follows when the handshake completes.
        client.connect();
    }

    /**
     * Writes only to an open socket; otherwise it shows 连接失败 and drops the text.
     */
    private void send(String text) {
        if (client != null && client.isOpen()) {
            client.send(text);
        } else {
            ToastUtil.showToast(mActivity, "连接失败");
        }
    }

    /**
     * client is set to null in finally, so it is cleared even when close throws, and create() and
     * the heartbeat see that there is no client.
     */
    private void closeConnect() {    //退出关闭
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }


    /**
     * Order 1 with mode 1, the stored user id, the room id when set, and the code. The result is
     * the JSON body of the frame.
     */
    private String renZhttp(String renz) {
        SocketRZBean socketRZBean = new SocketRZBean();
        socketRZBean.setOrder(1);
        socketRZBean.setMode(1);
        socketRZBean.setUserid(Integer.valueOf(SpUserUtil.getInstance().getUserId()));
        if (!TextUtils.isEmpty(roomID)) {
            socketRZBean.setRoomid(Integer.valueOf(roomID));
        }
        socketRZBean.setAuthcode(renz);
        Gson gson = new Gson();
        return gson.toJson(socketRZBean);
    }

    /**
     * renZhttp is called three times with the same code, so the length, the check and the body
     * describe the same JSON.
     */
    private void renZhengHttp(String renz) {
        send("ws" + Utils.frontCompWithZore(renZhttp(renz).length()) + Utils.getXORCheckback(renZhttp(renz).toCharArray()) + renZhttp(renz));
    }

    /**
     * Order 2 body for starting an auction; the auction id must be numeric for Integer.valueOf.
     */
    private String auctionhttp(String auctionid) {
        SocketAuctionHttp auctionHttp = new SocketAuctionHttp();
        auctionHttp.setOrder(2);
        auctionHttp.setMode(1);
        auctionHttp.setUserid(Integer.valueOf(SpUserUtil.getInstance().getUserId()));
        if (!TextUtils.isEmpty(roomID)) {
            auctionHttp.setRoomid(Integer.valueOf(roomID));
        }
        auctionHttp.setAuctionid(Integer.valueOf(auctionid));
        Gson gson = new Gson();
        return gson.toJson(auctionHttp);
    }

    /**
     * Order 5 latency request; no room id is set.
     */
    private String socketTHttp(int auctionId) {
        SocketTimeBean socketTimeBean = new SocketTimeBean();
        socketTimeBean.setOrder(5);
        socketTimeBean.setMode(1);
        socketTimeBean.setUserid(Integer.valueOf(SpUserUtil.getInstance().getUserId()));
        socketTimeBean.setAuctionid(auctionId);
        Gson gson = new Gson();
        return gson.toJson(socketTimeBean);
    }

    /**
     * startTimeLink passes "0" as the auction id; the order-5 reply only closes the timing.
     */
    private void socketTimeHttp(String auctionid) {
        int i = Integer.parseInt(auctionid);
        send("ws" + Utils.frontCompWithZore(socketTHttp(i).length()) + Utils.getXORCheckback(socketTHttp(i).toCharArray()) + socketTHttp(i));
    }

    /**
     * The repeat handler restarts the animation and the end handler hides jdDongHua. The digit
     * list scrolls horizontally through imageAdapter.
     */
    private void createAnimation() {
        animation = AnimationUtils.loadAnimation(mActivity, R.anim.viewanimation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                jdDongHua.startAnimation(animation);
                jdDongHua.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.cancel();
                jdDongHua.clearAnimation();
                jdDongHua.setVisibility(View.GONE);
            }
        });
        // The adapter gets jdlist itself, and knotData refills the same list.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jdListView.setLayoutManager(linearLayoutManager);
        imageAdapter = new ImageAdapter(mActivity, jdlist);
        jdListView.setAdapter(imageAdapter);
    }

    /**
     * The socket opens only when socketstatus is "1". An auction already running shows at once;
     * otherwise the auction panel is hidden.
     */
    private void createData(String waWspassword) {
        if (sheBean != null) {
            if (!TextUtils.isEmpty(sheBean.getSocketstatus())) {
                if (sheBean.getSocketstatus().equals("1")) {
                    wsPassword = waWspassword;      //push话使用的密码
                    create();    //建立连接
                }
            }
            if (sheBean.getAuctioninfo() != null) {
                socketAuction = sheBean.getAuctioninfo();
                // No latency is subtracted here, unlike the order-2 and order-4 replies. A
                // duration of 30 puts the end 30 000 ms after now.
                stratTime = (socketAuction.getAuctionduration() * 1000 + System.currentTimeMillis());    //竞拍总时间
                jpData();
            } else {
                jingPaiJIa.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the panel with the current auction's picture, type label, title and price, then starts
     * the countdown.
     */
    private void jpData() {
        jingPaiJIa.setVisibility(View.VISIBLE);
        /**
         * 加载图片
         */
        GlideUtil.getInstance().displayImage(mActivity, jImage,
                socketAuction.getPicurl(), R.mipmap.empty_home_qc_2);
        // Type 1 and type 2 set their labels; any other type keeps the previous text.
        switch (socketAuction.getAuctiontype()) {
            case 1:    //限时拍
                jdingshiPai.setText("限时拍");
                break;
            case 2:    //延时拍
                jdingshiPai.setText("延时拍");
                break;
        }
        jTitle.setText(socketAuction.getTitle());
        jPic.setText(socketAuction.getAuctionprice());
        // starTime schedules only if no countdown is running (ckTime true), which is why the reply
        // handler calls stopTime first.
        starTime();
    }

    /**
     * Type 3 marks a sale and type 4 a bid. Both play the animation, add a chat row, and show the
     * bidder and the price as digit images.
     */
    private void knotData(String userId, String nickName, String level, String picUrl, String auctionprice, int type) {
        jdDongHua.setVisibility(View.VISIBLE);
        jdDongHua.startAnimation(animation);    //开始动画
        switch (type) {
            case 3:
                jdGongXi.setVisibility(View.VISIBLE);
                jdPic.setText(" 斩货成功");
                insertData(userId, nickName, level, picUrl, auctionprice + "元 斩货成功");
                jdPicLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                jdGongXi.setVisibility(View.GONE);
                jdPic.setText("出价 " + auctionprice + " 元");
                insertData(userId, nickName, level, picUrl, "出价 " + auctionprice + " 元");
                jdPicLayout.setVisibility(View.VISIBLE);
                break;
        }
        GlideUtil.LoadCircleHeadImage(mActivity, picUrl, jdHead);
        jdGrade.setImageResource(IMUserLevelUtil.getLevelImageResource(level));
        jdName.setText(nickName);
        // Each character of Utils.str(auctionprice) becomes one image. For "128", three entries
        // are added, for "1", "2" and "8"; both substring branches take one character.
        if (!TextUtils.isEmpty(Utils.str(auctionprice))) {    //竞拍数字点处理
            int i = Utils.str(auctionprice).length();
            jdlist.clear();
            for (int a = 0; a < i; a++) {
                String sss = "";
                if (a == 0) {
                    sss = Utils.str(auctionprice).substring(0, 1);
                } else {
                    sss = Utils.str(auctionprice).substring(a, a + 1);
                }
                jdlist.add(IMUserLevelUtil.getjpdNum(sss));    //导入全部图片对应的数字
            }
            imageAdapter.setData(jdlist);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Auction rows have type "jingpai", which showShutupDialog does not handle, so tapping them
     * opens nothing.
     */
    private void insertData(String userId, String nickName, String level, String picUrl, String auctionprice) {
        IMMessageInfo imMessageInfo = new IMMessageInfo(userId, nickName, level, picUrl, auctionprice, "jingpai");
        addMessageToList(imMessageInfo);
    }

    /**
     * ckTime stops a second schedule while one is running, because scheduling the same TimerTask
     * twice throws IllegalStateException.
     */
    private void starTime() {
        if (!ckTime) {
            return;
        }
        if (timers == null) {
            timers = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    jphandler.sendEmptyMessage(1);
                }
            };
        }
        // Ticks every 100 ms with no delay, so the first redraw happens at once.
        if (timers != null && timerTask != null) {
            timers.schedule(timerTask, 0, 100);
        }
        ckTime = false;
    }

    /**
     * Timer and task are cancelled and set to null, since neither can schedule again after cancel.
     * ckTime is reset so the next starTime creates new ones.
     */
    private void stopTime() {
        if (timers != null) {
            timers.cancel();
            timers = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        ckTime = true;
    }

    /**
     * Task for the auction countdown; null while no countdown is running.
     */
    private TimerTask timerTask = null;
    /**
     * True while no countdown is scheduled; starTime clears it and stopTime sets it.
     */
    private boolean   ckTime    = true;//判断时间是否能走

    /**
     * 竞拍初始化
     * 心跳去连socket
     */
    private static final long HEART_BEAT_RATE = 10 * 1000;//每隔10秒进行一次对长连接的心跳检测
    /**
     * Period of the latency probe, and the delay before the first probe after authentication.
     */
    private static final long HEART_BEAT_TIME = 5 * 1000;
    /**
     * Created with the looper of the thread that constructs the fragment. It carries the heartbeat
     * and the authentication posted from onOpen.
     */
    private Handler           mHandler        = new Handler();
    private SocketKnot        socketKnot      = null;    //拍返回
    private SocketMarkup      socketMarkup    = null;    //加价返回
    /**
     * Each run reconnects a closed socket, asks for a socket code if the socket is open but not
     * authenticated, or creates a client if there is none, then schedules itself again.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client != null) {
                if (client.isClosed()) {
                    // linkNum starts at 1, so reconnects happen at counts 1 to 9, nine in all.
                    // After that the heartbeat keeps running but no longer reconnects.
                    if (linkNum < 10) {
                        reconnectWs();
                        linkNum++;
                    }
                } else {
                    if (!link) {
                        scoketLianVoid();
                    }
                }
            } else {
                // With no client, a new one is created, and its onOpen sends authentication.
                create();
            }
            // The heartbeat is reposted after reconnectWs removed pending copies, so one loop
            // keeps going.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };
    private Handler            timeHandler = new Handler();
    /**
     * Probes latency every 5 s once authentication succeeds. startTimeLink removes queued copies
     * before this run posts the next one.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            //每隔5秒查询一次网络延迟
            startTimeLink();
            timeHandler.postDelayed(this, HEART_BEAT_TIME);
        }
    };
    private int  linkNum  = 1;
    /**
     * Set on the probe thread just before the order-5 frame is sent; getJson subtracts it from the
     * reply time.
     */
    private long    yanTime    = 0;    //初始时间
    /**
     * False after push event -1307 until 1002; while it is false, onSuccessRoomDetail skips the
     * room status check.
     */
    private boolean net        = true;
    /**
     * Goods count as text, set from the detail or setGoodsNum and lowered by goodNumViod after a
     * sale.
     */
    private String  goodNum    = "";//商品数量
    /**
     * Set by the pull player's PLAY_BEGIN and cleared on event -2301; start_wu requires it.
     */
    Boolean isPlayerLive = false; //是否在直播

    /**
     * 重连线程
     */
    private void reconnectWs() {    //重新连接
        // The pending heartbeat is removed first, and reconnectBlocking runs on a new thread so it
        // does not block the main thread.
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 链接状态下 定时去查询网络延迟状态
     */
    private void startTimeLink() {
        // The frame is sent from a new thread, so the socket write is kept off the main thread.
        timeHandler.removeCallbacks(timeRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    // The time is stamped right before sending, so the reply time minus this value
                    // is the round trip.
                    yanTime = System.currentTimeMillis();
                    socketTimeHttp("0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 根据偏差计算时间，单程延时不足1秒时按0计算
     */
    private long getYanTime(long timeCha) {
        // Half the round trip is used as the one-way delay, and values below 1000 ms count as 0.
        // For example, 2400 gives 1200 and 1800 gives 900, which becomes 0; 0 or less gives 0.
        long yanTime = 0;
        if (timeCha > 0) {
            yanTime = (timeCha / 2);
            if (yanTime < 1000) {
                yanTime = 0;
            }
        }
        return yanTime;
    }

    /**
     * One-time toast flags: each warning shows once until event 1002 or -1307 sets its flag back
     * to true.
     */
    private boolean bujia = true;
    private boolean duan  = true;

    /**
     * Reacts to push events from the camera path in onViewCreated. Events not listed are ignored.
     */
    public void setNetWorkMessage(int event) {
        switch (event) {
            // Opens a dialog whose button stops the pusher and refetches the detail. The two host
            // type checks are separate tests, and net is set false.
            case -1307://网络断开，且经过数次重连无效
                bujia = true;
                duan = true;
                if (mActivity instanceof DisposeBaseActivity) {
                    roomNetDialogOne = new RoomNetDialog((DisposeBaseActivity) mActivity, "1",
                            "网络异常", "请检查网络状态");
                    roomNetDialogOne.setOnNetListener(new RoomNetDialog.OnNetListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            mLivePusher.stopPusher();
                            liveRoomDetail(roomID);
                        }
                    });
                    roomNetDialogOne.show();
                }
                if (mActivity instanceof AutoDisposeBaseActivity) {
                    roomNetDialogOne = new RoomNetDialog((AutoDisposeBaseActivity) mActivity, "1",
                            "网络异常", "请检查网络状态");
                    roomNetDialogOne.setOnNetListener(new RoomNetDialog.OnNetListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            mLivePusher.stopPusher();
                            liveRoomDetail(roomID);
                        }
                    });
                    roomNetDialogOne.show();
                }
                net = false;
                break;

            // The warning toast shows once per loss of network until duan is reset.
            case 3005:    //网络断开
                if (duan) {
                    ToastUtil.showToast(ZHLApplication.getInstance(), "您当前网络异常,切换网络再直播");
                    duan = false;

                }

                break;
            // The poor-network toast shows once until bujia is reset.
            case 1101:    //网络不稳定
                if (bujia) {
                    ToastUtil.showToast(ZHLApplication.getInstance(), "您当前的网络环境不佳，请尽快更换网络保证正常直播 ");
                    bujia = false;
                }
                break;

            // Recovery clears the network error state and re-arms both toasts.
            case 1002:    //网络恢复
                net = true;
                bujia = true;
                duan = true;
                break;
        }
    }

    /**
     * Lowers the goods count by one after a sale: "3" shows "2", and "1" becomes "0" and hides the
     * badge. Empty text or a count below 1 only hides it.
     */
    private void goodNumViod() {
        if (!TextUtils.isEmpty(goodNum)) {
            int i = Integer.parseInt(goodNum);
            if (i >= 1) {
                i--;
                goodNum = i + "";
                if (i > 0) {
                    goodsNumView.setVisibility(View.VISIBLE);
                    goodsNumView.setText(goodNum);
                } else {
                    goodsNumView.setVisibility(View.GONE);
                }
            } else {
                goodsNumView.setVisibility(View.GONE);
            }
        } else {
            goodsNumView.setVisibility(View.GONE);
        }
    }

    /**
     * Streams using this converter are disposed when the fragment reaches ON_DESTROY.
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // 绑定到 Fragment 的 ON_DESTROY 生命周期事件
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        );
    }
}
