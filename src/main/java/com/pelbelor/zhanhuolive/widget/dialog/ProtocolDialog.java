/*
 * A consent dialog that shows the service-agreement and privacy-policy text. It links to the URLs
 * passed in as zhu and yin. The text is built as HTML, made tappable with LinkMovementMethod, and
 * then covered with NoUnderLineSpan so the links show without underlines. The two buttons report
 * agree (true) or cancel (false) to OnCloseListener. The dialog never dismisses itself, so closing
 * is left to the listener. Outside taps are ignored, and the key override skips Dialog's own key
 * handling.
 */
package com.pelbelor.zhanhuolive.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class ProtocolDialog extends Dialog  implements View.OnClickListener {
    private TextView   title;
    private BorderTextView submit, cancel;
    private Context mContext;
    private String zhu;
    private String yin;

    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public ProtocolDialog(Context context, String zhu, String yin, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.zhu = zhu;
        this.yin = yin;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xieyi);
        title = (TextView) findViewById(R.id.tangxieyi);
        submit = (BorderTextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        cancel = (BorderTextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        // yin goes into the privacy-policy link and zhu into the service-agreement link. Both are
        // inserted as raw text inside the href attribute.
        String string1= "请你务必审慎阅读,充分理解“服务协议”和“隐私政策包括但不限于:为了向你提供即时通讯,内容分享服务,我们需要收集你的设备信息,操作日志等个人信息，”各条款,你可以在“设置”中查看,变更,删除个人信息并管理你的授权。<br> 你可阅读<font color='#3477f2'><a href=\""
                + yin+"\">《隐私政策》</a></font>";
        String string2= string1+"和";
        String string3= string2+"<font color='#3477f2'><a href=\""
                + zhu+"\">《服务协议》</a></font>了解详细信息。如你同意,请点击“同意”开始接受我们的服务。";

        // The two-argument fromHtml needs API 24. Older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            title.setText(Html.fromHtml(string3, Html.FROM_HTML_MODE_LEGACY));
        } else {
            title.setText(Html.fromHtml(string3));
        }
        // The movement method makes the anchors tappable. Setting it also makes the TextView hold
        // its text as a Spannable, which the instanceof check below relies on.
        title.setMovementMethod(LinkMovementMethod.getInstance());


        setCanceledOnTouchOutside(false);

        NoUnderLineSpan mySpan = new NoUnderLineSpan();

        // One span across the whole text, from 0 to length, turns off the underline drawing
        // wherever it applies.
        if (title.getText() instanceof Spannable) {
            Spannable sp = (Spannable) title.getText();
            sp.setSpan(mySpan, 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }


    public static class NoUnderLineSpan extends UnderlineSpan {

        public NoUnderLineSpan() {
            super();
        }

        public NoUnderLineSpan(Parcel src) {
            super(src);
        }

        /**
         * Lets the parent apply its paint changes, then clears the underline flag it sets, so text
         * under this span is drawn without a line.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                break;
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
        }
    }

}
