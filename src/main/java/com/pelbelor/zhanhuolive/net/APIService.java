/*
 * Describes, for Retrofit, every HTTP call the client makes to its backend; Retrofit builds the
 * working implementation from these declarations, so nothing here runs on its own. Each method is
 * a POST to a path made of the shared prefix plus one controller segment. Most send a single
 * string map as a url-encoded form, while three send a list of multipart parts for uploads. Each
 * returns an RxJava Flowable of MainBean, the common response envelope, either typed with the
 * expected payload or left raw when only the envelope matters. Many methods share one path, so the
 * form fields the caller fills in are what set those calls apart.
 */
package com.pelbelor.zhanhuolive.net;

import com.pelbelor.zhanhuolive.bean.ALIpayBean;
import com.pelbelor.zhanhuolive.bean.AddressBean;
import com.pelbelor.zhanhuolive.bean.AnchorBean;
import com.pelbelor.zhanhuolive.bean.AnchorMessageBean;
import com.pelbelor.zhanhuolive.bean.AreaListBean;
import com.pelbelor.zhanhuolive.bean.AttentionAnchorBean;
import com.pelbelor.zhanhuolive.bean.AttentionBean;
import com.pelbelor.zhanhuolive.bean.AuctionBean;
import com.pelbelor.zhanhuolive.bean.AuctionDetailsBean;
import com.pelbelor.zhanhuolive.bean.AuctionGoodsBean;
import com.pelbelor.zhanhuolive.bean.BannerBean;
import com.pelbelor.zhanhuolive.bean.CaridBean;
import com.pelbelor.zhanhuolive.bean.CartListBean;
import com.pelbelor.zhanhuolive.bean.CartTotalBean;
import com.pelbelor.zhanhuolive.bean.CategoryMenuBean;
import com.pelbelor.zhanhuolive.bean.CommentBean;
import com.pelbelor.zhanhuolive.bean.CreateBean;
import com.pelbelor.zhanhuolive.bean.CreateLiveRoomResultBean;
import com.pelbelor.zhanhuolive.bean.ExtensionAwardResultBean;
import com.pelbelor.zhanhuolive.bean.ExtensionInfoBean;
import com.pelbelor.zhanhuolive.bean.FabulousBean;
import com.pelbelor.zhanhuolive.bean.FinancialBalanceBean;
import com.pelbelor.zhanhuolive.bean.FollowBean;
import com.pelbelor.zhanhuolive.bean.GoodsBean;
import com.pelbelor.zhanhuolive.bean.GoodsDetailBean;
import com.pelbelor.zhanhuolive.bean.GoodsNumBean;
import com.pelbelor.zhanhuolive.bean.GoodsSpecificationsBean;
import com.pelbelor.zhanhuolive.bean.GuanZhuBean;
import com.pelbelor.zhanhuolive.bean.HomeClassBean;
import com.pelbelor.zhanhuolive.bean.HomeOneBean;
import com.pelbelor.zhanhuolive.bean.JifenBean;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.bean.LiveBeanID;
import com.pelbelor.zhanhuolive.bean.LiveListBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomClassBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.bean.LiveStreamingBean;
import com.pelbelor.zhanhuolive.bean.MallBean;
import com.pelbelor.zhanhuolive.bean.MessageNumBean;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.NewProductBean;
import com.pelbelor.zhanhuolive.bean.OrderAuctionCommitBean;
import com.pelbelor.zhanhuolive.bean.OrderCommitBean;
import com.pelbelor.zhanhuolive.bean.PayBean;
import com.pelbelor.zhanhuolive.bean.PayDetailBean;
import com.pelbelor.zhanhuolive.bean.PayInfoBean;
import com.pelbelor.zhanhuolive.bean.PullLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.bean.PushLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.bean.ReceiveRedBagRecordBean;
import com.pelbelor.zhanhuolive.bean.ReceiveRedBagResultBean;
import com.pelbelor.zhanhuolive.bean.RedBagInfoBean;
import com.pelbelor.zhanhuolive.bean.RegisterBean;
import com.pelbelor.zhanhuolive.bean.RewardGiftBean;
import com.pelbelor.zhanhuolive.bean.RewardRecordBean;
import com.pelbelor.zhanhuolive.bean.RewardResultBean;
import com.pelbelor.zhanhuolive.bean.SearchRecordBean;
import com.pelbelor.zhanhuolive.bean.ShareAfterTicketBean;
import com.pelbelor.zhanhuolive.bean.ShareDescBean;
import com.pelbelor.zhanhuolive.bean.ShareInfoBean;
import com.pelbelor.zhanhuolive.bean.ShopDPBean;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.ShopZBBean;
import com.pelbelor.zhanhuolive.bean.SignInBean;
import com.pelbelor.zhanhuolive.bean.SocketCodeBean;
import com.pelbelor.zhanhuolive.bean.StarDrillRechargeBean;
import com.pelbelor.zhanhuolive.bean.SysFaceBean;
import com.pelbelor.zhanhuolive.bean.SysTaskResultBean;
import com.pelbelor.zhanhuolive.bean.TuiTanBean;
import com.pelbelor.zhanhuolive.bean.UserBean;
import com.pelbelor.zhanhuolive.bean.UserLiveStatusBean;
import com.pelbelor.zhanhuolive.bean.VersionBean;
import com.pelbelor.zhanhuolive.bean.WXAppletQRCodeResultBean;
import com.pelbelor.zhanhuolive.bean.WXpayBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.live.NextRoomBean;
import com.pelbelor.zhanhuolive.bean.live.WxBean;
import com.pelbelor.zhanhuolive.bean.news.ChatServiceBean;
import com.pelbelor.zhanhuolive.bean.news.ExprMessageBean;
import com.pelbelor.zhanhuolive.bean.news.MessageUnreadNumBean;
import com.pelbelor.zhanhuolive.bean.news.NewsMessageListBean;
import com.pelbelor.zhanhuolive.bean.news.NoticeMsgBean;
import com.pelbelor.zhanhuolive.bean.news.PushMessageBean;
import com.pelbelor.zhanhuolive.bean.news.TransactionMsgBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIService {
    //通用url
    String url = "index.php/App/";

    /**
     * Posts the caller's map to the UserLogin controller, the same path used by the WeChat login,
     * password login, binding, registration and verification calls in this interface. Only the
     * fields in the map tell the server which of these is meant. Each map entry becomes one
     * url-encoded form field, and Retrofit fails the request if the map, a key or a value is null.
     * The reply is read as a MainBean carrying a TuiTanBean, so the server's payload must match
     * that shape for the converter to fill it.
     */
    @FormUrlEncoded
    @POST(APIService.url+ "UserLogin")
    Flowable<MainBean<TuiTanBean>> getTuiTanName(@FieldMap Map<String, String> params);

    //微信登录
    @FormUrlEncoded
    @POST(APIService.url+ "UserLogin")
    Flowable<MainBean<WxBean>> getWeiXinLoginName(@FieldMap Map<String, String> params);

    //登录
    @FormUrlEncoded
    @POST(APIService.url + "UserLogin")
    Flowable<MainBean<UserBean>> loginBean(@FieldMap Map<String, String> params);

    //微信绑定登录
    @FormUrlEncoded
    @POST(APIService.url + "UserLogin")
    Flowable<MainBean> loginMaBean(@FieldMap Map<String, String> params);

    //我的
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<MineInfo>> mineBean(@FieldMap Map<String, String> params);

    /**
     * Sends the form to the MyLiveRoom controller, the path shared by the room creation,
     * streaming, closing, auction goods, goods list and red bag calls further down. The fields the
     * caller puts in the map therefore decide which action runs. MainBean is used here without a
     * type argument, so no payload type is declared. Callers should rely only on the envelope
     * itself and not expect any data part to arrive as a known bean. The same raw form is used by
     * the other MyLiveRoom calls that only report success or failure, such as closing the room or
     * editing auction goods.
     */
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean> editBean(@FieldMap Map<String, String> params);

    //主播申请信息
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<LiveBeanID>> liveSBean(@FieldMap Map<String, String> params);

    //签到
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<SignInBean>> signInBean(@FieldMap Map<String, String> params);

    /**
     * Goes to the User controller, as does signInBean just above. The two differ only in the
     * fields the caller sends and in the payload type, JifenBean here against SignInBean there. If
     * a caller picks the wrong one of the pair, the request still reaches the same path, but the
     * converter will try to read the reply into the other bean's shape. Keeping the map contents
     * and the chosen method in step is therefore up to the caller.
     */
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<JifenBean>> signInBeanQian(@FieldMap Map<String, String> params);

    //商城
    @FormUrlEncoded
    @POST(APIService.url + "Index")
    Flowable<MainBean<MallBean>> mallBean(@FieldMap Map<String, String> params);

    //商城新品
    @FormUrlEncoded
    @POST(APIService.url + "ShopGoods")
    Flowable<MainBean<NewProductBean>> mallListBean(@FieldMap Map<String, String> params);

    //关注
    @FormUrlEncoded
    @POST(APIService.url + "Follow")
    Flowable<MainBean<AttentionBean>> mallAttention(@FieldMap Map<String, String> params);

    //详情
    @FormUrlEncoded
    @POST(APIService.url + "ShopGoods")
    Flowable<MainBean<GoodsDetailBean>> getGoodsDetail(@FieldMap Map<String, String> params);

    //规格
    @FormUrlEncoded
    @POST(APIService.url + "ShopGoods")
    Flowable<MainBean<GoodsSpecificationsBean>> getGoodsSpec(@FieldMap Map<String, String> params);

    //评论
    @FormUrlEncoded
    @POST(APIService.url + "ShopGoods")
    Flowable<MainBean<List<CommentBean>>> getGoodsComments(@FieldMap Map<String, String> params);

    //然后提交购物车加入购物车
        @FormUrlEncoded
        @POST(APIService.url + "ShopCart")
        Flowable<MainBean<CaridBean>> BuyOrAddCart(@FieldMap Map<String, String> params);

    //购物车界面
    @FormUrlEncoded
    @POST(APIService.url + "ShopCart")
    Flowable<MainBean<CartListBean>> listCart(@FieldMap Map<String, String> params);

    //购物车界面计算
    @FormUrlEncoded
    @POST(APIService.url + "ShopCart")
    Flowable<MainBean<CartTotalBean>> getCartTotal(@FieldMap Map<String, String> params);

    //清空购物车
    @FormUrlEncoded
    @POST(APIService.url + "ShopCart")
    Flowable<MainBean> submitCart(@FieldMap Map<String, String> params);

    //确定购物车直播
    @FormUrlEncoded
    @POST(APIService.url + "LiveAuction")
    Flowable<MainBean<OrderAuctionCommitBean>> confirmOrderAuctionDetail(@FieldMap Map<String, String> params);

    //确定购物车商城详情
    @FormUrlEncoded
    @POST(APIService.url + "ShopCart")
    Flowable<MainBean<OrderCommitBean>> confirmOrderDetail(@FieldMap Map<String, String> params);

    //获取地址列表
    @FormUrlEncoded
    @POST(APIService.url + "Recaddr")
    Flowable<MainBean<List<AddressBean>>> getUpAddresName(@FieldMap Map<String, String> params);

    //获取地址默认地址
    @FormUrlEncoded
    @POST(APIService.url + "Recaddr")
    Flowable<MainBean> getSetAdAddesName(@FieldMap Map<String, String> params);

    //获取正确区域
    @FormUrlEncoded
    @POST(APIService.url + "BaseApp")
    Flowable<MainBean<List<AreaListBean>>> getArea(@FieldMap Map<String, String> params);

    //添加地址
    @FormUrlEncoded
    @POST(APIService.url + "Recaddr")
    Flowable<MainBean> getSetAddesName(@FieldMap Map<String, String> params);

    //地址详情
    @FormUrlEncoded
    @POST(APIService.url + "Recaddr")
    Flowable<MainBean<AddressBean>> addressDetail(@FieldMap Map<String, String> params);

    //编辑地址提交
    @FormUrlEncoded
    @POST(APIService.url + "Recaddr")
    Flowable<MainBean> getSetAdMAddesName(@FieldMap Map<String, String> params);

    //删除地址
    @FormUrlEncoded
    @POST(APIService.url + "Recaddr")
    Flowable<MainBean> getDeleteAddresName(@FieldMap Map<String, String> params);

    //获取banner
    @FormUrlEncoded
    @POST(APIService.url + "BaseApp")
    Flowable<MainBean<List<BannerBean>>> getLunbo(@FieldMap Map<String, String> params);

    //获取链接
    @FormUrlEncoded
    @POST(APIService.url + "BaseApp")
    Flowable<MainBean<LinkBean>> getLink(@FieldMap Map<String, String> params);

    //提交支付
    @FormUrlEncoded
    @POST(APIService.url + "LiveAuction")
    Flowable<MainBean<PayBean>> submitCreateAucitonOrder(@FieldMap Map<String, String> params);

    //提交支付
    @FormUrlEncoded
    @POST(APIService.url + "ShopCart")
    Flowable<MainBean<PayBean>> submitCreateOrder(@FieldMap Map<String, String> params);

    //支付宝
    @FormUrlEncoded
    @POST(APIService.url + "ShopPay")
    Flowable<MainBean<ALIpayBean>> getZhiFuName(@FieldMap Map<String, String> params);

    //微信
    @FormUrlEncoded
    @POST(APIService.url + "ShopPay")
    Flowable<MainBean<WXpayBean>> getWeiXinName(@FieldMap Map<String, String> params);

    //小程序二维码
    @FormUrlEncoded
    @POST(APIService.url + "WeixinMin")
    Flowable<MainBean<WXAppletQRCodeResultBean>> getEqr(@FieldMap Map<String, String> params);

    //支付详情
    @FormUrlEncoded
    @POST(APIService.url + "ShopPay")
    Flowable<MainBean<PayDetailBean>> payDetail(@FieldMap Map<String, String> params);

    //收藏
    @FormUrlEncoded
    @POST(APIService.url + "UserCollect")
    Flowable<MainBean> getCollect(@FieldMap Map<String, String> params);

    //直播间分类页面
    @FormUrlEncoded
    @POST(APIService.url + "Home")
    Flowable<MainBean<List<HomeClassBean>>> getHomeClass(@FieldMap Map<String, String> params);

    //主页面
    @FormUrlEncoded
    @POST(APIService.url + "Home")
    Flowable<MainBean<HomeOneBean>> homeOne(@FieldMap Map<String, String> params);

    //系统头像
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<List<SysFaceBean>>> getSysFace(@FieldMap Map<String, String> params);

    //直播状态
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<UserLiveStatusBean>> getLiveStatus(@FieldMap Map<String, String> params);

    /**
     * Another User controller call that returns only the raw envelope. That one path also serves
     * the profile, applicant info, sign-in, system avatar, live status, password, phone, finance
     * and share calls. The map's fields are the only thing that selects which action the server
     * performs. Because MainBean carries no type argument, any data the server returns is not
     * delivered as a typed bean through this method. Callers that need a payload must use one of
     * the typed User methods instead.
     */
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean> getUserMainBean(@FieldMap Map<String, String> params);

    //获取搜索历史
    @FormUrlEncoded
    @POST(APIService.url + "ShopSearch")
    Flowable<MainBean<SearchRecordBean>> getSearchHistory(@FieldMap Map<String, String> params);

    //删除搜索历史
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean> delSearch(@FieldMap Map<String, String> params);

    //卖货首页
    @FormUrlEncoded
    @POST(APIService.url + "LiveShopCenter")
    Flowable<MainBean<List<ShopLiveBean>>> getZhiBoShop(@FieldMap Map<String, String> params);

    //卖货首页
    @FormUrlEncoded
    @POST(APIService.url + "Home")
    Flowable<MainBean<List<ShopLiveBean>>> getShop(@FieldMap Map<String, String> params);

    //充值
    @FormUrlEncoded
    @POST(APIService.url + "UserRecharge")
    Flowable<MainBean<PayInfoBean>> recharge(@FieldMap Map<String, String> params);

    //充值
    @FormUrlEncoded
    @POST(APIService.url + "UserRecorder")
    Flowable<MainBean<PayInfoBean>> cashrecharge(@FieldMap Map<String, String> params);

    //推广
    @FormUrlEncoded
    @POST(APIService.url + "UserLogin")
    Flowable<MainBean> getIntTuiJianName(@FieldMap Map<String, String> params);


    //到店
    @FormUrlEncoded
    @POST(APIService.url + "Home")
    Flowable<MainBean<List<ShopDPBean>>> getShopDP(@FieldMap Map<String, String> params);

    //智播首页
    @FormUrlEncoded
    @POST(APIService.url + "LiveShopCenter")
    Flowable<MainBean<ShopZBBean>> getShopData(@FieldMap Map<String, String> params);

    //店播首页分类
    @FormUrlEncoded
    @POST(APIService.url + "ShopGoodsClass")
    Flowable<MainBean<List<CategoryMenuBean>>> getShopGoodsClass(@FieldMap Map<String, String> params);


    //注册获取验证
    @FormUrlEncoded
    @POST(APIService.url + "UserLogin")
    Flowable<MainBean> getRegisterName(@FieldMap Map<String, String> params);

    //注册验证
    @FormUrlEncoded
    @POST(APIService.url + "UserLogin")
    Flowable<MainBean<RegisterBean>> getRegisterOneName(@FieldMap Map<String, String> params);

    //注册第二部
    @FormUrlEncoded
    @POST(APIService.url + "UserLogin")
    Flowable<MainBean<RegisterBean>> getRegisterTwoName(@FieldMap Map<String, String> params);

    //手机号验证
    @FormUrlEncoded
    @POST(APIService.url + "UserLogin")
    Flowable<MainBean> getNotPasName(@FieldMap Map<String, String> params);

    //密码验证
    @FormUrlEncoded
    @POST(APIService.url + "UserLogin")
    Flowable<MainBean<RegisterBean>> getNotPasOneName(@FieldMap Map<String, String> params);

    //验证码验证
    @FormUrlEncoded
    @POST(APIService.url + "UserLogin")
    Flowable<MainBean> getNotTwoPasName(@FieldMap Map<String, String> params);

    //绑定授微信获取验证
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean> getShouWeiXinBName(@FieldMap Map<String, String> params);

    //修改登录密码
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean> getUpLoginPasName(@FieldMap Map<String, String> params);

    //设置支付密码
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<RegisterBean>> getUpZhiPasOneName(@FieldMap Map<String, String> params);

    //第二部设置支付密码
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean> getUpZhiPasTwoName(@FieldMap Map<String, String> params);

    /**
     * Sits between the two pay-password calls getUpZhiPasOneName and getUpZhiPasTwoName, posts to
     * the same User path, and returns only the raw envelope. Of the three, only the first declares
     * a RegisterBean payload; this one and the second give back nothing typed. Nothing in the
     * interface enforces an order among these calls, so any required sequence must be kept by the
     * caller, as must the form fields that tell them apart.
     */
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean> getUpZhiPasName(@FieldMap Map<String, String> params);

    //手机号
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean> getUpPhoneName(@FieldMap Map<String, String> params);

    //手机验证
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<RegisterBean>> getUpPhoneOneName(@FieldMap Map<String, String> params);

    //第二部生成手机号与第三部更改提交
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean> getUpPhoneTwoName(@FieldMap Map<String, String> params);

    //设置手机号
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean> getUpName(@FieldMap Map<String, String> params);

    //获取账户（金额财务等）资料
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<FinancialBalanceBean>> financeInfo(@FieldMap Map<String, String> params);

    //获取充值信息
    @FormUrlEncoded
    @POST(APIService.url + "UserRecharge")
    Flowable<MainBean<StarDrillRechargeBean>> getRechargeInfo(@FieldMap Map<String, String> params);

    //设置推送消息已读
    @FormUrlEncoded
    @POST(APIService.url + "UserMessage")
    Flowable<MainBean> changeUserMessage(@FieldMap Map<String, String> params);

    //获取分享信息
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<ShareInfoBean>> share(@FieldMap Map<String, String> params);

    //授权微信登录
    @FormUrlEncoded
    @POST(APIService.url + "UserLogin")
    Flowable<MainBean> getShouWeiXinName(@FieldMap Map<String, String> params);

//*******************************直播部分*************************

    //直播间分类页面
    @FormUrlEncoded
    @POST(APIService.url + "Home")
    Flowable<MainBean<List<LiveRoomClassBean>>> getLiveClass(@FieldMap Map<String, String> params);

    //  我的主播页面数据
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<PushLiveRoomDetailBean>> getLiveRoomData(@FieldMap Map<String, String> params);

    //  获取过滤规则
    @FormUrlEncoded
    @POST(APIService.url + "Moderation")
    Flowable<MainBean> getLiveRoomFilterData(@FieldMap Map<String, String> params);

    //  获取连接信息
    @FormUrlEncoded
    @POST(APIService.url + "User")
    Flowable<MainBean<SocketCodeBean>> getLiveRoomLianSData(@FieldMap Map<String, String> params);

    //  获取分享信息
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<ShareDescBean>> getLiveRoomShareSData(@FieldMap Map<String, String> params);

    //获取直播间拉流信息
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<PullLiveRoomDetailBean>> pullLiveRoomDetail(@FieldMap Map<String, String> params);

    //关注
    @FormUrlEncoded
    @POST(APIService.url + "UserForLive")
    Flowable<MainBean<FollowBean>> pullLiveRoomFollow(@FieldMap Map<String, String> params);

    //关注
    @FormUrlEncoded
    @POST(APIService.url + "UserForLive")
    Flowable<MainBean<GuanZhuBean>> guanzhu(@FieldMap Map<String, String> params);

    //点赞
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<FabulousBean>> pullLiveRoomFabulous(@FieldMap Map<String, String> params);

    //私信
    @FormUrlEncoded
    @POST(APIService.url + "UserForLive")
    Flowable<MainBean> pullLiveRoomLetter(@FieldMap Map<String, String> params);

    //举报
    @Multipart
    @POST(APIService.url + "UserForLive")
    Flowable<MainBean> pullLiveRoomReport(@Part List<MultipartBody.Part> pictures);

    //跳播
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoomRand")
    Flowable<MainBean<NextRoomBean>> getNextRoomData(@FieldMap Map<String, String> params);

    //随机获取直播间
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoomRand")
    Flowable<MainBean<PullLiveRoomDetailBean>> pullLiveRoomGetRoom(@FieldMap Map<String, String> params);

    //拉黑
    @FormUrlEncoded
    @POST(APIService.url + "LiveRoom")
    Flowable<MainBean> pushLiveRoomAddBlackList(@FieldMap Map<String, String> params);

    //上传头像
    @Multipart
    @POST(APIService.url + "User")
    Flowable<MainBean> editFaceSecond(@Part List<MultipartBody.Part> pictures);

    //获取竞拍商品列表
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<List<AuctionGoodsBean>>> getLayerAuctionGoodsList(@FieldMap Map<String, String> params);

    //获取竞拍商品列表
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<List<AuctionGoodsBean>>> getPushAuctionGoodsList(@FieldMap Map<String, String> params);

    /**
     * Posts to MyLiveRoom among the auction goods calls and returns only the raw envelope.
     * createRoom, just below, is multipart and takes prepared parts; this method is a plain form
     * post of the caller's string map instead. Because the map is typed String to String, numbers,
     * flags or ids must be turned into strings before they are put in. Each entry is then
     * url-encoded as one form field.
     */
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean> pushLiveAuctionShow(@FieldMap Map<String, String> params);

    //添加直播间标题与封面图
       @Multipart
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<CreateLiveRoomResultBean>> createRoom(@Part List<MultipartBody.Part> pictures);

    // 添加直播间标题与封面图
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<CreateBean>> createSaveRoom(@FieldMap Map<String, String> params);

    //提交redis推流信息
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<LiveStreamingBean>> pushLiveRoomBeginShow(@FieldMap Map<String, String> params);

    //关闭直播间
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean> pushLiveRoomClose(@FieldMap Map<String, String> params);

    //获取直播间推广信息
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<ExtensionInfoBean>> pushLiveRoomExtensionInfo(@FieldMap Map<String, String> params);

    //直播间获取直播间推广广告信息
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<ExtensionInfoBean>> pushLiveRoomCreateAdver(@FieldMap Map<String, String> params);

    //直播结束
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<PushLiveRoomDetailBean>> pushLiveRoomDetail(@FieldMap Map<String, String> params);

    //添加竞拍商品
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<GoodsNumBean>> addAuctionGoods(@FieldMap Map<String, String> params);

    //删除正在竞拍商品
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<GoodsNumBean>> deleteAuctionGoods(@FieldMap Map<String, String> params);

    //编辑竞拍商品
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean> updateAuctionGoods(@FieldMap Map<String, String> params);

    //正在竞拍
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<List<GoodsBean>>> goodsList(@FieldMap Map<String, String> params);

    //竞拍详情
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<AuctionGoodsBean>> getAuctionGoodsInfo(@FieldMap Map<String, String> params);

    //即拍
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean> rightAwayAuctionGoods(@FieldMap Map<String, String> params);

    //上下架
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<GoodsNumBean>> setAuctionGoodsShow(@FieldMap Map<String, String> params);

    //获取直播间商品列表
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<List<LiveRoomGoodsBean>>> pullLiveRoomGoodsList(@FieldMap Map<String, String> params);

    //获取赠送礼物列表
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<RewardGiftBean>> liveRoomRewardGift(@FieldMap Map<String, String> params);

    //直播间赠送礼物
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<RewardResultBean>> liveRoomReward(@FieldMap Map<String, String> params);

    //打赏记录
    @FormUrlEncoded
    @POST(APIService.url + "LiveRoom")
    Flowable<MainBean<List<RewardRecordBean>>> pushLiveRoomRewardList(@FieldMap Map<String, String> params);

    //获取直播间开播提醒信息
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean> liveRoomStartRemind(@FieldMap Map<String, String> params);

    //获取创建红包信息
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<RedBagInfoBean>> pushLiveRoomCreateRedBag(@FieldMap Map<String, String> params);

    //红包领取
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<ReceiveRedBagResultBean>> liveRoomReceiveRedBag(@FieldMap Map<String, String> params);

    //红包领取记录
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<ReceiveRedBagRecordBean>> liveRoomReceiveRecord(@FieldMap Map<String, String> params);

    //任务列表
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<SysTaskResultBean>> liveRoomGetSysTask(@FieldMap Map<String, String> params);

    //任务领取
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean<ExtensionAwardResultBean>> liveRoomExtensionAward(@FieldMap Map<String, String> params);

    //设置想要列表
    @FormUrlEncoded
    @POST(APIService.url + "UserLiveRoom")
    Flowable<MainBean> layerSetWant(@FieldMap Map<String, String> params);

    //添加直播间商品
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<GoodsNumBean>> pushLiveRoomAddGoods(@FieldMap Map<String, String> params);

    //我的主播 -> 商品
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<List<LiveRoomGoodsBean>>> pushLiveRoomGoodsList(@FieldMap Map<String, String> params);

    //我的主播 -> 编辑成功提交按钮
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<GoodsNumBean>> pushLiveRoomGoodsIsOk(@FieldMap Map<String, String> params);

    //我的主播 -> 直播间商品 -> 设置是否展示
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean<GoodsNumBean>> pushLiveRoomGoodsIsShow(@FieldMap Map<String, String> params);

    //我的主播 -> 删除通知
    @FormUrlEncoded
    @POST(APIService.url + "MyLiveRoom")
    Flowable<MainBean> pushLiveRoomDeleteNotice(@FieldMap Map<String, String> params);

//*******************************拍卖部分*************************

    //直拍拍卖非红包
    @FormUrlEncoded
    @POST(APIService.url + "LiveAuction")
    Flowable<MainBean<List<AuctionBean>>> getAuction(@FieldMap Map<String, String> params);

    //直拍拍卖非红包
    @FormUrlEncoded
    @POST(APIService.url + "LiveAuction")
    Flowable<MainBean<AuctionDetailsBean>> getAuctionDeta(@FieldMap Map<String, String> params);

    //***********************************消息部分

    //未读消息
    @FormUrlEncoded
    @POST(APIService.url + "Notice")
    Flowable<MainBean<MessageUnreadNumBean>> unreadMsgStatistics(@FieldMap Map<String, String> params);

    //聊天
    @FormUrlEncoded
    @POST(APIService.url + "Chat")
    Flowable<MainBean<List<ChatServiceBean>>> chatServiceList(@FieldMap Map<String, String> params);

    //置顶
    @FormUrlEncoded
    @POST(APIService.url + "Chat")
    Flowable<MainBean> setChatTop(@FieldMap Map<String, String> params);

    //删除
    @FormUrlEncoded
    @POST(APIService.url + "Chat")
    Flowable<MainBean> setChatDelete(@FieldMap Map<String, String> params);

    //历史聊天
    @FormUrlEncoded
    @POST(APIService.url + "Chat")
    Flowable<MainBean<List<ChatServiceBean>>> historChatServiceList(@FieldMap Map<String, String> params);

    //搜索聊天
    @FormUrlEncoded
    @POST(APIService.url + "Chat")
    Flowable<MainBean<List<ChatServiceBean>>> searchChatServiceList(@FieldMap Map<String, String> params);

    //************************************版本更新
    //获取版本更新信息
    @FormUrlEncoded
    @POST(APIService.url + "App")
    Flowable<MainBean<VersionBean>> getVersion(@FieldMap Map<String, String> params);


    //获取推送消息列表
    @FormUrlEncoded
    @POST(APIService.url + "UserMessage")
    Flowable<MainBean<List<PushMessageBean>>> getPushMessageList(@FieldMap Map<String, String> params);

    //设置推送消息状态
    @FormUrlEncoded
    @POST(APIService.url + "UserMessage")
    Flowable<MainBean> settingPushMessage(@FieldMap Map<String, String> params);

    //获取用户推送消息记录列表
    @FormUrlEncoded
    @POST(APIService.url + "UserMessage")
    Flowable<MainBean<List<PushMessageBean>>> getUserMessageList(@FieldMap Map<String, String> params);

    //获取系统通知消息记录列表
    @FormUrlEncoded
    @POST(APIService.url + "Notice")
    Flowable<MainBean<List<NoticeMsgBean>>> getNoticeList(@FieldMap Map<String, String> params);

    //设置系统通知消息状态
    @FormUrlEncoded
    @POST(APIService.url + "Notice")
    Flowable<MainBean> settingNoticeMessage(@FieldMap Map<String, String> params);

    //获取交易消息记录列表
    @FormUrlEncoded
    @POST(APIService.url + "UserExpr")
    Flowable<MainBean<List<TransactionMsgBean>>> getUserExprList(@FieldMap Map<String, String> params);

    //设置交易消息状态
    @FormUrlEncoded
    @POST(APIService.url + "UserExpr")
    Flowable<MainBean> settingExprMessage(@FieldMap Map<String, String> params);

    //获取系统信息列表
    @FormUrlEncoded
    @POST(APIService.url + "Notice")
    Flowable<MainBean<List<NoticeMsgBean>>> getNoticeLists(@FieldMap Map<String, String> params);

    //设置系统消息已读
    @FormUrlEncoded
    @POST(APIService.url + "Notice")
    Flowable<MainBean> changeNoticeMsg(@FieldMap Map<String, String> params);

    //获取交易信息列表
    @FormUrlEncoded
    @POST(APIService.url + "UserExpr")
    Flowable<MainBean<List<ExprMessageBean>>> getExprMessageList(@FieldMap Map<String, String> params);

    //设置交易信息已读
    @FormUrlEncoded
    @POST(APIService.url + "UserExpr")
    Flowable<MainBean> changeUserExprMsg(@FieldMap Map<String, String> params);

    ///获取所有未读数量；
    @FormUrlEncoded
    @POST(APIService.url + "Notice")
    Flowable<MainBean<MessageNumBean>> getMessageTotal(@FieldMap Map<String, String> params);

    //获取消息记录
    @FormUrlEncoded
    @POST(APIService.url + "Notice")
    Flowable<MainBean<NewsMessageListBean>> getNewsMessage(@FieldMap Map<String, String> params);

    //获取直播回放列表
    @FormUrlEncoded
    @POST(APIService.url + "LiveHistory")
    Flowable<MainBean<List<LiveListBean>>> getLivePlayBackList(@FieldMap Map<String, String> params);

    //获取主播信息详情
    @FormUrlEncoded
    @POST(APIService.url + "LiveInfo")
    Flowable<MainBean<AnchorBean>> getLiveInfo(@FieldMap Map<String, String> params);

    //关注主播
    @FormUrlEncoded
    @POST(APIService.url + "UserForLive")
    Flowable<MainBean<AttentionAnchorBean>> attentionAnchor(@FieldMap Map<String, String> params);


    //设置回放状态
    @FormUrlEncoded
    @POST(APIService.url + "LiveRoomHistory")
    Flowable<MainBean> settingLiveLisStatus(@FieldMap Map<String, String> params);

    //获取主播头部信息
    @FormUrlEncoded
    @POST(APIService.url + "LiveHistory")
    Flowable<MainBean<AnchorMessageBean>> getAnchorMessage(@FieldMap Map<String, String> params);

    //红包分享
    @FormUrlEncoded
    @POST(APIService.url + "UserReward")
    Flowable<MainBean<ShareInfoBean>> shareMsg(@FieldMap Map<String, String> params);

    //红包礼物分享获取红包分享
    @FormUrlEncoded
    @POST(APIService.url + "UserReward")
    Flowable<MainBean<ShareAfterTicketBean>> shareTicket(@FieldMap Map<String, String> params);
}
