// Stand-in for the Tencent IM SDK's TIMRefreshListener (the real SDK works in native code that can't load here).
// onRefresh comes after login; onRefreshConversation with the conversations that changed (a deleted one has no
// last message any more).
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {

    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
