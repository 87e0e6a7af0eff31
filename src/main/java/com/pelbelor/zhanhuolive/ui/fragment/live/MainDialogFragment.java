/*
 * Keeps one room container that moves between the pages of an endless vertical pager, and moves
 * the shared video view flMain with it as the user drags. Control runs as follows: onCreate reads
 * the room arguments, onViewCreated installs the adapter at START_PAGE, instantiateItem puts the
 * first LayerFragment there, settling on another page sends getNextRoomData, and the reply either
 * moves the container and swaps in a new LayerFragment or scrolls back. currentPage, targetPage,
 * targetType and layerFragment are the state these steps share; targetPage and targetType matter
 * only between a request and its reply. setPullLiveListener must be called before the user presses
 * back or a room is built.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.live.NextRoomBean;
import com.pelbelor.zhanhuolive.model.NextRoomPresenter;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.roomutil.IMLVBLiveRoomListener;
import com.pelbelor.zhanhuolive.roomutil.PullLiveListener;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播间滑动层：全屏对话框盖在视频(flMain)上，竖向 ViewPager 上下滑切换直播间。
 * 当前页放房间容器，里面是当前房间的 LayerFragment；其余页显示加载页。
 * 滑到新页先问 UserLiveRoomRand/getNextRoomData 有没有下一个房间，有就在新页换上新的 LayerFragment
 * (它用 getRoom 取房间，types 为滑动方向 "1" 上滑 / "2" 下滑)，没有就提示并滑回原页。两者的 unroomid 都是当前显示的房间。
 */
public class MainDialogFragment extends DialogFragment implements NextRoomPresenter.NextRoomUI {
    @BindView(R.id.viewpager)
    VerticalViewPager viewPager;

    /**
     * Integer.MAX_VALUE / 2 is 1073741823, leaving about a billion pages to swipe in each
     * direction from the start.
     */
    private static final int START_PAGE = Integer.MAX_VALUE / 2;

    private FrameLayout flMain;
    private String roomid;
    private String shareuserid;
    private PullLiveListener mPullLiveListener;
    private Unbinder unbinder;

    /** 装当前房间 LayerFragment 的容器，随当前页移动 */
    private FrameLayout roomContainer;
    private LayerFragment layerFragment;
    /** 当前房间所在页 */
    private int currentPage = START_PAGE;
    /** 等 getNextRoomData 回复时滑到的页和方向 */
    private int targetPage;
    private String targetType;
    private final NextRoomPresenter nextRoomPresenter = new NextRoomPresenter();

    /** 系统重建时用：房间 id 在 arguments 里，flMain 从宿主 Activity 取 */
    public MainDialogFragment() {
    }

    /**
     * The ids go into arguments so they survive recreation, while flMain is kept only in the
     * field.
     */
    public MainDialogFragment(FrameLayout flMain, String roomid, String shareuserid) {
        this.flMain = flMain;
        Bundle arguments = new Bundle();
        arguments.putString("roomid", roomid);
        arguments.putString("shareuserid", shareuserid);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomid = getArguments().getString("roomid");
        shareuserid = getArguments().getString("shareuserid");
        // 重建时恢复的房间层已没有所在的页，先移除；ViewPager 建页时按 roomid 重新放一个
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            // commitNow removes each restored fragment at once, before the pager can instantiate
            // its first page.
            getChildFragmentManager().beginTransaction().remove(restored).commitNow();
        }
    }

    public void setPullLiveListener(PullLiveListener pullLiveListener) {
        this.mPullLiveListener = pullLiveListener;
    }

    /** 播放回调交给宿主 Activity 转发 */
    public void setPlayCallback(IMLVBLiveRoomListener.PlayCallback playCallback) {
        ((PullLiveIndexActivity) getActivity()).setPlayCallback(playCallback);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 返回键离开直播间并关闭页面
        return new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                // Back does not dismiss the dialog; it only calls stopPlay(true), which needs
                // mPullLiveListener set first.
                mPullLiveListener.stopPlay(true);
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The activity's view replaces whatever the constructor stored, so a recreated dialog also
        // has its video view.
        flMain = getActivity().findViewById(R.id.flmain);
        roomContainer = new FrameLayout(getActivity());
        // A fresh id lets replace in showRoom find the container; instantiateItem adds it to a
        // page before calling showRoom, and the asynchronous commit finds it there.
        roomContainer.setId(View.generateViewId());
        viewPager.setAdapter(new RoomPagerAdapter());
        // 重建时不恢复页码：房间总在 START_PAGE 那页
        viewPager.setSaveEnabled(false);
        // Jumping without animation puts the pager on the room page before the scroll listener
        // below is registered, so no request fires.
        viewPager.setCurrentItem(START_PAGE, false);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 视频跟着当前房间页一起移动
                if (position == currentPage) {
                    // Dragging up from the room page: the offset grows from 0 and the video moves
                    // up by the same number of pixels.
                    flMain.setTranslationY(-positionOffsetPixels);
                } else if (position == currentPage - 1) {
                    // Dragging down: the pager reports the page above as position, so with height
                    // 2000 and a 300px pull the offset is 1700 and the video moves down 2000 -
                    // 1700 = 300.
                    flMain.setTranslationY(viewPager.getHeight() - positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Fires once the pager settles on a page other than the room page; settling back
                // on currentPage sends nothing.
                if (state == VerticalViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() != currentPage) {
                    targetPage = viewPager.getCurrentItem();
                    // A higher page means the user swiped up, giving "1"; a lower one gives "2".
                    targetType = targetPage > currentPage ? "1" : "2";
                    Map<String, String> params = new HashMap<>();
                    // unroomid is the room now shown, which after earlier swipes can differ from
                    // the opening roomid.
                    params.put("unroomid", layerFragment.roomID);
                    params.put("type", targetType);
                    nextRoomPresenter.getNextRoomData(MainDialogFragment.this, Parameter.initParameter(params, "getNextRoomData", 1), MainDialogFragment.this);
                }
            }
        });
    }

    @Override
    public void showNextRoom(MainBean<NextRoomBean> nextRoomBeanMainBean) {
        // Any code other than "1" counts as no room: the reply's msg is shown and the pager
        // scrolls back.
        if (!"1".equals(nextRoomBeanMainBean.getCode())) {
            backToRoom(nextRoomBeanMainBean.getMsg());
            return;
        }
        currentPage = targetPage;
        FrameLayout page = viewPager.findViewWithTag(currentPage);
        moveRoomTo(page);
        // The video now sits under the new current page at rest, so its drag offset is cleared.
        flMain.setTranslationY(0);
        // The new layer gets the previous room's id plus the direction and fetches the adjacent
        // room itself; only the reply's code is read here.
        showRoom(layerFragment.roomID, "", targetType);
    }

    @Override
    public void nextRoomError(Throwable throwable) {
        backToRoom(NetResultExceptionUtil.getResultException(throwable).getErrMsg());
    }

    /** 没有可切换的房间：提示并滑回当前房间 */
    private void backToRoom(String msg) {
        ToastUtil.showToast(getActivity(), msg);
        // Animated scroll back; settling on currentPage triggers no new request.
        viewPager.setCurrentItem(currentPage, true);
    }

    /**
     * 在房间容器里换上新的 LayerFragment。type 为空按 roomid 取详情(detail)，否则按滑动方向取房间(getRoom)。
     */
    private void showRoom(String id, String shareUserId, String type) {
        // The ids go both to the constructor and into arguments, so a recreated LayerFragment can
        // read them back.
        layerFragment = new LayerFragment(id, shareUserId, this, type);
        Bundle arguments = new Bundle();
        arguments.putString("roomId", id);
        arguments.putString("shareUserId", shareUserId);
        arguments.putString("types", type);
        layerFragment.setArguments(arguments);
        layerFragment.setPullLiveListener(mPullLiveListener);
        getChildFragmentManager().beginTransaction()
                .replace(roomContainer.getId(), layerFragment)
                .commitAllowingStateLoss();
    }

    /** 房间容器移到 page，原来那页换回加载页 */
    private void moveRoomTo(FrameLayout page) {
        // A view can have only one parent, so the container leaves its old page, which gets a
        // loading view, before joining the new one.
        FrameLayout oldPage = (FrameLayout) roomContainer.getParent();
        if (oldPage != null) {
            oldPage.removeView(roomContainer);
            addLoadingView(oldPage);
        }
        page.removeAllViews();
        page.addView(roomContainer);
    }

    private void addLoadingView(FrameLayout page) {
        page.addView(LayoutInflater.from(page.getContext()).inflate(R.layout.fragment_loading, page, false));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 重建后回到正在看的房间；滑到的房间不带分享人
        if (layerFragment != null && !layerFragment.roomID.equals(roomid)) {
            getArguments().putString("roomid", layerFragment.roomID);
            getArguments().putString("shareuserid", "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 页数不设限，从中间开始，上下都能滑。每页是一个 FrameLayout，以页码为 tag。
     */
    private class RoomPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Effectively endless: with the start in the middle, neither end is reachable in
            // practice.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            page.setTag(position);
            container.addView(page);
            // Only the first build of the room page hosts the room; once layerFragment exists, new
            // pages, including a rebuilt currentPage, get a loading view.
            if (position == currentPage && layerFragment == null) {
                // 第一个房间：按进入时的 roomid 取详情
                page.addView(roomContainer);
                showRoom(roomid, shareuserid, "");
            } else {
                addLoadingView(page);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
