/*
 * Shows one "user entered the room" row. setData fills the nickname text, the level-dependent
 * background and decorations, and the level icon, and records userid+nickname as the tag.
 * startAnimation() slides the level icon in and marks the row as showing. When that slide ends, a
 * Handler message delayed by two seconds sets the state back to idle and reports this row's index
 * to the ComeInAnimListener. The parent container reads the state and tag to decide which row is
 * free and whether a user is already on screen.
 */
package com.pelbelor.zhanhuolive.widget.live.comein;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.live.ComeInUserBean;

/**
 * 用于显示用户进入房间消息的ItemLayout
 */

public class ComeInItemLayout extends LinearLayout implements Animation.AnimationListener {
    public final String TAG = ComeInItemLayout.class.getSimpleName();
    /**
     * 默认状态
     */
    public static final int GIFTITEM_DEFAULT = 0;
    /**
     * 显示状态
     */
    public static final int GIFTITEM_SHOW = 1;

    /**
     * 布局显示时间
     */

    public static final int SHOW_TIME = 2000;

    private Context mContext;

    private ComeInUserBean comeInUserBean;

    private Animation translateAnim;
    private Animation numAnim;

    /**
     * Identifies this row to the listener. It is read from the first attribute of the
     * ComeInItemLayout styleable in XML, defaults to 0, and can be changed with setIndex.
     */
    public int index;

    /**
     * Holds GIFTITEM_SHOW from startAnimation() until the delayed handler message fires, then goes
     * back to GIFTITEM_DEFAULT; the parent only fills rows in the default state.
     */
    public int state = GIFTITEM_DEFAULT;
    /**
     * ivLevelView：用户等级图标
     * ivImageTView、ivImageBView：高等级用户显示的装饰图片
     */
    private ImageView ivLevelView, ivImageTView, ivImageBView;

    /**
     * tvMessage：用户进入房间的提示文字
     */
    private TextView tvMessage;
    private LinearLayout layout;

    /**
     * 用于控制消失
     */
    private Handler handler = new Handler() {
        // Bound to the looper of the thread that built this view, so the listener callback arrives
        // on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GIFTITEM_DEFAULT) {
                // Drops any other pending end messages, such as a second delayed message queued
                // because the slide ran twice, so the listener is told only once per display.
                handler.removeCallbacksAndMessages(null);
                state = GIFTITEM_DEFAULT;
                if (animListener != null) {
                    // The row is already idle when the listener runs, so the listener may refill
                    // it straight away.
                    animListener.comeInAnimEnd(index);
                }
            }
        }
    };

    /**
     * 监听ItemLayout动画播放状态
     */
    private ComeInAnimListener animListener;

    /**
     * 当前itemLayout的唯一标识
     */
    public String tag;

    public ComeInItemLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ComeInItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ComeInItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ComeInItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 该控件的初始化数据
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // The inflated children are attached to this layout, so the lookups below search this
        // view's own subtree.
        View view = inflate(context, R.layout.item_user_come_in, this);
        ivLevelView = view.findViewById(R.id.user_level_view);
        ivImageBView = view.findViewById(R.id.img_b_view);
        ivImageTView = view.findViewById(R.id.img_t_view);
        layout = view.findViewById(R.id.user_layout);
        tvMessage = view.findViewById(R.id.tv_message);
        mContext = context;
        //获取公共动画
        initTranslateAnim();
        initNumAnim();
        if (attrs == null) {
            return;
        }
        // Attributes exist only when the row is inflated from XML; rows created in code keep index
        // 0 unless setIndex is called.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ComeInItemLayout, 0, 0);
        if (ta == null) {
            return;
        }
        index = ta.getInteger(0, 0);
        ta.recycle();
    }

    /**
     * 给控件设置数据
     *
     * @param comeInUserBean
     */
    public void setData(ComeInUserBean comeInUserBean) {
        this.comeInUserBean = comeInUserBean;
        // Same key the parent builds to detect duplicates; for example, userid "42" and nickname
        // "Amy" give "42Amy".
        tag = comeInUserBean.getUserid() + comeInUserBean.getNickname();
        tvMessage.setText(this.comeInUserBean.getNickname() + "进入房间");
        //根据等级显示不同的背景和等级图标
        int level = Integer.parseInt(comeInUserBean.getLevel());
        // Levels 6 and up get the decorated background and both extra images; 5 and below hide the
        // images, so a reused row does not keep stale decoration.
        if (level > 5) {
            layout.setBackgroundResource(R.drawable.bg_radius_come_in_msg_2);
            ivImageTView.setVisibility(VISIBLE);
            ivImageBView.setVisibility(VISIBLE);
        } else {
            layout.setBackgroundResource(R.drawable.bg_radius_come_in_msg);
            ivImageTView.setVisibility(GONE);
            ivImageBView.setVisibility(GONE);
        }
        // Icons are offset by one: level "1" shows img_user_level_0 and level "7" shows
        // img_user_level_6.
        switch (comeInUserBean.getLevel()) {
            case "1":
                ivLevelView.setImageResource(R.mipmap.img_user_level_0);
                break;
            case "2":
                ivLevelView.setImageResource(R.mipmap.img_user_level_1);
                break;
            case "3":
                ivLevelView.setImageResource(R.mipmap.img_user_level_2);
                break;
            case "4":
                ivLevelView.setImageResource(R.mipmap.img_user_level_3);
                break;
            case "5":
                ivLevelView.setImageResource(R.mipmap.img_user_level_4);
                break;
            case "6":
                ivLevelView.setImageResource(R.mipmap.img_user_level_5);
                break;
            case "7":
                ivLevelView.setImageResource(R.mipmap.img_user_level_6);
                break;
            case "8":
                ivLevelView.setImageResource(R.mipmap.img_user_level_7);
                break;
            case "9":
                ivLevelView.setImageResource(R.mipmap.img_user_level_8);
                break;
            case "10":
                ivLevelView.setImageResource(R.mipmap.img_user_level_9);
                break;

            // Levels outside "1" to "10" keep whatever icon the previous setData call set.
            default:
                break;

        }
    }

    /**
     * ComeInItemLayout，设置动画效果
     */
    public void startAnimation() {
        //设置布局的动画效果
        ivLevelView.startAnimation(translateAnim);
        // The row is marked showing at once, so a parent check right after this call already sees
        // it as busy.
        state = GIFTITEM_SHOW;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == translateAnim) {
            // Removes the finished slide; it ended at zero offset, so the icon stays where the
            // layout placed it.
            ivLevelView.clearAnimation();
            //2秒后开始动画结束
            handler.sendEmptyMessageDelayed(GIFTITEM_DEFAULT, SHOW_TIME);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * 平移动画设置
     */
    private void initTranslateAnim() {
        // Starts 300 pixels left of the icon's laid-out position and moves only horizontally to it
        // over 200 ms.
        translateAnim = new TranslateAnimation(-300f, 0f, 0f, 0f);
        translateAnim.setDuration(200);
        translateAnim.setFillAfter(true);
        // This view receives the end callback, which starts the two-second display timer, so about
        // 2.2 s pass from the start to the listener call.
        translateAnim.setAnimationListener(this);
    }

    /**
     * 数字大小变化动画设置
     */
    private void initNumAnim() {
        numAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF
                , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        numAnim.setDuration(200);
        numAnim.setAnimationListener(this);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMyTag() {
        return tag;
    }

    public void setMyTag(String tag) {
        this.tag = tag;
    }

    public ComeInAnimListener getAnimListener() {
        return animListener;
    }

    public void setAnimListener(ComeInAnimListener animListener) {
        this.animListener = animListener;
    }
}
