/*
 * Maps a numeric rating onto a row of five ImageViews by choosing one drawable per slot through a
 * chain of range checks. initScoreView shows whole points with one image and a fractional
 * remainder with a half image in the next slot. The remaining slots get an empty image.
 * initLocalLifeScoreView uses only two images and drops any fraction. The two methods share no
 * state, and each call sets all five slots.
 */
package com.pelbelor.zhanhuolive.util;

import android.widget.ImageView;

import com.pelbelor.zhanhuolive.R;

/**
 * 评星View工具类
 */

public class EvaluateStarsUtil {

    /**
     * 电商评价
     */
    public static void initScoreView(ImageView[] view, float score){
        // The array must hold at least five views, since indices 0 to 4 are set unconditionally.
        // Every branch assigns all five, so images left from an earlier call, such as on a reused
        // row, are always overwritten.
        if(score == 0){
            // A score of exactly 0 shows star2 everywhere, and a score of 5 shows star1
            // everywhere, so star1 marks an earned slot and star2 an unearned one.
            view[0].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[1].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[2].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[3].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[4].setImageResource(R.mipmap.shop_con_pinglun_star2);
        }else if(0<score&& score<1){
            // A fraction below 1 puts the half image in the first slot. The same rule moves the
            // half image one slot to the right for each whole point below it.
            view[0].setImageResource(R.mipmap.ic_star_half);
            view[1].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[2].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[3].setImageResource(R.mipmap.shop_con_pinglun_star2);

            view[4].setImageResource(R.mipmap.shop_con_pinglun_star2);
        }else if(score==1){
            // Whole scores are matched with exact float equality, so a value such as 0.9999 from
            // arithmetic lands in the half-image branch, not here.
            view[0].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[1].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[2].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[3].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[4].setImageResource(R.mipmap.shop_con_pinglun_star2);
        }else if(1<score&& score<2){
            // Example: 1.5 passes 1<score<2, giving one earned image, a half image at index 1, and
            // three empty ones.
            view[0].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[1].setImageResource(R.mipmap.ic_star_half);
            view[2].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[3].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[4].setImageResource(R.mipmap.shop_con_pinglun_star2);
        }else if(score==2){
            view[0].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[1].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[2].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[3].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[4].setImageResource(R.mipmap.shop_con_pinglun_star2);
        }else if(2<score&& score<3){
            view[0].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[1].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[2].setImageResource(R.mipmap.ic_star_half);
            view[3].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[4].setImageResource(R.mipmap.shop_con_pinglun_star2);
        }else if(score==3){
            view[0].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[1].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[2].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[3].setImageResource(R.mipmap.shop_con_pinglun_star2);
            view[4].setImageResource(R.mipmap.shop_con_pinglun_star2);
        }else if(3<score&& score<4){
            view[0].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[1].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[2].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[3].setImageResource(R.mipmap.ic_star_half);
            view[4].setImageResource(R.mipmap.shop_con_pinglun_star2);
        }else if(score==4){
            view[0].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[1].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[2].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[3].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[4].setImageResource(R.mipmap.shop_con_pinglun_star2);
        }else if(4<score&& score<5){
            view[0].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[1].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[2].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[3].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[4].setImageResource(R.mipmap.ic_star_half);
        }else{
            // Scores of 5 or more reach this branch, and so do negative scores and NaN, because
            // every earlier comparison is false for them. All of these show five earned images.
            view[0].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[1].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[2].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[3].setImageResource(R.mipmap.shop_con_pinglun_star1);
            view[4].setImageResource(R.mipmap.shop_con_pinglun_star1);
        }
    }

    /**
     * 到店小票评价
     */
    public static void initLocalLifeScoreView(ImageView[] view, float score){
        // Unlike initScoreView there is no half image: pingjia2 marks earned slots and pingjia1
        // the rest. The same five-view requirement applies.
        if(score == 0){
            view[0].setImageResource(R.mipmap.pingjia1);
            view[1].setImageResource(R.mipmap.pingjia1);
            view[2].setImageResource(R.mipmap.pingjia1);
            view[3].setImageResource(R.mipmap.pingjia1);
            view[4].setImageResource(R.mipmap.pingjia1);
        }else if(0<score&& score<1){
            // Scores strictly between 0 and 1 render the same as 0, so the fraction is dropped
            // rather than shown.
            view[0].setImageResource(R.mipmap.pingjia1);
            view[1].setImageResource(R.mipmap.pingjia1);
            view[2].setImageResource(R.mipmap.pingjia1);
            view[3].setImageResource(R.mipmap.pingjia1);
            view[4].setImageResource(R.mipmap.pingjia1);
        }else if(score==1){
            view[0].setImageResource(R.mipmap.pingjia2);
            view[1].setImageResource(R.mipmap.pingjia1);
            view[2].setImageResource(R.mipmap.pingjia1);
            view[3].setImageResource(R.mipmap.pingjia1);
            view[4].setImageResource(R.mipmap.pingjia1);
        }else if(1<score&& score<2){
            // Each open interval repeats the layout of the whole number below it, so 1.5 shows one
            // pingjia2, exactly like 1.
            view[0].setImageResource(R.mipmap.pingjia2);
            view[1].setImageResource(R.mipmap.pingjia1);
            view[2].setImageResource(R.mipmap.pingjia1);
            view[3].setImageResource(R.mipmap.pingjia1);
            view[4].setImageResource(R.mipmap.pingjia1);
        }else if(score==2){
            view[0].setImageResource(R.mipmap.pingjia2);
            view[1].setImageResource(R.mipmap.pingjia2);
            view[2].setImageResource(R.mipmap.pingjia1);
            view[3].setImageResource(R.mipmap.pingjia1);
            view[4].setImageResource(R.mipmap.pingjia1);
        }else if(2<score&& score<3){
            view[0].setImageResource(R.mipmap.pingjia2);
            view[1].setImageResource(R.mipmap.pingjia2);
            view[2].setImageResource(R.mipmap.pingjia1);
            view[3].setImageResource(R.mipmap.pingjia1);
            view[4].setImageResource(R.mipmap.pingjia1);
        }else if(score==3){
            view[0].setImageResource(R.mipmap.pingjia2);
            view[1].setImageResource(R.mipmap.pingjia2);
            view[2].setImageResource(R.mipmap.pingjia2);
            view[3].setImageResource(R.mipmap.pingjia1);
            view[4].setImageResource(R.mipmap.pingjia1);
        }else if(3<score&& score<4){
            view[0].setImageResource(R.mipmap.pingjia2);
            view[1].setImageResource(R.mipmap.pingjia2);
            view[2].setImageResource(R.mipmap.pingjia2);
            view[3].setImageResource(R.mipmap.pingjia1);
            view[4].setImageResource(R.mipmap.pingjia1);
        }else if(score==4){
            view[0].setImageResource(R.mipmap.pingjia2);
            view[1].setImageResource(R.mipmap.pingjia2);
            view[2].setImageResource(R.mipmap.pingjia2);
            view[3].setImageResource(R.mipmap.pingjia2);
            view[4].setImageResource(R.mipmap.pingjia1);
        }else if(4<score&& score<5){
            // A score of 4.9 still shows only four pingjia2; only a score of 5 or more reaches the
            // all-earned branch.
            view[0].setImageResource(R.mipmap.pingjia2);
            view[1].setImageResource(R.mipmap.pingjia2);
            view[2].setImageResource(R.mipmap.pingjia2);
            view[3].setImageResource(R.mipmap.pingjia2);
            view[4].setImageResource(R.mipmap.pingjia1);
        }else{
            // As in initScoreView, scores of 5 or more, negative scores and NaN all end here and
            // show five earned images.
            view[0].setImageResource(R.mipmap.pingjia2);
            view[1].setImageResource(R.mipmap.pingjia2);
            view[2].setImageResource(R.mipmap.pingjia2);
            view[3].setImageResource(R.mipmap.pingjia2);
            view[4].setImageResource(R.mipmap.pingjia2);
        }
    }

}
