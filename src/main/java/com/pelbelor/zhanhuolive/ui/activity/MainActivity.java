package com.pelbelor.zhanhuolive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.widget.BottomNavigationTabView;

/**
 * The main screen: one tab fragment at a time, picked from the bottom bar or by the "flag" extra
 * (0 home, 1 mall, 2 live, 3 news, 4 mine, 5 anchor).
 */
public class MainActivity extends AutoDisposeBaseActivity {
    /**
     * The tab shown now; login returns to the news or mine tab when it was shown.
     */
    public static int fragmentTag = 0;

    @BindView(R.id.bottom_view)
    BottomNavigationTabView bottomNavigationTabView;

    private final SparseArray<Fragment> fragments = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        bottomNavigationTabView.setOnTabSelectedListener(this::showFragment);
        bottomNavigationTabView.showAnchor(SpUserUtil.getInstance().getShowAnchor());
        showFragment(getIntent().getIntExtra("flag", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        bottomNavigationTabView.showAnchor(SpUserUtil.getInstance().getShowAnchor());
        showFragment(intent.getIntExtra("flag", fragmentTag));
    }

    /**
     * The fragment of a tab; null for a tab whose page is not in the app.
     */
    private Fragment newFragment(int flag) {
        switch (flag) {
            default:
                return null;
        }
    }

    private void showFragment(int flag) {
        fragmentTag = flag;
        bottomNavigationTabView.select(flag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.valueAt(i));
        }
        Fragment fragment = fragments.get(flag);
        if (fragment == null) {
            fragment = newFragment(flag);
            if (fragment != null) {
                fragments.put(flag, fragment);
                transaction.add(R.id.main_content, fragment);
            }
        }
        if (fragment != null) {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 主播入口替换"我的"
     */
    public void showAnchor() {
        bottomNavigationTabView.showAnchor(true);
        showFragment(5);
    }

    public void showMine() {
        bottomNavigationTabView.showAnchor(false);
        showFragment(4);
    }
}
