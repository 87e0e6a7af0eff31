// Stand-in for Xiaomi MiPush's MiPushMessage: the real SDK isn't available to this build.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * 一条推送消息：标题和内容。
 */
public class MiPushMessage implements Serializable {
    private final String mTitle;
    private final String mContent;

    public MiPushMessage(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + mTitle + ", content=" + mContent + "}";
    }
}
