/*
 * Every gift goes into a FIFO queue, and showNext starts a row only while fewer than MAX_ROWS
 * children are attached. Each row schedules its own exit SHOW_TIME ms after it is added. When the
 * exit animation ends, the row is removed and showNext runs again, so waiting gifts fill freed
 * slots in arrival order. loadGift adds views, so it must be called on the UI thread.
 */
package com.pelbelor.zhanhuolive.widget.live.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.live.GiftBean;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.LinkedList;

/**
 * Shows sent gifts as rows ("avatar, name, 送出 gift, image, x count"), at most two at a time.
 * Each row slides in (gift_in), stays SHOW_TIME and fades out (gift_out); gifts that arrive
 * while both rows are busy wait in a queue.
 */
public class GiftRootLayout extends LinearLayout {
    /**
     * Compared with getChildCount(), so any other child added to this layout also takes a slot.
     */
    private static final int MAX_ROWS = 2;
    /**
     * Milliseconds from adding the row to starting gift_out, so gift_in's own duration is
     * included.
     */
    private static final int SHOW_TIME = 3000;

    /**
     * Unbounded, and drained only by showNext.
     */
    private final LinkedList<GiftBean> queue = new LinkedList<>();

    public GiftRootLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GiftRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void loadGift(GiftBean giftBean) {
        queue.add(giftBean);
        showNext();
    }

    private void showNext() {
        // When the queue is empty or both slots are busy, nothing happens; a waiting gift stays
        // queued until a row is removed.
        if (queue.isEmpty() || getChildCount() >= MAX_ROWS) {
            return;
        }
        // poll takes the oldest gift first.
        final View row = createRow(queue.poll());
        addView(row);
        row.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.gift_in));
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.gift_out);
                out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // 动画回调中不能直接移除View
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Removing the row frees a slot, and showNext immediately pulls
                                // the next queued gift, if any.
                                removeView(row);
                                showNext();
                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                row.startAnimation(out);
            }
        }, SHOW_TIME);
    }

    private View createRow(GiftBean bean) {
        // Inflated against this layout for its layout params but not attached; showNext adds it.
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_root_row, this, false);
        ImageView avatarView = row.findViewById(R.id.gift_user_avatar);
        ImageView giftView = row.findViewById(R.id.gift_image);
        GlideUtil.LoadCircleImage(getContext(), bean.getUserAvatar(), avatarView);
        GlideUtil.getInstance().displayImage(getContext(), giftView, bean.getGiftImage(), R.mipmap.pic_thumb);
        ((TextView) row.findViewById(R.id.gift_user_name)).setText(bean.getUserName());
        ((TextView) row.findViewById(R.id.gift_name)).setText("送出 " + bean.getGiftName());
        ((TextView) row.findViewById(R.id.gift_num)).setText("x" + bean.getGroup());
        return row;
    }
}
