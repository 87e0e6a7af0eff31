/*
 * Hosts the tab fragments in one container, creating each on first use and then switching by hide
 * and show, so a fragment keeps its state across tab changes. showFragment is the single path for
 * every switch: the tab bar, the launch and new intents, the "homeOnePage" event, showAnchor and
 * showMine all call it. Fragments are tagged with their key so they can be found again after
 * recreation. The activity listens on EventBus from onCreate to onDestroy, fetches the user's data
 * when logged in, and caches the area list.
 */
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
import com.pelbelor.zhanhuolive.bean.AreaListBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.common.IntentKey;
import com.pelbelor.zhanhuolive.event.LoginOutEvent;
import com.pelbelor.zhanhuolive.event.LoginSuccessEvent;
import com.pelbelor.zhanhuolive.model.AddresModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.fragment.AnchorFragment;
import com.pelbelor.zhanhuolive.ui.fragment.HomeOneFragment;
import com.pelbelor.zhanhuolive.ui.fragment.HomeThreeFragment;
import com.pelbelor.zhanhuolive.ui.fragment.HomeTwoFragment;
import com.pelbelor.zhanhuolive.ui.fragment.MallFragment;
import com.pelbelor.zhanhuolive.ui.fragment.MineFragment;
import com.pelbelor.zhanhuolive.ui.fragment.NewsFragment;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.widget.BottomNavigationTabView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

/**
 * The main screen: one tab fragment at a time, picked from the bottom bar or by the "flag" extra
 * (0 home, 1 mall, 2 live, 3 news, 4 mine, 5 anchor). The home tab shows the home page or, after
 * a "homeOnePage" event (app://HomeFollow), the follow page until the home tab is tapped.
 */
public class MainActivity extends AutoDisposeBaseActivity {
    /**
     * The tab shown now; login returns to the news or mine tab when it was shown.
     */
    public static int fragmentTag = 0;

    @BindView(R.id.bottom_view)
    BottomNavigationTabView bottomNavigationTabView;

    /**
     * The follow page's key among the fragments; it is shown in the home tab.
     */
    private static final int HOME_FOLLOW = 6;

    /**
     * Maps key to fragment. Keys 0 to 5 are the tab flags and HOME_FOLLOW is the follow page;
     * entries are added on first show and then kept, so a revisited tab keeps its state.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * The key the home tab resolves to: 0 for the home page, or HOME_FOLLOW.
     */
    private int homePage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // After recreation the fragment manager has already restored the fragments; collecting
        // them by their key tag stops showFragment from adding second copies on top.
        if (savedInstanceState != null) {
            for (int key = 0; key <= HOME_FOLLOW; key++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(key));
                if (restored != null) {
                    fragments.put(key, restored);
                }
            }
        }
        // Tapping home always returns to the home page, leaving the follow page.
        bottomNavigationTabView.setOnTabSelectedListener(flag -> {
            if (flag == 0) {
                homePage = 0;
            }
            showFragment(flag);
        });
        bottomNavigationTabView.showAnchor(SpUserUtil.getInstance().getShowAnchor());
        EventBus.getDefault().register(this);
        showFragment(getIntent().getIntExtra("flag", 0));
        if (UserStatusUtil.isLogin()) {
            PageUtil.getMineMessage(this);
        }
        // 省市区列表：收货地址选择地区时读取 "area"
        new AddresModel().getAreas(this, Parameter.initParameter(new HashMap<>(), "getArea", 0), new AddresModel.callAResult() {
            @Override
            public void onSuccess(MainBean<List<AreaListBean>> bean) {
                SpLiveConfigsUtil.getInstance().setObject("area", bean.getData());
            }

            // A failed request is ignored and leaves "area" untouched.
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGetMessage(String event) {
        if ("homeOnePage".equals(event)) {
            homePage = HOME_FOLLOW;
            showFragment(0);
        }
    }

    /**
     * 登录后（验证码、微信）登录 IM
     */
    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        PageUtil.getMineMessage(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest launch extras.
        setIntent(intent);
        if (intent.getBooleanExtra(IntentKey.IS_LOGIN_OUT, false)) {
            // 设置页退出登录后回到这里：首页等按未登录重新加载，"我的"按未登录重新创建
            EventBus.getDefault().post(new LoginOutEvent());
            // Dropping the mine fragment from both the map and the manager makes the next
            // showFragment(4) build a fresh one for the logged-out state.
            Fragment mine = fragments.get(4);
            if (mine != null) {
                fragments.remove(4);
                getSupportFragmentManager().beginTransaction().remove(mine).commitAllowingStateLoss();
            }
        }
        bottomNavigationTabView.showAnchor(SpUserUtil.getInstance().getShowAnchor());
        // Without a flag extra, the tab shown before stays.
        showFragment(intent.getIntExtra("flag", fragmentTag));
    }

    /**
     * The fragment of a tab.
     */
    private Fragment newFragment(int flag) {
        // Only keys 0 to 6 are valid; any other key returns null.
        switch (flag) {
            case 0:
                return new HomeTwoFragment();
            case HOME_FOLLOW:
                return new HomeOneFragment();
            case 1:
                return new MallFragment();
            case 2:
                return new HomeThreeFragment();
            case 3:
                return new NewsFragment();
            case 4:
                return new MineFragment();
            case 5:
                return new AnchorFragment();
            default:
                return null;
        }
    }

    private void showFragment(int flag) {
        // Records the tab flag, not the resolved key, so the follow page is stored as 0.
        fragmentTag = flag;
        bottomNavigationTabView.select(flag);
        int key = flag == 0 ? homePage : flag;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every created fragment, the target included; the show below, in the same
        // transaction, wins.
        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.valueAt(i));
        }
        Fragment fragment = fragments.get(key);
        if (fragment == null) {
            fragment = newFragment(key);
            fragments.put(key, fragment);
            // The tag is the key as a string, which is the same lookup onCreate uses after
            // recreation.
            transaction.add(R.id.main_content, fragment, String.valueOf(key));
        }
        transaction.show(fragment);
        // Allows a switch after state is saved, e.g. from an event or onNewIntent, without
        // throwing; such a change may be lost if the activity is then restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 主播入口替换"我的"
     */
    public void showAnchor() {
        // Both fragments stay cached, so switching between anchor and mine keeps each one's state.
        bottomNavigationTabView.showAnchor(true);
        showFragment(5);
    }

    public void showMine() {
        bottomNavigationTabView.showAnchor(false);
        showFragment(4);
    }
}
