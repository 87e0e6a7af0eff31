/*
 * Holds an auction order's confirmation data. Top-level totals and the user's balance are strings,
 * and the goods and shop details sit in a nested AuctioninfoBean. Nothing here computes or checks
 * the totals, and every field is null until set.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 竞拍订单确认
 */
public class OrderAuctionCommitBean {

    /**
     * prices, totalnum and totalprice are separate strings, and nothing here keeps totalprice
     * consistent with the others.
     */
    private String prices;
    private String totalnum;
    private String totalprice;
    /**
     * A string, and nothing here compares it with totalprice.
     */
    private String useracc;
    /**
     * Null until setAuctioninfo is called, so callers must check it before reading the nested
     * fields.
     */
    private AuctioninfoBean auctioninfo;

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getUseracc() {
        return useracc;
    }

    public void setUseracc(String useracc) {
        this.useracc = useracc;
    }

    public AuctioninfoBean getAuctioninfo() {
        return auctioninfo;
    }

    public void setAuctioninfo(AuctioninfoBean auctioninfo) {
        this.auctioninfo = auctioninfo;
    }

    /**
     * Static, so an instance can be created without an outer object.
     */
    public static class AuctioninfoBean {

        private String logo;
        private String shopname;
        private String imgurl;
        private String goodsname;
        private String skuvalue;
        /**
         * The auction price as a string, parsed by callers.
         */
        private String auctionprice;
        /**
         * subnum and subexpr are independent strings, and nothing here relates them.
         */
        private String subnum;
        private String subexpr;
        private String isself;
        /**
         * The bond is a string kept apart from auctionprice; nothing here adds the two together.
         */
        private String auctionbond;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getSkuvalue() {
            return skuvalue;
        }

        public void setSkuvalue(String skuvalue) {
            this.skuvalue = skuvalue;
        }

        public String getAuctionprice() {
            return auctionprice;
        }

        public void setAuctionprice(String auctionprice) {
            this.auctionprice = auctionprice;
        }

        public String getSubnum() {
            return subnum;
        }

        public void setSubnum(String subnum) {
            this.subnum = subnum;
        }

        public String getSubexpr() {
            return subexpr;
        }

        public void setSubexpr(String subexpr) {
            this.subexpr = subexpr;
        }

        public String getIsself() {
            return isself;
        }

        public void setIsself(String isself) {
            this.isself = isself;
        }

        public String getAuctionbond() {
            return auctionbond;
        }

        public void setAuctionbond(String auctionbond) {
            this.auctionbond = auctionbond;
        }
    }
}
