// Stand-in for Android-PickerView's OptionsPickerBuilder: the real library isn't available to this
// build.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 条件选择器的构建器。
 */
public class OptionsPickerBuilder {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private int mLayoutRes;
    private CustomListener mCustomListener;
    private int mOption1;
    private int mOption2;
    private int mOption3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** 初始选中的下标 */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
        return this;
    }

    /**
     * 自定义布局：放在滚轮上方（布局里有 id 为 optionspicker 的容器时滚轮放进该容器），
     * 确定按钮由布局自己提供，在点击里调用 returnData() 和 dismiss()
     */
    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        mLayoutRes = layoutRes;
        mCustomListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mLayoutRes, mCustomListener,
                mOption1, mOption2, mOption3);
    }
}
