/*
 * Shows a share sheet at the bottom of the screen. pageTag picks one of three card layouts: 1 is a
 * live-room card, 2 is a product card and 3 is a plain card carrying a QR code. Each constructor
 * stores the data for one layout. onCreate sizes the window, and initView fills the chosen card
 * and requests a mini-program QR code, whose result returns through this class's own callResult
 * callbacks. A tap on a share option first saves a snapshot of the card to storage. It then
 * records the photo path and share type in fields, which shareData converts into ShareSDK
 * parameters.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.ShareInfoBean;
import com.pelbelor.zhanhuolive.bean.WXAppletQRCodeResultBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.WechatAppletModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.util.DateUtil;
import com.pelbelor.zhanhuolive.util.LogUtils;
import com.pelbelor.zhanhuolive.util.ScreenShotUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.util.share.ShareData;
import com.pelbelor.zhanhuolive.util.share.ShareManager;
import com.pelbelor.zhanhuolive.widget.ProgressDialog;
import com.pelbelor.zhanhuolive.widget.RatioImageView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements callResult itself, so initQrCode passes this dialog as the listener and the QR image
 * is drawn from onSuccessWechatAppletQRCode.
 */
public class RoomShareDialog extends Dialog implements View.OnClickListener,WechatAppletModel.callResult {

    private LinearLayout weixinLayout;
    private LinearLayout momentLayout;
    private LinearLayout appletLayout;
    private TextView cancelView;
    private Context mContext;
    /**
     * Base file name for a snapshot, set to "share" followed by the millisecond value of date, for
     * example "share123456".
     */
    private String shareImageName;
    /**
     * mSharePhoto is built from this prefix, shareImageName and ".jpg" rather than returned by
     * ScreenShotUtil, so this prefix and the place ScreenShotUtil writes to must agree.
     */
    private String path = Environment.getExternalStorageDirectory() + "/zhanhuolive/share";
    /**
     * Every share option in onClick sets this before calling shareData.
     */
    private int mShareType;
    private String mShareSite;
    private String mShareTitle;
    private String mShareText;
    /**
     * Local image path given to ShareSDK; when empty, shareData sends mLiveBgPic as an image URL
     * instead.
     */
    private String mSharePhoto;
    private String mShareTileUrl;
    private String mShareSiteUrl;
    private String mLiveBgPic;
    private ShareData mData;
    private ImageView qrCodeView;

    private String mWxPath;
    private String mWxUserName;
    private String mUrl;

    private TextView numidTv;
    private TextView liveNameView;
    private TextView shareTitleView;
    private TextView timeView;
    private TextView userNameView;
    private CustomRoundView livePhotoView;
    private RatioImageView livePicView;
    private CustomRoundView userPhotoView;
    private CardView card_view;
    /**
     * Created once per dialog, so every snapshot taken by one instance gets the same file name and
     * a later tap writes under that name again.
     */
    private Date date;

    private String mLivePhoto;
    private String mLiveName;
    private String userName;
    private String userPhoto;

    /**
     * Rebuilt from scratch on each shareData call, so no setting carries over from an earlier
     * share.
     */
    private Platform.ShareParams params;

    private String liveTag;
    private ImageView zhibo;

    private String numid;
    private View shop_Layout;
    private View room_Layout;
    private CardView shopCard_view;

    private RatioImageView shopPicView;

    private TextView shopTitleView;

    private TextView shopPriceView;
    private ImageView shopSmallView;


    private String shopPic;
    private String shopTitle;
    private String shopPrice;
    private String shopSmall;
    /**
     * Any value other than 1, 2 or 3 matches no case in any switch here, so no card is filled, no
     * QR code is requested and save writes nothing.
     */
    private int pageTag;
    private View pulic_Layout;
    private CardView pCard_view;
    private ImageView pSmallView;
    /**
     * Mini-program path used only to request the QR code for the plain card.
     */
    private String pSmall;
    private ShareInfoBean shareInfoBean;

    private WechatAppletModel wechatAppletModel;
    /**
     * Plain-card constructor. shareInfoBean is read at once and must be non-null. No title or text
     * is copied, so shareData uses its fallback strings unless the setters are called.
     */
    public RoomShareDialog(Context context, ShareInfoBean shareInfoBean,int pageTag) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.pSmall = shareInfoBean.getWxminpath();
        this.shareInfoBean = shareInfoBean;

        wechatAppletModel = new WechatAppletModel();
        date = new Date();
        this.pageTag = pageTag;
    }

    /**
     * Product-card constructor. The picture, title and mini-program path come from shareInfoBean,
     * which must be non-null here and again in initView case 2.
     */
    public RoomShareDialog(Context context, String shopPrice,ShareInfoBean shareInfoBean,int pageTag) {
        super(context, R.style.dialog);
        this.mContext = context;

        this.shopPic = shareInfoBean.getPicurl();
        this.shopTitle = shareInfoBean.getTitle();
        this.shopPrice = shopPrice;
        this.shopSmall = shareInfoBean.getWxminpath();
        this.shareInfoBean = shareInfoBean;

        wechatAppletModel = new WechatAppletModel();
        date = new Date();
        this.pageTag = pageTag;
    }

    /**
     * Live-room constructor and the only one that sets mLiveBgPic, which shareData uses as the
     * image URL when no local photo exists. liveTag is compared in initView and must be non-null.
     */
    public RoomShareDialog(Context context, String userName,  String userPhoto, String liveName, String livePhoto,String liveBackground,ShareInfoBean shareInfoBean,int pageTag,String liveTag,String numid) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mLiveBgPic = liveBackground;
        this.mLivePhoto = livePhoto;
        this.mLiveName = liveName;
        this.userName = userName;
        this.userPhoto = userPhoto;
        this.shareInfoBean = shareInfoBean;

        wechatAppletModel = new WechatAppletModel();
        date = new Date();
        this.pageTag = pageTag;
        this.liveTag=liveTag;
        this.numid=numid;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_share);
        // Touching outside does not close the sheet; only cancel or a share option dismisses it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clearing the decor padding and background lets the layout fill the whole width with
        // WRAP_CONTENT height.
        window.
                getDecorView().setPadding(0, 0, 0, 0);
        window.
                getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置显示位置
        window.setAttributes(wl);
        // Runs after setContentView, so the findViewById calls in initView find the inflated
        // views.
        initView();
    }


    /**
     * Binds the four option buttons, then shows one layout for pageTag and binds only that
     * layout's views. The other layouts' fields stay null, so any later use of them must sit under
     * the same pageTag case.
     */
    private void initView() {
        appletLayout = findViewById(R.id.applet_layout);
        weixinLayout = findViewById(R.id.weixin_layout);
        momentLayout = findViewById(R.id.moment_layout);
        cancelView = findViewById(R.id.cancel_view);
        appletLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        momentLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        room_Layout = findViewById(R.id.room_Layout);
        shop_Layout = findViewById(R.id.shop_Layout);
        pulic_Layout = findViewById(R.id.pulic_Layout);
        switch (pageTag) {
            case 1:
                //直播间
                room_Layout.setVisibility(View.VISIBLE);
                shop_Layout.setVisibility(View.GONE);
                pulic_Layout.setVisibility(View.GONE);

                card_view = findViewById(R.id.card_view);
                card_view.setOnClickListener(this);
                livePhotoView = findViewById(R.id.live_photo_view);
                liveNameView = findViewById(R.id.live_name_view);
                zhibo=findViewById(R.id.zhibo);
                livePicView = findViewById(R.id.live_pic_view);
                shareTitleView = findViewById(R.id.share_title_view);
                timeView = findViewById(R.id.time_view);
                userPhotoView = findViewById(R.id.user_photo_view);
                userNameView = findViewById(R.id.user_name_view);
                qrCodeView = findViewById(R.id.qr_code_view);
                numidTv = findViewById(R.id.numidTv);

                if (!TextUtils.isEmpty(mLivePhoto)) {
                    GlideUtil.LoadCircleHeadImage(mContext, mLivePhoto, livePhotoView);
                }
                if (!TextUtils.isEmpty(mLiveName)) {
                    liveNameView.setText(mLiveName);
                }
                // The indicator is visible only when liveTag is exactly "2".
                if (liveTag.equals("2")){
                    zhibo.setVisibility(View.VISIBLE);
                }else {
                    zhibo.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(mLiveBgPic)) {
                    GlideUtil.getInstance().displaySquareImage(mContext, livePicView, mLiveBgPic);
                }
                // When shareInfoBean is null, no title is shown, no QR code is requested and the
                // share fields keep whatever the setters stored.
                if(shareInfoBean!=null){
                    shareTitleView.setText(shareInfoBean.getTitle());

                    initQrCode(shareInfoBean.getWxminpath());

                    // These assignments replace any values stored earlier through setShareTitle,
                    // setShareText or setWxPath.
                    mShareTitle = shareInfoBean.getTitle();
                    mShareText = shareInfoBean.getDesc();
                    mWxPath = shareInfoBean.getWxminpath();
                    mWxUserName = shareInfoBean.getWxminname();
                }

                // Shows the time at which onCreate ran, not a time passed in.
                timeView.setText(DateUtil.currentTime());
                if (!TextUtils.isEmpty(userPhoto)) {
                    GlideUtil.LoadCircleHeadImage(mContext, userPhoto, userPhotoView);
                }
                if (!TextUtils.isEmpty(userName)) {
                    userNameView.setText(userName);
                }

                // Unlike the other texts, numid is set without an empty check.
                numidTv.setText(numid);
                break;
            case 2:
                room_Layout.setVisibility(View.GONE);
                shop_Layout.setVisibility(View.VISIBLE);
                pulic_Layout.setVisibility(View.GONE);
                shopCard_view = findViewById(R.id.shopCard_view);
                shopCard_view.setOnClickListener(this);
                shopPicView = findViewById(R.id.shopPicView);
                shopTitleView = findViewById(R.id.shopTitleView);
                shopPriceView = findViewById(R.id.shopPriceView);
                shopSmallView = findViewById(R.id.shopSmallView);
                if (!TextUtils.isEmpty(shopPic)) {
                    GlideUtil.getInstance().displaySquareImage(mContext, shopPicView, shopPic);
                }
                shopTitleView.setText(shopTitle);
                // A price of "99" displays as "¥99".
                shopPriceView.setText("¥"+shopPrice);
                initQrCode(shopSmall);
                // As in case 1, these override values stored earlier through the setters.
                mShareTitle = shareInfoBean.getTitle();
                mShareText = shareInfoBean.getDesc();
                mWxPath = shareInfoBean.getWxminpath();
                mWxUserName = shareInfoBean.getWxminname();
                break;
            case 3:
                room_Layout.setVisibility(View.GONE);
                shop_Layout.setVisibility(View.GONE);
                pulic_Layout.setVisibility(View.VISIBLE);

                pCard_view = findViewById(R.id.pCard_view);
                pSmallView = findViewById(R.id.pSmallView);
                // The plain card only gets a QR code; no share title, text or path is set, so
                // shareData falls back to its defaults.
                initQrCode(pSmall);
                break;
        }

    }


    /**
     * Share options snapshot and then share; taps on a card only save its snapshot and keep the
     * sheet open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applet_layout:
                //微信小程序
                shareImageName = "share" + date.getTime();
                switch (pageTag) {
                    // An empty photo makes shareData send mLiveBgPic as the image URL.
                    case 1:
                        mSharePhoto = "";
                        break;
                    case 2:
                        // For products, only the picture view is captured, not the whole card with
                        // price and QR code.
                        ScreenShotUtil.saveBitmapToSdCard(mContext, ScreenShotUtil.getCacheBitmapFromView(shopPicView), shareImageName);
                        mSharePhoto = path + shareImageName + ".jpg";
                        break;
                    case 3:
                        ScreenShotUtil.saveBitmapToSdCard(mContext, ScreenShotUtil.getCacheBitmapFromView(pCard_view), shareImageName);
                        mSharePhoto = path + shareImageName + ".jpg";
                        break;
                }

                mShareType = Platform.SHARE_WXMINIPROGRAM;
                shareData(ShareManager.PlatformType.WeChat);
                // Dismissed right after the hand-off; any later share error reaches mListener,
                // which uses mContext rather than this dialog's views.
                dismiss();
                break;
            case R.id.weixin_layout://分享给微信好友
                shareImageName = "share" + date.getTime();
                // save captures the whole card for the current pageTag before the path below is
                // built from the same name.
                save(shareImageName);
                mSharePhoto = path + shareImageName + ".jpg";
                mShareType = Platform.SHARE_IMAGE;
                shareData(ShareManager.PlatformType.WeChat);
                dismiss();
                break;
            case R.id.moment_layout:
                //分享到朋友圈
                shareImageName = "share" + date.getTime();
                save(shareImageName);
                mSharePhoto = path + shareImageName + ".jpg";
                mShareType = Platform.SHARE_IMAGE;
                shareData(ShareManager.PlatformType.WechatMoments);
                dismiss();
                break;
            case R.id.cancel_view:
                dismiss();
                break;

            // Card taps save a snapshot without sharing and without changing mSharePhoto.
            case R.id.card_view:
                shareImageName = "share" + date.getTime();
                ScreenShotUtil.saveBitmapToSdCard(mContext, ScreenShotUtil.getCacheBitmapFromView(card_view), shareImageName);
                break;

            case R.id.shopCard_view:
                shareImageName = "share" + date.getTime();
                ScreenShotUtil.saveBitmapToSdCard(mContext, ScreenShotUtil.getCacheBitmapFromView(shopCard_view), shareImageName);
                break;

            case R.id.pCard_view:
                shareImageName = "share" + date.getTime();
                ScreenShotUtil.saveBitmapToSdCard(mContext, ScreenShotUtil.getCacheBitmapFromView(pCard_view), shareImageName);
                break;

            default:
                break;
        }
    }

    /**
     * Shares only when WeChat is installed, otherwise shows a toast. Each empty field falls back
     * to a fixed default.
     */
    private void shareData(ShareManager.PlatformType mPlatformType) {

        if (isWeixinAvilible(getContext())) {
            mData = new ShareData();
            params = new Platform.ShareParams();
            params.setShareType(mShareType);
            if (!TextUtils.isEmpty(mShareTitle)) {
                params.setTitle(mShareTitle);
            } else {
                params.setTitle("斩货直播");
            }
            if (!TextUtils.isEmpty(mShareText)) {
                params.setText(mShareText);
            } else {
                params.setText("斩货直播");
            }
            // mLiveBgPic is set only by the live-room constructor, so for pageTag 2 and 3 this
            // branch passes null whenever the photo path is empty.
            if (!TextUtils.isEmpty(mSharePhoto)) {
                params.setImagePath(mSharePhoto);
            } else {
                params.setImageUrl(mLiveBgPic);
            }
            // mUrl is set only through setUrl and is never overwritten by initView.
            if (!TextUtils.isEmpty(mUrl)) {
                params.setUrl(mUrl);
            } else {
                params.setUrl("https://live.shop.example/");
            }


            params.setWxMiniProgramType(0);
            params.setWxWithShareTicket(true);
            // The mini-program path falls back to shareInfoBean when none was set, and the user name
            // is read straight from it, so it must be non-null here.
            params.setWxPath(!TextUtils.isEmpty(mWxPath) ? mWxPath : shareInfoBean.getWxminpath());
            params.setWxUserName(shareInfoBean.getWxminname());
            mData.mPlatformType = mPlatformType;
            mData.mShareParams = params;
            // The result comes back asynchronously to mListener.
            ShareManager.getInstance().shareData(mData, mListener);
        } else {
            ToastUtil.showToast(getContext(), "请安装微信客户端");
        }
    }


    /**
     * Shows the shared progress dialog, which only onSuccessWechatAppletQRCode or onError closes.
     * If mContext is neither activity type, no request is made and neither callback runs.
     */
    private void initQrCode(String pages) {
        ProgressDialog.getInstance().show(mContext);
        Map<String, String> map = new HashMap<>();
        // The user id is sent only for a logged-in user; otherwise the request carries just the
        // page path.
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        map.put("pages", pages);
        if (mContext instanceof DisposeBaseActivity) {
            wechatAppletModel.getEqr((DisposeBaseActivity) mContext, Parameter.initParameter(map, "getEqr", 0), this);
        }
        if (mContext instanceof AutoDisposeBaseActivity) {
            wechatAppletModel.getEqr((AutoDisposeBaseActivity) mContext, Parameter.initParameter(map, "getEqr", 0), this);
        }
    }

    /**
     * pageTag picks which card's image view receives the QR code. The base64 text is turned into a
     * PNG data URI, with a placeholder drawn when loading fails.
     */
    @Override
    public void onSuccessWechatAppletQRCode(MainBean<WXAppletQRCodeResultBean> bean) {
        ProgressDialog.getInstance().dismiss();
        WXAppletQRCodeResultBean wxAppletQRCodeResultBean = bean.getData();
        switch (pageTag) {
            case 1:
                GlideUtil.getInstance().displayImageBase64Str(mContext, qrCodeView, "data:image/png;base64," +
                                wxAppletQRCodeResultBean.getImage(),
                        R.mipmap.empty_home_qc_2);
                break;
            case 2:
                GlideUtil.getInstance().displayImageBase64Str(mContext, shopSmallView, "data:image/png;base64," +
                                wxAppletQRCodeResultBean.getImage(),
                        R.mipmap.empty_home_qc_2);
                break;
            case 3:
                GlideUtil.getInstance().displayImageBase64Str(mContext, pSmallView, "data:image/png;base64," +
                                wxAppletQRCodeResultBean.getImage(),
                        R.mipmap.empty_home_qc_2);
                break;
        }

    }

    @Override
    public void onError(Throwable e) {
        // On failure, only the progress dialog is closed, and the QR view keeps whatever it showed
        // before.
        ProgressDialog.getInstance().dismiss();
    }

    /**
     * Captures the full card for pageTag. Each card is bound only in its own initView case, so the
     * matching case must have run.
     */
    private void save(String picName){
        switch (pageTag) {
            case 1:
                ScreenShotUtil.saveBitmapToSdCard(mContext, ScreenShotUtil.getCacheBitmapFromView(card_view), picName);
                break;

            case 2:
                ScreenShotUtil.saveBitmapToSdCard(mContext, ScreenShotUtil.getCacheBitmapFromView(shopCard_view), picName);
                break;

            case 3:
                ScreenShotUtil.saveBitmapToSdCard(mContext, ScreenShotUtil.getCacheBitmapFromView(pCard_view), picName);
                break;

        }
    }

    /**
     * Every share option in onClick assigns mShareType before reading it, so a value set here is
     * replaced before any share uses it.
     */
    public void setShareType(int shareType) {
        mShareType = shareType;
    }

    public void setShareSite(String shareSite) {
        mShareSite = shareSite;
    }

    public void setShareTitleUrl(String shareTitleUrl) {
        mShareTileUrl = shareTitleUrl;
    }

    /**
     * The only way to set the shared link; without it, shareData uses its default URL.
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    public void setShareSiteUrl(String shareSiteUrl) {
        mShareSiteUrl = shareSiteUrl;
    }

    /**
     * initView overwrites mShareText for pageTag 2, and for pageTag 1 when shareInfoBean is
     * non-null, so call this after the dialog has been shown.
     */
    public void setShareText(String shareText) {
        mShareText = shareText;
    }

    /**
     * Subject to the same initView overwrite; when empty, shareData falls back to shareInfoBean's
     * path.
     */
    public void setWxPath(String wxPath) {
        mWxPath = wxPath;
    }


    /**
     * Subject to the same initView overwrite; when empty, shareData uses its fixed title.
     */
    public void setShareTitle(String shareTitle) {
        mShareTitle = shareTitle;
    }

    /**
     * Only failures are reported; completion and cancel do nothing.
     */
    private PlatformActionListener mListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            throwable.printStackTrace();
            // Uses mContext because the dialog is usually dismissed by the time ShareSDK reports
            // back.
            ToastUtil.showToast(mContext, "分享失败");
            LogUtils.i("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    };


    /**
     * 判断是否安装了微信
     *
     * @param context 上下文
     * @return 是否安装微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package in order and returns on the first exact name match; a null
        // list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
