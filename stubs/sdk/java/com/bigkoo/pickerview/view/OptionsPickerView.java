// Stand-in for Android-PickerView's OptionsPickerView: the real library isn't available to this
// build. It is a plain bottom dialog with up to three linked NumberPicker columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * 一到三级联动的条件选择器。没有自定义布局时带"取消"/"确定"按钮；
 * 确定或 returnData() 把三列当前下标交给 OnOptionsSelectListener。
 */
public class OptionsPickerView<T> extends Dialog {
    private final OnOptionsSelectListener mListener;
    private final View mContentView;
    private final NumberPicker mPicker1;
    private final NumberPicker mPicker2;
    private final NumberPicker mPicker3;
    private final int mOption1;
    private final int mOption2;
    private final int mOption3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    /**
     * The library's OptionsPickerView is not a Dialog: by default it adds itself to the activity's
     * decor view. This stub opens as a window of its own, so show() and dismiss() come from
     * Dialog.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, int option1, int option2, int option3) {
        super(context);
        mListener = listener;
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        mPicker1 = addWheel(wheels);
        mPicker2 = addWheel(wheels);
        mPicker3 = addWheel(wheels);
        mPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillLevel2(0);
            fillLevel3(0);
        });
        mPicker2.setOnValueChangedListener((picker, oldVal, newVal) -> fillLevel3(0));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            int containerId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
            View container = containerId == 0 ? null : custom.findViewById(containerId);
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).addView(wheels);
            } else {
                root.addView(wheels);
            }
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.END);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dismiss());
            Button ok = new Button(context);
            ok.setText("确定");
            ok.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(ok);
            root.addView(bar);
            root.addView(wheels);
        }
        mContentView = root;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** 一级 */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** 三级联动：options2.get(i) 是第 i 项的下一级，options3.get(i).get(j) 同理 */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mPicker1, options1, mOption1);
        fillLevel2(mOption2);
        fillLevel3(mOption3);
    }

    /** 把当前选中的下标交给监听器 */
    public void returnData() {
        // The library skips this call when no select listener was set, but this stub calls the
        // listener with no null check. The view it passes is the whole content view, not the view
        // that was clicked.
        mListener.onOptionsSelect(mPicker1.getValue(),
                mOptions2 == null ? 0 : mPicker2.getValue(),
                mOptions3 == null ? 0 : mPicker3.getValue(), mContentView);
    }

    private void fillLevel2(int selected) {
        if (mOptions2 == null) {
            mPicker2.setVisibility(View.GONE);
            return;
        }
        fill(mPicker2, mOptions2.get(mPicker1.getValue()), selected);
    }

    private void fillLevel3(int selected) {
        if (mOptions3 == null) {
            mPicker3.setVisibility(View.GONE);
            return;
        }
        fill(mPicker3, mOptions3.get(mPicker1.getValue()).get(mPicker2.getValue()), selected);
    }

    private static NumberPicker addWheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static <E> void fill(NumberPicker picker, List<E> items, int selected) {
        if (items.isEmpty()) {
            picker.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // 先清掉旧文字再改范围，否则新范围比旧文字多时会越界
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.min(selected, labels.length - 1));
        picker.setWrapSelectorWheel(false);
        picker.setVisibility(View.VISIBLE);
    }
}

