package com.pelbelor.zhanhuolive.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.heytap.mcssdk.PushManager;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.mm.opensdk.utils.Log;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.NewProductBean;
import com.pelbelor.zhanhuolive.bean.UserBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.event.LoginSuccessEvent;
import com.pelbelor.zhanhuolive.model.MallListModel;
import com.pelbelor.zhanhuolive.model.MineModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.push.PushUtil;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMMessage;
import com.pelbelor.zhanhuolive.threepush.HMSAgent;
import com.pelbelor.zhanhuolive.threepush.OPPOPushImpl;
import com.pelbelor.zhanhuolive.threepush.ThirdPushTokenMgr;
import com.pelbelor.zhanhuolive.threepush.common.handler.ConnectHandler;
import com.pelbelor.zhanhuolive.threepush.push.handler.GetTokenHandler;
import com.pelbelor.zhanhuolive.ui.activity.ClassListaOneActivity;
import com.pelbelor.zhanhuolive.ui.activity.ClassTypeActivity;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.CreateNoticeLiveResultActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PlayBackActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PlayBlackDetailActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.SettingActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PageUtil {

    public static void goNextPage(Context context, String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        if ("#".equals(url)) {
            return;
        }
        if (url.startsWith("app://")) {
            Intent intent;
            String[] split = url.contains("=") ? url.split("=", -1) : new String[]{url, ""};
            intent = new Intent();
            if (split[0].equals("app://HomeIndex")) {
                //首页
                goHome(context);
            } else if (split[0].equals("app://HomeFollow")) {
                //聚合页
                goHome(context);
                // Opens the main page first, then posts the plain string "homeOnePage" on the
                // default EventBus, so subscribers must match that exact string.
                EventBus.getDefault().post("homeOnePage");
            } else if (split[0].equals("app://LiveRoomList")) {
                //直播
                goLive(context);
            } else if (split[0].equals("app://LiveRoomListTag")) {
                //直播切换页
            } else if (split[0].equals("app://ShopIndex")) {
                //商城
                goMall(context);
            } else if (split[0].equals("app://ShopDetails")) {
                //店铺详情
                Intent intent1 = new Intent(context, ShopHomepageActivity.class);
                // The shop id is passed under the key "liveid". For a link with no '=' it is the
                // empty string.
                intent1.putExtra("liveid", split[1]);
                context.startActivity(intent1);
            } else if (split[0].equals("app://GoodsDetails")) {
                //商品详情
                if (!TextUtils.isEmpty(split[1])) {
                    String[] split1 = split[1].split("&", -1);
                    if (split[1].contains("&")) {
                        context.startActivity(new Intent(context, GoodsDetailsActivity.class).putExtra("goodsid", split1[0]).putExtra("liveid", split1[1]));
                    } else {
                        context.startActivity(new Intent(context, GoodsDetailsActivity.class).putExtra("goodsid", split1[0]));
                    }
                }
            } else if (split[0].equals("app://GoodsList")) {
                //商品分类跳转
                if (!TextUtils.isEmpty(split[1])) {
                    // This branch opens no screen itself. getGoodsListID first asks the server for
                    // the category, and the tag after '&' (or "" when there is none) is carried
                    // through to ClassTypeActivity.
                    String[] split1 = split[1].split("&");
                    if (split[1].contains("&")) {
                        getGoodsListID(context, split1[0], split1[1]);
                    } else {
                        getGoodsListID(context, split1[0], "");
                    }
                }
            } else if (split[0].equals("app://GoodsTicketList")) {
                //服务券列表
                Intent intent2 = new Intent(context, ClassTypeActivity.class);
                // The whole argument, with no '&' splitting, becomes the "tag" extra of the same
                // activity that getGoodsListID opens.
                intent2.putExtra("tag", split[1]);
                context.startActivity(intent2);
            } else if (split[0].equals("app://GoodsClass")) {
                //商品分类
                context.startActivity(new Intent(context, ClassListaOneActivity.class));
            } else if (split[0].equals("app://LiveCenter")) {
                //商家中心 -->主播
                gotAnchor(context);
            } else if (split[0].equals("app://LiveGoods")) {
                //商家中心 -->直播间

            } else if (split[0].equals("app://LiveRoomDetails")) {
                //直播间详情
                gotPullLive(context, split[1]);
            } else if (split[0].equals("app://MyLiveRoomDetails")) {
                //推流开播
                gotLiveStreaming(context, split[1]);
            } else if (split[0].equals("app://ShanghuCenter")) {
                //商家

            } else if (split[0].equals("app://AgentCenter")) {
                //代理

            } else if (split[0].equals("app://UserIndex")) {
                //我的
                if (UserStatusUtil.isLogin()) {
                    // Logged-in users reach MainActivity with flag 4 through goMine. Guests are
                    // sent to LoginActivity instead.
                    goMine(context);
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            } else if (split[0].equals("app://UserShare")) {
                //分享

            } else if (split[0].equals("app://CloseWebView")) {
                //关闭页面
                ((Activity) context).finish();

            } else if (split[0].equals("app://AppScan")) {

            } else if (split[0].equals("app://UserSetting")) {
                //用户设置
                context.startActivity(new Intent(context, SettingActivity.class));

            } else if (split[0].equals("app://LiveRoomHistory")) {
                //直播回顾
                gotReplay(context, split[1]);

            } else if (split[0].equals("app://LiveHistoryList")) {
                //回放列表
                gotReplayList(context, split[1]);

            } else if (split[0].equals("app://MyLiveRoomBegin")) {
                //预告直播的开始直播
                gotPushLive(context, split[1]);

            }
        } else if (url.startsWith("http")) {
            // Unlike goH5Page, this path uses the three-argument getLoginUrl, passing the stored
            // userid and usercode explicitly, and starts the page through an Activity cast.
            Intent intent = new Intent(context, X5WebActivity.class);
            if (UserStatusUtil.isLogin()) {
                intent.putExtra("weburl", Parameter.getLoginUrl(url, SpUserUtil.getInstance().getUser().getUserid(), SpUserUtil.getInstance().getUser().getUsercode()));
            } else {
                intent.putExtra("weburl", Parameter.getNotLoginUrl(url));
            }
            ((Activity) context).startActivity(intent);
        }

    }

    public static void goH5Page(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if ("#".equals(url)) {
            return;
        }
        Intent intent = new Intent(context, X5WebActivity.class);
        if (UserStatusUtil.isLogin()) {
            intent.putExtra("weburl", Parameter.getLoginUrl(url));
        } else {
            intent.putExtra("weburl", Parameter.getNotLoginUrl(url));
        }
        context.startActivity(intent);
    }

    /**
     * Fetches the goods list for classid (action "getGoodsList2") only to learn the category's
     * name and parent id, then opens ClassTypeActivity with those values and the caller's tag.
     * classid is left out of the request when empty, and userid is added only for logged-in users.
     * context must be an AutoDisposeBaseActivity for the cast in the call.
     */
    public static void getGoodsListID(Context context, String classid, String tag) {
        MallListModel mallListModel = new MallListModel();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(classid)) {
            map.put("classid", classid);
        }
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        mallListModel.getMallList((AutoDisposeBaseActivity) context, Parameter.initParameter(map, "getGoodsList2", 0), new MallListModel.callResult() {
            @Override
            public void onSuccess(MainBean<NewProductBean> bean) {
                NewProductBean data = bean.getData();
                // Navigation waits for the response. classname and firstClassid come from the
                // response's classtype, while classid and tag are the caller's own values.
                Intent intent = new Intent(context, ClassTypeActivity.class);
                intent.putExtra("classid", classid);
                intent.putExtra("classname", data.getClasstype().getClassname());
                intent.putExtra("firstClassid", data.getClasstype().getClasspid());
                intent.putExtra("tag", tag);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only prints the stack trace: no screen opens and the caller is
                // not told.
                e.printStackTrace();
            }
        });
    }


    /**
     * 去首页
     *
     * @param context
     */
    public static void goHome(final Context context) {
        // goHome, goMall, goLive, goNews and goMine differ only in the "flag" extra, 0 to 4, sent
        // to MainActivity. gotAnchor uses 5.
        context.startActivity(new Intent(context, MainActivity.class).putExtra("flag", 0));
    }

    /**
     * 去商城
     *
     * @param context
     */
    public static void goMall(final Context context) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("flag", 1));
    }

    /**
     * 去直播
     *
     * @param context
     */
    public static void goLive(final Context context) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("flag", 2));
    }

    /**
     * 去消息
     *
     * @param context
     */
    public static void goNews(final Context context) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("flag", 3));
    }


    /**
     * 去我的
     *
     * @param context
     */
    public static void goMine(final Context context) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("flag", 4));
    }


    /**
     * 去主播
     *
     * @param context
     */
    public static void gotAnchor(final Context context) {
        // The show-anchor setting is written to SpUserUtil before the start request, so it is
        // already saved when the new page opens.
        SpUserUtil.getInstance().setShowAnchor(true);
        context.startActivity(new Intent(context, MainActivity.class).putExtra("flag", 5));
    }

    /**
     * 拉流
     *
     * @param context
     */
    public static void gotPullLive(final Context context, String liveid) {
        // Watching a live room requires login. A guest is sent to LoginActivity, and the room is
        // not opened.
        if (!UserStatusUtil.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(context, PullLiveIndexActivity.class);
        intent.putExtra("roomid", liveid);
        // The viewer's own user id goes out as "shareuserid". Guests never reach this line.
        intent.putExtra("shareuserid", SpUserUtil.getInstance().getUserId());
        context.startActivity(intent);
    }

    /**
     * 推流
     *
     * @param context
     */
    public static void gotLiveStreaming(Context context, String roomid) {
        // There is no login check here, unlike gotPullLive. The extra's value is the same string
        // as its key.
        Intent intent = new Intent(context, PushLiveActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("isShowLive", "isShowLive");
        context.startActivity(intent);
    }

    /**
     * 预告直播直播中
     *
     * @param context
     */
    public static void gotPushLive(Context context, String roomid) {
        Intent intent = new Intent(context, CreateNoticeLiveResultActivity.class);
        intent.putExtra("roomid", roomid);
        context.startActivity(intent);
    }


    /**
     * 回看列表
     *
     * @param context
     */
    public static void gotReplayList(Context context, String liveid) {
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra("liveid", liveid);
        context.startActivity(intent);
    }

    /**
     * 回看
     *
     * @param context
     */
    public static void gotReplay(Context context, String roomid) {
        // Same login gate as gotPullLive: guests go to LoginActivity and return before the replay
        // screen is built.
        if (!UserStatusUtil.isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(context, PlayBlackDetailActivity.class);
        intent.putExtra("roomid", roomid);
        context.startActivity(intent);
    }
     
    /**
     * 登录成功之后的操作
     *
     * @param context
     * @param bean
     */
    public static void loginParameter(final Context context, UserBean bean) {
        // Only "0" marks no payment password. Any other value, including null, is stored as having
        // one, because "0".equals(null) is false.
        if ("0".equals(bean.getPaypassword())) {
            SpUserUtil.getInstance().setHasPwd(false);
        } else {
            SpUserUtil.getInstance().setHasPwd(true);
        }
        // The user is saved before any page starts or event is posted, so everything after this
        // line can read it from SpUserUtil.
        SpUserUtil.getInstance().setUser(bean);
        // The static MainActivity.fragmentTag picks the exit. Values 3 and 4 post a string event
        // and reopen that tab. Any other value finishes the calling page, which must then be an
        // Activity.
        if (MainActivity.fragmentTag == 3) {
            EventBus.getDefault().post("News");
            PageUtil.goNews(context);
        } else if (MainActivity.fragmentTag == 4) {
            EventBus.getDefault().post("Mine");
            PageUtil.goMine(context);
        } else {
            ((Activity) context).finish();
        }
        // LoginSuccessEvent is posted whichever branch ran above, including after finish().
        EventBus.getDefault().post(new LoginSuccessEvent());

        // The push alias is the user id prefixed with "U", so userid 42 gives "U42". Both
        // callbacks only log.
        PushUtil.getInstance().addAlias("U" + bean.getUserid(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("push", "onSuccess: " + response);
                L.d("推送" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("push", "onSuccess: " + errorCode);
                Log.e("push", "onSuccess: " + errorCode);
                L.d("失败" + errorCode);
            }
        });

        // Submits a granted privacy-policy result to MobSDK on every login. Both outcomes are
        // ignored.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {

            }

            @Override
            public void onFailure(Throwable t) {
                // 隐私协议授权结果提交失败
            }
        });
        // "upHomeOne" is posted last, after storage, navigation and the alias request have all
        // been started.
        EventBus.getDefault().post("upHomeOne");

    }

    /**
     * 获取我的信息，再登录 IM：MainActivity 在启动时（已登录）和每次登录后调用
     *
     * @param context MainActivity
     */
    public static void getMineMessage(final Context context) {
        // Sends an empty parameter map under action "userCenter", with 1 as the third argument.
        // context must be an AutoDisposeBaseActivity.
        HashMap<String, String> map = new HashMap<>();
        MineModel mineModel = new MineModel();
        mineModel.getMine((AutoDisposeBaseActivity) context, Parameter.initParameter(map, "userCenter", 1), new MineModel.callResult() {
            @Override
            public void onSuccess(MainBean<MineInfo> bean) {
                // The response's imuserid and imusersign are the credentials passed to the IM
                // login.
                LoginIM(context, bean.getData().getImuserid(), bean.getData().getImusersign());
            }

            // On error nothing is retried and LoginIM is never called, so IM and push setup wait
            // for the next call.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * IM登录
     *
     * @param mContext
     * @param imUserId
     * @param imUserSign
     */
    private static void LoginIM(Context mContext, String imUserId, String imUserSign) {
        // Errors are only logged. On success, push tokens are handed to the IM SDK first. The push
        // listener is installed only if the IM SDK is initialised and its login status reads 1.
        IMMessage.getInstance().onLoginIM(imUserId, imUserSign, new IMMessage.OnLoginImCallBack() {
            @Override
            public void onLoginError(final int errCode, final String errMsg) {
                LogUtils.i("onLoginError:" + errCode + "  " + errMsg);
            }

            @Override
            public void onLoginSuccess() {
                LogUtils.i("onLoginSuccess");
                // Runs on every successful IM login, so each login repeats the push token setup.
                prepareThirdPushToken(mContext);
                // 1 为已登录状态
                if (IMMessage.getInstance().isInitIm(mContext) && TIMManager.getInstance().getLoginStatus() == 1) {
                    ZHLApplication.getInstance().initPushListener();
                }
            }
        });
    }

    /**
     * 处理第三方push回调的token
     *
     * @param mContext
     */
    private static void prepareThirdPushToken(Context mContext) {
        // Sends whatever token ThirdPushTokenMgr already holds before any brand check, so an
        // earlier token reaches the IM SDK even on brands not matched below.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        // Registration happens only when the push service reports support. The notification
        // channel is created before register is called.
        if (IMFunc.isBrandOppo() && PushManager.isSupportPush(mContext)) {
            //oppo离线推送需要先注册
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            oppoPush.createNotificationChannel(mContext);
            PushManager.getInstance().register(mContext, "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET", oppoPush);
        }
        if (IMFunc.isBrandHuawei()) {
            // This branch casts the context to Activity, so it must be one. The connect result is
            // ignored, and the token request follows without waiting for it.
            HMSAgent.connect((Activity) mContext, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                }
            });
            getHuaWeiPushToken();
        }

        if (IMFunc.isBrandVivo()) {
            // Here the token arrives only through this callback. On state 0 the registration id is
            // stored and sent to the IM SDK a second time, after the first send at the top.
            PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // 0代表成功
                    if (state == 0) {
                        //获取token
                        String regId = PushClient.getInstance(mContext).getRegId();
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    }
                }
            });
        }
    }

    /**
     * Requests the push token. The handler does nothing with the result code.
     */
    private static void getHuaWeiPushToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
            }
        });
    }


}
