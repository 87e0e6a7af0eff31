// Stand-in for the TUIKit chat UI library (not served, so written here): the chat list's view with its shared
// style (Properties), which the message holders read.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.TUIKit;

public abstract class MessageLayoutUI extends RecyclerView {

    public MessageLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        TUIKit.setAppContext(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 头像圆角（px）
     */
    public void setAvatarRadius(int radius) {
        Properties.getInstance().mAvatarRadius = radius;
    }

    public static class Properties {
        private static final Properties sInstance = new Properties();
        private int mAvatarRadius;

        public static Properties getInstance() {
            return sInstance;
        }

        public int getAvatarRadius() {
            return mAvatarRadius;
        }
    }
}
