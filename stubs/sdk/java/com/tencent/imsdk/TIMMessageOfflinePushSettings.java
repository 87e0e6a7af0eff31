// Stand-in for the Tencent IM SDK's TIMMessageOfflinePushSettings (the real SDK works in native code that can't load
// here). Nothing is pushed off-line in this process; the settings just travel with the message.
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {
    private byte[] mExt;
    private String mTitle;
    private String mDescr;

    public void setExt(byte[] ext) {
        mExt = ext;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescr(String descr) {
        mDescr = descr;
    }
}
