/*
 * Full-screen streaming screen for a live room that keeps the display on and hosts
 * PushLiveFragment as a control panel. The room id, isShowLive, obsstatus and the room bean from
 * the intent are passed into the fragment. Calls that come in through PushLiveListener and
 * PullLiveListener are passed on to a TXLivePusher or a TXLivePlayer. Pushing starts only after
 * camera and storage permissions have been requested. A call-state listener registered in onCreate
 * and removed in onDestroy mutes the pusher while a phone call is ringing or active.
 */
package com.pelbelor.zhanhuolive.ui.activity.live.push;

import android.Manifest;
import android.app.Service;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.CreateLiveRoomResultBean;
import com.pelbelor.zhanhuolive.roomutil.IMLVBLiveRoomListener;
import com.pelbelor.zhanhuolive.roomutil.PullLiveListener;
import com.pelbelor.zhanhuolive.roomutil.PushLiveListener;
import com.pelbelor.zhanhuolive.ui.fragment.live.push.PushLiveFragment;
import com.pelbelor.zhanhuolive.util.LogUtils;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.statusbar.StatusBarUtil;
import com.pelbelor.zhanhuolive.widget.live.PushBeautyDialog;

import java.lang.ref.WeakReference;

/**
 * @FileName: com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity.java
 * @Description: 推流(观看)主界面
 */
public class PushLiveActivity extends DisposeBaseActivity implements PushLiveListener, PullLiveListener, IMLVBLiveRoomListener.PlayCallback {

    @BindView(R.id.switch_camera_view)
    ImageView switchCameraView;

    @BindView(R.id.close_view)
    ImageView closeView;
    @BindView(R.id.my_layout)
    LinearLayout myLayout;
    @BindView(R.id.start_layout)
    LinearLayout startLayout;
    @BindView(R.id.mb_layout)
    LinearLayout mbLayout;
    @BindView(R.id.push_living)
    View mPushLivingLayout;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.tv_spd)
    TextView spdTv;
    @BindView(R.id.push_preview)
    View push_preview;
    @BindView(R.id.push_wu)
    View push_wu;
    @BindView(R.id.pushersrc_tex1)
    TextView pushersrc_tex1;
    @BindView(R.id.pushersrc_tex2)
    TextView pushersrc_tex2;
    @BindView(R.id.close_wu)
    ImageView closeWu;
    @BindView(R.id.copy_tex1)
    TextView copyTex1;
    @BindView(R.id.copy_tex2)
    TextView copyTex2;
    @BindView(R.id.start_wu)
    LinearLayout startWu;
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView videoView;

    /**
     * Target of every camera, beauty and push call in this class, including the close and
     * switch-camera buttons.
     */
    private TXLivePusher mLivePusher;
    PushLiveFragment pushLiveFragment;
    /**
     * Starts as "" but is overwritten by the "isShowLive" extra, which can be null.
     */
    private String isShowLive = "";
    private String obsstatus ;
    private CreateLiveRoomResultBean createLiveRoomResultBean;
    private TXLivePlayer mLivePlayer;
    private IMLVBLiveRoomListener.PlayCallback mPlayCallback;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_push_live);
        ButterKnife.bind(this);
        StatusBarUtil.immersion(this);
        // Registers the call-state listener. It captures mLivePusher as it is at this moment and
        // does not see a later assignment.
        initPhoneListener();
        String roomid = getIntent().getStringExtra("roomid");
        isShowLive = getIntent().getStringExtra("isShowLive");
        obsstatus = getIntent().getStringExtra("obsstatus");

        createLiveRoomResultBean = (CreateLiveRoomResultBean) getIntent().getSerializableExtra("beanRoom");
        // The control panel is a fragment shown with the tag "PushLiveFragment" and gets the room
        // extras as they arrive.
        // A recreated activity gets its restored panel back instead of a second one.
        pushLiveFragment = (PushLiveFragment) getSupportFragmentManager().findFragmentByTag("PushLiveFragment");
        if (pushLiveFragment == null) {
            pushLiveFragment = PushLiveFragment.newInstance(roomid, isShowLive, obsstatus, createLiveRoomResultBean);
            pushLiveFragment.show(getSupportFragmentManager(), "PushLiveFragment");
        }
    }

    @OnClick({R.id.close_view, R.id.mb_layout, R.id.my_layout, R.id.start_layout, R.id.switch_camera_view})
    public void onViewClicked(View view) {
        // Close stops the camera preview and the push before the screen finishes. The start layout
        // hides the preview panel and shows the live panel. The two beauty layouts open
        // PushBeautyDialog, one with the default constructor and one with false.
        switch (view.getId()) {
            case R.id.switch_camera_view:
                mLivePusher.switchCamera();
                break;
            case R.id.close_view:
                mLivePusher.stopCameraPreview(true);
                mLivePusher.stopPusher();
                finish();
                break;
            case R.id.my_layout:
                new PushBeautyDialog(this).show();
                break;
            case R.id.mb_layout:
                new PushBeautyDialog(this,false).show();
                break;
            case R.id.start_layout:
                push_preview.setVisibility(View.GONE);
                mPushLivingLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Runs the push only when the permission request reports true. Otherwise it shows a toast
     * asking the user to grant the permission. The URL is trimmed before it is passed to
     * startPusher. A result of -5 is only logged, and no other code is checked.
     */
    private void startLive(String rtmpUrl) {
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        aBoolean -> {
                            if (aBoolean) {
                                int result = mLivePusher.startPusher(rtmpUrl.trim());
                                if (result == -5) {
                                    LogUtils.i("startRTMPPush: license 校验失败");
                                }
                            } else {
                                ToastUtil.showToast(PushLiveActivity.this, "没有相机权限，请打开权限");
                            }
                        }
                );
    }

    @Override
    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        // The pusher always receives false for both adjust flags. Only quality is taken from the
        // caller.
        mLivePusher.setVideoQuality(quality, false, false);
    }

    @Override
    public void switchCamera() {
        mLivePusher.switchCamera();
    }

    @Override
    public boolean setBeautyFilter(int beautyStyle, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
    }

    @Override
    public void setMute(boolean mute) {

    }

    @Override
    public void startCameraPreview(TXCloudVideoView videoView) {

    }

    @Override
    public void stopCameraPreview(boolean restart) {
        mLivePusher.stopCameraPreview(restart);
    }

    @Override
    public int startPusher(String rtmpUrl) {
        // Returns 0 straight away. The real push starts later, when the permission result arrives,
        // so the return value says nothing about whether pushing began.
        startLive(rtmpUrl);
        return 0;
    }

    @Override
    public void stopPusher() {
        mLivePusher.stopPusher();
    }

    @Override
    public void pausePusher() {
        mLivePusher.pausePusher();
    }

    @Override
    public void resumePusher() {
        mLivePusher.resumePusher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the call-state listener so TelephonyManager stops sending callbacks to this
        // screen after it is destroyed.
        unInitPhoneListener();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onError(int errCode, String errMsg) {

    }

    @Override
    public void startPlay(String playUrl) {
        mLivePlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
    }

    @Override
    public void stopPlay(boolean clearLastFrame) {
        // Always clears the last frame. The clearLastFrame argument is not used.
        mLivePlayer.stopPlay(true);
    }

    @Override
    public void onEvent(int i, Bundle bundle) {

    }

    // 通话监听者
    private PhoneStateListener mPhoneListener = null;

    private void initPhoneListener() {
        mPhoneListener = new TXPhoneStateListener(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        // LISTEN_CALL_STATE limits the callbacks to onCallStateChanged.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void unInitPhoneListener() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        // LISTEN_NONE unsubscribes the listener before the field is cleared.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        mPhoneListener = null;
    }


    /**
     * Static, and holds the pusher through a WeakReference, so the listener registered with
     * TelephonyManager does not keep the pusher alive. PushLiveFragment uses it for the pusher it
     * owns.
     */
    public static class TXPhoneStateListener extends PhoneStateListener {
        /**
         * Can return null once the pusher has been collected, which is why every branch below
         * checks it first.
         */
        WeakReference<TXLivePusher> mPlayer;

        public TXPhoneStateListener(TXLivePusher livePusher) {
            mPlayer = new WeakReference<>(livePusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher player = mPlayer.get();
            // Ringing and an answered call both mute the pusher, and only a return to idle unmutes
            // it. For example, ring, answer, hang up gives mute, mute, unmute. States not listed
            // here leave the mute setting as it was.
            switch (state) {
                //电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                    if (null != player) {
                        player.setMute(true);
                    }
                    break;
                //电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (null != player) {
                        player.setMute(true);
                    }
                    break;
                //电话挂机
                case TelephonyManager.CALL_STATE_IDLE:
                    if (null != player) {
                        player.setMute(false);
                    }
                    break;
            }
        }
    }
}
