/*
 * Aggregates one mall record: a cart count string, one AdinfoBean, and four lists of banner, class
 * and product beans. Nothing is computed here; the setters store references as given and the
 * getters return the same list objects. Changes a caller makes to a returned list are therefore
 * seen by every later reader of this bean. Any list, and the ad block, is null until set, so
 * callers must check before iterating.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

public class MallBean {

    private String cartnum;
    private AdinfoBean adinfo;
    /**
     * topbanners and middlebanners share the BannerBean element type, which MineInfo also uses for
     * usercenterindexad, so code written for one of these lists applies to the others without
     * conversion.
     */
    private List<BannerBean> topbanners;
    private List<BannerBean> middlebanners;
    private List<MallClassBean> classtype;
    /**
     * goodshot holds NewProductListBean elements, the same element type that
     * NewProductBean.getList returns, so both lists can be passed to the same consumer.
     */
    private List<NewProductListBean> goodshot;

    public String getCartnum() {
        return cartnum;
    }

    public void setCartnum(String cartnum) {
        this.cartnum = cartnum;
    }

    public AdinfoBean getAdinfo() {
        return adinfo;
    }

    public void setAdinfo(AdinfoBean adinfo) {
        this.adinfo = adinfo;
    }

    public List<BannerBean> getTopbanners() {
        return topbanners;
    }

    public void setTopbanners(List<BannerBean> topbanners) {
        this.topbanners = topbanners;
    }

    public List<BannerBean> getMiddlebanners() {
        return middlebanners;
    }

    public void setMiddlebanners(List<BannerBean> middlebanners) {
        this.middlebanners = middlebanners;
    }

    public List<MallClassBean> getClasstype() {
        return classtype;
    }

    public void setClasstype(List<MallClassBean> classtype) {
        this.classtype = classtype;
    }

    public List<NewProductListBean> getGoodshot() {
        return goodshot;
    }

    public void setGoodshot(List<NewProductListBean> goodshot) {
        this.goodshot = goodshot;
    }

    /**
     * Static nested, so it can be created without a MallBean instance. It pairs a link string with
     * a picture string for each of three positions: left, upper right and lower right. These six
     * fields are independent, and nothing checks that a link and its matching picture are both
     * set.
     */
    public static class AdinfoBean {

        private String leftadlink;
        private String upperrightadlink;
        private String lowerrightadlink;
        private String leftadpic;
        private String upperrightadpic;
        private String lowerrightadpic;

        public String getLeftadlink() {
            return leftadlink;
        }

        public void setLeftadlink(String leftadlink) {
            this.leftadlink = leftadlink;
        }

        public String getUpperrightadlink() {
            return upperrightadlink;
        }

        public void setUpperrightadlink(String upperrightadlink) {
            this.upperrightadlink = upperrightadlink;
        }

        public String getLowerrightadlink() {
            return lowerrightadlink;
        }

        public void setLowerrightadlink(String lowerrightadlink) {
            this.lowerrightadlink = lowerrightadlink;
        }

        public String getLeftadpic() {
            return leftadpic;
        }

        public void setLeftadpic(String leftadpic) {
            this.leftadpic = leftadpic;
        }

        public String getUpperrightadpic() {
            return upperrightadpic;
        }

        public void setUpperrightadpic(String upperrightadpic) {
            this.upperrightadpic = upperrightadpic;
        }

        public String getLowerrightadpic() {
            return lowerrightadpic;
        }

        public void setLowerrightadpic(String lowerrightadpic) {
            this.lowerrightadpic = lowerrightadpic;
        }
    }
}
