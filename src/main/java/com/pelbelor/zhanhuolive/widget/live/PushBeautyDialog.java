/*
 * Shows a full-width dialog at the bottom of the window with two tabs over one seek bar, letting
 * the user edit two integer levels held by the SpLiveConfigsUtil singleton. The isMY flag is the
 * shared state: the constructor sets it, tab selection changes it, changeData reads it to load the
 * matching level into the bar, and the seek bar callback reads it to pick which level to write.
 * After every write both current levels go to the OnChangeListener, if one is set.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.google.android.material.tabs.TabLayout;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;

public class PushBeautyDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * True selects the first tab and the getMY/setMY level, false the second tab and getMB/setMB;
     * the one-argument constructor keeps the default of true.
     */
    private boolean isMY = true;
    private TabLayout tab_layout;
    private SeekBar seekbar;
    private OnChangeListener onChangeListener;

    public PushBeautyDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    public PushBeautyDialog(Context context, boolean isMY) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.isMY = isMY;

    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_beauty);
        //设置弹框定位在下方
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        tab_layout = findViewById(R.id.tab_layout);
        seekbar = findViewById(R.id.seekbar);

        TabLayout.Tab tab1 = tab_layout.newTab().setText("美颜"); //0
        TabLayout.Tab tab2 = tab_layout.newTab().setText("美白");//1
        tab_layout.addTab(tab1);
        tab_layout.addTab(tab2);

        // The initial tab is selected before the tab listener is added, so this selection does not
        // run onTabSelected; changeData below loads the bar directly instead.
        if (isMY) {
            tab_layout.selectTab(tab1);
        } else {
            tab_layout.selectTab(tab2);
        }

        // The seek bar listener is attached only after this call, so loading the stored level here
        // neither writes it back nor notifies the listener.
        changeData(isMY);

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    isMY = true;
                } else {
                    isMY = false;
                }

                // isMY is updated first, so if setProgress inside changeData fires
                // onProgressChanged, the callback writes the loaded value back to the same level
                // rather than to the other one.
                changeData(isMY);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is stored as is, in whatever range the layout gives the bar, and
                // fromUser is not checked, so programmatic changes are stored and reported too.
                if (isMY) {
                    SpLiveConfigsUtil.getInstance().setMY(progress);
                } else {
                    SpLiveConfigsUtil.getInstance().setMB(progress);
                }

                if (PushBeautyDialog.this.onChangeListener != null) {
                    PushBeautyDialog.this.onChangeListener.change(SpLiveConfigsUtil.getInstance().getMY(), SpLiveConfigsUtil.getInstance().getMB());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void changeData(boolean isMY) {
        int MY = SpLiveConfigsUtil.getInstance().getMY();
        int MB = SpLiveConfigsUtil.getInstance().getMB();

        if (isMY) {
            seekbar.setProgress(MY);
        } else {
            seekbar.setProgress(MB);
        }

    }

    @Override
    public void onClick(View view) {

    }

    public interface OnChangeListener {
        void change(int mY, int mB);
    }
}
