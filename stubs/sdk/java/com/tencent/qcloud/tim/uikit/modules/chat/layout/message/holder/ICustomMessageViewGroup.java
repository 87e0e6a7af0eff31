// Stand-in for the TUIKit chat UI library (not served, so written here): where a custom message's own view goes.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {

    /**
     * Into the message bubble, beside the avatar.
     */
    void addMessageContentView(View view);

    /**
     * In place of the whole row (no avatar, no bubble).
     */
    void addMessageItemView(View view);
}
