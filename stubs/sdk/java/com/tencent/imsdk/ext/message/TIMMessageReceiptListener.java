// Stand-in for the Tencent IM SDK's TIMMessageReceiptListener (the real SDK works in native code that can't load
// here). Called on the main thread when the session enabled read receipts.
package com.tencent.imsdk.ext.message;

import java.util.List;

public interface TIMMessageReceiptListener {

    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
