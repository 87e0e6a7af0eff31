/*
 * Builds a customer-service chat screen from an inflated title bar, message list and input bar,
 * and passes all message work to the shared C2CChatManager. The host calls initDefault, then
 * setChatInfo, which makes the chat current in the manager and loads the latest page; reaching the
 * top of the list loads earlier pages. onAddListener registers a listener with IMMessage so that
 * incoming customer messages reach the manager. onClearListener removes that listener and ends the
 * chat, so the two calls go in pairs.
 */
package com.pelbelor.zhanhuolive.widget.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMDispenseListener;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMMessage;
import com.pelbelor.zhanhuolive.roomutil.im.customer.C2CChatManager;
import com.pelbelor.zhanhuolive.roomutil.im.customer.MessageInfoUtils;
import com.pelbelor.zhanhuolive.ui.adapter.customer.MessageListAdapterNew;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * 客服聊天界面：标题栏、消息列表、输入栏。消息由 C2CChatManager 管理，新消息经 IMMessage 的 "CustomerMessage" 分发收到
 */
public class ChatInfoLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private MessageListAdapterNew mAdapter;

    /**
     * Gets each batch of customer messages from IMMessage and hands it to the manager for the
     * current chat. It then scrolls to the end so the newest message shows.
     */
    private final IMDispenseListener mListener = new IMDispenseListener() {
        @Override
        public void onCustomerMessage(List<TIMMessage> list) {
            C2CChatManager.getInstance().onReceiveMessages(list);
            mMessageLayout.scrollToEnd();
        }
    };

    /**
     * mAdapter stays null until initDefault runs, so setChatInfo or loadMessages called before it
     * throws a NullPointerException.
     */
    public ChatInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_info_layout, this);
        mTitleBar = findViewById(R.id.chat_title_bar);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mInputLayout = findViewById(R.id.chat_input_layout);
    }

    /**
     * 装上列表适配器、发送和返回；在 setChatInfo 之前调用
     */
    public void initDefault() {
        mAdapter = new MessageListAdapterNew();
        mMessageLayout.setAdapter(mAdapter);
        // The back button closes the host only when the view's context is an Activity; with any
        // other context the click does nothing.
        mTitleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        // Text from the input bar is wrapped as a text MessageInfo and sent as a new message, not
        // as a retry.
        mInputLayout.setOnSendListener(text -> sendMessage(MessageInfoUtils.buildTextMessage(text), false));
        // 滑到顶部时加载更早的消息
        mMessageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped at the very top (canScrollVertically(-1)
                // is false) and the manager reports more history. loadMessages(false) then keeps
                // the user's place instead of jumping to the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)
                        && C2CChatManager.getInstance().hasMoreMessages()) {
                    loadMessages(false);
                }
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    /**
     * 打开和这个人的会话：标题显示对方名字，加载最近的消息
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mTitleBar.setTitle(chatInfo.getChatName());
        // loadChatMessages takes no chat argument, so the chat is made current in the manager, and
        // the adapter is pointed at that chat's data source, before the first load.
        mAdapter.setDataSource(C2CChatManager.getInstance().setCurrentChatInfo(chatInfo));
        loadMessages(true);
    }

    /**
     * The loading state stays on until the manager answers, and is turned off on both success and
     * error. scrollToEnd is true for the first page and false for a history page.
     */
    private void loadMessages(final boolean scrollToEnd) {
        mAdapter.showLoading(true);
        C2CChatManager.getInstance().loadChatMessages(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mAdapter.showLoading(false);
                if (scrollToEnd) {
                    mMessageLayout.scrollToEnd();
                } else {
                    // For a history page the success data must be an Integer position; any other
                    // type makes this cast throw.
                    mMessageLayout.scrollToPosition((int) data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                mAdapter.showLoading(false);
            }
        });
    }

    /**
     * @param retry 重发发送失败的消息
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        // 结果显示在消息旁的状态里（发送中 / 发送失败 / 未读 / 已读）
        C2CChatManager.getInstance().sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        // Scrolls as soon as the message is handed to the manager, without waiting for the send
        // result.
        mMessageLayout.scrollToEnd();
    }

    /**
     * 开始接收当前会话的新消息
     */
    public void onAddListener() {
        // Always registers the same mListener instance, which is what lets removeIMEventListener
        // in onClearListener find it.
        IMMessage.getInstance().addIMEventListener(mListener);
    }

    /**
     * 停止接收并关闭会话
     */
    public void onClearListener() {
        IMMessage.getInstance().removeIMEventListener(mListener);
        // The listener is removed first, so no incoming batch reaches the manager after its chat
        // is destroyed.
        C2CChatManager.getInstance().destroyChat();
    }
}
