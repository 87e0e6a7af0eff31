package com.pelbelor.zhanhuolive.base;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.ProgressDialog;

/**
 * Title bar, progress dialog and reload callback shared by the app's screens. A layout that
 * includes layout/title_bar gets the bar; one that doesn't simply has none.
 */
public class BaseActivity extends AutoDisposeBaseActivity {
    protected ReloadInterface reloadInterface;
    private long lastClickTime;

    public interface ReloadInterface {
        void reloadClickListener();
    }

    public void setReloadInterface(ReloadInterface reloadInterface) {
        this.reloadInterface = reloadInterface;
    }

    /**
     * @param back  show the back arrow (it finishes the screen)
     * @param title show the title bar
     * @param text  the title
     */
    public void initTitleBar(boolean back, boolean title, String text) {
        initTitleBar(back, title, false, text, null, null);
    }

    public void initTitleBar(boolean back, boolean title, boolean right, String text, String rightText, View.OnClickListener rightListener) {
        View bar = findViewById(R.id.title_bar);
        if (bar == null) {
            return;
        }
        bar.setVisibility(title ? View.VISIBLE : View.GONE);
        View backView = findViewById(R.id.title_bar_back);
        backView.setVisibility(back ? View.VISIBLE : View.GONE);
        backView.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_bar_title)).setText(text);
        TextView rightView = findViewById(R.id.title_bar_right);
        rightView.setVisibility(right ? View.VISIBLE : View.GONE);
        rightView.setText(rightText);
        rightView.setOnClickListener(rightListener);
    }

    /**
     * 防重复点击：距上次点击不到1秒返回false
     */
    public boolean BtnDown() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public void showProgressDialog() {
        ProgressDialog.getInstance().show(this);
    }

    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }
}
