// Stand-in for ShareSDK's Platform: the real SDK isn't available to this build, and no share app
// is installed here, so a share is kept and reported as failed.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * 分享平台。share() 记下分享内容，并在主线程把结果交给监听器：
 * 默认报 onError（没有可用的分享客户端），测试可把 {@link #shareSucceeds} 设为 true 改报 onComplete。
 */
public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WXMINIPROGRAM = 11;

    private static final int ACTION_SHARE = 9;

    /** 仅供测试：为 true 时分享报成功 */
    public static boolean shareSucceeds = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mName;
    private PlatformActionListener mListener;
    private ShareParams mShared;

    protected Platform(String name) {
        mName = name;
    }

    /** 仅供测试：最近一次 share() 收到的分享内容，没有分享过为 null */
    public ShareParams getLastShared() {
        return mShared;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Unlike ShareSDK, which passes the content to the platform's client app and reports that
     * app's outcome, this stub sends nothing; the result depends only on shareSucceeds when the
     * posted task runs, and it goes to the listener set at call time.
     */
    public void share(ShareParams params) {
        mShared = params;
        PlatformActionListener listener = mListener;
        mHandler.post(() -> {
            if (shareSucceeds) {
                listener.onComplete(this, ACTION_SHARE, new HashMap<>());
            } else {
                listener.onError(this, ACTION_SHARE, new IllegalStateException(mName + " 客户端不可用，无法分享"));
            }
        });
    }

    /**
     * 分享内容
     */
    public static class ShareParams {
        private int mShareType;
        private String mTitle;
        private String mText;
        private String mImagePath;
        private String mImageUrl;
        private String mUrl;
        private int mWxMiniProgramType;
        private boolean mWxWithShareTicket;
        private String mWxPath;
        private String mWxUserName;

        /** Platform.SHARE_* */
        public void setShareType(int shareType) {
            mShareType = shareType;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setText(String text) {
            mText = text;
        }

        public void setImagePath(String imagePath) {
            mImagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public void setWxMiniProgramType(int type) {
            mWxMiniProgramType = type;
        }

        public void setWxWithShareTicket(boolean withShareTicket) {
            mWxWithShareTicket = withShareTicket;
        }

        public void setWxPath(String path) {
            mWxPath = path;
        }

        public void setWxUserName(String userName) {
            mWxUserName = userName;
        }

        public int getShareType() {
            return mShareType;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getText() {
            return mText;
        }

        public String getImagePath() {
            return mImagePath;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getWxPath() {
            return mWxPath;
        }

        public String getWxUserName() {
            return mWxUserName;
        }
    }
}
