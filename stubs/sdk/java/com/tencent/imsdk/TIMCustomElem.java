// Stand-in for the Tencent IM SDK's TIMCustomElem (the real SDK works in native code that can't load here):
// the app's own bytes (JSON here), with a description and an ext tag for lists and notifications.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] mData;
    private String mDesc;
    private byte[] mExt;

    public byte[] getData() {
        return mData;
    }

    public void setData(byte[] data) {
        mData = data;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public byte[] getExt() {
        return mExt;
    }

    public void setExt(byte[] ext) {
        mExt = ext;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
