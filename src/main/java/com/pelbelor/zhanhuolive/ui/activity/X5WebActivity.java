/*
 * Sets up the web view and title bar in initView, then loads the page. The return button and
 * system back both go through onBackPressed, which walks the page history first, while the close
 * button finishes at once. The result is set to OK before loading, so every exit reports
 * RESULT_OK.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.widget.LollipopFixedWebView;

/**
 * H5 页面：加载 intent 的 "weburl"（多为 Parameter.getLoginUrl 的登录跳转地址），标题取网页标题。
 * 页面里的 app:// 链接交给 PageUtil.goNextPage。
 */
public class X5WebActivity extends BaseBinderActivity {
    @BindView(R.id.mWebView)
    LollipopFixedWebView webView;
    @BindView(R.id.mReturnView)
    RelativeLayout mReturnView;
    @BindView(R.id.mCloseView)
    RelativeLayout mCloseView;
    @BindView(R.id.mTitleTV)
    TextView mTitleTV;

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_web;
    }

    @Override
    public void initView() {
        // 主播中心、我的页面用 startActivityForResult 打开网页，返回时刷新数据
        setResult(RESULT_OK);
        // Loaded pages get JavaScript and DOM storage (localStorage).
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleTV.setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("app://")) {
                    PageUtil.goNextPage(X5WebActivity.this, url);
                    return true;
                }
                return false;
            }
        });
        mReturnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so page history is used first.
                onBackPressed();
            }
        });
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves at once, regardless of page history.
                finish();
            }
        });
        // A page can reach this activity's title text only after onReceivedTitle fires for it.
        webView.loadUrl(getIntent().getStringExtra("weburl"));
    }

    @Override
    public void onBackPressed() {
        // 网页内有上一页时先回退网页
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
