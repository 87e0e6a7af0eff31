/*
 * Hosts full-screen live playback with the screen kept on: a LiveViewFragment fills flmain and a
 * MainDialogFragment is shown above it. The activity sits between those fragments and its own
 * delegates. It receives the dialog's startPlay/stopPlay calls and passes them to
 * mPullLiveListener, and it receives the video fragment's play events and passes them to
 * mPlayCallback. Both delegates must be set through their setters before those calls arrive.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.roomutil.IMLVBLiveRoomListener;
import com.pelbelor.zhanhuolive.roomutil.PullLiveListener;
import com.pelbelor.zhanhuolive.ui.fragment.live.LiveViewFragment;
import com.pelbelor.zhanhuolive.ui.fragment.live.MainDialogFragment;

public class PullLiveIndexActivity extends DisposeBaseActivity implements PullLiveListener, IMLVBLiveRoomListener.PlayCallback {
    /**
     * Receives the start and stop requests that the dialog sends to this activity.
     */
    private PullLiveListener mPullLiveListener;
    /**
     * Receives the begin, error and event callbacks that the video fragment reports to this
     * activity.
     */
    private IMLVBLiveRoomListener.PlayCallback mPlayCallback;
    private FrameLayout flMain;

    public void setPullLiveListener(PullLiveListener pullLiveListener) {
        this.mPullLiveListener = pullLiveListener;
    }
    public void setPlayCallback(IMLVBLiveRoomListener.PlayCallback playCallback) {
        this.mPlayCallback = playCallback;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_pull_live_index);
        this.flMain = (FrameLayout) this.findViewById(R.id.flmain);
        this.initFragment();
    }

    private void initFragment() {
        // A recreated activity gets its restored video and dialog fragments back instead of second
        // ones, and hands them its listeners again.
        LiveViewFragment liveViewFragment = (LiveViewFragment) this.getSupportFragmentManager().findFragmentById(R.id.flmain);
        if (liveViewFragment == null) {
            liveViewFragment = new LiveViewFragment();
            this.getSupportFragmentManager().beginTransaction()
                    .add(R.id.flmain, liveViewFragment)
                    .commit();
        }
        liveViewFragment.setPlayCallback(this);
        // Both extras are null if the intent lacks them. They reach the dialog only when a new one
        // is created below.
        String roomid = this.getIntent().getStringExtra("roomid");
        String shareuserid = this.getIntent().getStringExtra("shareuserid");
        // The tag has to match the one passed to show, or a restored dialog would not be found and
        // a second one would be shown.
        MainDialogFragment mainDialogFragment = (MainDialogFragment) this.getSupportFragmentManager().findFragmentByTag("MainDialogFragment");
        if (mainDialogFragment == null) {
            mainDialogFragment = new MainDialogFragment(this.flMain, roomid, shareuserid);
            mainDialogFragment.show(this.getSupportFragmentManager(), "MainDialogFragment");
        }
        mainDialogFragment.setPullLiveListener(this);
    }

    @Override
    public void startPlay(String roomid) {
        this.mPullLiveListener.startPlay(roomid);
    }

    @Override
    public void stopPlay(boolean stoplive) {
        this.mPullLiveListener.stopPlay(stoplive);
        // With true, the stop is forwarded and the activity closes. With false, only the stop is
        // forwarded.
        if (stoplive) {
            this.finish();
        }
    }

    @Override
    public void onBegin() {
        // Forwards the start of playback unchanged.
        this.mPlayCallback.onBegin();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        //播放失败的回调
        this.mPlayCallback.onError(errCode, errMsg);
    }

    @Override
    public void onEvent(int eventID, Bundle param) {
        // Passes each player event id and its bundle through unchanged.
        this.mPlayCallback.onEvent(eventID, param);
    }

}
