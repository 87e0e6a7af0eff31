package com.pelbelor.zhanhuolive.ui.activity;

/**
 * 客服网页：与 X5WebActivity 相同，加载 intent 的 "weburl"，标题取网页标题。
 */
public class KeFuWebActivity extends X5WebActivity {
}
