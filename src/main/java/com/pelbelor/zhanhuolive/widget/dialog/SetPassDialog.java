/*
 * A DialogFragment prompt whose view comes from dialog_setpass_layout. Both buttons go to the one
 * onClick, which tells them apart by view id.
 */
package com.pelbelor.zhanhuolive.widget.dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelbelor.zhanhuolive.R;

/**
 * Tells the user no payment password is set yet. 去设置 closes the dialog and calls
 * SetPassListener; 取消 only closes it.
 */
public class SetPassDialog extends DialogFragment implements View.OnClickListener {
    private SetPassListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_setpass_layout, null);
        view.findViewById(R.id.mSetPassCancel).setOnClickListener(this);
        view.findViewById(R.id.mSetPassGo).setOnClickListener(this);
        // A transparent window background lets the layout's own shape show, and the title feature
        // is removed so only the layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so the callback can open the next
        // screen without the prompt on top. setPassListener must be called before the user can tap
        // 去设置.
        dismiss();
        if (v.getId() == R.id.mSetPassGo) {
            listener.setPas();
        }
    }

    public void setPassListener(SetPassListener listener) {
        this.listener = listener;
    }

    public interface SetPassListener {
        void setPas();
    }
}
