/*
 * Queues users who enter the room and shows them in two child ComeInItemLayout rows, which are
 * found by id after layout. Incoming users go into a map keyed by numeric user id in descending
 * order, so the largest id is shown first, and showUser fills whichever row is idle. When a row's
 * display timer ends it calls comeInAnimEnd, which starts an out animation on a row. The end of
 * each out animation calls showUser to take the next queued user. loadUser and showUser need
 * onLayout to have run, because the rows stay null until then.
 */
package com.pelbelor.zhanhuolive.widget.live.comein;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.live.ComeInUserBean;

import java.util.Comparator;
import java.util.TreeMap;

public class ComeInRootLayout extends LinearLayout implements Animation.AnimationListener, ComeInAnimListener {
    public final String TAG = ComeInRootLayout.class.getSimpleName();
    private ComeInItemLayout firstItemLayout;
    private ComeInItemLayout lastItemLayout;

    /**
     * Each row gets its own in and out Animation instances, loaded separately from the same
     * resources, so the two rows can animate at different times without sharing timing state.
     */
    private Animation firstGiftItemInAnim;
    private Animation firstGiftItemOutAnim;
    private Animation lastGiftItemInAnim;
    private Animation lastGiftItemOutAnim;

    /**
     * Reversed comparator: keys 5, 12 and 9 iterate as 12, 9, 5, so getUserBean returns the user
     * with id 12 first.
     */
    private final TreeMap<Long, ComeInUserBean> userBeanTreeMap = new TreeMap<>(new Comparator<Long>() {
        @Override
        public int compare(Long o1, Long o2) {
            return o2.compareTo(o1);
        }
    });

    public ComeInRootLayout(Context context) {
        super(context);
        init(context);
    }

    public ComeInRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComeInRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ComeInRootLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        firstGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
        firstGiftItemInAnim.setFillAfter(true);

        firstGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        firstGiftItemOutAnim.setFillAfter(true);

        lastGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
        lastGiftItemInAnim.setFillAfter(true);

        lastGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        lastGiftItemOutAnim.setFillAfter(true);

        // Only the out animations have this listener, so in animations that end never trigger
        // showUser.
        firstGiftItemOutAnim.setAnimationListener(this);
        lastGiftItemOutAnim.setAnimationListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs only on a layout change with children present; both ids must exist in the subtree
        // or setAnimListener throws NullPointerException.
        if (!changed || getChildCount() == 0) {
            return;
        }
        firstItemLayout = findViewById(R.id.firstComeInItemLayout);
        firstItemLayout.setAnimListener(this);

        lastItemLayout = findViewById(R.id.lastComeInItemLayout);
        lastItemLayout.setAnimListener(this);
    }

    /**
     * 加载用户进入房间消息
     *
     * @param comeInUserBean
     */
    public void loadUser(ComeInUserBean comeInUserBean) {
        //用户列表为空
        if (userBeanTreeMap == null) {
            return;
        }
        //当某位已经进入房间用户，目前正在进行动画，则直接返回
        String itemTag = comeInUserBean.getUserid() + comeInUserBean.getNickname();
        // Skips a user whose userid+nickname row is showing now; getMyTag is non-null here because
        // showUser calls setData before the row enters GIFTITEM_SHOW.
        if (firstItemLayout.getState() == ComeInItemLayout.GIFTITEM_SHOW && firstItemLayout.getMyTag().equals(itemTag)) {
            return;
        }
        if (lastItemLayout.getState() == ComeInItemLayout.GIFTITEM_SHOW && lastItemLayout.getMyTag().equals(itemTag)) {
            return;
        }
        addUser(comeInUserBean);
    }

    /**
     * 将指定用户加入待显示列表
     *
     * @param comeInUserBean 指定用户
     */
    public void addUser(ComeInUserBean comeInUserBean) {
        if (userBeanTreeMap == null) {
            return;
        }
        // Only the first user into an empty queue calls showUser directly; later users wait until
        // an out animation ends and calls it.
        if (userBeanTreeMap.size() == 0) {
            // userid must parse as a long; otherwise NumberFormatException is thrown and nothing
            // is queued.
            userBeanTreeMap.put(Long.parseLong(comeInUserBean.getUserid()), comeInUserBean);
            showUser();
        } else {
            for (Long itemKey : userBeanTreeMap.keySet()) {
                ComeInUserBean UserBean = userBeanTreeMap.get(itemKey);
                // A userid+nickname match replaces the queued bean with the newer one, and
                // returning right after changing the map stops the key-set iterator from being
                // used again.
                if ((comeInUserBean.getUserid() + comeInUserBean.getNickname()).equals(UserBean.getUserid() + UserBean.getNickname())) {
                    userBeanTreeMap.remove(Long.parseLong(comeInUserBean.getUserid()));
                    userBeanTreeMap.put(Long.parseLong(comeInUserBean.getUserid()), comeInUserBean);
                    return;
                }
            }
            // A user with the same id but a different nickname also lands here and replaces the
            // existing entry, because the key is only the id.
            userBeanTreeMap.put(Long.parseLong(comeInUserBean.getUserid()), comeInUserBean);
        }
    }

    /**
     * 轮询显示
     */
    public void showUser() {
        if (isEmpty()) {
            return;
        }
        // The first row is preferred; if both rows are showing, the user stays queued.
        if (firstItemLayout.getState() == ComeInItemLayout.GIFTITEM_DEFAULT) {
            //第一个布局空闲
            firstItemLayout.setData(getUserBean());
            firstItemLayout.setVisibility(VISIBLE);
            //首先是布局进入动画，然后是等级图标的平移动画
            firstItemLayout.startAnimation(firstGiftItemInAnim);
            firstItemLayout.startAnimation();
        } else if (lastItemLayout.getState() == ComeInItemLayout.GIFTITEM_DEFAULT) {
            //第二个布局空闲
            lastItemLayout.setData(getUserBean());
            lastItemLayout.setVisibility(VISIBLE);
            lastItemLayout.startAnimation(lastGiftItemInAnim);
            lastItemLayout.startAnimation();
        }
    }

    /**
     * 当前需要显示的用户
     *
     * @return
     */
    public ComeInUserBean getUserBean() {
        ComeInUserBean userBean = null;
        // Returns null on an empty queue; showUser checks isEmpty before calling this.
        if (userBeanTreeMap.size() != 0) {
            userBean = userBeanTreeMap.firstEntry().getValue();
            // The entry is removed as it is taken, so each queued user is shown once unless added
            // again.
            userBeanTreeMap.remove(userBeanTreeMap.firstKey());
        }
        return userBean;
    }

    //判断当前是否还有用户
    public boolean isEmpty() {
        return userBeanTreeMap == null || userBeanTreeMap.size() == 0;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Fires only for the out animations, so each row that leaves triggers an attempt to show the
     * next queued user.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        //显示下一个
        showUser();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void comeInAnimEnd(int position) {
        //进场动画结束，布局切出
        switch (position) {
            // Position is the index of the row whose timer ended: 0 starts the out animation on
            // lastItemLayout and 1 on firstItemLayout. Other values start nothing, so that row
            // does not lead to another showUser call.
            case 0:
                //lastItemLayout切出动画
                lastItemLayout.startAnimation(lastGiftItemOutAnim);
                break;
            case 1:
                //firstItemLayout切出动画
                firstItemLayout.startAnimation(firstGiftItemOutAnim);
                break;
            default:
                break;
        }
    }
}
