// Stand-in for the Tencent IM SDK's TIMMessageListener (the real SDK works in native code that can't load here).
// Gets the messages others send to the logged-in user, on the main thread; returning true keeps them from the
// listeners added after this one.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
