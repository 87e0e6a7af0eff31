/*
 * Shows search results for a keyword across four tabs, each backed by one of four fragments
 * stacked in the same frame layout, with only the selected one visible. initView takes the keyword
 * from the "SearcShop" extra, adds the tabs, and calls initFragment, which either reuses fragments
 * found by tag after a recreation or creates new ones with the keyword in their arguments. The
 * SearcShop field tracks the trimmed text of the edit box, and the search button or the keyboard
 * search passes it to an update method on all four fragments. fragmentTag holds the index of the
 * visible tab, and switchFragment reads it to hide the previous fragment.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.ui.fragment.SearchFourFragment;
import com.pelbelor.zhanhuolive.ui.fragment.SearchOneFragment;
import com.pelbelor.zhanhuolive.ui.fragment.SearchThreeFragment;
import com.pelbelor.zhanhuolive.ui.fragment.SearchTwoFragment;

public class SearchLiveActivity extends BaseBinderActivity {
    @BindView(R.id.tablayout)
    TabLayout mainTab;
    @BindView(R.id.etsearch)
    EditText etsearch;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;


    /**
     * Index of the visible fragment; it starts at 0 to match the first fragment that initFragment
     * shows.
     */
    public int fragmentTag = 0;
    /**
     * Holds the four fragments in tab order, so a tab position indexes straight into it.
     */
    private Fragment[] fragments;
    private SearchOneFragment searchOneFragment;
    private SearchTwoFragment searchTwoFragment;
    private SearchThreeFragment searchThreeFragment;
    private SearchFourFragment searchFourFragment;

    /**
     * The current keyword, set from the intent and then overwritten after every edit by the text
     * watcher.
     */
    private String  SearcShop="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_searcj_live;
    }

    @Override
    public void initView() {
        initTitleBar(false, false, "");

        // Without the extra, the keyword stays empty and the box keeps its layout contents.
        if(getIntent().getStringExtra("SearcShop") !=null){
            SearcShop = getIntent().getStringExtra("SearcShop");
            etsearch.setText(SearcShop);
            // Places the cursor after the last character of the pre-filled text.
            etsearch.setSelection(etsearch.getText().length());
        }

        // Tab order must match the order of the fragments array, because a tab's position is used
        // as the array index.
        mainTab.addTab(mainTab.newTab().setText("商品"));
        mainTab.addTab(mainTab.newTab().setText("直播"));
        mainTab.addTab(mainTab.newTab().setText("主播"));
        mainTab.addTab(mainTab.newTab().setText("店铺"));
        initFragment();
        // The listener is attached only after the tabs exist and initFragment has filled
        // fragments, so every selection change can index the array.
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The switch uses the old index before fragmentTag is updated; going from tab 0 to
                // tab 2 hides fragments[0], shows fragments[2], and then sets fragmentTag to 2.
                switchFragment(fragmentTag, tab.getPosition());
                fragmentTag = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        etsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same filter as on the entry screen: the search action with or without an event,
                // or Enter on key down only.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // 搜索功能
                    searchOneFragment.updataOne(SearcShop);
                    searchTwoFragment.updataTwo(SearcShop);
                    searchThreeFragment.updataThree(SearcShop);
                    searchFourFragment.updatafour(SearcShop);
                    return true;
                }
                return false;
            }


        });
        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps SearcShop in step with the box after every change, so both search paths
                // read the latest trimmed text.
                SearcShop = etsearch.getText().toString().trim();

            }
        });

    }

    private void initFragment() {

        Bundle bundle = new Bundle();
        // This one bundle, holding the keyword under "keywords", becomes the arguments of all four
        // new fragments.
        bundle.putString("keywords", SearcShop);

        // After a recreation the fragment manager may still hold the fragments by tag; finding
        // "search_one" is taken to mean all four exist, so they are reused instead of added again
        // on top of the old ones.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("search_one");
        if (restored != null) {
            searchOneFragment = (SearchOneFragment) restored;
            searchTwoFragment = (SearchTwoFragment) getSupportFragmentManager().findFragmentByTag("search_two");
            searchThreeFragment = (SearchThreeFragment) getSupportFragmentManager().findFragmentByTag("search_three");
            searchFourFragment = (SearchFourFragment) getSupportFragmentManager().findFragmentByTag("search_four");
            fragments = new Fragment[]{searchOneFragment, searchTwoFragment, searchThreeFragment, searchFourFragment};
            // The reused fragments are reset to show the first one, which matches fragmentTag
            // starting at 0.
            getSupportFragmentManager().beginTransaction().show(searchOneFragment)
                    .hide(searchTwoFragment)
                    .hide(searchThreeFragment)
                    .hide(searchFourFragment)
                    .commit();
            return;
        }

        searchOneFragment = new SearchOneFragment();
        searchOneFragment.setArguments(bundle);
        searchTwoFragment = new SearchTwoFragment();
        searchTwoFragment.setArguments(bundle);
        searchThreeFragment = new SearchThreeFragment();
        searchThreeFragment.setArguments(bundle);
        searchFourFragment = new SearchFourFragment();
        searchFourFragment.setArguments(bundle);
        fragments = new Fragment[]{searchOneFragment, searchTwoFragment, searchThreeFragment, searchFourFragment};
        // The tags given here are the ones the restore branch looks up; the first fragment is
        // shown and the others hidden in a single commit.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, searchOneFragment, "search_one")
                .add(R.id.frame_layout, searchTwoFragment, "search_two")
                .add(R.id.frame_layout, searchThreeFragment, "search_three")
                .add(R.id.frame_layout, searchFourFragment, "search_four")
                .show(searchOneFragment)
                .hide(searchTwoFragment)
                .hide(searchThreeFragment)
                .hide(searchFourFragment)
                .commit();

    }

    /**
     * Hides the fragment at lastIndex, adds the one at index if it is not yet added, then shows
     * it; both indices must be from 0 to 3.
     */
    public void switchFragment(int lastIndex, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastIndex]);//隐藏上个Fragment
        if (fragments[index].isAdded() == false) {
            transaction.add(R.id.frame_layout, fragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, but
        // the change is not recorded in that saved state.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }


    @OnClick({R.id.mSearchBt, R.id.mbackLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSearchBt:
                // Sends the current keyword to all four fragments at once, not only to the visible
                // one.
                searchOneFragment.updataOne(SearcShop);
                searchTwoFragment.updataTwo(SearcShop);
                searchThreeFragment.updataThree(SearcShop);
                searchFourFragment.updatafour(SearcShop);
                break;
            case R.id.mbackLayout:/*返回*/
                finish();
                break;
            default:
                break;

        }
    }
}
