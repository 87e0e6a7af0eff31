/*
 * Draws the interactive layer over a pulled live stream. A room-detail request through
 * PullLiveRoomDetailModel lands in onSuccessRoomDetail, which, by room status, shows a start
 * countdown, starts playback through PullLiveListener and joins the IM group, or shows the
 * finished dialog. IM callbacks then drive the chat list, gift banners, red-bag and promotion
 * countdowns and the counters. When the detail enables it, auctions run over a WebSocket: getJson
 * parses frames on the main thread, a 100 ms Timer drives the bid countdown, and Handler runnables
 * reconnect and measure delay. onDestroyView stops the timers, handlers, socket and IM group this
 * layer started.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.tencent.imsdk.TIMUserProfile;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AnchorShopInfo;
import com.pelbelor.zhanhuolive.bean.ExtensionAwardResultBean;
import com.pelbelor.zhanhuolive.bean.ExtensionInfoBean;
import com.pelbelor.zhanhuolive.bean.FabulousBean;
import com.pelbelor.zhanhuolive.bean.FollowBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.bean.PayInfoBean;
import com.pelbelor.zhanhuolive.bean.PullLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.bean.ReceiveRedBagResultBean;
import com.pelbelor.zhanhuolive.bean.RedBagInfoBean;
import com.pelbelor.zhanhuolive.bean.RewardGiftBean;
import com.pelbelor.zhanhuolive.bean.RewardGiftItemBean;
import com.pelbelor.zhanhuolive.bean.RewardResultBean;
import com.pelbelor.zhanhuolive.bean.ShareDescBean;
import com.pelbelor.zhanhuolive.bean.SocketAuction;
import com.pelbelor.zhanhuolive.bean.SocketCodeBean;
import com.pelbelor.zhanhuolive.bean.SocketGetTimeBean;
import com.pelbelor.zhanhuolive.bean.SocketKnot;
import com.pelbelor.zhanhuolive.bean.SocketMarkup;
import com.pelbelor.zhanhuolive.bean.SocketMarkupHttp;
import com.pelbelor.zhanhuolive.bean.SocketRZBean;
import com.pelbelor.zhanhuolive.bean.SocketRZGetBean;
import com.pelbelor.zhanhuolive.bean.SocketTimeBean;
import com.pelbelor.zhanhuolive.bean.StarDrillRechargeBean;
import com.pelbelor.zhanhuolive.bean.SysTaskResultBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.live.ComeInUserBean;
import com.pelbelor.zhanhuolive.bean.live.GiftBean;
import com.pelbelor.zhanhuolive.event.HideKeyboardEvent;
import com.pelbelor.zhanhuolive.model.CashRechargeModel;
import com.pelbelor.zhanhuolive.model.PullLiveRoomDetailModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.roomutil.IMLVBLiveRoomListener;
import com.pelbelor.zhanhuolive.roomutil.PullLiveListener;
import com.pelbelor.zhanhuolive.roomutil.im.IMMessageMgrNew;
import com.pelbelor.zhanhuolive.roomutil.im.info.IMMessageInfo;
import com.pelbelor.zhanhuolive.ui.activity.CustomerActivity;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.AuctionListActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.LayerLiveRoomGoodsActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.ui.activity.order.AuctionCommitOrderActivity;
import com.pelbelor.zhanhuolive.ui.adapter.live.ImageAdapter;
import com.pelbelor.zhanhuolive.ui.adapter.live.MessageAdapter;
import com.pelbelor.zhanhuolive.util.DateUtil;
import com.pelbelor.zhanhuolive.util.FabulousAnimatorUtil;
import com.pelbelor.zhanhuolive.util.IMUserLevelUtil;
import com.pelbelor.zhanhuolive.util.JWebSocketClient;
import com.pelbelor.zhanhuolive.util.L;
import com.pelbelor.zhanhuolive.util.LogUtils;
import com.pelbelor.zhanhuolive.util.NetErrorToastUtils;
import com.pelbelor.zhanhuolive.util.NumUtil;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.RedBagAndExtensionTimeDownUtil;
import com.pelbelor.zhanhuolive.util.Rotate3dAnimationUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.util.live.DisplayUtil;
import com.pelbelor.zhanhuolive.util.live.SoftKeyBoardListener;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CountDownTextView;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;
import com.pelbelor.zhanhuolive.widget.live.GiftDialog;
import com.pelbelor.zhanhuolive.widget.live.InvestPayDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomRechargeMoneyDialog;
import com.pelbelor.zhanhuolive.widget.live.RedBagTextView;
import com.pelbelor.zhanhuolive.widget.live.RoomDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomFollowDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomGoodsListDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomInvestStarDrillDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomLiveErrorDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomLiveFinishDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomLivePauseDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomMarginBidDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomRedBagDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomRedbagDetailsDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomShareDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomStartCountdownPopup;
import com.pelbelor.zhanhuolive.widget.live.RoomSuccessfulBidDialog;
import com.pelbelor.zhanhuolive.widget.live.ShareRuleDialog;
import com.pelbelor.zhanhuolive.widget.live.comein.ComeInRootLayout;
import com.pelbelor.zhanhuolive.widget.live.gift.GiftRootLayout;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Implements one result interface per PullLiveRoomDetailModel request, so each request method
 * below passes this and its answer comes back in the matching onSuccess method. The views are
 * bound by ButterKnife in onCreateView, so every view field is usable only from that call on.
 */
public class LayerFragment extends Fragment implements IMMessageMgrNew.IMMessageListener,
        IMLVBLiveRoomListener.PlayCallback,
        PullLiveRoomDetailModel.callLiveRoomDetailResult,
        PullLiveRoomDetailModel.callLiveRoomGoodsListResult,
        PullLiveRoomDetailModel.callLiveRoomFabulousResult,
        PullLiveRoomDetailModel.callLiveRoomFollowResult,
        PullLiveRoomDetailModel.callLiveRoomLetterResult,
        PullLiveRoomDetailModel.callLiveRoomRewardGiftResult,
        PullLiveRoomDetailModel.callLiveRoomRewardResult,
        PullLiveRoomDetailModel.callLiveRoomReceiveRedBagResult,
        PullLiveRoomDetailModel.callLiveRoomExtensionAwardResult,
        PullLiveRoomDetailModel.callLiveRoomStartRemindResult,
        PullLiveRoomDetailModel.callLiveRoomGetSysTaskResult,
        PullLiveRoomDetailModel.LiveShareCallBack,
        PullLiveRoomDetailModel.LiveLianCallBack,
        PullLiveRoomDetailModel.LiveRoomFilterCallBack {
    /**
     * Follow count and follow label inside the RoomDialog that last started a follow request.
     * onSuccessRoomFollow updates them as well as the header views. They stay null until that
     * dialog's follow button is used.
     */
    private TextView followNumDialogView;
    private TextView followDialogView;
    @BindView(R.id.sendInput)
    TextView sendInput;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.llpicimage)
    LinearLayout llpicimage;
    @BindView(R.id.chat_view)
    RelativeLayout chat_view;
    @BindView(R.id.llinputparent)
    LinearLayout llInputParent;
    /**
     * Request code for the auction list opened from jdDaifuKuan. onActivityResult reloads the room
     * detail only for this code together with RESULT_OK.
     */
    private static final int DAIFUKUAN = 33;
    /**
     * Id of the red bag on screen and whether the current user has already claimed it. While
     * mIsDraw is true, a tap on redbag_layout opens the detail dialog instead of sending another
     * claim.
     */
    private String mRedBagID = "";
    private boolean mIsDraw = false;
    @BindView(R.id.countDown_view)
    CountDownTextView countDownView;
    @BindView(R.id.redbag_layout)
    RelativeLayout redbagLayout;
    @BindView(R.id.btn_share_rule)
    ImageView btnShareRule;
    @BindView(R.id.extension_countdown_show_view)
    CountDownTextView extensionCountdownShowView;
    @BindView(R.id.extension_countdown_view)
    CountDownTextView extensionDownView;
    @BindView(R.id.follow_countdown_view)
    CountDownTextView followCountDownView;
    @BindView(R.id.fabulous_num_view)
    TextView fabulousNumView;
    @BindView(R.id.follow_num_view)
    TextView followNumView;
    @BindView(R.id.goods_num_view)
    TextView goodsNumView;
    @BindView(R.id.watch_num_view)
    TextView watchNumView;
    @BindView(R.id.room_name_view)
    TextView roomNameView;
    @BindView(R.id.room_no_view)
    TextView roomNoView;
    @BindView(R.id.redbag_type_view)
    TextView redbagTypeView;
    @BindView(R.id.redbag_price_view)
    RedBagTextView redbagPriceView;
    @BindView(R.id.jiangRid)
    TextView jiangRid;
    @BindView(R.id.sys_task_watch_view)
    CountDownTextView sysTaskWatchCountDownView;

    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.layout_bottom)
    FrameLayout layout_bottom;
    private MainDialogFragment mainDialogFragment = null;
    @BindView(R.id.bottom_right_layout)
    LinearLayout bottom_right_layout;
    /**
     * Static, so every LayerFragment shares it. The type passed to the most recently constructed
     * instance decides, in onViewCreated, whether a layer loads through getRoom (non-empty) or
     * through detail (empty).
     */
    private static String typeId;
    @BindView(R.id.top_lift_layout)
    LinearLayout top_lift_layout;
    @BindView(R.id.tab_layout)
    RelativeLayout tab_layout;
    /**
     * Both sets are reused for every keyboard slide. isOpen is true from the start to the end of
     * either set, and while it is true neither animateToShow nor animateToHide starts another run.
     */
    private AnimatorSet animatorSetHide = new AnimatorSet();
    private AnimatorSet animatorSetShow = new AnimatorSet();
    private boolean isOpen;

    @BindView(R.id.follow_view)
    TextView followView;
    @BindView(R.id.cover_view)
    ImageView coverView;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.refresh_view)
    ImageView refreshView;
    @BindView(R.id.room_photo)
    CustomRoundView roomPhoto;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_gouwu)
    ImageView tvChat;
    @BindView(R.id.lvmessage)
    ListView lvmessage;
    @BindView(R.id.come_in_layout)
    ComeInRootLayout comeInLayout;

    @BindView(R.id.mSVGAImageView)
    SVGAImageView mSVGAImage;
    @BindView(R.id.yanshiTextView)
    TextView mYanShiTv;

    @BindView(R.id.jingPaiJIa)
    LinearLayout jingPaiJIa;
    @BindView(R.id.jImage)
    ImageView jImage;
    @BindView(R.id.jTitle)
    TextView jTitle;
    @BindView(R.id.jPic)
    TextView jPic;
    @BindView(R.id.jTime)
    TextView jTime;
    @BindView(R.id.jJiaBt)
    BorderLinearLayout jJiaBt;
    @BindView(R.id.jJiaTv)
    TextView jJiaTv;

    @BindView(R.id.jdDaifuKuan)
    ImageView jdDaifuKuan;
    @BindView(R.id.jdDjSid)
    LinearLayout jdDjSid;
    @BindView(R.id.jdSS)
    BorderTextView jdSS;
    @BindView(R.id.jdss)
    BorderTextView jdss;
    @BindView(R.id.jdingshiPai)
    BorderTextView jdingshiPai;

    @BindView(R.id.giftRoot)
    GiftRootLayout giftRoot;

    @BindView(R.id.jdDongHua)
    RelativeLayout jdDongHua;

    @BindView(R.id.jdGrade)
    ImageView jdGrade;
    @BindView(R.id.jdHead)
    CustomRoundView jdHead;
    @BindView(R.id.jdName)
    TextView jdName;
    @BindView(R.id.jdGongXi)
    TextView jdGongXi;
    @BindView(R.id.jdPic)
    TextView jdPic;
    @BindView(R.id.jdPicLayout)
    LinearLayout jdPicLayout;

    @BindView(R.id.jdListView)
    RecyclerView jdListView;

    private static final String ROOM_ID = "roomId";
    private static final String SHARE_USER_ID = "shareUserId";
    private static final String TYPES = "types";
    /**
     * Join type from the last red-bag IM message. It is handed to RoomRedBagDialog when a claim
     * succeeds.
     */
    private String mRedBagJoinType = "";

    private RoomLivePauseDialog roomLivePauseDialog;
    private RoomLiveFinishDialog roomLiveFinishDialog;
    private RoomStartCountdownPopup roomStartCountdownPopup;

    private PullLiveRoomDetailModel pullLiveRoomDetailModel;
    /**
     * Goods count as text, kept so goodNumViod can decrement it after an auction closes. It stays
     * empty until the detail or a goods-change message brings a non-zero count.
     */
    private String goodNum = "";
    private PullLiveRoomDetailBean roomDetailBean;
    private IMMessageMgrNew mIMMessageMgrNew;

    private PullLiveListener mPullLiveListener;
    /**
     * "1" while the user follows the host, "0" otherwise. onSuccessRoomFollow reads it to learn
     * which way the request went, so it must still hold the state from before the request.
     * RoomDialog's follow callback overwrites it with that dialog's status.
     */
    private String mFollowStatus;

    private List<IMMessageInfo> messageData = new LinkedList<>();
    private MessageAdapter messageAdapter;
    /** The room shown; MainDialogFragment swipes on from it. */
    String roomID = "";
    private String shareuserid = "";

    /**
     * Audience count shown in watchNumView. It is set from the detail's watchnum and from the
     * total carried by join messages.
     */
    private long mCurrentAudienceCount;
    private Activity mActivity;
    private Context mContext;
    /**
     * Red-bag id that a claim tap sends, set by showRedBag.
     */
    private String redbagID = "";
    /**
     * Shop liveid from the detail, passed to the start-countdown popup. It stays empty when the
     * detail has no shop info.
     */
    private String liveid = "";
    /**
     * When true, the first chat message sent also reports the speak task with sysTaskSpeakTag.
     * sendText then clears it, so the task is reported once.
     */
    private boolean hasSysTaskSpeak = false;
    private String sysTaskSpeakTag;

    /**
     * Starts as "1" and is cleared in onDestroyView. onActivityResult reloads through getRoom when
     * it is empty and through detail otherwise.
     */
    private String huaDongTag = "1";

    private PullLiveRoomDetailBean.UserinfoBean userinfoBean = null;
    private ImageAdapter imageAdapter;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Auction socket, null when none is open. create replaces it and closeConnect nulls it. Its
     * onClose compares itself with this field to tell a dropped connection from a replaced or
     * closed one.
     */
    private JWebSocketClient client = null;

    private Animation animation = null;
    /**
     * Image resource ids, one per character of the last bid or knock-down price, shown by
     * imageAdapter in jdListView.
     */
    private List<Integer> jdlist = new ArrayList<>();
    /**
     * Bid-countdown timer and its task. ckTime is true while nothing has been scheduled since the
     * last stopTime, and starTime and stopTime keep the three fields in step.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    private boolean ckTime = true;
    private SocketAuction socketAuction = null;
    private SocketKnot socketKnot = null;
    private SocketMarkup socketMarkup = null;
    private CashRechargeModel cashRechargeModel = null;
    private SocketGetTimeBean socketGetTimeBean = null;
    /**
     * Wall-clock millisecond at which the current auction ends. The handler shows stratTime minus
     * the current time.
     */
    private long stratTime;
    private long syTime;
    /**
     * 1 lets a bid go out at once; 2 routes it through the balance check and margin dialog first,
     * unless the auction's bondtype is 1. It is set from ispaybond, set to 2 after a knock-down,
     * and set to 1 after the user's own successful bid.
     */
    private int jiaoNa = 1;
    private String messages = "";
    /**
     * True once an auth frame carrying a fresh socket code has been sent. onClose and a failed
     * code request clear it, and the heartbeat asks for a new code while it is false on an open
     * socket.
     */
    private boolean link = false;
    /**
     * Password from the user info, sent as authcode when the socket opens.
     */
    private String wsPassword;
    /**
     * Reconnect counter. The heartbeat reconnects a closed socket only while it is below 10, and
     * nothing resets it, so at most nine reconnects happen over the fragment's life.
     */
    private int linkNum = 1;

    /**
     * yanTime is when the last time request was sent. timeCha is the round trip in ms, measured
     * when the order 5 reply arrives.
     */
    private long yanTime = 0;
    private long timeCha = 0;

    /**
     * The system instantiates a restored layer through this constructor. MainDialogFragment removes
     * such a layer at once and shows its room in a new one.
     */
    public LayerFragment() {
    }

    /**
     * Keeps the room id, the share user id and the owning MainDialogFragment, and writes type into
     * the static typeId. If arguments are set, initArguments later overrides the two ids.
     */
    public LayerFragment(String id, String shareUserId, MainDialogFragment mainDialogFragment, String type) {
        LogUtils.i("LayerFragment");
        this.roomID = id;
        this.shareuserid = shareUserId;
        this.mainDialogFragment = mainDialogFragment;
        typeId = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the dialogs, toasts and image loads below. It is null after onDetach, and
        // finishDialog and jpData fall back to other contexts in that case.
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so a HideKeyboardEvent posted from anywhere
        // closes this layer's keyboard; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideKeyboardEvent event) {
        hideKeyboard();
    }

    public void setPullLiveListener(PullLiveListener pullLiveListener) {
        this.mPullLiveListener = pullLiveListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layer, container, false);
        // Binds every @BindView field and @OnClick handler. No view field may be touched before
        // this returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initArguments must run first: it can replace roomID and shareuserid, and it stores the
        // type that liveRoomGetRoomDetail reads back.
        initArguments();
        createAnimation();
        // A tap on the empty layer while the chat input bar is open closes the bar and the
        // keyboard.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llInputParent.getVisibility()==View.VISIBLE){
                    showView(false);
                    hideKeyboard();
                }
            }
        });
        // Registers this fragment as the play callback, so onBegin and onError(int, String) toggle
        // the cover image.
        mainDialogFragment.setPlayCallback(this);
        softKeyboardListener();
        // The list always starts with the group notice entry. Selecting the position equal to the
        // size scrolls to the last entry.
        IMMessageInfo msgs = new IMMessageInfo(getString(R.string.group_notice), "groupNotice");
        messageData.add(msgs);
        messageAdapter = new MessageAdapter(getActivity(), messageData);
        lvmessage.setAdapter(messageAdapter);
        lvmessage.setSelection(messageData.size());
        pullLiveRoomDetailModel = new PullLiveRoomDetailModel();
        cashRechargeModel = new CashRechargeModel();
        // A non-empty typeId loads by unroomid through getRoom. Otherwise the detail request needs
        // a roomID and is skipped when it is empty, which leaves the layer unfilled.
        if (!TextUtils.isEmpty(typeId)) {
            liveRoomGetRoomDetail(roomID, shareuserid);
        } else {
            if (!TextUtils.isEmpty(roomID)) {
                liveRoomDetail(roomID, shareuserid);
            }
        }
    }

    /**
     * Maps an index from 0 to 7 onto one of eight SVGA assets; any other index leaves title null
     * and plays nothing. showGift passes propid minus 5, so prop ids 5 to 12 have animations:
     * propid 7 gives index 2 and girl.svga.
     */
    private void initSVG(int index) {
        String title = null;
        switch (index) {
            case 0:
                title = "chocolate.svga";
                break;
            case 1:
                title = "ring.svga";
                break;
            case 2:
                title = "girl.svga";
                break;
            case 3:
                title = "money.svga";
                break;
            case 4:
                title = "520.svga";
                break;
            case 5:
                title = "love.svga";
                break;
            case 6:
                title = "motorbike.svga";
                break;
            case 7:
                title = "car.svga";
                break;
            default:
                title = null;
                break;
        }
        if (!TextUtils.isEmpty(title)) {
            SVGAParser parser = new SVGAParser(mActivity);
            // Decoding finishes asynchronously. On success the animation is set on mSVGAImage and
            // started from frame 0; a decode error is ignored.
            parser.decodeFromAssets(title, new SVGAParser.ParseCompletion() {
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

    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments override the constructor values when present. The type is saved to
            // SpUserUtil, or an empty string when absent, so a later getRoom request can read it
            // back.
            roomID = arguments.getString(ROOM_ID);
            shareuserid = arguments.getString(SHARE_USER_ID);
            String type = arguments.getString(TYPES);
            if (!TextUtils.isEmpty(type)) {
                SpUserUtil.getInstance().setHuadong(type);
            } else SpUserUtil.getInstance().setHuadong("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending handler messages and the bid timer go first, so no queued tick or parsed frame
        // updates views after this point. The socket is closed only when this room had opened one.
        handler.removeCallbacksAndMessages(null);
        updatahandler.removeCallbacksAndMessages(null);
        stopTime();
        jingPaiJIa.setVisibility(View.GONE);
        jdDjSid.setVisibility(View.GONE);
        if (roomDetailBean != null) {
            if (!TextUtils.isEmpty(roomDetailBean.getSocketstatus())) {
                if (roomDetailBean.getSocketstatus().equals("1")) {
                    // closeConnect nulls client, so an onClose that runs after it sees client !=
                    // this and does not schedule the heartbeat again.
                    closeConnect();
                }
            }
        }
        // Removing these callbacks stops the reconnect heartbeat and the 5-second time requests.
        mHandler.removeCallbacksAndMessages(null);
        timeHandler.removeCallbacksAndMessages(null);
        isOpen = false;
        // Clearing huaDongTag switches onActivityResult to the getRoom request.
        huaDongTag = "";
        shareuserid = "";

        if (messageAdapter != null) {
            messageData.clear();
            messageAdapter.notifyDataSetChanged();
        }

        if (mPullLiveListener != null) {
            mPullLiveListener.stopPlay(false);
        }
        hasSysTaskSpeak = false;

        destroyCountDownTime();
        destroyAnimation();

        // The IM manager is uninitialized only after quitGroup answers, in either callback. When
        // roomDetailBean is null the method returns here and every step after this block is
        // skipped.
        if (mIMMessageMgrNew != null) {
            if (this.roomDetailBean == null) {
                return;
            }
            mIMMessageMgrNew.quitGroup(this.roomDetailBean.getImgroupid(), new IMMessageMgrNew.Callback() {
                @Override
                public void onSuccess(Object... args) {
                    LogUtils.i("退群：成功---->" + args.toString());
                    mIMMessageMgrNew.unInitialize();
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    LogUtils.i("退群：失败---->" + errInfo);
                    mIMMessageMgrNew.unInitialize();
                }
            });
        }

        // Listener cleanup runs right after the quit is requested, without waiting for its
        // callback.
        if (mIMMessageMgrNew != null) {
            mIMMessageMgrNew.onClearLiveMessageListener();
        }

        // With false, both calls take their dismiss branch, closing the start-countdown popup and
        // the finished dialog if either was created.
        startLiveCountDown(false, false, "", "");
        finishDialog(false);
    }

    /**
     * Used for the preview and ended states: it hides the chat, banners and controls and leaves
     * only the blurred cover visible.
     */
    private void inVisibleViewByClose() {
        lvmessage.setVisibility(View.INVISIBLE);
        comeInLayout.setVisibility(View.INVISIBLE);
        giftRoot.setVisibility(View.INVISIBLE);
        bottom_right_layout.setVisibility(View.INVISIBLE);
        layout_bottom.setVisibility(View.INVISIBLE);
        top_lift_layout.setVisibility(View.INVISIBLE);
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * The cover view is not touched here; onBegin hides it once playback really starts.
     */
    private void visibleViewByStart() {
        lvmessage.setVisibility(View.VISIBLE);
        comeInLayout.setVisibility(View.VISIBLE);
        giftRoot.setVisibility(View.VISIBLE);
        bottom_right_layout.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
        top_lift_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the progress dialog, which onSuccessRoomDetail or onErrorRoomDetail dismisses.
     * shareuserid is sent only when non-empty, and islog is always "1". The host must be
     * PullLiveIndexActivity, or the cast throws.
     */
    private void liveRoomDetail(String roomID, String shareuserid) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomID);
        if (!TextUtils.isEmpty(shareuserid)) {
            params.put("shareuserid", shareuserid);
        }
        params.put("islog", "1");
        pullLiveRoomDetailModel.pullLiveRoomDetail((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "detail", 1), this);
    }

    /**
     * Same flow as liveRoomDetail, but keyed by unroomid, with the type that initArguments saved
     * added when it is non-empty.
     */
    private void liveRoomGetRoomDetail(String roomID, String shareuserid) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("unroomid", roomID);
        String type = SpUserUtil.getInstance().getHuaDong();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(shareuserid)) {
            params.put("shareuserid", shareuserid);
        }
        params.put("islog", "1");
        pullLiveRoomDetailModel.pullLiveRoomGetRoom((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "getRoom", 1), this);
    }

    /**
     * Like request; onSuccessRoomFabulous replaces the local like count with the one the server
     * returns.
     */
    private void liveRoomFabulous(String roomID) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomID);
        pullLiveRoomDetailModel.pullLiveRoomFabulous((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "setGood", 1), this);
    }

    /**
     * Sends info as a private letter to liveid; a success only shows a toast.
     */
    private void liveRoomLetter(String liveid, String info) {
        Map<String, String> params = new HashMap<>();
        params.put("liveid", liveid);
        params.put("info", info);
        pullLiveRoomDetailModel.pullLiveRoomLetter((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "sendLetter", 1), this);
    }

    /**
     * type "1" follows and "2" unfollows, matching the branches in onClick, RoomDialog's callback
     * and the follow and finished dialogs.
     */
    private void liveRoomFollow(String liveid, String info) {
        Map<String, String> params = new HashMap<>();
        params.put("liveid", liveid);
        params.put("type", info);
        pullLiveRoomDetailModel.pullLiveRoomFollow((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "following", 1), this);
    }

    /**
     * Shows the progress dialog; onSuccessRoomGoodsList dismisses it and opens the goods list
     * dialog.
     */
    private void liveRoomGoodsList(String roomID) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomID);
        pullLiveRoomDetailModel.pullLiveRoomGoodsList((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "getGoodsList", 1), this);
    }

    /**
     * Fetches the gift list, from which onSuccessRoomRewardGift builds the GiftDialog.
     */
    private void liveRoomRewardGift(String roomID) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomID);
        pullLiveRoomDetailModel.liveRoomRewardGift((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "propList", 1), this);
    }

    /**
     * Sends one gift. The only caller passes num "1"; onSuccessRoomReward then broadcasts the gift
     * and animates it.
     */
    private void liveRoomReward(String roomID, String propid, String num) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomID);
        params.put("propid", propid);
        params.put("num", num);
        pullLiveRoomDetailModel.liveRoomReward((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "rewardLive", 1), this);
    }

    /**
     * Claims red bag hongbaoid; onSuccessRoomReceiveRedBag handles the outcome.
     */
    private void liveRoomReceiveRedBag(String roomID, String hongbaoid) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomID);
        params.put("hongbaoid", hongbaoid);
        pullLiveRoomDetailModel.liveRoomReceiveRedBag((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "receiveHongbao", 1), this);
    }

    /**
     * Requests the promotion reward for adverid; a result with status "1" is shown as a toast.
     */
    private void liveRoomExtensionAward(String roomID, String adverid) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomID);
        params.put("adverid", adverid);
        pullLiveRoomDetailModel.liveRoomExtensionAward((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "getAdverReward", 1), this);
    }

    /**
     * Asks to be reminded when the room starts; it is called from the start-countdown popup's
     * subscribe button.
     */
    private void liveRoomStartRemind(String roomID) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomID);
        pullLiveRoomDetailModel.liveRoomStartRemind((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "setRemind", 1), this);
    }

    /**
     * Reports a finished system task identified by tag; a result with status "1" shows the
     * server's message.
     */
    private void liveRoomWatchTask(String roomID, String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomID);
        params.put("tag", tag);
        pullLiveRoomDetailModel.liveRoomGetSysTask((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "getSysTask", 1), this);
    }

    /**
     * Requests the share description through whichever of the two base activity types the host is.
     * The result opens ShareRuleDialog, and closing that opens the share dialog.
     */
    private void shareDataVoid() {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomID);
        if (getActivity() instanceof DisposeBaseActivity) {
            pullLiveRoomDetailModel.getLiveRoomShareData((DisposeBaseActivity) getActivity(), Parameter.initParameter(params, "getAdver", 1), this);
        }
        if (getActivity() instanceof AutoDisposeBaseActivity) {
            pullLiveRoomDetailModel.getLiveRoomShareData((AutoDisposeBaseActivity) getActivity(), Parameter.initParameter(params, "getAdver", 1), this);
        }
    }

    /**
     * Asks for a fresh socket code with no parameters; onSuccessLianFilter authenticates with it.
     */
    private void scoketLianVoid() {
        Map<String, String> params = new HashMap<>();
        if (getActivity() instanceof DisposeBaseActivity) {
            pullLiveRoomDetailModel.getLiveRoomLianData((DisposeBaseActivity) getActivity(), Parameter.initParameter(params, "getSocketCode", 1), this);
        }
        if (getActivity() instanceof AutoDisposeBaseActivity) {
            pullLiveRoomDetailModel.getLiveRoomLianData((AutoDisposeBaseActivity) getActivity(), Parameter.initParameter(params, "getSocketCode", 1), this);
        }
    }

    @Override
    public void onSuccessLianFilter(@io.reactivex.annotations.NonNull MainBean<SocketCodeBean> bean) {
        // link becomes true only when a non-empty code came back, so the heartbeat keeps asking on
        // an open socket until one does.
        if (bean.getData() != null) {
            if (!TextUtils.isEmpty(bean.getData().getSocketcode())) {
                renZhengHttp(bean.getData().getSocketcode());
                link = true;
            }
        }
    }

    @Override
    public void onErrorLianFilter(@io.reactivex.annotations.NonNull Throwable e) {
        link = false;
    }

    @Override
    public void onSuccessShare(@io.reactivex.annotations.NonNull MainBean<ShareDescBean> bean) {
        if (bean.getData() != null) {
            ShareRuleDialog shareRuleDialog = new ShareRuleDialog(mActivity, bean.getData().getDesc());
            shareRuleDialog.setOnColseListener(new ShareRuleDialog.OnCloseListener() {
                @Override
                public void onColseClick(Dialog shareS) {
                    shareS.dismiss();
                    if (roomDetailBean != null) {
                        shareDialog(roomDetailBean);
                    }
                }
            });
            shareRuleDialog.show();
        }
    }

    @Override
    public void onErrorShare(@io.reactivex.annotations.NonNull Throwable e) {
        NetErrorToastUtils.onErrorToast(mActivity, e);
    }

    /**
     * The host must be PullLiveIndexActivity. roomID is replaced by the server's listid, so every
     * later request and auth frame uses that id.
     */
    @Override
    public void onSuccessRoomDetail(@io.reactivex.annotations.NonNull MainBean<PullLiveRoomDetailBean> moduleServiceBean) {
        ((PullLiveIndexActivity) getActivity()).dismissProgressDialog();
        roomDetailBean = moduleServiceBean.getData();
        roomID = roomDetailBean.getListid();
        userinfoBean = roomDetailBean.getUserinfo();
        // 设置主播信息
        GlideUtil.LoadCircleHeadImage(mActivity, roomDetailBean.getLiveinfo().getFacepic(), roomPhoto);
        roomNameView.setText(roomDetailBean.getLiveinfo().getLivename());
        // watchnum must be numeric text, or Long.parseLong throws before the rest of the layer is
        // filled.
        mCurrentAudienceCount = Long.parseLong(roomDetailBean.getWatchnum());
        watchNumView.setText(mCurrentAudienceCount + "观看");
        followNumView.setText(roomDetailBean.getLiveinfo().getFollow() + "关注");
        if (roomDetailBean != null) {
            if (roomDetailBean.getShopinfo() != null) {
                liveid = roomDetailBean.getShopinfo().getLiveid();
            }
        }
        // Following hides the follow button; mFollowStatus mirrors the flag for later toggles.
        if ("1".equals(roomDetailBean.getLiveinfo().getFollowstatus())) {
            followView.setText("已关注");
            followView.setVisibility(View.GONE);
            mFollowStatus = "1";
        } else {
            followView.setText("＋关注");
            followView.setVisibility(View.VISIBLE);
            mFollowStatus = "0";
        }
        roomNoView.setText(roomDetailBean.getLiveinfo().getLiveno());

        // A zero count hides the badge and leaves goodNum unchanged; any other count updates both
        // the badge and goodNum.
        if ("0".equals(roomDetailBean.getGoodsnum())) {
            goodsNumView.setVisibility(View.GONE);
        } else {
            goodsNumView.setText(roomDetailBean.getGoodsnum());
            goodNum = roomDetailBean.getGoodsnum();
            goodsNumView.setVisibility(View.VISIBLE);
        }
        if ("0".equals(roomDetailBean.getGoodnum())) {
            fabulousNumView.setVisibility(View.INVISIBLE);
        } else {
            fabulousNumView.setText(roomDetailBean.getGoodnum());
            fabulousNumView.setVisibility(View.VISIBLE);
        }

        showRedBag(roomDetailBean.getHongbaoinfo());

        // adverreward must parse as a double. A positive reward is shown as a toast and the
        // promotion countdown is not started; otherwise the promotion info, if present, is shown.
        if (Double.parseDouble(roomDetailBean.getAdverreward()) > 0) {
            ToastUtil.toastTextView(mActivity, roomDetailBean.getAdverreward(), roomDetailBean.getAdverrewardmoneytype());
        } else {
            ExtensionInfoBean extensionInfoBean = roomDetailBean.getAdverinfo();
            if (extensionInfoBean != null) {
                showExtension(extensionInfoBean);
            }
        }


        if (!TextUtils.isEmpty(roomDetailBean.getPicurl())) {
            GlideUtil.getInstance().displayBlurImage(mActivity, coverView, roomDetailBean.getPicurl());
        }

        // Status values other than "1", "2" and "3" leave the layer as it was.
        switch (roomDetailBean.getStatus()) {
            case "1":
                //预告
                if ("1".equals(roomDetailBean.getYushow())) {
                    inVisibleViewByClose();
                    if (!DateUtil.isExpireT(roomDetailBean.getYudate())) {
                        if ("1".equals(roomDetailBean.getIsremind())) {
                            startLiveCountDown(true, true, roomDetailBean.getYudate(), "1");
                        } else {
                            startLiveCountDown(true, false, roomDetailBean.getYudate(), "1");
                        }
                    } else {
                        startLiveCountDown(true, false, roomDetailBean.getYudate(), "2");
                    }
                }
                break;
            case "2":
                // Playback starts only with a non-empty playersrc and IM login only with a
                // non-empty group id. showUserComeIn needs the IM manager that initIMAndLogin has
                // just created, so without a group id the viewer's own join banner is not shown.
                visibleViewByStart();
                //播放
                if (mPullLiveListener != null) {
                    if (!TextUtils.isEmpty(roomDetailBean.getPlayersrc())) {
                        mPullLiveListener.startPlay(roomDetailBean.getPlayersrc());
                    }
                }
                if (!TextUtils.isEmpty(roomDetailBean.getImgroupid())) {
                    initIMAndLogin(roomDetailBean.getImgroupid(), roomDetailBean.getUserinfo().getImuserid(), roomDetailBean.getUserinfo().getImusersign());
                }
                showUserComeIn();
                // Non-followers get a 20-second countdown that opens the follow dialog. A follow
                // that succeeds before it ends recycles the countdown.
                if (!"1".equals(roomDetailBean.getLiveinfo().getFollowstatus())) {
                    followCountDownView.setNormalText("").setCountDownClickable(false).setIsShowComplete(true).setShowFormatTime(false).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                        @Override
                        public void onFinish() {
                            showFollowDialog();
                        }
                    });
                    followCountDownView.setIsShowComplete(false);
                    followCountDownView.startCountDown(20);
                }
                break;
            case "3":
                //已结束
                inVisibleViewByClose();
                finishDialog(true);
                break;
        }
        // The speak task is remembered and reported with the first chat message sent. The watch
        // task starts its own countdown.
        if ("1".equals(roomDetailBean.getSystaskspeak())) {
            hasSysTaskSpeak = true;
            sysTaskSpeakTag = roomDetailBean.getSystaskspeaktag();
        }
        watchTaskCountDown(roomDetailBean.getSystaskwatch(), roomDetailBean.getSystaskwatchtime(), roomDetailBean.getSystaskwatchtag());
        // createData runs last because it reads roomDetailBean for the socket and auction state;
        // the detail must carry user info.
        createData(userinfoBean.getWspassword());
    }

    @Override
    public void onErrorRoomDetail(@io.reactivex.annotations.NonNull Throwable e) {
        // A failed detail load shows the error dialog, and every exit from it leaves the room.
        dismissProgressDialog();
        showLiveError(NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public void onSuccessRoomGoodsList(@io.reactivex.annotations.NonNull MainBean<List<LiveRoomGoodsBean>> mainBean) {
        dismissProgressDialog();
        List<LiveRoomGoodsBean> liveRoomGoodsBeanList = mainBean.getData();
        RoomGoodsListDialog roomGoodsListDialog = new RoomGoodsListDialog(mActivity, roomDetailBean, liveRoomGoodsBeanList);
        roomGoodsListDialog.setOnEventListener(new RoomGoodsListDialog.OnEventListener() {
            @Override
            public void onGoShop(Dialog dialog, String liveid) {
                dialog.dismiss();
                Intent intent = new Intent(mActivity, ShopHomepageActivity.class);
                intent.putExtra("liveid", liveid);
                getActivity().startActivity(intent);
            }
        });
        roomGoodsListDialog.show();
    }

    @Override
    public void onSuccessRoomFabulous(@io.reactivex.annotations.NonNull MainBean<FabulousBean> mainBean) {
        FabulousBean fabulousBean = mainBean.getData();
        if ("0".equals(fabulousBean.getGoodnum())) {
            fabulousNumView.setVisibility(View.INVISIBLE);
        } else {
            fabulousNumView.setVisibility(View.VISIBLE);
            fabulousNumView.setText(NumUtil.formatNumString(fabulousBean.getGoodnum()));
        }
    }

    @Override
    public void onSuccessRoomFollow(@io.reactivex.annotations.NonNull MainBean<FollowBean> mainBean) {
        // The branch is chosen by mFollowStatus from before the request: "1" means this was an
        // unfollow. Both branches broadcast the new count to the group and flip mFollowStatus and
        // the detail's followstatus.
        FollowBean followBean = mainBean.getData();
        followNumView.setText(followBean.getFollow() + "关注");
        if (followDialogView != null) {
            followNumDialogView.setText(followBean.getFollow());
        }
        if (mFollowStatus.equals("1")) {
            sendFollowMessage(false, followBean.getFollow());
            ToastUtil.showToast(mActivity, "取消成功！");
            mFollowStatus = "0";
            roomDetailBean.getLiveinfo().setFollowstatus("0");
            followView.setText("＋关注");
            followView.setVisibility(View.VISIBLE);
            if (followDialogView != null) {
                followDialogView.setText("＋关注");
                followView.setVisibility(View.VISIBLE);
            }
        } else {
            sendFollowMessage(true, followBean.getFollow());
            ToastUtil.showToast(mActivity, "关注成功！");
            mFollowStatus = "1";
            roomDetailBean.getLiveinfo().setFollowstatus("1");
            followView.setText("已关注");
            followView.setVisibility(View.GONE);
            if (followDialogView != null) {
                followDialogView.setText("已关注");
                followView.setVisibility(View.GONE);
            }
            // Following cancels the pending follow-dialog countdown, so the dialog does not appear
            // once the user already follows.
            followCountDownView.recycler();
        }
    }

    @Override
    public void onSuccessRoomLetter(@io.reactivex.annotations.NonNull MainBean mainBean) {
        ToastUtil.showToast(mActivity, "发送成功");
    }

    @Override
    public void onSuccessRoomRewardGift(@io.reactivex.annotations.NonNull MainBean<RewardGiftBean> mainBean) {
        // A new GiftDialog is built for each gift-list result and kept in giftDialog, so
        // onSuccessRoomReward can update its balance and onError can close it.
        RewardGiftBean bean = mainBean.getData();
        giftDialog = new GiftDialog(mActivity, bean);
        giftDialog.addOnItemClickListener(new GiftDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Dialog dialog, final RewardGiftItemBean itemBean, int position) {
                liveRoomReward(roomID, itemBean.getPropid(), "1");
            }
        });
        giftDialog.addOnInvestClickListener(new GiftDialog.OnInvestClickListener() {
            @Override
            public void onInvestClick(Dialog dialog) {
                dialog.dismiss();
                RoomInvestStarDrillDialog investDialog = new RoomInvestStarDrillDialog(mActivity);
                investDialog.setCallRechargeResult(new RoomInvestStarDrillDialog.CallRechargeResult() {
                    @Override
                    public void onSuccessRecharge(PayInfoBean payBean, String payTitle, boolean isFirst) {
                        // When isFirst is false the recharge continues in InvestPayDialog with the
                        // order's price and listid; when true nothing further opens here.
                        if (!isFirst) {
                            InvestPayDialog investPayDialog = new InvestPayDialog(mActivity, true, payBean.getPrice(), payTitle, payBean.getListid());
                            investPayDialog.show();
                        }
                    }
                });
                investDialog.show();
            }
        });

        giftDialog.show();
    }

    @Override
    public void onSuccessRoomReward(@io.reactivex.annotations.NonNull MainBean<RewardResultBean> mainBean) {
        // The IM broadcast goes out first, then the gift banner and SVGA play locally with the
        // user's own name and face. num and propid must parse as integers.
        RewardResultBean rewardResultBean = mainBean.getData();
        sendRewardMessage(rewardResultBean.getPropid(), rewardResultBean.getTitle(), rewardResultBean.getPicurl(), "1");
        showGift(rewardResultBean.getPropid(), rewardResultBean.getPicurl(), rewardResultBean.getTitle(), Integer.parseInt(rewardResultBean.getNum()), roomDetailBean.getUserinfo().getNickname(), roomDetailBean.getUserinfo().getFaceimg(), roomDetailBean.getUserinfo().getUserid());
        if (giftDialog != null) {
            if (giftDialog.isShowing())
                giftDialog.setStarDrillNum(rewardResultBean.getUserjifen());
        }
    }

    @Override
    public void onSuccessRoomReceiveRedBag(@io.reactivex.annotations.NonNull MainBean<ReceiveRedBagResultBean> mainBean) {
        final ReceiveRedBagResultBean receiveRedBagResultBean = mainBean.getData();
        // The claim result only chooses the countdown label text.
        if ("1".equals(receiveRedBagResultBean.getStatus())) {
            countDownView.setText("已领取");
        } else {
            countDownView.setText("已抢光");
        }
        // yunum is passed as remainNum. When it is "0", a count message tells the group, and
        // onGroupCustomRedBagNumMessage hides the bag on "0"; any other non-empty value keeps the
        // bag visible. An empty yunum leaves visibility as it was.
        if (!TextUtils.isEmpty(receiveRedBagResultBean.getYunum())) {
            if (receiveRedBagResultBean.getYunum().equals("0")) {
                sendRedBagNumMessage(SpUserUtil.getInstance().getUser().getUserid(),
                        receiveRedBagResultBean.getHongbaoid(), "", "",
                        "", receiveRedBagResultBean.getMoneytype(),
                        receiveRedBagResultBean.getMoney(), receiveRedBagResultBean.getYunum());
            } else {
                redbagLayout.setVisibility(View.VISIBLE);
            }
        }
        mRedBagID = receiveRedBagResultBean.getHongbaoid();
        // From now on a tap on the bag opens its details instead of claiming again.
        mIsDraw = true;
        RoomRedBagDialog redBagDialog = new RoomRedBagDialog(mActivity, receiveRedBagResultBean, mRedBagJoinType);
        redBagDialog.setOnViewDetailsListener(new RoomRedBagDialog.OnViewDetailsListener() {
            @Override
            public void onViewDetailsClick(Dialog shareS) {
                new RoomRedbagDetailsDialog(getActivity(), roomID, receiveRedBagResultBean.getHongbaoid()).show();
            }
        });
        redBagDialog.show();
    }

    /**
     * Broadcasts the remaining count with empty level, image and nickname; both callbacks ignore
     * the outcome. mIMMessageMgrNew must already exist.
     */
    private void sendRedBagNumMessage(String userId, String hongbaoId, String level, String imageUrl, String
            nickName, String moneyType, String money, String remainNum) {
        mIMMessageMgrNew.sendRedBagNumMessage(userId, hongbaoId, level, imageUrl, nickName, moneyType, money, remainNum, new IMMessageMgrNew.Callback() {
            @Override
            public void onSuccess(Object... args) {

            }

            @Override
            public void onError(int errCode, String errInfo) {

            }
        });

    }

    @Override
    public void onGroupCustomRedBagNumMessage(String groupId, String
            userhongbaoid, String level, String headImg, String nickName, String moneyType, String money, String
                                                      remainNum) {
        // Only a remaining count of exactly "0" hides the bag; other counts change nothing.
        if (remainNum.equals("0")) {
            redbagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessRoomExtensionAward(@io.reactivex.annotations.NonNull MainBean<ExtensionAwardResultBean> mainBean) {
        ExtensionAwardResultBean extensionAwardResultBean = mainBean.getData();
        // The reward is shown only for status "1".
        if ("1".equals(extensionAwardResultBean.getStatus())) {
            ToastUtil.toastTextView(mActivity, extensionAwardResultBean.getMoney(), extensionAwardResultBean.getMoneytype());
        }
    }

    @Override
    public void onSuccessRoomStartRemind(@io.reactivex.annotations.NonNull MainBean mainBean) {
        ToastUtil.showToast(mActivity, "设置成功");
    }

    @Override
    public void onSuccessRoomGetSysTask(@io.reactivex.annotations.NonNull MainBean<SysTaskResultBean> mainBean) {
        // The server's message is shown only for status "1".
        if ("1".equals(mainBean.getData().getStatus())) {
            ToastUtil.showToast(mActivity, mainBean.getData().getMsg());
        }
    }

    /**
     * Error path shared by the model results that end here. Besides the toast it closes the gift
     * dialog and the progress dialog, since either may be open when a request fails.
     */
    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        ToastUtil.showToast(mActivity, NetResultExceptionUtil.getResultException(e).getErrMsg());
        if (giftDialog != null) {
            if (giftDialog.isShowing())
                giftDialog.dismiss();
        }
        dismissProgressDialog();
    }

    private void showFollowDialog() {
        RoomFollowDialog followDialog = new RoomFollowDialog(mActivity, roomDetailBean.getLiveinfo().getFacepic(), roomDetailBean.getLiveinfo().getLivename());
        followDialog.setOnCloseListener(new RoomFollowDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog shareS, boolean isFollow) {
                shareS.dismiss();
                liveRoomFollow(roomDetailBean.getLiveid(), "1");
            }
        });
        followDialog.show();
    }

    private void showLiveError(String tips) {
        RoomLiveErrorDialog liveErrorDialog = new RoomLiveErrorDialog(mActivity, tips);
        liveErrorDialog.setOnCloseListener(new RoomLiveErrorDialog.OnCloseListener() {
            @Override
            public void onClick(final RoomLiveErrorDialog liveErrorDialog, boolean isLive) {
                // Only the go-live button opens the live page first. Every exit passes an empty
                // group id, because a failed detail load never joined a group.
                if (isLive) {
                    PageUtil.goLive(mActivity);
                    closeLiveRoom("");
                }
            }

            @Override
            public void onKeyBack() {
                closeLiveRoom("");
            }

            @Override
            public void close() {
                closeLiveRoom("");
            }
        });
        liveErrorDialog.show();
    }

    /**
     * Builds the share dialog from the viewer's name and face, the host's name and face, the
     * cover, the share info, the room status and the room number.
     */
    private void shareDialog(PullLiveRoomDetailBean roomDetailBean) {
        RoomShareDialog shareS = new RoomShareDialog(mActivity, roomDetailBean.getUserinfo().getNickname(), roomDetailBean.getUserinfo().getFaceimg(), roomDetailBean.getLiveinfo().getLivename(), roomDetailBean.getLiveinfo().getFacepic(), roomDetailBean.getPicurl(), roomDetailBean.getShareinfo(), 1, roomDetailBean.getStatus(), roomDetailBean.getLiveinfo().getLiveno());
        shareS.show();
    }

    @Override
    public void onForceOffline() {

    }

    @Override
    public void onAddGroupMessage() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onEvent(int event, Bundle param) {

    }

    @OnClick({R.id.iv_share, R.id.iv_close, R.id.refresh_view, R.id.follow_view, R.id.iv_dashang, R.id.iv_dianzan, R.id.room_photo, R.id.redbag_layout, R.id.btn_share_rule, R.id.iv_gouwu, R.id.jJiaBt, R.id.jdDaifuKuan, R.id.chat_view, R.id.sendInput})
    public void onClick(View view) {
        // jJiaBt needs socketAuction; iv_gouwu, refresh_view, follow_view and room_photo need
        // roomDetailBean. Both are set only after the detail or an auction frame has arrived.
        switch (view.getId()) {
            case R.id.jdDaifuKuan:
                Intent intent = new Intent(mActivity, AuctionListActivity.class);
                startActivityForResult(intent, DAIFUKUAN);
                break;
            case R.id.jJiaBt:
                // bondtype 1 bids at once. Otherwise jiaoNa 1 bids, and jiaoNa 2 first checks the
                // balance against the bond price in getYuEr.
                if (socketAuction.getBondtype() == 1) {
                    jiaJiaHtpp();
                } else {
                    if (jiaoNa == 1) {
                        jiaJiaHtpp();
                    } else {
                        getYuEr();
                    }
                }
                break;
            case R.id.iv_gouwu:
                // Copies the shop fields from the detail into AnchorShopInfo for the goods page;
                // the detail must carry shop info.
                AnchorShopInfo anchorShopInfo = new AnchorShopInfo();
                anchorShopInfo.setShopLevel(roomDetailBean.getShopinfo().getComlevel());
                anchorShopInfo.setCertType(roomDetailBean.getShopinfo().getCerttype());
                anchorShopInfo.setShopLogo(roomDetailBean.getShopinfo().getLogo());
                anchorShopInfo.setShopName(roomDetailBean.getShopinfo().getShopname());
                anchorShopInfo.setUpgradeLive(roomDetailBean.getUpgradelive());
                anchorShopInfo.setAnchorLiveId(roomDetailBean.getLiveid());
                anchorShopInfo.setUpgradeTxt(roomDetailBean.getUpgradetxt());
                anchorShopInfo.setListId(roomDetailBean.getListid());
                anchorShopInfo.setUpgradeUrl(roomDetailBean.getUpgradeurl());
                startActivity(new Intent(mActivity, LayerLiveRoomGoodsActivity.class).putExtra("goodsType", "1").putExtra("roomId", roomID).putExtra("anchorInfo", anchorShopInfo));
                break;
            case R.id.redbag_layout:
                // Claims only while the countdown view shows the ready-to-claim text. At any other
                // label a tap does nothing.
                if (mIsDraw) {
                    new RoomRedbagDetailsDialog(getActivity(), roomID, mRedBagID).show();
                } else {
                    if ("待领取".equals(countDownView.getText().toString())) {
                        liveRoomReceiveRedBag(roomID, redbagID);
                    }
                }
                break;
            case R.id.room_photo:
                RoomDialog dialog = new RoomDialog(mActivity, roomDetailBean);
                dialog.setOnEventListener(new RoomDialog.OnEventListener() {
                    @Override
                    public void onGoShop(Dialog dialog, String liveId) {
                        dialog.dismiss();
                        Intent intent = new Intent(mActivity, ShopHomepageActivity.class);
                        intent.putExtra("liveid", liveId);
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void onPlayBack(Dialog dialog) {
                        dialog.dismiss();
                        PageUtil.gotReplayList(mActivity, roomDetailBean.getLiveid());
                    }

                    @Override
                    public void onPrivateLetter(Dialog dialog, String liveId) {
                        dialog.dismiss();
                        Intent chatIntent = new Intent(mActivity, CustomerActivity.class);
                        chatIntent.putExtra("IMUserId", liveId);
                        chatIntent.putExtra("intoChatLayout", "newsInto");
                        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(chatIntent);
                    }

                    @Override
                    public void onFollow(Dialog dialog, String followStatus, String liveId, TextView follow_view, TextView follow_num_view) {
                        // Stores the dialog's views so the follow result can update them, and
                        // takes the dialog's status as the current one before choosing follow
                        // ("1") or unfollow ("2").
                        followDialogView = follow_view;
                        followNumDialogView = follow_num_view;
                        mFollowStatus = followStatus;
                        if ("1".equals(followStatus)) {
                            liveRoomFollow(liveId, "2");
                        } else {
                            liveRoomFollow(liveId, "1");
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.btn_share_rule:
                shareDataVoid();
                break;
            case R.id.iv_close:
                // Before the detail arrives there is no group to quit, so only playback stops.
                if (roomDetailBean != null) {
                    closeLiveRoom(roomDetailBean.getImgroupid());
                } else {
                    closeLiveRoom("");
                }
                break;
            case R.id.refresh_view:
                // Restarts the same stream URL and spins the refresh icon.
                mPullLiveListener.startPlay(roomDetailBean.getPlayersrc());
                Rotate3dAnimationUtil.startRotateAnimation(refreshView);
                break;
            case R.id.iv_share:
                if (roomDetailBean != null) {
                    shareDialog(roomDetailBean);
                }
                break;
            case R.id.follow_view:
                if ("1".equals(mFollowStatus)) {
                    liveRoomFollow(roomDetailBean.getLiveid(), "2");
                } else {
                    liveRoomFollow(roomDetailBean.getLiveid(), "1");
                }
                break;
            case R.id.iv_dashang:
                liveRoomRewardGift(roomID);
                break;
            case R.id.iv_dianzan:
                // The like animation plays at once, before the request; the count changes when the
                // server answers.
                FabulousAnimatorUtil.startFabulousAnimator(mActivity, parentLayout, ivDianzan);
                liveRoomFabulous(roomID);
                break;
            case R.id.sendInput:
                // Non-blank text is first checked by the textIm request; only onSuccessFilter
                // sends it to the group.
                if (!TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    filterLiveRoom(etInput.getText().toString().trim());
                }
                break;
            case R.id.chat_view:
                showChat();
                break;

        }
    }

    private void initIMAndLogin(String groupId, String identifier, String sign) {
        // Registers the live-message listener, then joins the group. The join notice (action 1)
        // goes out only after joining succeeds, and a failed join is silent.
        mIMMessageMgrNew = new IMMessageMgrNew(mActivity);
        mIMMessageMgrNew.onAddLiveMessageListener();
        mIMMessageMgrNew.joinGroup(groupId, new IMMessageMgrNew.Callback() {
            @Override
            public void onSuccess(Object... args) {
                LogUtils.i("=======>成功");
                sendUserInfoMessage(1);
            }

            @Override
            public void onError(int errCode, String errInfo) {

            }
        });
        mIMMessageMgrNew.setIMMessageListener(this);
    }

    private void quitGroup(String groupId) {
        // Does nothing when IM was never started. The leave notice (action 2) is sent before
        // quitGroup, while the user is still in the group.
        if (mIMMessageMgrNew == null) {
            return;
        }
        sendUserInfoMessage(2);
        mIMMessageMgrNew.quitGroup(groupId, new IMMessageMgrNew.Callback() {
            @Override
            public void onSuccess(Object... args) {
                LogUtils.i("成功");
            }

            @Override
            public void onError(int errCode, String message) {
                LogUtils.i(errCode + "  成功 " + message);
            }
        });
    }

    private void sendTextMessage(String message, final String type) {
        // Posts as the viewer from roomDetailBean. The message joins the local list only in
        // onSuccess, so a failed send adds nothing; of the failures, only error code 10017 shows a
        // toast.
        if (roomDetailBean == null) {
            return;
        }
        mIMMessageMgrNew.sendGroupTextMessage(roomDetailBean.getUserinfo().getUserid()
                , roomDetailBean.getUserinfo().getLevel(), roomDetailBean.getUserinfo().getNickname(), roomDetailBean.getUserinfo().getFaceimg(), message, new IMMessageMgrNew.Callback() {
                    @Override
                    public void onSuccess(Object... args) {
                        LogUtils.i("发送成功");
                        IMMessageInfo info = new IMMessageInfo(roomDetailBean.getUserinfo().getUserid(), roomDetailBean.getUserinfo().getNickname(), roomDetailBean.getUserinfo().getLevel(), roomDetailBean.getUserinfo().getFaceimg(), message, type);
                        addMessageToList(info);
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        if (errCode==10017){
                            ToastUtil.showToast(mActivity,"已被主播禁言");
                        }
                    }
                });
    }

    /**
     * Action 1 is sent after joining and action 2 before quitting, with watchnum as the count.
     * Returns quietly when IM, the detail or its user info is missing.
     */
    private void sendUserInfoMessage(final int action) {
        if (mIMMessageMgrNew == null) {
            return;
        }
        if (roomDetailBean == null) {
            return;
        }
        if (roomDetailBean.getUserinfo() == null) {
            return;
        }

        mIMMessageMgrNew.sendUserInfoMessage(roomDetailBean.getUserinfo().getUserid(),
                roomDetailBean.getUserinfo().getLevel(),
                roomDetailBean.getUserinfo().getNickname(),
                roomDetailBean.getUserinfo().getFaceimg(),
                roomDetailBean.getWatchnum(), action, new IMMessageMgrNew.Callback() {
                    @Override
                    public void onSuccess(Object... args) {
                        LogUtils.i("成功");
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        LogUtils.i(errCode + "  成功  " + errInfo);
                    }
                });
    }

    /**
     * Broadcasts the new follow count and direction; the outcome is ignored.
     */
    private void sendFollowMessage(final boolean isFollow, String follownum) {

        if (mIMMessageMgrNew == null) {
            return;
        }
        if (roomDetailBean == null) {
            return;
        }
        if (roomDetailBean.getUserinfo() == null) {
            return;
        }
        mIMMessageMgrNew.sendFollowMessage(roomDetailBean.getUserinfo().getUserid(),
                roomDetailBean.getUserinfo().getLevel(),
                roomDetailBean.getUserinfo().getNickname(),
                roomDetailBean.getUserinfo().getFaceimg(), follownum, isFollow, new IMMessageMgrNew.Callback() {
                    @Override
                    public void onSuccess(Object... args) {
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {

                    }
                });

    }

    /**
     * The gift line is added to the chat only after the broadcast succeeds. Returns quietly when
     * IM, the detail or its user info is missing.
     */
    private void sendRewardMessage(String propid, final String proptitle, String picurl, String propnum) {
        if (mIMMessageMgrNew == null) {
            return;
        }
        if (roomDetailBean == null) {
            return;
        }
        if (roomDetailBean.getUserinfo() == null) {
            return;
        }
        mIMMessageMgrNew.sendRewardMessage(roomDetailBean.getUserinfo().getUserid(),
                roomDetailBean.getUserinfo().getLevel(), roomDetailBean.getUserinfo().getNickname(), roomDetailBean.getUserinfo().getFaceimg(), propid, proptitle, picurl, propnum, new IMMessageMgrNew.Callback() {
                    @Override
                    public void onSuccess(Object... args) {
                        addGiftData(roomDetailBean.getUserinfo().getUserid(), roomDetailBean.getUserinfo().getNickname(),
                                roomDetailBean.getUserinfo().getLevel(), roomDetailBean.getUserinfo().getFaceimg(), proptitle, propnum);
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {

                    }
                });

    }

    /**
     * Queues a join banner with the user's id, nickname and level in comeInLayout.
     */
    public void handleAudienceJoinMsg(String imUserId, String nickName, String level, String count) {
        ComeInUserBean bean = new ComeInUserBean(imUserId, nickName, level);
        comeInLayout.loadUser(bean);
    }

    //接受多次退出请求，目前人数为负数
    public void handleAudienceQuitMsg() {
        LogUtils.i("接受多次退出请求，目前人数为负数");
        // Leave messages carry no count; the stored count is written again unchanged, formatted
        // with Locale.CHINA.
        watchNumView.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount) + "观看");

    }

    @Override
    public void onPusherChanged() {
        LogUtils.i("onPusherChanged()");
    }

    @Override
    public void onGroupTextMessage(String groupID, String sendID, String level, String userName, final String headImage, final String message, String type) {
        // Every group text message, including the viewer's own echo if one arrives, is appended to
        // the chat list.
        IMMessageInfo info = new IMMessageInfo(sendID, userName, level, headImage, message, type);
        addMessageToList(info);
    }

    @Override
    public void onGroupCustomMessage(String groupID, String senderID, String message) {
        LogUtils.i("groupID>>>>>" + groupID + "  senderID>>>" + senderID + "  message>>>>>>" + message);
    }

    @Override
    public void onGroupCustomUserComeInOrOutMessage(String groupId, String imUserId,
                                                    String nickName, String level, String total, boolean isIn) {
        // A join with a non-empty total replaces the count with the server's total: total "128"
        // shows 128 watching. An empty total keeps the old count. A non-empty total must be
        // numeric.
        if (isIn) {
            if (!TextUtils.isEmpty(total)) {
                mCurrentAudienceCount = Long.parseLong(total);
            }
            handleAudienceJoinMsg(imUserId, nickName, level, String.valueOf(mCurrentAudienceCount));
            watchNumView.setText(mCurrentAudienceCount + "观看");
        } else {
            handleAudienceQuitMsg();
        }
    }

    @Override
    public void onGroupCustomFollowMessage(String groupId, boolean isfollow, String follownum, String followExtra) {
        // Only the header counter follows other viewers' follow changes.
        followNumView.setText(follownum + "关注");
    }

    @Override
    public void onGroupCustomRewardMessage(String groupId, String userId, String userName, String userFaceIcon, String level, final String propId, String proptitle, String picurl, String propnum) {
        // Another viewer's gift gets a chat line, a banner and, for prop ids 5 to 12, an SVGA.
        // propnum must parse as an integer.
        addGiftData(userId, userName, level, userFaceIcon, proptitle, propnum);
        showGift(propId, picurl, proptitle, Integer.parseInt(propnum), userName, userFaceIcon, userId);
    }

    @Override
    public void onGroupCustomRedBagMessage(String groupId, String hongbaoid, String hongbaotype, String
            level, String headImg, String nickName, String moneyType, String money, String remainNum) {
        // A new red bag from the group replaces the one on screen and records its join type for
        // the claim dialog.
        redbagLayout.setVisibility(View.VISIBLE);
        RedBagInfoBean redBagInfoBean = new RedBagInfoBean(hongbaoid, hongbaotype, level, headImg, nickName, moneyType, remainNum, "1", "0", money);
        LogUtils.i(redBagInfoBean.toString());
        this.mRedBagJoinType = hongbaotype;
        showRedBag(redBagInfoBean);
    }

    @Override
    public void onGroupCustomExtensionMessage(String groupId, String adverid, String opentime, String voicetime, String url, String picurl, String title, String subtitle, String voice) {
        // Wraps the promotion fields, with fixed values for the remaining constructor arguments,
        // and shows them like the detail's promotion info.
        ExtensionInfoBean extensionInfoBean = new ExtensionInfoBean(opentime, voicetime, url, picurl, title, voice, subtitle, "1", adverid, "1");
        showExtension(extensionInfoBean);
    }

    @Override
    public void onGroupCustomLiveStatusMessage(String groupId, int status) {
        // 1 pauses and shows the cover, 2 resumes and hides it, 3 shows the finished dialog; other
        // values are ignored.
        switch (status) {
            case 1:
                pauseDialog(true);
                coverView.setVisibility(View.VISIBLE);
                break;
            case 2:
                pauseDialog(false);
                coverView.setVisibility(View.GONE);
                break;
            case 3:
                finishDialog(true);
                break;
            default:
                break;
        }

    }

    @Override
    public void onC2CCustomMessage(String sendID, String cmd, String message) {
        LogUtils.i("sendID>>>>>" + sendID + "  cmd>>>" + cmd + "  message>>>>>>" + message);
    }

    @Override
    public void onGroupMemberEnter(String groupID, ArrayList<TIMUserProfile> arrayList) {
        LogUtils.i("onGroupMemberEnter" + arrayList.toString());
    }

    @Override
    public void onGroupMemberExit(String groupID, ArrayList<TIMUserProfile> arrayList) {
        LogUtils.i("onGroupMemberExit" + arrayList.toString());
    }


    @Override
    public void onGroupDestroyed(String groupID) {

    }

    @Override
    public void onGroupGoodsChange(String groupID, String goodsNum) {
        LogUtils.i("groupID==" + groupID + "===========>goodsNum=" + goodsNum);
        // Same badge rules as the detail: "0" hides the badge, any other count updates it and
        // goodNum.
        if ("0".equals(goodsNum)) {
            goodsNumView.setVisibility(View.GONE);
        } else {
            goodsNumView.setText(goodsNum);
            goodNum = goodsNum;
            goodsNumView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * num goes into setGroup and propid into setSortNum; propid must be numeric, and propid minus
     * 5 picks the SVGA described at initSVG.
     */
    private void showGift(String propid, String picurl, String proptitle, int num, String userName, String userFaceIcon, String userId) {
        GiftBean giftBean = new GiftBean();
        giftBean.setGroup(num);
        giftBean.setGiftImage(picurl);
        giftBean.setSortNum(Integer.valueOf(propid));
        giftBean.setGiftName(proptitle);
        giftBean.setUserName(userName);
        giftBean.setUserAvatar(userFaceIcon);
        giftBean.setUserId(userId);
        giftRoot.loadGift(giftBean);
        initSVG(Integer.valueOf(propid) - 5);
    }

    /**
     * Shows the viewer's own join banner. It needs the IM manager, so it must be called after
     * initIMAndLogin.
     */
    private void showUserComeIn() {
        if (mIMMessageMgrNew == null) {
            return;
        }
        if (roomDetailBean == null) {
            return;
        }
        if (roomDetailBean.getUserinfo() == null) {
            return;
        }
        ComeInUserBean bean = new ComeInUserBean(roomDetailBean.getUserinfo().getUserid(), roomDetailBean.getUserinfo().getNickname(), roomDetailBean.getUserinfo().getLevel());
        comeInLayout.loadUser(bean);
    }

    private void addGiftData(String userId, String userName, String level, String userFaceIcon, String propTitle, String propNum) {
        // The chat line reads 送出了, the title, × and the count, with type userRewardLive: a gift
        // titled Rose sent once gives 送出了Rose×1.
        IMMessageInfo info = new IMMessageInfo(userId, userName, level, userFaceIcon, "送出了" + propTitle + "×" + propNum, "userRewardLive");
        addMessageToList(info);
    }

    private void watchTaskCountDown(String systaskwatch, String systaskwatchtime, final String systaskwatchtag) {
        // Runs only when systaskwatch is "1". The time is in minutes, so "5" gives 300 seconds,
        // after which getSysTask is sent once with the tag. systaskwatchtime must parse as an int.
        if ("1".equals(systaskwatch)) {
            int time = Integer.parseInt(systaskwatchtime);
            long countTime = time * 60;
            sysTaskWatchCountDownView.setNormalText("").setCountDownClickable(false).setIsShowComplete(true).setShowFormatTime(false).setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                @Override
                public void onTick(long time, String formatTime, CountDownTextView countDownTextView) {

                }
            }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                @Override
                public void onFinish() {
                    liveRoomWatchTask(roomID, systaskwatchtag);
                }
            });
            sysTaskWatchCountDownView.setIsShowComplete(false);
            sysTaskWatchCountDownView.startCountDown(countTime);
        }
    }

    private void showExtension(ExtensionInfoBean extensionInfoBean) {
        // Visibility is set in three passes: shown, then hidden if status is not "1", then, when
        // num is present, shown for num above 0 and hidden otherwise. So num overrides status:
        // status "0" with num "2" stays visible. num must parse as an int.
        if (extensionInfoBean != null) {
            btnShareRule.setVisibility(View.VISIBLE);
            jiangRid.setVisibility(View.VISIBLE);
            RedBagAndExtensionTimeDownUtil.extensionViewShowCountDown(extensionInfoBean, extensionCountdownShowView, btnShareRule, jiangRid);
            if (!"1".equals(extensionInfoBean.getStatus())) {
                btnShareRule.setVisibility(View.INVISIBLE);
                jiangRid.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(extensionInfoBean.getNum())) {
                if (Integer.parseInt(extensionInfoBean.getNum()) > 0) {
                    btnShareRule.setVisibility(View.VISIBLE);
                    jiangRid.setVisibility(View.VISIBLE);
                } else {
                    btnShareRule.setVisibility(View.INVISIBLE);
                    jiangRid.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            btnShareRule.setVisibility(View.INVISIBLE);
            jiangRid.setVisibility(View.INVISIBLE);
        }
    }

    private void showRedBag(RedBagInfoBean redBagInfoBean) {
        // Status "1" with mystatus "0" calls notStarted before startdate, notFinished before
        // enddate, and neither once both are past. A claimed bag (mystatus "1") gets the claimed
        // label and notFinished. Status "9" goes straight to notFinished. The money label and
        // amount are set in every case.
        if (redBagInfoBean != null) {
            redbagID = redBagInfoBean.getHongbaoid();
            redbagLayout.setVisibility(View.VISIBLE);
            mRedBagID = redBagInfoBean.getHongbaoid();
            switch (redBagInfoBean.getStatus()) {
                case "1":
                    switch (redBagInfoBean.getMystatus()) {
                        case "0":
                            mIsDraw = false;
                            //判断是否开始
                            if (!DateUtil.isExpireT(redBagInfoBean.getStartdate())) {
                                RedBagAndExtensionTimeDownUtil.notStarted(redbagLayout, countDownView, redBagInfoBean);
                                //判断是否结束
                            } else if (!DateUtil.isExpireT(redBagInfoBean.getEnddate())) {
                                RedBagAndExtensionTimeDownUtil.notFinished(redbagLayout, countDownView, redBagInfoBean);
                            }
                            break;
                        case "1":
                            countDownView.setText("已领取");
                            mIsDraw = true;
                            RedBagAndExtensionTimeDownUtil.notFinished(redbagLayout, countDownView, redBagInfoBean);
                            break;
                        default:
                            break;
                    }
                    break;
                case "9":
                    RedBagAndExtensionTimeDownUtil.notFinished(redbagLayout, countDownView, redBagInfoBean);
                    break;
                default:
                    break;
            }
            // moneytype "1" labels the amount in star drills; any other value labels it in yuan.
            if ("1".equals(redBagInfoBean.getMoneytype())) {
                redbagTypeView.setText("星钻");
            } else {
                redbagTypeView.setText("元");
            }
            redbagPriceView.setText(redBagInfoBean.getMoney());
        }
    }

    private void pauseDialog(boolean isPause) {
        // The pause dialog is created once and reused. Resuming only dismisses it if it exists.
        if (isPause) {
            if (roomLivePauseDialog == null) {
                roomLivePauseDialog = new RoomLivePauseDialog(mActivity);
            }
            roomLivePauseDialog.show();
        } else {
            if (roomLivePauseDialog != null) {
                roomLivePauseDialog.dismiss();
            }
        }
    }

    private void finishDialog(boolean isFinish) {
        // Shows nothing without the detail. The context falls back from mActivity to getActivity()
        // to the application, since an IM status message can arrive while the fragment is
        // detached.
        if (isFinish && roomDetailBean != null) {
            if (mActivity != null) {
                mContext = mActivity;
            } else {
                if (getActivity() != null) {
                    mContext = getActivity();
                } else {
                    mContext = ZHLApplication.getInstance();
                }
            }
            roomLiveFinishDialog = new RoomLiveFinishDialog(mContext, mFollowStatus, roomDetailBean.getLiveinfo().getFacepic(), roomDetailBean.getLiveinfo().getLivename());
            roomLiveFinishDialog.setOnCloseListener(new RoomLiveFinishDialog.OnCloseListener() {
                @Override
                public void onClick(RoomLiveFinishDialog liveFinishDialog, boolean isGoLive) {
                    // Go-live opens the live page and leaves the room. The other button follows
                    // only when not already following, relabels itself at once and keeps the
                    // dialog open.
                    if (isGoLive) {
                        PageUtil.goLive(mActivity);
                        closeLiveRoom(roomDetailBean.getImgroupid());
                    } else {
                        if (mFollowStatus.equals("0")) {
                            liveFinishDialog.setFollowText("已关注");
                            liveRoomFollow(roomDetailBean.getLiveid(), "1");
                        }
                    }
                }

                @Override
                public void onKeyBack() {
                    closeLiveRoom(roomDetailBean.getImgroupid());
                }

                @Override
                public void close() {
                    closeLiveRoom(roomDetailBean.getImgroupid());
                }
            });
            roomLiveFinishDialog.show();
        } else {
            if (roomLiveFinishDialog != null) {
                roomLiveFinishDialog.dismiss();
            }
        }
    }

    private void startLiveCountDown(boolean isLiveCountDown, boolean subscribed, String time, String type) {
        if (isLiveCountDown) {
            // DateUtil.getTimeCompareSize gives milliseconds, passed to the popup in whole
            // seconds: 90,500 gives 90. With false, only an earlier popup is dismissed.
            long ms = DateUtil.getTimeCompareSize(DateUtil.currentTime(), time);
            roomStartCountdownPopup = new RoomStartCountdownPopup(mActivity, ms / 1000, subscribed, type, liveid);
            roomStartCountdownPopup.isSubscribe(subscribed);
            roomStartCountdownPopup.showAtLocation(roomPhoto, Gravity.BOTTOM, 0, 0);

            roomStartCountdownPopup.setOnSubscribeListener(new RoomStartCountdownPopup.OnSubscribeListener() {
                @Override
                public void onSubscribeClick(PopupWindow popupWindow) {
                    liveRoomStartRemind(roomID);
                }
            });

            roomStartCountdownPopup.setGuanListener(new RoomStartCountdownPopup.GuanListener() {
                @Override
                public void onColse(PopupWindow linksWindow) {
                    if (roomStartCountdownPopup != null) {
                        roomStartCountdownPopup.dismiss();
                        closeLiveRoom(roomDetailBean.getImgroupid());
                    }
                }
            });

            roomStartCountdownPopup.setOnShareListener(new RoomStartCountdownPopup.OnShareListener() {
                @Override
                public void onShareClick(PopupWindow popupWindow) {

                    if (roomDetailBean != null) {
                        shareDialog(roomDetailBean);
                    }
                }
            });
        } else {
            if (roomStartCountdownPopup != null) {
                roomStartCountdownPopup.dismiss();
            }
        }
    }

    private void closeLiveRoom(String imgroupid) {
        // Quits the group when an id is given, then tells the listener to stop with true;
        // mPullLiveListener must already be set.
        if (!TextUtils.isEmpty(imgroupid)) {
            quitGroup(imgroupid);
        }
        mPullLiveListener.stopPlay(true);
    }

    private void showChat() {
        // Opens the input bar first, then asks for the keyboard, whose appearance triggers the
        // slide-out in softKeyboardListener.
        showView(true);
        showKeyboard();
    }

    private void sendText() {
        // Blank text only closes the keyboard. The speak task is reported with the first non-blank
        // message and then cleared.
        if (!etInput.getText().toString().trim().isEmpty()) {
            sendTextMessage(etInput.getText().toString().trim(), "message");
            if (hasSysTaskSpeak) {
                liveRoomWatchTask(roomID, sysTaskSpeakTag);
                hasSysTaskSpeak = false;
            }
            etInput.setText("");
            hideKeyboard();
        }else {
            hideKeyboard();
        }
    }

    private void showView(Boolean showView) {
        // The input bar replaces the tab and bottom-right controls and takes focus; false restores
        // them and hides the bar.
        if (showView) {
            tab_layout.setVisibility(View.GONE);
            bottom_right_layout.setVisibility(View.GONE);
            llInputParent.setVisibility(View.VISIBLE);
            llInputParent.requestFocus();
        } else {
            tab_layout.setVisibility(View.VISIBLE);
            bottom_right_layout.setVisibility(View.VISIBLE);
            llInputParent.setVisibility(View.GONE);
        }
    }

    private void showKeyboard() {
        // The keyboard is requested 100 ms later from a Timer thread; flag 2 is
        // InputMethodManager.SHOW_FORCED.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etInput, 2);
            }
        }, 100);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    private void softKeyboardListener() {
        // Keyboard shown: the header and image slide out and the chat list shrinks to 100 dp.
        // Keyboard hidden: the input bar closes, they slide back and the list returns to 150 dp.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                animateToHide();
                dynamicChangeListviewH(100);
            }

            @Override
            public void keyBoardHide(int height) {
                showView(false);
                animateToShow();
                dynamicChangeListviewH(150);
            }
        });
    }

    private void dynamicChangeListviewH(int h) {
        // Converts h from dp to pixels for the current display before applying it as the list
        // height.
        ViewGroup.LayoutParams params = lvmessage.getLayoutParams();
        params.height = DisplayUtil.dip2px(getActivity(), h);
        lvmessage.setLayoutParams(params);
    }

    private void animateToShow() {
        // Slides the header in from its own width to the left and the image down from its height
        // plus 12 dp above. Sizes are read at call time, so both views must already be laid out.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(top_lift_layout, "translationX", -top_lift_layout.getWidth(), 0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(llpicimage, "translationY", -(llpicimage.getHeight() + DisplayUtil.dip2px(mActivity, 12f)), 0f);
        animatorSetShow.playTogether(animator1, animator2);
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
        if (!isOpen) {
            animatorSetShow.start();
        }
    }

    private void animateToHide() {
        // Mirror of animateToShow: the same distances, from 0 out to the hidden offsets.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(top_lift_layout, "translationX", 0f, -top_lift_layout.getWidth());
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(llpicimage, "translationY", 0f, -(llpicimage.getHeight() + DisplayUtil.dip2px(mActivity, 12f)));
        animatorSetHide.playTogether(animator1, animator2);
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

    private void destroyAnimation() {
        // Cancelling both sets stops any slide still running when the view is destroyed.
        if (animatorSetShow != null) {
            animatorSetShow.cancel();
        }
        if (animatorSetHide != null) {
            animatorSetHide.cancel();
        }
    }

    private void destroyCountDownTime() {
        // Stops every CountDownTextView, so no pending callback, such as the follow dialog or the
        // watch task, fires after the view is gone.
        countDownView.recycler();
        extensionDownView.recycler();
        followCountDownView.recycler();
        extensionCountdownShowView.recycler();
        sysTaskWatchCountDownView.recycler();
    }

    private void addMessageToList(IMMessageInfo info) {
        // Appends and scrolls to the last entry. A null message, or a call before the adapter
        // exists, is ignored.
        if (messageData != null && info != null && messageAdapter != null) {
            messageData.add(info);
            messageAdapter.notifyDataSetChanged();
            lvmessage.setSelection(messageData.size());
        }
    }

    @Override
    public void onBegin() {
        LogUtils.i("开始");
        // First frame of playback: the cover image gives way to the video.
        coverView.setVisibility(View.GONE);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        LogUtils.i(errMsg);
        // A play error brings the cover back; the refresh button can restart playback.
        coverView.setVisibility(View.VISIBLE);
    }

    private void showProgressDialog() {
        ((PullLiveIndexActivity) getActivity()).showProgressDialog();
    }

    private void dismissProgressDialog() {
        ((PullLiveIndexActivity) getActivity()).dismissProgressDialog();
    }

    @Override
    public void onDebugLog(String nodeName) {
        // do nothing
    }

    private void filterLiveRoom(String content) {
        // Sends the text for checking; success continues in onSuccessFilter, failure in
        // onErrorFilter.
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        if (getActivity() instanceof DisposeBaseActivity) {
            pullLiveRoomDetailModel.getLiveRoomFilterData((DisposeBaseActivity) getActivity(), Parameter.initParameter(params, "textIm", 1), this);
        }
        if (getActivity() instanceof AutoDisposeBaseActivity) {
            pullLiveRoomDetailModel.getLiveRoomFilterData((AutoDisposeBaseActivity) getActivity(), Parameter.initParameter(params, "textIm", 1), this);
        }
    }


    @Override
    public void onSuccessFilter(@io.reactivex.annotations.NonNull MainBean mainBean) {
        // Passing the check sends the text as it still stands in etInput, since sendText reads the
        // field again.
        sendText();
    }

    @Override
    public void onErrorFilter(@io.reactivex.annotations.NonNull Throwable e) {
        // A rejected message is cleared, and the server's reason is shown through whichever base
        // activity type the host is.
        etInput.setText("");
        if (getActivity() instanceof DisposeBaseActivity) {
            ToastUtil.showToast((DisposeBaseActivity) getActivity(), NetResultExceptionUtil.getResultException(e).getErrMsg());
        }
        if (getActivity() instanceof AutoDisposeBaseActivity) {
            ToastUtil.showToast((AutoDisposeBaseActivity) getActivity(), NetResultExceptionUtil.getResultException(e).getErrMsg());
        }
        hideKeyboard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the auction list (DAIFUKUAN) reloads. An empty huaDongTag
        // reloads through getRoom, otherwise through detail when roomID is set.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == DAIFUKUAN) {
                if (TextUtils.isEmpty(huaDongTag)) {
                    liveRoomGetRoomDetail(roomID, shareuserid);
                } else {
                    if (!TextUtils.isEmpty(roomID)) {
                        liveRoomDetail(roomID, shareuserid);
                    }
                }
            }
        }
    }

    /**
     * Fetches the balance (type "1") and compares it with the bond price: equal or more opens the
     * pay-margin dialog, less opens the recharge version. Balance 120.5 with bond 100 gives 20.5,
     * so margin; balance 80 gives -20, so recharge. Both strings must parse as doubles, and
     * socketAuction must be set.
     */
    private void getYuEr() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        pullLiveRoomDetailModel.getYuErInfo((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "info", 1), new PullLiveRoomDetailModel.yuErResult() {
            @Override
            public void onSuccessYuer(MainBean<StarDrillRechargeBean> bean) {
                if (bean.getData() != null) {
                    if (bean.getData().getUserinfo() != null) {
                        if (!TextUtils.isEmpty(bean.getData().getUserinfo().getAcc())) {
                            String yu = bean.getData().getUserinfo().getAcc();
                            String bao = socketAuction.getBondprice();
                            double yuEs = Double.parseDouble(yu);
                            double baoEr = Double.parseDouble(bao);
                            double cha = yuEs - baoEr;
                            if (cha > 0 || cha == 0) {
                                showMarginDialog(bao, yu, "缴纳保证金");
                            } else {
                                showMarginDialog(bao, yu, "余额不足, 点击充值");
                            }
                        }
                    }
                }
            }

            @Override
            public void onErrorYuEr(@io.reactivex.annotations.NonNull Throwable e) {
                NetErrorToastUtils.onErrorToast(mActivity, e);
            }
        });
    }

    /**
     * Creates a recharge order for exactly the bond amount and opens payment for its listid; an
     * empty listid opens nothing.
     */
    private void getChongZhi(String bao) {
        Map<String, String> params = new HashMap<>();
        params.put("rechprice", bao);
        cashRechargeModel.recharge((PullLiveIndexActivity) getActivity(), Parameter.initParameter(params, "recharge", 1), new CashRechargeModel.callRechargeResult() {
            @Override
            public void onSuccessRecharge(@io.reactivex.annotations.NonNull MainBean<PayInfoBean> bean) {
                if (bean.getData() != null) {
                    if (!TextUtils.isEmpty(bean.getData().getListid())) {
                        InvestPayDialog investPayDialog = new InvestPayDialog(mActivity, false, bao, bean.getData().getListid());
                        investPayDialog.show();
                    }
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                NetErrorToastUtils.onErrorToast(mActivity, e);
            }
        });
    }

    private void create() {
        // Any old client is dropped first, so only one socket belongs to this layer at a time. The
        // address comes from the auction_socket string resource.
        closeConnect();
        URI uri = URI.create(ZHLApplication.getInstance().getString(R.string.auction_socket));
        client = new JWebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                super.onOpen(handshake);
                // Authenticates once the socket is open, on the main thread like the other sends.
                mHandler.post(() -> renZhengHttp(wsPassword));
            }

            @Override
            public void onMessage(String message) {
                if (!TextUtils.isEmpty(message)) {
                    // Messages of 8 characters or fewer are dropped. Longer ones are stored in
                    // messages and posted with their own text to updatahandler, so parsing
                    // and view updates run on the main thread.
                    if (message.length() > 8) {
                        messages = message;
                        L.d("加价" + message);
                        Message msg = updatahandler.obtainMessage(1);
                        msg.getData().putString("value", message);
                        msg.sendToTarget();
                    }
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Any close clears link. Only the current client restarts the heartbeat; a client
                // replaced by create or closed by closeConnect no longer equals client and stays
                // down.
                super.onClose(code, reason, remote);
                link = false;
                if (client == this) {
                    mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                }
            }
        };
        // connect returns at once; onOpen sends the auth frame, since send only writes while the
        // client is open.
        client.connect();
    }

    /**
     * Bid-countdown renderer, fed every 100 ms by the Timer in starTime. It shows the time left as
     * mm:ss:SS. In the last 30 seconds it also shows the seconds, zero-padded below 10, in jdss
     * and the millisecond field in jdSS: 7,450 ms left shows "07". Once time runs out it hides the
     * panel and stops the timer.
     */
    Handler handler = new Handler() {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss:SS");
        SimpleDateFormat haoNum = new SimpleDateFormat("SS");

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                long curTime = stratTime - System.currentTimeMillis();
                String date = sdf.format(new Date(curTime));
                jTime.setText(date);
                if (curTime >= 0) {
                    if (curTime / 1000 <= 30) {
                        jdDjSid.setVisibility(View.VISIBLE);
                        long mim = curTime / 1000;
                        String mimString = (mim < 10) ? "0" + mim : mim + "";
                        jdss.setText(mimString);
                        String hao = haoNum.format(new Date(curTime));
                        jdSS.setText(hao);
                    } else {
                        jdDjSid.setVisibility(View.GONE);
                    }

                } else {
                    jingPaiJIa.setVisibility(View.GONE);
                    jdDjSid.setVisibility(View.GONE);
                    jTime.setText("00:00:00");
                    jdSS.setText("00");
                    stopTime();
                }
            }
        }
    };
    /**
     * Takes raw socket text that onMessage posts from the socket thread and parses it here on the
     * main thread, where views can be updated.
     */
    private Handler updatahandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String text = msg.getData().getString("value");
                getJson(text);
            }
        }
    };

    private void getJson(String message) {
        // Several frames can arrive in one message, each starting with "ws". Utils.getWordCount
        // reads the frame at each "ws" by its length, and a valid frame is skipped whole (its
        // 10-character head and its JSON), so a "ws" inside its JSON is not taken for a new frame.
        // A "ws" for which getWordCount returns empty is passed over.
        for (int i = message.indexOf("ws"); i >= 0; i = message.indexOf("ws", i + 2)) {
                String s = Utils.getWordCount(message.substring(i));
                if (!TextUtils.isEmpty(s)) {
                    // i now sits 2 before the frame's end, so the next search at i + 2 starts
                    // right after it: a frame at 0 with a 40-character JSON moves i to 48 and the
                    // search to 50.
                    i += 8 + s.length();
                    JSONObject obj = JSON.parseObject(s);
                    // order picks the frame type: 1 auth reply, 2 auction start, 3 knock-down, 4
                    // bid, 5 time reply; other orders are ignored. A frame without order fails
                    // when the null Integer is unboxed.
                    int order = obj.getInteger("order");
                    switch (order) {
                        case 1:
                            SocketRZGetBean socketRZGetBean = JSONObject.toJavaObject(obj, SocketRZGetBean.class);
                            // A non-zero authres starts the 5-second time requests.
                            if (socketRZGetBean.getAuthres() != 0) {
                                timeHandler.postDelayed(timeRunnable, HEART_BEAT_TIME);
                                L.d("认证成功");
                            }
                            break;
                        case 2:
                            SocketAuction auction = JSONObject.toJavaObject(obj, SocketAuction.class);
                            if (auction != null) {
                                socketAuction = auction;
                                // The end time corrects the server's remaining seconds by half the
                                // measured round trip when that half is at least a second:
                                // duration 30 with timeCha 2,400 gives now + 30,000 − 1,200.
                                stratTime = socketAuction.getAuctionduration() * 1000 + System.currentTimeMillis() - getYanTime(timeCha);
                                int retCode = auction.getRetcode();
                                // retcode 1 restarts the countdown and redraws the panel; 301
                                // hides the panel and offers a recharge; any other code hides it
                                // and shows the text IMUserLevelUtil maps the code to.
                                if (retCode == 1) {
                                    L.d("竞拍开始返回");
                                    stopTime();
                                    jpData();
                                } else {
                                    if (retCode == 301) {
                                        jingPaiJIa.setVisibility(View.GONE);
                                        ToastUtil.showToast(mActivity, "用户加价--余额不足");
                                        rechargeBalance();
                                    } else {
                                        jingPaiJIa.setVisibility(View.GONE);
                                        ToastUtil.showToast(mActivity, IMUserLevelUtil.getRetcode(auction.getRetcode()));
                                    }
                                }
                            }
                            break;
                        case 3:
                            socketKnot = JSONObject.toJavaObject(obj, SocketKnot.class);

                            if (socketKnot != null) {
                                int retCode = socketKnot.getRetcode();
                                if (retCode == 1) {
                                    // The winner sees the won dialog; everyone else sees the
                                    // knock-down overlay and a chat line. In both cases the next
                                    // bid needs the balance check again (jiaoNa 2), and the goods
                                    // badge drops by one.
                                    if (("" + socketKnot.getUserid()).equals(SpUserUtil.getInstance().getUserId())) {
                                        L.d("结拍自己返回");
                                        showPaiZhongDialog(socketKnot.getAuctionid());
                                    } else {
                                        L.d("结拍别人返回");
                                        knotData(socketKnot.getUserid() + "", socketKnot.getNickname(), "" + socketKnot.getLevel(), socketKnot.getFacepicurl(), socketKnot.getAuctionprice(), 3);
                                    }
                                    jiaoNa = 2;
                                    goodNumViod();
                                } else {
                                    // 301 offers a recharge; 500 takes the lot off the goods badge
                                    // and shows a toast; other codes are shown as mapped text.
                                    if (retCode == 301) {
                                        ToastUtil.showToast(mActivity, "用户加价--余额不足");
                                        rechargeBalance();
                                    } else if (retCode == 500) {
                                        goodNumViod();
                                        ToastUtil.showToast(mActivity, "无人出价流拍");
                                    } else {
                                        ToastUtil.showToast(mActivity, IMUserLevelUtil.getRetcode(socketKnot.getRetcode()));
                                    }
                                }
                            }
                            break;
                        case 4:
                            socketMarkup = JSONObject.toJavaObject(obj, SocketMarkup.class);
                            if (socketMarkup != null) {
                                int retCode = socketMarkup.getRetcode();
                                // A bid resets the countdown to the new duration and restarts the
                                // timer; stopTime must come before starTime, since starTime does
                                // nothing while a timer runs. The bidder's own button is greyed
                                // and disabled, while everyone else's is enabled, and jiaoNa 1
                                // lets the bidder bid again without the margin check.
                                if (retCode == 1) {
                                    L.d("竞拍加价返回" + socketMarkup.getLevel());
                                    knotData(socketMarkup.getUserid() + "", socketMarkup.getNickname(), "" + socketMarkup.getLevel(), socketMarkup.getFacepicurl(), socketMarkup.getAuctionprice(), 4);
                                    jPic.setText(socketMarkup.getAuctionprice());
                                    stratTime = socketMarkup.getAuctionduration() * 1000 + System.currentTimeMillis() - getYanTime(timeCha);
                                    stopTime();
                                    starTime();
                                    if (("" + socketMarkup.getUserid()).equals(SpUserUtil.getInstance().getUserId())) {
                                        jiaoNa = 1;
                                        jJiaBt.setBackgroundColor(ZHLApplication.getInstance().getResources().getColor(R.color.colorGray_66));
                                        jJiaBt.setClickable(false);
                                    } else {
                                        jJiaBt.setBackgroundColor(ZHLApplication.getInstance().getResources().getColor(R.color.colorPrimary));
                                        jJiaBt.setClickable(true);
                                    }
                                } else {
                                    if (retCode == 301) {
                                        ToastUtil.showToast(mActivity, "用户加价--余额不足");
                                        rechargeBalance();
                                    } else {
                                        ToastUtil.showToast(mActivity, IMUserLevelUtil.getRetcode(socketMarkup.getRetcode()));
                                    }
                                }
                            }
                            break;
                        case 5:
                            socketGetTimeBean = JSONObject.toJavaObject(obj, SocketGetTimeBean.class);
                            if (socketGetTimeBean != null) {
                                if (socketGetTimeBean.getRetcode() == 1) {
                                    // timeCha is the round trip since startTimeLink stamped
                                    // yanTime; half of it is shown as the delay and used by
                                    // getYanTime.
                                    timeCha = System.currentTimeMillis() - yanTime;
                                    mYanShiTv.setText("网络延时" + timeCha / 2 + "ms");
                                    L.d("心跳包返回" + yanTime);
                                } else {
                                    L.d("心跳包失败返回");
                                }
                            }
                            break;
                    }
                }
        }
    }

    private void send(String text) {
        // Sends only on an open client; otherwise it shows a connection-failed toast and drops the
        // frame.
        if (client != null) {
            if (client.isOpen()) {
                client.send(text);
            } else {
                ToastUtil.showToast(mActivity, "连接失败");
            }
        } else {
            ToastUtil.showToast(mActivity, "连接失败");
        }
    }

    private void closeConnect() {
        // client is null afterwards even when close throws.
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
     * Auth JSON: order 1, mode 1, the user id and, when known, the room id, both parsed as
     * integers, so non-numeric ids throw NumberFormatException.
     */
    private String renZhttp(String text) {
        Gson gson = new Gson();
        SocketRZBean bean = new SocketRZBean();
        bean.setOrder(1);//  指令=1
        bean.setMode(1);
        bean.setUserid(Integer.valueOf(SpUserUtil.getInstance().getUserId()));//  用户id
        if (!TextUtils.isEmpty(roomID)) {
            bean.setRoomid(Integer.valueOf(roomID));//  房间id
        }
        bean.setAuthcode(text);
        return gson.toJson(bean);
    }

    /**
     * Every outgoing JSON is framed the same way: "ws", the length from Utils.frontCompWithZore,
     * the checksum from Utils.getXORCheckback over the JSON's characters, then the JSON itself.
     * getJson reads incoming frames in this layout.
     */
    private void renZhengHttp(String text) {
        String renZh = renZhttp(text);
        String t = "ws";
        t += Utils.frontCompWithZore(renZh.length());
        t += Utils.getXORCheckback(renZh.toCharArray());
        t += renZh;
        send(t);
    }

    /**
     * Bid JSON: order 4 for the current auction, with stepmax "0"; socketAuction must be set.
     */
    private String markkupZhttp() {
        Gson gson = new Gson();
        SocketMarkupHttp bean = new SocketMarkupHttp();
        bean.setOrder(4);//  指令=4
        bean.setMode(1);
        bean.setAuctionid(socketAuction.getAuctionid());// 竞拍场次id
        bean.setStepmax("0");
        bean.setUserid(Integer.valueOf(SpUserUtil.getInstance().getUserId()));// 用户id
        return gson.toJson(bean);
    }

    /**
     * Sends a bid for the current auction, framed like every other request.
     */
    private void jiaJiaHtpp() {
        String markkupZ = markkupZhttp();
        String t = "ws";
        t += Utils.frontCompWithZore(markkupZ.length());
        t += Utils.getXORCheckback(markkupZ.toCharArray());
        t += markkupZ;
        send(t);
    }

    /**
     * Time-request JSON: order 5 with the user id and an auction id; startTimeLink always passes
     * 0.
     */
    private String socketTHttp(int auctionid) {
        Gson gson = new Gson();
        SocketTimeBean bean = new SocketTimeBean();
        bean.setOrder(5);//  指令=5
        bean.setMode(1);
        bean.setUserid(Integer.valueOf(SpUserUtil.getInstance().getUserId()));// 用户id
        bean.setAuctionid(auctionid);// 竞拍场次id
        return gson.toJson(bean);
    }

    /**
     * id must be a decimal string, or Integer.parseInt throws before anything is sent.
     */
    private void socketTimeHttp(String id) {
        int auctionid = Integer.parseInt(id);
        String socketT = socketTHttp(auctionid);
        String t = "ws";
        t += Utils.frontCompWithZore(socketT.length());
        t += Utils.getXORCheckback(socketT.toCharArray());
        t += socketT;
        send(t);

    }

    private void createAnimation() {
        // The overlay animation restarts itself on each repeat and hides the overlay when it ends.
        // The same call sets up the horizontal digit list that knotData fills.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.viewanimation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation startedAnimation) {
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
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jdListView.setLayoutManager(linearLayoutManager);
        imageAdapter = new ImageAdapter(getActivity(), jdlist);
        jdListView.setAdapter(imageAdapter);
    }

    private void createData(String wspassword) {
        // Only socketstatus "1" opens the socket. An auction in the detail shows its panel at
        // once, with an end time not corrected for delay, since none has been measured yet;
        // without an auction the panel is hidden and jiaoNa is 2.
        if (roomDetailBean != null) {
            if (!TextUtils.isEmpty(roomDetailBean.getSocketstatus())) {
                if (roomDetailBean.getSocketstatus().equals("1")) {
                    wsPassword = wspassword;
                    create();
                }
            }
            // auctionwaitpay "1" shows the pending-payment icon and "0" hides it; other values
            // leave it as it was.
            if (!TextUtils.isEmpty(roomDetailBean.getAuctionwaitpay())) {
                String daifu = roomDetailBean.getAuctionwaitpay();
                switch (daifu) {
                    case "0":
                        jdDaifuKuan.setVisibility(View.GONE);
                        break;
                    case "1":
                        jdDaifuKuan.setVisibility(View.VISIBLE);
                        break;
                }
            }

            if (roomDetailBean.getAuctioninfo() != null) {
                socketAuction = roomDetailBean.getAuctioninfo();
                stratTime = socketAuction.getAuctionduration() * 1000 + System.currentTimeMillis();
                jpData();
                if (socketAuction.getIspaybond().equals("1")) {
                    //可以加价
                    jiaoNa = 1;
                } else {
                    //不可以
                    jiaoNa = 2;
                }
            } else {
                jingPaiJIa.setVisibility(View.GONE);
                jiaoNa = 2;
            }
        }

    }

    /**
     * Fills the auction panel from socketAuction and starts the countdown. Types 1 and 2 set the
     * badge text; other types keep the previous text.
     */
    private void jpData() {
        jingPaiJIa.setVisibility(View.VISIBLE);
        jJiaBt.setVisibility(View.VISIBLE);
        if (mActivity != null) {
            mContext = mActivity;
        } else {
            if (getActivity() != null) {
                mContext = getActivity();
            } else {
                mContext = ZHLApplication.getInstance();
            }
        }
        GlideUtil.getInstance().displayImage(mContext, jImage, socketAuction.getPicurl(), R.mipmap.empty_home_qc_2);
        int auctiontype = socketAuction.getAuctiontype();
        switch (auctiontype) {
            case 1:
                jdingshiPai.setText("限时拍");
                break;
            case 2:
                jdingshiPai.setText("延时拍");
                break;
        }
        jTitle.setText(socketAuction.getTitle());
        jPic.setText(socketAuction.getAuctionprice());
        jJiaTv.setText(socketAuction.getStepprice());
        starTime();
    }

    /**
     * num 3 is a knock-down and num 4 a bid; each plays the overlay, sets its caption and adds a
     * jingpai chat line. The string from Utils.str(price) is then split into single characters,
     * each mapped by IMUserLevelUtil.getjpdNum to an image, so three characters give three images.
     */
    private void knotData(String userid, String nickname, String level, String picurls, String price, int num) {
        jdDongHua.setVisibility(View.VISIBLE);
        jdDongHua.startAnimation(animation);
        switch (num) {
            case 3:
                jdGongXi.setVisibility(View.VISIBLE);
                jdPic.setText(" 斩货成功");
                insertData(userid, nickname, level, picurls, price + "元 斩货成功");
                jdPicLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                jdGongXi.setVisibility(View.GONE);
                jdPic.setText("出价 " + price + " 元");
                insertData(userid, nickname, level, picurls, "出价 " + price + " 元");
                jdPicLayout.setVisibility(View.VISIBLE);
                break;
        }
        GlideUtil.LoadCircleHeadImage(getActivity(), picurls, jdHead);
        jdGrade.setImageResource(IMUserLevelUtil.getLevelImageResource(level));
        jdName.setText(nickname);
        String ss = Utils.str(price);
        if (!TextUtils.isEmpty(ss)) {
            int length = ss.length();
            jdlist.clear();
            for (int i = 0; i < length; i++) {
                String mString = "";
                // Both branches take the single character at position i.
                if (i == 0) {
                    mString = ss.substring(0, 1);
                } else {
                    mString = ss.substring(i, i + 1);
                }
                jdlist.add(IMUserLevelUtil.getjpdNum(mString));
            }
            imageAdapter.setData(jdlist);
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void insertData(String userid, String nickname, String level, String picurls, String price) {
        IMMessageInfo info = new IMMessageInfo(userid, nickname, level, picurls, price, "jingpai");
        addMessageToList(info);
    }

    private void rechargeBalance() {
        // Recharge dialog raised by code 301; a chosen amount opens payment for that order's
        // listid.
        PushRoomRechargeMoneyDialog rechargeDialog = new PushRoomRechargeMoneyDialog(getActivity(), "不足，请充值");
        rechargeDialog.setOnRechargeListener(new PushRoomRechargeMoneyDialog.OnRechargeListener() {
            @Override
            public void onRechargeClick(Dialog rechargeO, boolean isFirst, String price, PayInfoBean bean) {
                InvestPayDialog investPayDialog = new InvestPayDialog(getActivity(), false, price, bean.getListid());
                investPayDialog.show();
            }
        });
        rechargeDialog.show();
    }

    /**
     * Won dialog. Paying opens the order page for this auction id; closing instead shows the
     * pending-payment icon, which leads to the auction list.
     */
    private void showPaiZhongDialog(int auctionid) {
        RoomSuccessfulBidDialog shareS = new RoomSuccessfulBidDialog(getActivity(), socketAuction.getPicurl(), socketAuction.getTitle(), socketKnot.getAuctionprice());
        shareS.setOnCloseListener(new RoomSuccessfulBidDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog closePaidPost) {
                Intent menpanIntent = new Intent(getActivity(), AuctionCommitOrderActivity.class);
                menpanIntent.putExtra("auctionid", "" + auctionid);
                getActivity().startActivity(menpanIntent);
                closePaidPost.dismiss();
            }

            @Override
            public void onClickColse(Dialog shareS) {
                shareS.dismiss();
                jdDaifuKuan.setVisibility(View.VISIBLE);
            }
        });
        shareS.show();
    }

    private void showMarginDialog(final String bao, final String balance, final String textTv) {
        RoomMarginBidDialog marginBid = new RoomMarginBidDialog(getActivity(), bao, balance, textTv);
        marginBid.setOnCloseListener(new RoomMarginBidDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog shareS) {
                // The action follows the dialog's text: the recharge text recharges the bond
                // amount, any other text sends the bid.
                if (textTv.contains("余额不足, 点击充值")) {
                    getChongZhi(bao);
                } else {
                    jiaJiaHtpp();
                }
                shareS.dismiss();
            }
        });
        marginBid.show();
    }

    /**
     * Does nothing while a timer runs (ckTime false). A Timer cannot be rescheduled once
     * cancelled, so stopTime nulls both objects and this creates new ones. Ticks start at once and
     * repeat every 100 ms on the Timer's thread, each handed to handler.
     */
    private void starTime() {
        if (!ckTime) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
        }
        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, 0, 100);
        }
        ckTime = false;
    }

    /**
     * Works when nothing is running, and always re-arms starTime by setting ckTime back to true.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        ckTime = true;
    }

    private static final long HEART_BEAT_RATE = 10 * 1000;//每隔10秒进行一次对长连接的心跳检测
    private static final long HEART_BEAT_TIME = 5 * 1000;//每隔5秒进行一次时间对比

    private Handler mHandler = new Handler();
    /**
     * Runs every 10 s once onClose starts it. A closed client is reconnected while linkNum is
     * below 10, an open one without auth asks for a new socket code, and a null client is
     * recreated. reconnectWs removes pending runs and this run then posts the next one, so one run
     * stays queued.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client != null) {
                if (client.isClosed()) {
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
                create();
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    private Handler timeHandler = new Handler();
    /**
     * Started after auth succeeds; each run sends a time request and queues the next run 5 s
     * later.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            startTimeLink();
            timeHandler.postDelayed(this, HEART_BEAT_TIME);
        }
    };

    private void reconnectWs() {
        // reconnectBlocking waits for the handshake, so it runs on its own thread rather than on
        // the main thread.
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

    private void startTimeLink() {
        // yanTime is stamped just before sending, so the order 5 reply measures the full round
        // trip. The send runs off the main thread.
        timeHandler.removeCallbacks(timeRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    yanTime = System.currentTimeMillis();
                    socketTimeHttp("0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Half the round trip, used only when it reaches one second: 2,400 gives 1,200; 1,800 gives 0
     * because 900 is below 1,000; zero or a negative value gives 0.
     */
    private long getYanTime(long time) {
        long yanShi = 0;
        if (time > 0) {
            long en = time / 2;
            if (en >= 1000) {
                yanShi = en;
            }
        }
        return yanShi;
    }

    /**
     * Takes one lot off the goods badge: "3" becomes "2" and stays visible, "1" becomes "0" and
     * hides it. An empty or zero count just hides it. goodNum must be numeric.
     */
    private void goodNumViod() {
        if (!TextUtils.isEmpty(goodNum)) {
            int gNum = Integer.parseInt(goodNum);
            if (gNum >= 1) {
                int yNum = gNum - 1;
                goodNum = "" + yNum;
                if (yNum > 0) {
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

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested again on every resume, so the back key reaches the layer's key
        // listener.
        getFocus();
    }

    private void getFocus() {
        // The root view must be focusable in touch mode to hold focus and receive key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is handled, so one press leaves the room once. Before
                // roomDetailBean is loaded, no group is quit.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    closeLiveRoom(roomDetailBean != null ? roomDetailBean.getImgroupid() : "");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Last gift dialog opened; null until the gift list first loads.
     */
    private GiftDialog giftDialog;
}
