// Stand-in for the Tencent IM SDK's TIMTextElem (the real SDK works in native code that can't load here).
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String mText;

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
