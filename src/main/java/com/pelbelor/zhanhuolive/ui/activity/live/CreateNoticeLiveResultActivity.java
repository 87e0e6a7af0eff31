/*
 * Shows a scheduled live room and the actions on it. initView reads the room id and requests the
 * room's detail. When the detail arrives, onSuccessRoomDetail keeps it and fills in the cover,
 * background, scheduled time and name. Clicks then lead to going live after a permission check,
 * promotion settings, the goods picker, sharing, or cancelling the schedule. The picker's
 * selection comes back through onActivityResult and is sent at once as an add-goods request; each
 * request reports through one of the model's callback interfaces or the shared onError.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseImmersiveBinderActivity;
import com.pelbelor.zhanhuolive.bean.CreateLiveRoomResultBean;
import com.pelbelor.zhanhuolive.bean.GoodsNumBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomSelectGoodsBean;
import com.pelbelor.zhanhuolive.bean.PushLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.PushLiveRoomDetailModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.util.SerializableMap;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.util.statusbar.StatusBarUtil;
import com.pelbelor.zhanhuolive.widget.live.RoomShareDialog;

import java.util.HashMap;
import java.util.Map;

/*
*预告直播间信息
* */
public class CreateNoticeLiveResultActivity extends BaseImmersiveBinderActivity implements PushLiveRoomDetailModel.callLiveRoomDetailResult, PushLiveRoomDetailModel.callLiveRoomDeleteNoticeResult, PushLiveRoomDetailModel.callLiveRoomAddGoodsResult {

    /**
     * Filler that initStatusBarView sizes to the status bar's height on Android 6.0 and later.
     */
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.bg_image_view)
    ImageView bgImageView;
    @BindView(R.id.live_img_view)
    ImageView liveImgView;
    @BindView(R.id.extension_set_view)
    LinearLayout extensionSetView;
    @BindView(R.id.select_goods_view)
    LinearLayout selectGoodsView;
    @BindView(R.id.share_image_view)
    ImageView shareImageView;
    @BindView(R.id.open_live_view)
    TextView openLiveView;
    @BindView(R.id.live_time_view)
    TextView liveTimeView;
    @BindView(R.id.delete_notice_view)
    TextView deleteNoticeView;
    @BindView(R.id.live_room_view)
    TextView liveRoomView;
    private String roomID;
    private PushLiveRoomDetailModel pushLiveRoomDetailModel;
    /**
     * Null until the detail request succeeds; while it is null, share does nothing and going live
     * skips the fallback.
     */
    private PushLiveRoomDetailBean pushLiveRoomDetailBean;
    /**
     * Request code that onActivityResult checks to pick out the goods picker's result.
     */
    private final static int REQUEST_CODE_CHOOSE_GOODS = 36;

    /**
     * Goods chosen in the picker, keyed by Long; sent to the picker as its starting selection and
     * replaced by the map the picker returns.
     */
    private Map<Long, LiveRoomSelectGoodsBean> selectGoodsModelMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_notice_live_result;
    }

    @Override
    public void initView() {
        initTitleBar(false, false, "");
        initStatusBarView();
        // Room id from the "roomid" extra. Every request and every screen started from here uses
        // it; going live passes on all the extras, so the push screen also gets the room's mode
        // (obsstatus, and beanRoom for an external encoder) as CreateLiveRoomActivity gave them,
        // else as the room's detail gives them.
        roomID = getIntent().getStringExtra("roomid");
        // The model and the map are created before the detail request, and before any click can
        // use them.
        pushLiveRoomDetailModel = new PushLiveRoomDetailModel();
        selectGoodsModelMap = new HashMap<>();

        liveRoomDetail(roomID);
    }

    /*
     * 直播间详情
     * */
    private void liveRoomDetail(String roomId) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("roomid", roomId);
        // Action "detail" with the room id; the reply reaches onSuccessRoomDetail or onError.
        pushLiveRoomDetailModel.pushLiveRoomDetail(this, Parameter.initParameter(mapParameter, "detail", 1), this);
    }

    /*
     * 直播间取消预告
     * */
    private void deleteNotice(String roomId) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("roomid", roomId);
        // The reply reaches onSuccessLiveRoomDeleteNotice or onError; no confirmation is asked
        // first.
        pushLiveRoomDetailModel.pushLiveRoomDeleteNotice(this, Parameter.initParameter(mapParameter, "cancelYugao", 1), this);
    }

    /*
     * 直播间添加商品
     * */
    private void addGoods(String roomId, Map<Long, LiveRoomSelectGoodsBean> selectGoodsModelMap) {
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("roomid", roomId);

        // With an empty selection the livegoods parameter is left out and only the room id is
        // sent.
        if (selectGoodsModelMap.size() > 0) {
            // Gson turns the map's values into a JSON array; the keys are not sent.
            mapParameter.put("livegoods", new Gson().toJson(selectGoodsModelMap.values()));
        }
        // Clears the same map object the caller passed in, after its JSON string is built, so the
        // next picker opens with nothing selected; clearing it earlier would drop the goods from
        // the request.
        this.selectGoodsModelMap.clear();
        pushLiveRoomDetailModel.pushLiveRoomAddGoods(this, Parameter.initParameter(mapParameter, "addGoods", 1), this);
    }


    @OnClick({R.id.open_live_view, R.id.extension_set_view, R.id.share_image_view, R.id.select_goods_view, R.id.delete_notice_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_live_view:
                //开启直播按钮
                RxPermissions rxPermissions = new RxPermissions(this);
                // RxPermissions emits one boolean, which is true only when all four permissions
                // are granted.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {
                                // Copies every extra of this screen's intent to the push screen.
                                Intent push = new Intent(CreateNoticeLiveResultActivity.this, PushLiveActivity.class).putExtras(getIntent());
                                if (!push.hasExtra("obsstatus") && pushLiveRoomDetailBean != null) {
                                    // Opened with only the room id (the notice list): the room's mode and its
                                    // addresses come from its detail.
                                    CreateLiveRoomResultBean beanRoom = new CreateLiveRoomResultBean();
                                    beanRoom.setRoomid(roomID);
                                    beanRoom.setPushersrc(pushLiveRoomDetailBean.getPushersrc());
                                    beanRoom.setPlayersrc(pushLiveRoomDetailBean.getPlayersrc());
                                    push.putExtra("obsstatus", pushLiveRoomDetailBean.getObslive()).putExtra("beanRoom", beanRoom);
                                }
                                // Because this screen closes here, going back from the push screen
                                // does not return to it.
                                startActivity(push);
                                finish();
                            } else {
                                ToastUtil.showToast(CreateNoticeLiveResultActivity.this, "没有相机或麦克风权限，请打开权限");
                            }
                        });

                break;
            case R.id.extension_set_view:
                //推广设置
                startActivity(new Intent(this, ExtensionSetActivity.class).putExtra("roomid", roomID));
                break;
            case R.id.select_goods_view:
                //选取商品
                Intent intent = new Intent(CreateNoticeLiveResultActivity.this, SelectLiveGoodsActivity.class);
                // The current selection goes in as a SerializableMap under "selectGoods", the same
                // key the picker's result is read from.
                SerializableMap serializableMap = new SerializableMap();
                serializableMap.setMap(selectGoodsModelMap);
                intent.putExtra("selectGoods", serializableMap);
                intent.putExtra("roomid", roomID);

                startActivityForResult(intent, REQUEST_CODE_CHOOSE_GOODS);
                break;
            case R.id.share_image_view:
                //分享
                if (pushLiveRoomDetailBean != null) {
                    shareDialog(pushLiveRoomDetailBean);
                }
                break;

            case R.id.delete_notice_view:
                //取消预告
                deleteNotice(roomID);
                break;
        }
    }

    private void shareDialog(PushLiveRoomDetailBean pushLiveRoomDetailBean) {
        // The dialog is built entirely from the loaded detail's liveinfo, picture, share info and
        // status.
        RoomShareDialog shareDialog = new RoomShareDialog(this, pushLiveRoomDetailBean.getLiveinfo().getLivename(), pushLiveRoomDetailBean.getLiveinfo().getFacepic(), pushLiveRoomDetailBean.getLiveinfo().getLivename(), pushLiveRoomDetailBean.getLiveinfo().getFacepic(), pushLiveRoomDetailBean.getPicurl(), pushLiveRoomDetailBean.getShareinfo(), 1, pushLiveRoomDetailBean.getStatus(), pushLiveRoomDetailBean.getLiveinfo().getLiveno());
        shareDialog.show();
    }

    @Override
    public void onSuccessRoomDetail(MainBean<PushLiveRoomDetailBean> mainBean) {
        // Stored before the views are filled, so share and going live can use it from here on.
        pushLiveRoomDetailBean = mainBean.getData();

        GlideUtil.getInstance().displayImage(this, liveImgView, pushLiveRoomDetailBean.getLiveinfo().getFacepic());
        GlideUtil.getInstance().displayImageBgCenterCrop(this, bgImageView, pushLiveRoomDetailBean.getPicurl());

        liveTimeView.setText(pushLiveRoomDetailBean.getYudate());
        liveRoomView.setText(pushLiveRoomDetailBean.getName());
    }

    @Override
    public void onSuccessLiveRoomDeleteNotice(MainBean mainBean) {
        ToastUtil.showToast(CreateNoticeLiveResultActivity.this, "取消成功");
        // INVISIBLE keeps the space of both views, so the layout does not shift; the stored detail
        // still holds the old date.
        liveTimeView.setVisibility(View.INVISIBLE);
        deleteNoticeView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onSuccessLiveRoomAddGoods(MainBean<GoodsNumBean> mainBean) {
        // The returned GoodsNumBean is not read; only a toast is shown.
        ToastUtil.showToast(CreateNoticeLiveResultActivity.this, "添加成功");

    }

    @Override
    public void onError(Throwable e) {
        // All three requests share this method, so the toast alone does not say which one failed.
        ToastUtil.showToast(CreateNoticeLiveResultActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    private void initStatusBarView() {
        //在版本号大于等于23(6.0)的时候
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fillStatusBarView.setVisibility(View.VISIBLE);
            // The cast requires the filler's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = StatusBarUtil.getStatusBarHeight(this);
            fillStatusBarView.setLayoutParams(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing and sends no request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_GOODS:
                    initSelectGoodsData(data);
                    break;
            }
        }
    }

    /**
     * 初始化所选商品数据
     */
    private void initSelectGoodsData(Intent intent) {
        SerializableMap selectGoods = (SerializableMap) intent.getSerializableExtra("selectGoods");
        // Replaces the field with the returned map, which addGoods sends and then empties.
        selectGoodsModelMap = selectGoods.getMap();
        addGoods(roomID, selectGoodsModelMap);
    }
}
