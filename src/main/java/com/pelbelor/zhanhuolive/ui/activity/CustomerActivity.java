/*
 * Runs a one-to-one customer chat screen that can pin a product or order card into the
 * conversation. Setup runs initView → getIntentData → httpMine → initIMMessage → queryUserData.
 * The intent supplies the peer's IM id and optionally a product or order, the user-centre request
 * supplies the IM credentials, and only after IM login is the card imported locally and the peer's
 * profile fetched. CustomMessageDraw renders custom messages, and the pinned card's button sends a
 * real card through sendGoodsInfo or sendOrderInfo. onDestroy removes the imported card again and
 * sets the global IMMessage type that initView changed on entry.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.MineModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMMessage;
import com.pelbelor.zhanhuolive.roomutil.im.customer.CustomMessageData;
import com.pelbelor.zhanhuolive.roomutil.im.customer.GoodsDetailInfo;
import com.pelbelor.zhanhuolive.roomutil.im.customer.MessageInfoUtils;
import com.pelbelor.zhanhuolive.roomutil.im.customer.OrderDetailInfo;
import com.pelbelor.zhanhuolive.roomutil.im.customer.TIMUtilManager;
import com.pelbelor.zhanhuolive.util.L;
import com.pelbelor.zhanhuolive.util.LogUtils;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.custom.ChatInfoLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerActivity extends BaseBinderActivity {
    private TitleBarLayout mTitleBar;
    @BindView(R.id.ChatLayout)
    ChatInfoLayout mChatLayout;
    /**
     * Peer's IM user id from the IMUserId extra; every conversation lookup, the profile query and
     * the ChatInfo id use it.
     */
    private String mIMUserID;
    MineModel mineModel;
    MineInfo mMineInfo;
    /**
     * Screen-width, wrap-height params applied to the pinned card views so they span the message
     * row.
     */
    FrameLayout.LayoutParams mParams ;
    LinkBean mLinkBean;
    /**
     * Created in initIMMessage and created again in queryUserData; only the second instance is
     * filled from the profile and handed to the chat layout.
     */
    private ChatInfo mChatInfoNew;
    /**
     * At most one of mGoodsInfo and mOrderInfo is set by getIntentData, depending on the
     * intoChatLayout extra.
     */
    GoodsDetailInfo mGoodsInfo;
    OrderDetailInfo mOrderInfo ;
    MessageLayout mMessageLayout;
    /**
     * Local messages made by inputGoodsMessage and inputOrderMessage, kept so onDestroy can find
     * and remove them; each stays null when that card was never imported.
     */
    TIMMessage mGoodsMessage , mOrderMessage;

    /**
     * Raw isResetMessageType extra; onDestroy only tests it for emptiness, and null counts as
     * empty.
     */
    private String mIsResetMessageType="";
    /**
     * Number of failed IM login attempts so far, starting at 0; read and bumped only in the login
     * error callback.
     */
    private int mImLoginRetries;



    @Override
    public void initView() {
        // The global message type stays CustomerMessage until onDestroy changes it.
        IMMessage.getInstance().setMessageType("CustomerMessage");//进入当前页把type类型定为自定义
        mParams = new FrameLayout.LayoutParams(Utils.getScreenWidthPix(this),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Link table read from saved config; its shop-order-detail base is used when an order card
        // is tapped.
        mLinkBean = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class);
        initTitleBar(false,true,"聊天");
        getIntentData();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the product card as a local custom message and imports it into the C2C conversation
     * without sending it, so it appears only on this device. The data holds the local-variant
     * JSON, and desc and ext hold short labels.
     */
    private void inputGoodsMessage() {
        GoodsDetailInfo info = mGoodsInfo;
        String jsonContent = TIMUtilManager.getGoodsInfoLocalJson(info);

        TIMConversation conversation =  TIMManager.getInstance().getConversation(TIMConversationType.C2C, mIMUserID);

        final List<TIMMessage> messageList = new ArrayList<>();

        //导入聊天界面
        mGoodsMessage = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        try {
            // UTF-8 here matches the decoding in CustomMessageDraw, which uses the platform
            // default charset, UTF-8 on Android.
            customElem.setData(jsonContent.getBytes("UTF-8"));
            customElem.setDesc("发送了商品信息");
            customElem.setExt(("[商品信息]").getBytes(("UTF-8")));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mGoodsMessage.addElement(customElem);
        messageList.add(mGoodsMessage);
        // importMsg returns an int code. Only 0 is logged as success, any other code is just
        // logged, and mGoodsMessage stays set either way, so onDestroy still tries to remove it.
        int result = conversation.importMsg(messageList);
        if (result == 0){
            LogUtils.i("添加成功");
        }else {
            LogUtils.i("添加失败");
        }

    }
    /**
     * Order counterpart of inputGoodsMessage, built from getOrderInfoLocalJson and stored in
     * mOrderMessage.
     */
    private void inputOrderMessage() {
        OrderDetailInfo info = mOrderInfo;
        String jsonContent = TIMUtilManager.getOrderInfoLocalJson(info);

        TIMConversation conversation =  TIMManager.getInstance().getConversation(TIMConversationType.C2C, mIMUserID);

        final List<TIMMessage> messageList = new ArrayList<>();

        //导入聊天界面
        mOrderMessage = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        try {
            customElem.setData(jsonContent.getBytes("UTF-8"));
            customElem.setDesc("发送了订单信息");
            customElem.setExt(("[订单信息]").getBytes(("UTF-8")));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mOrderMessage.addElement(customElem);
        messageList.add(mOrderMessage);
        int result = conversation.importMsg(messageList);
        if (result == 0){
            LogUtils.i("添加成功");
        }else {
            LogUtils.i("添加失败");
        }

    }

    /**
     * Configures the chat widget: default setup, hides the title bar's right icon, makes back
     * toggle the soft keyboard and finish, and turns off voice, file and emoji input.
     * mMessageLayout must be set here before queryUserData registers the draw listener on it.
     */
    private void setChatView() {
        mChatLayout.initDefault();
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)ZHLApplication.getInstance().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0,  InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
            }
        });
        InputLayout mInputLayout = mChatLayout.getInputLayout();

        mInputLayout.disableAudioInput(true); //不显示语音输入按钮
        mInputLayout.disableSendFileAction(true); // 不显示发送文件的按钮
        mInputLayout.disableEmojiInput(true); //不显示表情输入按钮

        //获取消息列表
        mMessageLayout = mChatLayout.getMessageLayout();
        mMessageLayout.setAvatarRadius(50);
    }
    /**
     * Sends the product as a real message when the pinned card's link is tapped; null input does
     * nothing. The payload comes from getGoodsInfoJson, not the local variant used for the pinned
     * card. Offline push uses the product's nickname as its title.
     */
    private void sendGoodsInfo(GoodsDetailInfo goodsInfo) {
        if (goodsInfo == null) {
            return;
        }
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        // getBytes() without a charset uses the platform default.
        settings.setExt("[商品信息]".getBytes());
        settings.setTitle(goodsInfo.getNickname());
        settings.setDescr("发送了商品信息");
        //构建并发送一条自定义消息
        MessageInfo info = MessageInfoUtils.buildCustomMessage(TIMUtilManager.getGoodsInfoJson(goodsInfo), "[商品信息]");
        // Flags the message as sent by this user before handing it to the chat layout.
        info.setSelf(true);
        info.setExtra("[商品信息]");
        info.getTIMMessage().setOfflinePushSettings(settings);
        mChatLayout.sendMessage(info, false);
    }
    /**
     * Order counterpart of sendGoodsInfo, using getOrderInfoJson and the order's nickname as the
     * push title.
     */
    private void sendOrderInfo(OrderDetailInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setExt("[订单信息]".getBytes());
        settings.setTitle(orderInfo.getNickname());
        settings.setDescr("发送了订单信息");
        //构建并发送一条自定义消息
        MessageInfo info = MessageInfoUtils.buildCustomMessage(TIMUtilManager.getOrderInfoJson(orderInfo), "[订单信息]");
        info.setSelf(true);
        info.setExtra("[订单信息]");
        info.getTIMMessage().setOfflinePushSettings(settings);
        mChatLayout.sendMessage(info, false);
    }
    /**
     * Reads the launch extras. It needs extras and a non-null intoChatLayout value.
     * goodsDetailInto loads goodsDetailMessage, orderDetailInto loads orderDetailMessage, and any
     * other value leaves both null, so no card is imported. setChatView runs first so the widget
     * is ready before any async callback.
     */
    private void getIntentData() {
        setChatView();
        Bundle extras = getIntent().getExtras();
        String intoType = extras.getString("intoChatLayout");
        mIMUserID = extras.getString("IMUserId");
        mIsResetMessageType = extras.getString("isResetMessageType");
        //商品详情页发送信息
        if (intoType.equals("goodsDetailInto")){
            mGoodsInfo = (GoodsDetailInfo) getIntent().getSerializableExtra("goodsDetailMessage");
        //订单详情发送信息
        } else if (intoType.equals("orderDetailInto")){
            mOrderInfo = (OrderDetailInfo) getIntent().getSerializableExtra("orderDetailMessage");
        }

        // IM credentials come from this server response, so IM login waits on it.
        httpMine();
    }

    /**
     * Fetches the user centre only when the user is logged in. Otherwise IM login, the card import
     * and the profile load never happen, and a request error leads to the same state.
     */
    private void httpMine() {
        mineModel= new MineModel();
        if(UserStatusUtil.isLogin()){
            HashMap<String, String> map=new HashMap<>();
            mineModel.getMine(this, Parameter.initParameter(map, "userCenter", 1), new MineModel.callResult() {
                @Override
                public void onSuccess(MainBean<MineInfo> response) {
                    // The new MineInfo is replaced by the response data at once; the IM id and
                    // signature passed on are read from that data.
                    mMineInfo = new MineInfo();
                    mMineInfo =  response.getData();
                    initIMMessage(response.getData().getImuserid(), response.getData().getImusersign());


                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }
    //登陆IM
    private void initIMMessage(String IMUserID , String IMUserSign){
        // When getLoginStatus() returns 1 the login is skipped and queryUserData runs directly;
        // otherwise TUIKit logs in and queryUserData runs on success.
        mChatInfoNew = new ChatInfo();
        //判断是否已经登录
       if (1 == TIMManager.getInstance().getLoginStatus()) {
            LogUtils.i("已经登录");
            queryUserData();
        }else {
           TUIKit.login(IMUserID, IMUserSign, new IUIKitCallBack() {
               @Override
               public void onSuccess(Object data) {
                   LogUtils.i("onSuccess");
                   queryUserData();
               }

               @Override
               public void onError(String module, final int code, final String errInfo) {
                   // The counter is post-incremented, so the tests see 0, 1 and 2 pass and 3 fail:
                   // one first attempt plus three retries, four in all, after which the counter
                   // sits at 4.
                   LogUtils.i("code="+code+"    errInfo="+errInfo);
                   // On failure the same callback is passed to login again, at most three times.
                   if (mImLoginRetries++ < 3) {
                       TUIKit.login(IMUserID, IMUserSign, this);
                   }
               }
           });
        }
    }
    /**
     * Runs once IM is logged in. It imports the pending card first, with the product taking
     * precedence if both were set, then loads the peer's profile and binds the chat info.
     */
    private void queryUserData(){
        // A chat closed before the IM login finished takes no card: onDestroy could not remove it.
        if (isDestroyed()) {
            return;
        }
        // 卡片在 IM 登录之后才导入得进会话
        if (mGoodsInfo != null) {
            inputGoodsMessage();
        } else if (mOrderInfo != null) {
            inputOrderMessage();
        }
        mChatInfoNew = new ChatInfo();
        TIMFriendCheckInfo info = new TIMFriendCheckInfo();
        info.setCheckType(0);
        List<String> strings = new ArrayList<>();
        strings.add(mIMUserID);
        info.setUsers(strings);
        TIMFriendshipManager.getInstance().getUsersProfile(strings, true, new TIMValueCallBack<List<TIMUserProfile>>(){
            @Override
            public void onError(int code, String desc) {
                LogUtils.i("onError");
            }
            @Override
            public void onSuccess(List<TIMUserProfile> userProfiles) {
                // An empty nickname falls back to the IM id: a profile whose nickname is "" shows
                // the id as the chat name. An empty or null list leaves the chat info without a
                // name, id or type, yet it is still set on the layout.
                if(userProfiles!=null && userProfiles.size() > 0){
                    TIMUserProfile userProfile = userProfiles.get(0);
                    if(TextUtils.isEmpty(userProfile.getNickName())){
                        mChatInfoNew.setChatName(mIMUserID);

                    }else{
                        mChatInfoNew.setChatName(userProfile.getNickName());
                    }
                    mChatInfoNew.setId(mIMUserID);
                    mChatInfoNew.setType(TIMConversationType.C2C);
                }
                if (mChatInfoNew != null && mChatLayout != null) {
                    mChatLayout.setChatInfo(mChatInfoNew);
                    mChatLayout.onAddListener();
                }
                // The draw listener is registered only after a successful profile query; after
                // onError no custom messages are drawn from here.
                mMessageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());
            }
        });
    }

    /**
     * Draws custom messages by the action in their JSON. goodsDetail and shopOrdersDetail become
     * tappable cards inside the bubble, and the two Local actions become full-width cards with a
     * send link, added as item views. Unknown or empty actions draw nothing, and any exception is
     * logged and swallowed.
     */
    private class CustomMessageDraw implements IOnCustomMessageDrawListener{
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            LogUtils.i("meessage=="+messageInfo);
            try {
                //自定义消息的 data 字段内容
                TIMCustomElem elem = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
                Gson gson = new Gson();
                // Data is parsed generically, so getData() yields Gson's map form; each case
                // serialises it back with toJson and parses it into the concrete bean.
                CustomMessageData<Object> messageData = gson.fromJson(new String(elem.getData()),
                        new TypeToken<CustomMessageData<Object>>() {
                        }.getType());

                if(TextUtils.isEmpty(messageData.getAction())){
                    return;
                }
                if (messageData != null) {
                    switch (messageData.getAction()){
                        case "goodsDetail":
                            View goodsView = LayoutInflater.from(CustomerActivity.this).inflate(R.layout.customer_goods_detail, null, false);
                            TextView goodsName = (TextView) goodsView.findViewById(R.id.goodsName);
                            TextView goodsPrice = (TextView) goodsView.findViewById(R.id.goodsPrice);
                            ImageView goodsPic = (ImageView) goodsView.findViewById(R.id.goodsPic);
                            Gson objGson = new Gson();
                            GoodsDetailInfo goodsDetailInfo = objGson.fromJson(objGson.toJson(messageData.getData()),GoodsDetailInfo.class);
                            goodsName.setText(goodsDetailInfo.getGoodsname());
                            goodsPrice.setText("￥"+goodsDetailInfo.getGoodsprice());
                            GlideUtil.getInstance().displayImage(CustomerActivity.this, goodsPic, goodsDetailInfo.getGoodsimg());
                            goodsView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent goodsDetailIntent = new Intent(CustomerActivity.this, GoodsDetailsActivity.class);
                                    // Opens the product details page keyed by goodsid.
                                    goodsDetailIntent.putExtra("goodsid", goodsDetailInfo.getGoodsid());
                                    startActivity(goodsDetailIntent);
                                }
                            });
                            parent.addMessageContentView(goodsView);
                            break;
                        case "shopOrdersDetail":
                            View orderView = LayoutInflater.from(CustomerActivity.this).inflate(R.layout.customer_order_detail, null, false);
                            TextView orderNo = (TextView) orderView.findViewById(R.id.order_no);
                            ImageView orderGoodsPic = (ImageView) orderView.findViewById(R.id.orderGoodsPic);
                            TextView orderGoodsName = (TextView) orderView.findViewById(R.id.orderGoodsName);
                            TextView orderGoodsPrice = (TextView) orderView.findViewById(R.id.orderGoodsPrice);
                            TextView orderStatus = (TextView) orderView.findViewById(R.id.order_status);
                            TextView orderTime = (TextView) orderView.findViewById(R.id.order_time);
                            Gson OrderGson = new Gson();
                            OrderDetailInfo orderDetailInfo = OrderGson.fromJson(OrderGson.toJson(messageData.getData()),OrderDetailInfo.class);
                            orderNo.setText("订单编号："+orderDetailInfo.getOrdersno());
                            GlideUtil.getInstance().displayImage(CustomerActivity.this, orderGoodsPic, orderDetailInfo.getGoodsimg());
                            orderGoodsName.setText(orderDetailInfo.getGoodsname());
                            orderGoodsPrice.setText("￥"+orderDetailInfo.getGoodsprice());
                            orderStatus.setText(orderDetailInfo.getOrdersstatus());
                            orderTime.setText(orderDetailInfo.getOrdersdate());
                            orderView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The target is the saved shop-order-detail link plus an id
                                    // query, e.g. base B and ordersid 42 give B?id=42.
                                    PageUtil.goNextPage(CustomerActivity.this, mLinkBean.getShopordersdetail()+"?id="+orderDetailInfo.getOrdersid() );
                                }
                            });
                            parent.addMessageContentView(orderView);
                            break;
                        case "goodsDetailLocal":
                            View goodsLocalView = LayoutInflater.from(CustomerActivity.this).inflate(R.layout.customer_goods_detail_local, null, false);
                            TextView goodsLocalName = (TextView) goodsLocalView.findViewById(R.id.goodsNameLocal);
                            TextView goodsLocalPrice = (TextView) goodsLocalView.findViewById(R.id.goodsPriceLocal);
                            ImageView goodsLocalPic = (ImageView) goodsLocalView.findViewById(R.id.goodsPicLocal);
                            TextView sendGoodsLink = (TextView) goodsLocalView.findViewById(R.id.send_goods_link);
                            CardView goodsCardLocal = goodsLocalView.findViewById(R.id.goodsLocal);
                            // Screen-width params make the pinned card span the whole row.
                            goodsCardLocal.setLayoutParams(mParams);
                            Gson objLocalGson = new Gson();
                            GoodsDetailInfo goodsDetailInfoLocal = objLocalGson.fromJson(objLocalGson.toJson(messageData.getData()),GoodsDetailInfo.class);
                            goodsLocalName.setText(goodsDetailInfoLocal.getGoodsname());
                            goodsLocalPrice.setText("￥"+goodsDetailInfoLocal.getGoodsprice());
                            GlideUtil.getInstance().displayImage(CustomerActivity.this, goodsLocalPic, goodsDetailInfoLocal.getGoodsimg());
                            sendGoodsLink.setClickable(true);
                            sendGoodsLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping sends a real copy of the pinned product; the pinned
                                    // local message stays until onDestroy removes it.
                                    sendGoodsInfo(goodsDetailInfoLocal);
                                }
                            });
                            // Added as an item view rather than bubble content, unlike the sent
                            // cards above.
                            parent.addMessageItemView(goodsLocalView);
                            break;
                        case "shopOrdersDetailLocal":
                            View orderLocalView = LayoutInflater.from(CustomerActivity.this).inflate(R.layout.customer_order_detail_local, null, false);
                            CardView orderLocal = orderLocalView.findViewById(R.id.orderLocal);
                            TextView orderNoLocal = (TextView) orderLocalView.findViewById(R.id.order_no_local);
                            TextView orderGoodsNameLocal = (TextView) orderLocalView.findViewById(R.id.orderGoodsNameLocal);
                            ImageView orderGoodsPicLocal = (ImageView) orderLocalView.findViewById(R.id.orderGoodsPicLocal);
                            TextView orderPriceLocal = (TextView) orderLocalView.findViewById(R.id.orderGoodsPriceLocal);
                            TextView orderStatusLocal = (TextView) orderLocalView.findViewById(R.id.order_status_local);
                            TextView orderTimeLocal = (TextView) orderLocalView.findViewById(R.id.order_time_local);
                            TextView sendOrderLink = (TextView) orderLocalView.findViewById(R.id.send_order_link);
                            orderLocal.setLayoutParams(mParams);
                            Gson objLocalGsonMessage = new Gson();
                            OrderDetailInfo orderDetailInfoLocal = objLocalGsonMessage.fromJson(objLocalGsonMessage.toJson(messageData.getData()),OrderDetailInfo.class);
                            orderNoLocal.setText("订单编号："+orderDetailInfoLocal.getOrdersno());
                            orderGoodsNameLocal.setText(orderDetailInfoLocal.getGoodsname());
                            GlideUtil.getInstance().displayImage(CustomerActivity.this, orderGoodsPicLocal, orderDetailInfoLocal.getGoodsimg());
                            orderPriceLocal.setText("￥"+orderDetailInfoLocal.getGoodsprice());
                            orderStatusLocal.setText(orderDetailInfoLocal.getOrdersstatus());
                            orderTimeLocal.setText(orderDetailInfoLocal.getOrdersdate());

                            sendOrderLink.setClickable(true);
                            sendOrderLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sendOrderInfo(orderDetailInfoLocal);
                                }
                            });
                            parent.addMessageItemView(orderLocalView);
                            break;
                    }
                }
            }catch (Exception e) {
                L.d("Exce="+e.toString());
            }
        }
    }

    /**
     * Removes the imported product card by looking it up asynchronously through its locator and
     * calling remove() on every match. mGoodsMessage must be non-null, which onDestroy checks
     * before calling. The lookup finishes after the activity is gone, so its callback touches only
     * SDK state.
     */
    private void deletedGoodsInfo() {
        TIMConversation conversation =  TIMManager.getInstance().getConversation(TIMConversationType.C2C, mIMUserID);
        TIMMessageLocator locator = null;
        locator = mGoodsMessage.getMessageLocator();
        List<TIMMessageLocator> locatorList = new ArrayList<TIMMessageLocator>();
        locatorList.add(locator);
        conversation.findMessages(locatorList, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i("onError="+ i +"    "+s );
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                for(TIMMessage repmessage : timMessages){
                    repmessage.remove();
                }
            }
        });
    }
    /**
     * Order counterpart of deletedGoodsInfo, working on mOrderMessage.
     */
    private void deletedOrderInfo() {
        TIMConversation conversation =  TIMManager.getInstance().getConversation(TIMConversationType.C2C, mIMUserID);
        TIMMessageLocator locator = null;
        locator = mOrderMessage.getMessageLocator();
        List<TIMMessageLocator> locatorList = new ArrayList<TIMMessageLocator>();
        locatorList.add(locator);
        conversation.findMessages(locatorList, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.i("onError="+ i +"    "+s );
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                for(TIMMessage repmessage : timMessages){
                    repmessage.remove();
                }
            }
        });
    }
    //播放通知声音
    private static void playNotificationRing(Context context) {
        // Plays the default notification sound once.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        ringtone.play();
    }

    //震动
    private static void playNotificationVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrator pattern: wait 0 ms, vibrate 180, pause 80, vibrate 120; repeat index -1 plays
        // it once.
        long[] pattern = {0, 180, 80, 120};
        vibrator.vibrate(pattern, -1);
    }
    /**
     * After super.onDestroy it deletes whichever card was imported, sets the global message type
     * or posts an event, and detaches the chat listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mGoodsMessage !=null){
            deletedGoodsInfo();
        }
        if(mOrderMessage !=null){
            deletedOrderInfo();
        }
        // Without an isResetMessageType value (null or empty) the type becomes PushMessage; any
        // value instead posts the "News" event and leaves the type unchanged here.
        if(TextUtils.isEmpty(mIsResetMessageType)){
            IMMessage.getInstance().setMessageType("PushMessage");
        }else{
            EventBus.getDefault().post("News");//退出当前页就切换新闻页面的类型
        }
        if(mChatLayout !=null) {
            // Pairs with onAddListener from queryUserData.
            mChatLayout.onClearListener();
        }
    }
}
