/*
 * Holds the action names this client sends to the server, as plain string constants grouped
 * loosely by feature: login and registration, live rooms, goods and cart, addresses, auctions,
 * chat and account settings. A value fits the action argument of Parameter.initParameter or
 * initParameterForm, which put it under the "action" key and fold "action=<value>" into the signed
 * string. Many constants share one value, so a value alone does not show which constant produced
 * it.
 */
package com.pelbelor.zhanhuolive.net;

/**
 * As an interface, every field here is implicitly public, static and final, so the names are
 * compile-time constants usable anywhere, including in switch cases.
 */
public interface ActionConmmon {
    String LOGIN = "loginPhone";
    String LIAN = "getSocketCode";
    String GETSHARETICKET = "getShareTicket";//销售端获取分享凭证
    String YAMA = "registSms";
    String WEIXINLOGIN = "loginBind";
    String REGISTERONE = "register1";
    String REGISTERTWO = "register2";
    String SHOUWEIXIN = "registerWeixin";
    String SHOUWEIXINMa = "registSmsWeixin";
    String TUITAN = "registerCheckMobile";
    String TUIJIAN = "getInviteUser";
    String LOGINMA = "loginSms";
    String WEIBANG = "registerBindWeixin";
    String SHOUWEIXINB = "bindwx";
    String INFO = "info";
    String LIVEINFO = "liveInfo";
    String SQLIST = "shopList";
    String SQDETAILS = "inexadClassDetail";
    String LIVELIST = "liveRoom";
    String USERINFO = "userCenter";//个人中心数据
    String UPNAME = "editNickName";
    String UPPHONE = "editMobileSms";
    String UPPHONEONE = "editMobile1";
    String UPPHONETWO = "editMobile2";
    String UPLOGINPAS = "editPass";
    String NOTPASONE = "findPass1";
    String NOTPASTWO = "findPass2";
    String YAMATWO = "findPassSms";
    String ADDBLACKLIST = "addblacklist";
    String WEIXINPAY = "getWxPay";
    String AREA = "getArea";
    String CREATELIVE = "getLastRoomInfo";
    String GETBROADCAST = "getBroadcast";
    String GETCOLLECTLIST = "getCollectList";
    String ROOMADDGOODS = "addGoods";//添加上下架商品
    String CANCEL = "cancel";
    String CLASSlIST = "getlist";
    String GETLIVESTATUS = "getLiveStatus";
    String GETSHANGHULIST = "getShanghuList";
    String LIVEGETGOODSLIST = "getGoodsList";
    String BUYHTML = "buyHtml";
    String PUSHLIVEDETAIL = "detail";
    String GETROOMID = "getRoomId";
    String CLOSEROOM = "closeRoom";
    String GETROOM = "getRoom";//获取直播间分享tic
    /**
     * GETROOM and GET_ROOM hold the identical value "getRoom", so either name yields exactly the
     * same action.
     */
    String GET_ROOM = "getRoom";//获取直播间分享tic
    String GUANZHU = "following";
    String ZHIFUBAO = "aliPay";
    String GETNOWADVER = "getNowAdver";
    String GETHONGBAOINFO = "getHongbaoInfo";
    String MSGVIEW = "view";
    /**
     * The value "index" is shared by HOMEONE, INDEX, UPADDRES and MALL, so the action name alone
     * cannot tell these four requests apart.
     */
    String HOMEONE = "index";
    String HOMECLASS = "getLiveClass";
    String REWARDLIVE = "rewardLive";//直播间打赏
    /**
     * Same value as CLASSlIST and SEARCHHISTORY, all the lowercase "getlist", which is a different
     * string from the camel-case "getGoodsList" used elsewhere.
     */
    String GETLIST = "getlist";
    String EDITFACESECOND = "editFaceSecond";

    //商品界面
    String SHOP = "goods";
    String ADDCART = "addCart";  //添加购物车
    String SUBMITCART = "submitCart";  //点击购物车下单
    String DELCARTGOODS = "delCartGoods";  //删除并移除购物车
    String BUY = "buy";
    String INDEX = "index";  //下单
    String DELETE = "delete";  //商品失效全部删除
    String SEARCHHISTORY = "getlist";  //历史搜素记录
    String LOcalLifeLIST = "circleList";  //同城生活
    String Lunbo = "getSysIndexad";  //轮播图数据
    String DELSEARCH = "delSearch";  ////删除历史搜索
    String COLLECT = "collect";
    String GOODSLIST = "goodsList";
    String GETGOODSDETAIL = "getGoodsDetail";
    /**
     * "detail" is also the value of PUSHLIVEDETAIL and AUCTIONDETA.
     */
    String DETAIL = "detail";
    String FOLLOW = "follow";
    String AUCTIONLIST = "userLists";
    String HOMEINDEX = "homeIndex";

    //商品评论
    String COMMENTLIST = "commentList";
    String GETGOODSCOMMENTS = "getGoodsComments";  //获取商品评论列表
    String SUBMITCOMMENT = "submitComment";
    String GETGOODSSPEC = "getGoodsSpec";  //获取商品订单状态
    String GETRECOMMENTLIST = "getRecommentList"; //获取商品推荐
    String LISTCART = "listCart";
    String GETCARTTOTAL = "getCartTotal";  //获取购物车数量
    /**
     * "userCenter" is also held by USERINFO and USERCENTER.
     */
    String MINE = "userCenter";          //个人中心

    String ADADDRES = "save";          //添加地址
    String SETADDRES = "setDefault";   //设置默认地址
    String ZEROLIST = "zeroIndex";   //0元购页面数据
    String UPADDRES = "index";
    String DELETEADDRES = "del";
    String RECEIVE = "receive";//领取海报奖励
    String GETADVERREWARD = "getAdverReward";//领取海报奖励
    String JINDANLIST = "jindanList";
    String JINDANGET = "jindanGet";
    String LIVEID = "getLiveing";
    String CHATSERVICELIST = "chatServiceList";
    String TEXTIM = "textIm";
    String GETLINKS = "getLinks";
    String CANCEKYUGAO = "cancelYugao";
    String MALL = "index";                   //商城页面数据
    String ZEROLLIST = "zeroList";           //0元购商品
    String CREATEROOM = "createRoom";
    String SENDLETTER = "sendLetter";
    String MALLList = "getGoodsList2";       //商城列表
    String WS = "baseInfo";//ws
    String AUCTIONDETA = "detail";
    /**
     * Same value as RIGHT_AWAY_AUCTION_GOODS, so starting an auction and this name produce one
     * action.
     */
    String BEGINACTION = "beginAuction";      //竞拍商品
    String EXPRESS = "express";
    String CONFIRMORDERDETAIL = "confirmOrderDetail";//确定
    String COMMENT = "comment";
    String SIGNINQ = "userSignSv";  //用户签到
    String TOP = "top";
    /**
     * Same value as GUANZHU; it differs from FOLLOW, whose value is "follow".
     */
    String FOLLOWING = "following";   //关注or取关 Follow/follow?userid=


    /**
     * Although SIGNIN and SIGNINQ carry the same note, their values differ: "userSign" here and
     * "userSignSv" above.
     */
    String SIGNIN = "userSign"; //用户签到
    String SETGOOD = "setGood";//顶踩直播
    String ORDERCOUNT = "orderCount";// 订单统计（买家）
    String FINANCELINFO = "financeInfo";//获取帐变明细
    String CREATEADVER = "createAdver";// 创建海报
    String SETGOODSISSOK = "setGoodsIsok";// 上架下架商品
    /**
     * The constant name and its value do not match in wording; the server sees only
     * "detailTongji".
     */
    String LIVE_ROOM_DATA = "detailTongji"; //直播间数据
    String CREATEHONGBAO = "createHongbao";//发红包
    String RECEIVEHONGBAO = "receiveHongbao";//领取红包
    String EDIT = "setShareReward";//设置分享数据
    String GETSYSFACE = "getSysFace";//获取系统头像
    String SUBMITCREATEORDER = "submitCreateOrder";//创建订单
    String REWARD = "reward"; //打赏接口
    String GET_AUCTION_GOODS_INFO = "getAuctionInfo";//获取拍卖商品信息
    String ADD_AUCTION_GOODS = "addAuction";//添加拍卖商品
    String UPDATE_AUCTION_GOODS = "saveAuction";//编辑拍卖商品
    String DELETE_AUCTION_GOODS = "delAuction";//删除拍卖商品
    String SHOW_AND_HIND_AUCTION_GOODS = "isshowAuction";//上下架拍卖商品
    String RIGHT_AWAY_AUCTION_GOODS = "beginAuction";//立即拍卖商品
    String GET_PUSH_AUCTION_GOODS_LIST = "getAuctionList";//获取直播间拍卖商品列表
    String HISTORCHATSERVICELIST = "historChatServiceList";//im删除聊天记录
    String SETCOMPLAIN = "setComplain";//im举报
    String SETCHATTOP = "setChatTop";//im置顶
    String SETCHATDELETE = "setChatDelete";//im移除免打扰聊天列表
    String UNREADMSGSTATISTICS = "unreadMsgStatistics";//im未读消息数量统计
    String GETEQR = "getEqr";//获取二维码地址
    String BEGINSHOW = "beginShow";//开启直播间
    String SEARCHCHATSERVICELIST = "searchChatServiceList";//聊天列表搜索

    String COMMENTADD = "commentAdd";//直播间发布评论


    String NOWROOMINFO = "nowRoomInfo";//直播间进入时当前直播间信息
    String GETVERSION = "getVersion";
    String SETREMIND = "setRemind";//提醒开播
    String SETGOODSISSHOW = "setGoodsIsshow";//上下架商品
    String SHAREDATA = "getAdver";
    /**
     * Same value as HOMECLASS.
     */
    String GETLIVECLASS = "getLiveClass";
    /**
     * Same value as MSGVIEW.
     */
    String VIEW = "view";
    String PROPLIST = "propList";//道具列表
    String TRAIN = "disTrainPopup";//礼物培训列表
    String LIVELISTZ = "live";//附近直播列表
    String GETSYSTASK = "getSysTask"; //获取系统任务
    String PAYDETAIL = "payDetail";
    /**
     * Same value as SHOP.
     */
    String GOOS = "goods";
    String BUYCART = "buyCart";
    String SET_WANT = "setWant";//想要操作

    String GETAUCTIONORDERS = "getAuctionOrders";
    /**
     * Same value as LIVEGETGOODSLIST, while MALLList uses the separate value "getGoodsList2".
     */
    String GETGOODSLIST = "getGoodsList";
    String NEWS_UNREAD_NUM = "getUnreadNum";
    String NOTZHIPAS = "findPaySms";
    String NOTZHIPASONE = "findPay1";
    String NOTZHIPASTWO = "findPay2";
    String RECHARGE = "recharge";
    String SHARE = "share";
    String SHAREMSG = "shareReward";
    /**
     * Same value as INFO.
     */
    String SHOPDATA = "info";
    String SHOPDETAIL = "shopDetail";
    String SHOPDP = "liveShop";
    String USERCENTER = "userCenter";


}
