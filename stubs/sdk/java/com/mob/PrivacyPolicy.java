// Stand-in for Mob's PrivacyPolicy (MobSDK): the real SDK isn't available to this build.
package com.mob;

/**
 * 隐私政策：content 是可在 WebView 里打开的地址。
 */
public class PrivacyPolicy {
    private final String mContent;

    PrivacyPolicy(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
