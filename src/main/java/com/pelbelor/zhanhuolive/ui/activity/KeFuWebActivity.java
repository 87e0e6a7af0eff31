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
import com.pelbelor.zhanhuolive.widget.LollipopFixedWebView;

/**
 * 客服网页：加载 intent 的 "weburl"，标题取网页标题。
 */
public class KeFuWebActivity extends BaseBinderActivity {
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
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleTV.setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient());
        mReturnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("weburl"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
