/*
 * Collects shared constants in an interface, so every field is implicitly public, static and
 * final. It holds the base request address, string keys for room, goods, order and payment values,
 * and a fixed WebView identifier string. It also holds push settings for several device vendors,
 * each vendor paired with its own integer identifier.
 */
package com.pelbelor.zhanhuolive.common;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;

public interface Conmmon {
    /**
     * Unlike the literal constants, this value is computed at run time when the interface is
     * initialized. ZHLApplication.getInstance() must therefore already return a live application
     * by the first read of BASEURL.
     */
    String BASEURL = ZHLApplication.getInstance().getString(R.string.IP);  //http请求地址
    String KEY= "YOUR_KEY";

    String ROOM_ID = "roomId";
    String INTO_SETTING_GOODS = "intoSettingGoods";
    String AUCTION_GOODS_ID = "auctionGoodsId";
    String EDIT_GOODS = "editGoods";
    String DELETE_AUCTION_GOODS = "deleteAuctionGoods";
    String HIDE_AUCTION_GOODS = "hideAuctionGoods";
    String GOODS_TYPE = "goodsType";
    String GOODS_SPEC = "goodsSpec";
    String ADD_NEW_GOODS = "addNewGoods";

    String WEBVIEW_CONFIG = "MxZhanHuoLiveAppMessenger/2.1.2";

    String RIGHT_AWAY_AUCTION = "rightAwayAuction";
    String ANCHOR_INFO = "anchorInfo";
    String COMPILE_AUCTION_GOODS="compileAuctionGoods";
    String GOODS_MESSAGE="goodsMessage";
    String CONFIRM_ORDER="confirmOrder";
    String PAYMENT="payment";
    String WANT_ASK="wantAsk";

    //小米厂商推送
    String XIAOMI_APPID = "YOUR_XIAOMI_APP_ID";
    String XIAOMI_APPKEY = "YOUR_XIAOMI_APP_KEY";

    String XIAOMI_APPSERCRET = "YOUR_XIAOMI_APP_SECRET";

    /**
     * The four push identifiers are all different, so code that maps one back to its vendor
     * depends on keeping them distinct.
     */
    int XM_PUSH_BUZID = 10292;
    //华为
    int HW_PUSH_BUZID = 10293;
    String HUAWEI_APPID = "YOUR_HUAWEI_APP_ID";

    String HUAWEI_APPKEY = "YOUR_HUAWEI_APP_KEY";

    String HUAWEI_APPSERCRET = "YOUR_HUAWEI_APP_SECRET";


    //oppo
    String OPPO_APPID = "YOUR_OPPO_APP_ID";

    String OPPO_APPKEY = "YOUR_OPPO_APP_KEY";

    String OPPO_APPSERCRET = "YOUR_OPPO_APP_SECRET";

    String OPPO_APPSERVERSECRET = "YOUR_OPPO_APP_SERVER_SECRET";

    int OPPO_PUSH_BUZID = 10294;

    //vivo
    String VIVO_APPID = "YOUR_VIVO_APP_ID";

    String VIVO_APPKEY = "YOUR_VIVO_APP_KEY";

    String VIVO_APPSERCRET = "YOUR_VIVO_APP_SECRET";

    int VIVO_PUSH_BUZID = 10394;


}
