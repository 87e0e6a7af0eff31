/*
 * Trampoline Activity that copies the chat target from its launching intent into a
 * CustomerActivity intent, starts that Activity and finishes at once.
 */
package com.pelbelor.zhanhuolive.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelbelor.zhanhuolive.ui.activity.CustomerActivity;

/**
 * 点击聊天消息通知后的跳转：不显示界面，带上 "IMUserId" 打开与该用户的聊天页后关闭自己。
 * 用 Activity 而不是广播接收器中转，因为 Android 12 起通知点击后不能再从广播里启动界面。
 */
public class NotificationReceiver extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String intoType = getIntent().getStringExtra("intoChatLayout");
        Intent chat = new Intent(this, CustomerActivity.class);
        // A missing "IMUserId" extra is passed on as null.
        chat.putExtra("IMUserId", getIntent().getStringExtra("IMUserId"));
        // 没有指定进入方式时按从消息进入
        chat.putExtra("intoChatLayout", intoType != null ? intoType : "newsInto");
        startActivity(chat);
        // Finishing in onCreate removes this Activity right after the chat page is launched.
        finish();
    }
}
