/*
 * Shows the user's personal center page: a profile header, balance and points, order-status
 * badges, a seven-day sign-in grid, an ad banner and a service list. The data comes from MineModel
 * and SignInModel requests, and this fragment is their callback. httpMine and httpSignIn always
 * run as a pair: on creation when logged in, on pull-to-refresh, when the fragment is shown again,
 * after a web page returns RESULT_OK, and on a "Mine" EventBus message. Shortcut taps open web
 * pages through publicUrl, and the avatar opens a picker whose result is previewed and then
 * uploaded. The host must be MainActivity, because every request casts getActivity() to it.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.BannerBean;
import com.pelbelor.zhanhuolive.bean.JifenBean;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.SignInBean;
import com.pelbelor.zhanhuolive.bean.SysFaceBean;
import com.pelbelor.zhanhuolive.bean.UserLiveStatusBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.MineModel;
import com.pelbelor.zhanhuolive.model.SignInModel;
import com.pelbelor.zhanhuolive.model.SysFaceModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.SelectHeadImageActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.ui.adapter.MineAdapter;
import com.pelbelor.zhanhuolive.ui.adapter.QianAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.util.statusbar.StatusBarUtil;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.dialog.QianDialog;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives three kinds of result: userCenter and the live-status check from MineModel, and the
 * sign-in list and sign-in action from SignInModel.
 */
public class MineFragment extends BaseBinderFragment implements SignInModel.callResult, MineModel.callResult, MineModel.callHResult {

    @BindView(R.id.mineAvatarID)
    CustomRoundView mineAvatarID;
    @BindView(R.id.mineNameID)
    TextView mineNameID;
    @BindView(R.id.mieQieID)
    BorderLinearLayout mieQieID;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.mineRecyclerViewID)
    RecyclerView mineRecyclerViewID;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.mineQianRecyclerViewID)
    RecyclerView mineQianRecyclerViewID;
    @BindView(R.id.mineDaiFuTvID)
    BorderTextView mineDaiFuTvID;
    @BindView(R.id.mineDaiFaTvID)
    BorderTextView mineDaiFaTvID;
    @BindView(R.id.mineDaiShouTvID)
    BorderTextView mineDaiShouTvID;
    @BindView(R.id.mineDaiPinTvID)
    BorderTextView mineDaiPinTvID;
    @BindView(R.id.mineShouHouTvID)
    BorderTextView mineShouHouTvID;
    @BindView(R.id.mineYUErID)
    TextView mineYUErID;
    @BindView(R.id.mineXingID)
    TextView mineXingID;
    @BindView(R.id.mineID)
    TextView mineID;
    @BindView(R.id.mineGradeID)
    ImageView mineGradeID;
    @BindView(R.id.mineBannerID)
    BGABanner mineBannerID;

    /**
     * Both models are created in initView, so the request helpers must not run before it.
     */
    private MineModel mineModel;
    private SignInModel signInModel;

    /**
     * Request codes that tell the two startActivityForResult flows apart in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 35;
    private static final int XMIEURL = 22;
    private String show = "1";
    /**
     * Latest sign-in state; the grid's tap listener reads this field at tap time, so a newer
     * response changes its rules.
     */
    SignInBean sign;
    /**
     * Page links read once from the "sys_link" config entry; every shortcut in onViewClicked
     * builds its URL from this object.
     */
    private LinkBean linkBean;

    private QianAdapter adapter;
    private int day = 1;
    /**
     * Number of days in the sign-in grid, used both as the grid's column count and as the length
     * given to QianAdapter.
     */
    private int total = 7;

    /**
     * Replaced on every userCenter response; the banner click handler reads it at click time, not
     * at bind time.
     */
    private MineInfo userBean = null;
    private MineAdapter mineAdapter;
    private boolean isloadPhoto = false;

    /**
     * The picker result is kept in these fields between the preview and the upload in
     * onActivityResult.
     */
    private SysFaceBean sysFaceBean;
    private String uriPath;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initView(View view) {
        // Runs first, so the status-bar filler is sized before anything else is laid out.
        initStatusBarView();
        mineModel = new MineModel();
        signInModel = new SignInModel();
        userBean = new MineInfo();
        // Read only here, so later config changes are not seen until the view is created again.
        linkBean = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class);

        // Registration is conditional, which is why onDestroyView checks isRegistered before
        // unregistering.
        if (UserStatusUtil.isLogin()) {
            httpMine();
            httpSignIn();
            EventBus.getDefault().register(this);
        }

        // Shows the cached avatar at once, before the userCenter response replaces it.
        if (!TextUtils.isEmpty(SpUserUtil.getInstance().getFacepicurl())) {
            GlideUtil.LoadCircleHeadImage(mActivity, SpUserUtil.getInstance().getFacepicurl(), mineAvatarID);
            isloadPhoto = true;
        } else {
            isloadPhoto = false;
        }

        initSwipeRefreshLayout();
        // A pull reloads both the profile and the sign-in grid; onSuccess or onError stops the
        // spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                httpMine();
                httpSignIn();
            }
        });


    }


    private void httpMine() {
        // Unlike the other request helpers, this one does nothing when logged out.
        if (UserStatusUtil.isLogin()) {
            HashMap<String, String> paraMap = new HashMap<>();
            mineModel.getMine((MainActivity) getActivity(), Parameter.initParameter(paraMap, "userCenter", 1), this);
        }
    }


    private void getUserLiveStatus() {
        HashMap<String, String> paraMap = new HashMap<>();
        // The response arrives in onSuccessUserLiveStatus, or in onHError on failure.
        mineModel.getLiveStatus((MainActivity) getActivity(), Parameter.initParameter(paraMap, "getLiveStatus", 1), this);
    }

    private void httpSignIn() {
        HashMap<String, String> paraMap = new HashMap<>();
        signInModel.getSignIn((MainActivity) getActivity(), Parameter.initParameter(paraMap, "userSign", 1), this);
    }

    private void httpSignInQian() {
        HashMap<String, String> paraMap = new HashMap<>();
        // Performs today's sign-in; success opens the points dialog in onSuccessQian, and failure
        // goes to onErrorQian.
        signInModel.getSignInQian((MainActivity) getActivity(), Parameter.initParameter(paraMap, "userSignSv", 1), this);
    }


    /*设置SwipeRefreshLayout*/
    private void initSwipeRefreshLayout() {
        //设置起始位置，结束位置。
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);

        //设置终点
        mSwipeRefreshLayout.setProgressViewEndTarget(true, 180);

        //设置颜色变化的区间

        mSwipeRefreshLayout.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        //设置距离
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);
        // With a null callback, SwipeRefreshLayout falls back to its default check of whether the
        // child can still scroll up.
        mSwipeRefreshLayout.setOnChildScrollUpCallback(null);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when a hide/show transaction shows this fragment again, so the page reloads each
        // time the tab comes back.
        if (!hidden) {
            httpMine();
            httpSignIn();
        }
    }

    @OnClick({R.id.mineAvatarID, R.id.mieQieID, R.id.mineDaiFuID, R.id.mineDaiFaID, R.id.mineDaiShouID, R.id.mineDaiPinID, R.id.mineShouHouID, R.id.mineAllID, R.id.mineYUErRID, R.id.mineXingRID, R.id.dengjiRid, R.id.mineLingID})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mineDaiFuID:
                // Order shortcuts share one base link and differ only in the status query: waiting
                // to pay is 0, waiting to ship is 1, waiting to receive is 2. The all-orders entry
                // uses the bare link.
                publicUrl(linkBean.getShoporders() + "?status=0");
                break;
            case R.id.mineYUErRID:
                publicUrl(linkBean.getAccurl());
                break;
            case R.id.mineXingRID:
                publicUrl(linkBean.getJifenurl());
                break;
            case R.id.dengjiRid:
                publicUrl(linkBean.getUserlevel());
                break;
            case R.id.mineLingID:
                publicUrl(linkBean.getUsertask());
                break;
            case R.id.mineDaiFaID:
                publicUrl(linkBean.getShoporders() + "?status=1");
                break;
            case R.id.mineDaiShouID:
                publicUrl(linkBean.getShoporders() + "?status=2");
                break;
            case R.id.mineDaiPinID:
                publicUrl(linkBean.getShoporderscomment());
                break;
            case R.id.mineShouHouID:
                publicUrl(linkBean.getShopaftersale());
                break;
            case R.id.mieQieID:
                // Tapping this does not navigate directly; the destination is chosen in
                // onSuccessUserLiveStatus.
                getUserLiveStatus();
                break;
            case R.id.mineAvatarID:
                Intent intent = new Intent(getActivity(), SelectHeadImageActivity.class);
                // The picker returns a flag plus either a system avatar model or a file path,
                // handled in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                break;
            case R.id.mineAllID:
                publicUrl(linkBean.getShoporders());
                break;
        }
    }

    private void publicUrl(String url) {
        // An empty link or a lone "#" counts as "no page", so the tap is ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if ("#".equals(url)) {
            return;
        }
        Intent intent = new Intent(mActivity, X5WebActivity.class);
        // The URL is wrapped differently for logged-in and logged-out users by the Parameter
        // helpers.
        if (UserStatusUtil.isLogin()) {
            intent.putExtra("weburl", Parameter.getLoginUrl(url));
        } else {
            intent.putExtra("weburl", Parameter.getNotLoginUrl(url));
        }
        // Started for a result so that a RESULT_OK return triggers a reload under XMIEURL.
        startActivityForResult(intent, XMIEURL);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for both request codes, so no avatar upload
        // starts without a confirmed choice.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == XMIEURL) {
            httpMine();
            httpSignIn();
            // Resets any running fling before scrolling the refreshed page back to the top.
            nestedScrollView.fling(0);
            nestedScrollView.smoothScrollTo(0, 0);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // Flag 1 means a system avatar, passed as a serializable SysFaceBean under "model".
            // Flag 2 means a custom image, passed as a path string under "uri".
            int flag = data.getIntExtra("flag", 0);
            switch (flag) {
                case 1:
                    sysFaceBean = (SysFaceBean) data.getSerializableExtra("model");
                    //设置系统头像
                    GlideUtil.LoadCircleHeadImage(mActivity, sysFaceBean.getPicurl(), mineAvatarID);
                    break;
                case 2:
                    uriPath = data.getStringExtra("uri");
                    //自定义头像
                    GlideUtil.LoadCircleHeadImage(mActivity, uriPath, mineAvatarID);
                    break;
            }
            // The upload is a multipart form. Flag 1 sends type "1" with the chosen avatar id. Any
            // other flag sends type "2" with uriPath attached as a file part named "facepic".
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Map<String, String> paraMap = new HashMap<>();
            if (flag == 1) {
                paraMap.put("type", "1");
                paraMap.put("avatarid", sysFaceBean.getListid());
            } else {
                paraMap.put("type", "2");
                File file = new File(uriPath);
                RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addPart(MultipartBody.Part.createFormData("facepic", file.getName(), fileRequestBody));
            }
            SysFaceModel sysFaceModel = new SysFaceModel();
            // Success does nothing; the saved avatar comes with the next userCenter response.
            // A failure shows the server message.
            sysFaceModel.editFaceSecond((MainActivity) (getActivity()), Parameter.initParameterForm(builder, paraMap, "editFaceSecond", 1).build().parts(), new SysFaceModel.updatePhotoCallResult() {
                @Override
                public void onSuccessEditFaceSecon(MainBean t) {
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast(mActivity, NetResultExceptionUtil.getResultException(e).getErrMsg());
                }
            });
        }

    }

    private void initStatusBarView() {
        // On Lollipop and above, the filler view takes the status bar's height so the header
        // starts below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fillStatusBarView.setVisibility(View.VISIBLE);
            // The cast requires the filler's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = StatusBarUtil.getStatusBarHeight(mActivity);
            fillStatusBarView.setLayoutParams(params);
        }
    }

    //签到
    @Override
    public void onSuccessSignIn(MainBean<SignInBean> t) {
        SignInBean data = t.getData();
        // Stored before the null check, so a response without data clears the previous sign-in
        // state.
        sign = data;
        if (sign != null) {
            // The check skips the grid when the bound view is absent; otherwise each response
            // rebuilds the layout manager and the adapter from scratch.
            if (mineQianRecyclerViewID != null) {
                mineQianRecyclerViewID.setLayoutManager(new GridLayoutManager(mActivity, total));
                adapter = new QianAdapter(mActivity);
                mineQianRecyclerViewID.setAdapter(adapter);
                // signindex is the count of signed days, and isnow is "1" when today is already
                // signed.
                adapter.setQianData(sign.getSignindex(), total, sign.getIsnow());
                adapter.setQianListener(new QianAdapter.QianListener() {
                    @Override
                    public void setQian(int position) {
                        // When nothing is signed yet (signindex 0), any cell is accepted.
                        // Otherwise, if today is done, a toast is shown; if not, only the cell
                        // right after the signed ones is accepted. Example: with signindex 3 and
                        // isnow "0", only position 3 goes through and the grid then shows 4 signed
                        // days.
                        if (sign.getSignindex() != 0) {
                            if (sign.getIsnow().equals("1")) {
                                ToastUtil.showToast(mActivity, "今日已签到");
                                return;
                            } else if ((sign.getSignindex() + 1) == (position + 1)) {
                            } else {
                                return;
                            }
                        }
                        // The grid is updated before the request is sent, so the tapped day shows
                        // as signed right away.
                        adapter.setQianData(position + 1, total, "1");
                        httpSignInQian();
                    }
                });
            }
        }
    }

    @Override
    public void onErrorQian(Throwable t) {
        ToastUtil.showToast(mActivity, NetResultExceptionUtil.getResultException(t).getErrMsg());
    }

    @Override
    public void onSuccessQian(MainBean<JifenBean> t) {
        // Shows the points earned and the level points from the sign-in response.
        QianDialog dialog = new QianDialog(getActivity(), t.getData().getJifen(), t.getData().getLeveljifen());
        dialog.setListener(new QianDialog.LingListener() {
            @Override
            public void ling() {
                // Closing the dialog through its ling callback reloads the profile and the grid,
                // so the new points and sign-in state appear.
                httpMine();
                httpSignIn();
            }
        });
        dialog.show(getFragmentManager(), "dialog");
    }


    //个人中心
    @Override
    public void onSuccess(MainBean<MineInfo> t) {
        // Stops the spinner before anything else, even when the response carries no data.
        mSwipeRefreshLayout.setRefreshing(false);
        MineInfo data = t.getData();
        userBean = data;
        if (userBean != null) {
            // Caches the phone number for other screens through SpUserUtil.
            SpUserUtil.getInstance().setPhone(userBean.getMobile());
            GlideUtil.LoadCircleHeadImage(mActivity, userBean.getFacepicurl(), mineAvatarID);
            mineNameID.setText(userBean.getNickname());
            GlideUtil.getInstance().LoadLevelImage(mActivity, userBean.getLevelicon(), mineGradeID);
            mineYUErID.setText(userBean.getAcc());
            mineXingID.setText(userBean.getJifen());
            if (userBean.getUsercenterindexad() != null) {
                mineBannerID.setVisibility(View.VISIBLE);
                //用户中心广告
                mineBannerID.setAdapter(new BGABanner.Adapter<ImageView, BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
                        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideUtil.getInstance().displayImage(mActivity, itemView, model.getPicurl(), R.mipmap.pic_banner);
                    }
                });
                // Autoplay only makes sense with more than one ad; a single ad stays still.
                if (userBean.getUsercenterindexad().size() > 1) {
                    mineBannerID.setAutoPlayAble(true);
                } else {
                    mineBannerID.setAutoPlayAble(false);
                }
                mineBannerID.setData(userBean.getUsercenterindexad(), null);
                mineBannerID.startAutoPlay();
                mineBannerID.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        // Reads the list from userBean when clicked, so it follows the most recent
                        // response.
                        PageUtil.goNextPage(mActivity, userBean.getUsercenterindexad().get(position).getLinkurl());
                    }
                });
            } else {
                mineBannerID.setVisibility(View.GONE);
            }


            // Each of the five order badges follows the same rule. A non-empty count above zero is
            // shown as text; empty or zero hides the badge. Example: "3" shows a badge reading 3,
            // and "0" hides it.
            if (!TextUtils.isEmpty(userBean.getWaitpay())) {
                if (Integer.parseInt(userBean.getWaitpay()) > 0) {
                    mineDaiFuTvID.setVisibility(View.VISIBLE);
                    mineDaiFuTvID.setText(userBean.getWaitpay());
                } else {
                    mineDaiFuTvID.setVisibility(View.GONE);
                }
            } else {
                mineDaiFuTvID.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(userBean.getWaitdelivery())) {
                if (Integer.parseInt(userBean.getWaitdelivery()) > 0) {
                    mineDaiFaTvID.setVisibility(View.VISIBLE);
                    mineDaiFaTvID.setText(userBean.getWaitdelivery());
                } else {
                    mineDaiFaTvID.setVisibility(View.GONE);
                }
            } else {
                mineDaiFaTvID.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userBean.getWaitreceive())) {
                if (Integer.parseInt(userBean.getWaitreceive()) > 0) {
                    mineDaiShouTvID.setVisibility(View.VISIBLE);
                    mineDaiShouTvID.setText(userBean.getWaitreceive());
                } else {
                    mineDaiShouTvID.setVisibility(View.GONE);
                }
            } else {
                mineDaiShouTvID.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userBean.getWaitevaluate())) {
                if (Integer.parseInt(userBean.getWaitevaluate()) > 0) {
                    mineDaiPinTvID.setVisibility(View.VISIBLE);
                    mineDaiPinTvID.setText(userBean.getWaitevaluate());
                } else {
                    mineDaiPinTvID.setVisibility(View.GONE);
                }
            } else {
                mineDaiPinTvID.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userBean.getWaitevhou())) {
                if (Integer.parseInt(userBean.getWaitevhou()) > 0) {
                    mineShouHouTvID.setVisibility(View.VISIBLE);
                    mineShouHouTvID.setText(userBean.getWaitevhou());
                } else {
                    mineShouHouTvID.setVisibility(View.GONE);
                }
            } else {
                mineShouHouTvID.setVisibility(View.GONE);
            }

            //我的服务列表
            mineRecyclerViewID.setLayoutManager(new LinearLayoutManager(mActivity));
            // The service list gets a new adapter on every response, carrying the ticket count and
            // the customer-service fields.
            mineAdapter = new MineAdapter(mActivity, userBean.getTicketnum(), userBean.getKefushow(), userBean.getKefuuserid());
            mineRecyclerViewID.setAdapter(mineAdapter);

            // Only the exact string "0" marks the user as having no payment password; any other
            // value, null included, stores true.
            if ("0".equals(userBean.getPaypassword())) {
                SpUserUtil.getInstance().setHasPwd(false);
            } else {
                SpUserUtil.getInstance().setHasPwd(true);
            }
        }

        // These two values are written after the null-checked block, only when the response
        // carries data.
        if (userBean != null) {
            // t.getData() is the same object as userBean here.
            SpUserUtil.getInstance().setString("userLevel", t.getData().getLevel());
            SpUserUtil.getInstance().setString("userHead", t.getData().getFacepicurl());
        }
    }

    @Override
    public void onSuccessUserLiveStatus(MainBean<UserLiveStatusBean> t) {
        UserLiveStatusBean data = t.getData();
        // A live status of "9" enables the anchor entry in MainActivity and records it in
        // SpUserUtil. Any other status opens the gotourl page instead.
        if ("9".equals(data.getLivestatus())) {
            SpUserUtil.getInstance().setShowAnchor(true);
            ((MainActivity) getActivity()).showAnchor();
        } else {
            PageUtil.goH5Page(mActivity, data.getGotourl());
        }

    }

    @Override
    public void onHError(Throwable t) {
        // Only failures of the live-status request arrive here; the message is shown as a toast.
        ToastUtil.showToast(mActivity, NetResultExceptionUtil.getResultException(t).getErrMsg());
    }

    @Override
    public void onError(Throwable t) {
        // When the swipe layout is null, both the spinner reset and the toast are skipped.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtil.showToast(mActivity, NetResultExceptionUtil.getResultException(t).getErrMsg());
        }

    }

    /**
     * POSTING delivers on the thread that posted the event, so these view calls assume a
     * main-thread post.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(String event) {
        // Only the exact string "Mine" reacts; it repeats the reload and scroll-to-top done after
        // a web page returns.
        if (event.equals("Mine")) {
            httpMine();
            httpSignIn();
            nestedScrollView.fling(0);
            nestedScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard is needed because initView registers only when the user is logged in.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
