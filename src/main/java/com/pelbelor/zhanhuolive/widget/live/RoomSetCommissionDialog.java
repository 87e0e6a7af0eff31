/*
 * Centered dialog that collects an amount and passes it as a double to one OnViewInputListener.
 * initView attaches input filters from EditViewFiltersUtil to the field. On commit the text is
 * checked, the keyboard is hidden, the listener is called, and the dialog is dismissed, in that
 * order. Cancel just dismisses.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.EditViewFiltersUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;

public class RoomSetCommissionDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    ImageView cancel;
    EditText editView;
    TextView commitView;
    private OnViewInputListener onViewInputListener;
    private Boolean isHas;
    private String content;

    /**
     * 一个场景下只提供一个接口
     */
    public interface OnViewInputListener {
        void onViewInputClick(Dialog dialog, double content);

    }

    public RoomSetCommissionDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    public RoomSetCommissionDialog(Context context,
                                   boolean has, String con) {
        super(context, R.style.dialog);
        mContext = context;
        isHas = has;
        content = con;
    }

    public void setOnViewInputListener(OnViewInputListener onViewInputListener) {
        this.onViewInputListener = onViewInputListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_set_commission);
        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Keeps the soft keyboard from opening by itself when the dialog window appears.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        initView();

    }

    private void initView() {
        cancel = findViewById(R.id.cancel);
        editView = findViewById(R.id.edit_view);
        commitView = findViewById(R.id.commit_view);
        cancel.setOnClickListener(this);
        commitView.setOnClickListener(this);
        EditViewFiltersUtil.setFilters(editView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.commit_view:
                String input = editView.getText().toString().trim();
                // After trimming, only empty text and the exact text "0." are rejected. Anything
                // else goes to Double.parseDouble, so "12.5" reaches the listener as 12.5. Which
                // strings can appear at all depends on the filters set in initView.
                if (TextUtils.isEmpty(input) || "0.".equals(input)) {
                    ToastUtil.showToast(getContext(), "请输入正确金额");
                } else {
                    // Hidden before dismiss, while the edit view is still attached and has a
                    // window token for the input manager to use.
                    hideInput(mContext, editView);
                    if (onViewInputListener != null)
                        onViewInputListener.onViewInputClick(this, Double.parseDouble(input));
                    // Runs after the listener returns, so the listener sees the dialog still
                    // showing. Without a break, the switch falls into the empty default.
                    dismiss();
                }
            default:
        }
    }

    /**
     * Static, so it works for any view attached to a window. The context only has to provide the
     * input method service.
     */
    public static void hideInput(Context activity, View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


}
