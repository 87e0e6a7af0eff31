/*
 * Models the cart as a list of shops (ListBean), each holding its own list of goods (CartBean).
 * Both levels carry an isChoosed flag that starts false and is set only through its setter, so
 * selection lives beside the data. Prices, bonuses, counts and stock are strings that callers must
 * parse before doing arithmetic. Nothing in these classes keeps a shop's flag in step with its
 * items' flags.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

/**
 * 购物车列表
 */
public class CartListBean {

    /**
     * Null until setList is called, so an empty or missing cart must be checked before use.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One shop's part of the cart.
     */
    public static class ListBean {

        private String shanghuid;
        private String shopname;
        private String logo;
        private String isself;
        /**
         * This shop's goods, null until set.
         */
        private List<CartBean> cart;
        /**
         * Shop-level selection, false for every new object.
         */
        private boolean isChoosed = false;

        public String getShanghuid() {
            return shanghuid;
        }

        public void setShanghuid(String shanghuid) {
            this.shanghuid = shanghuid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIsself() {
            return isself;
        }

        public void setIsself(String isself) {
            this.isself = isself;
        }

        public List<CartBean> getCart() {
            return cart;
        }

        public void setCart(List<CartBean> cart) {
            this.cart = cart;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        /**
         * Stores only this shop's flag; the items in cart keep their own flags unchanged.
         */
        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        /**
         * One line of goods in the cart.
         */
        public static class CartBean {

            private String cartid;
            private String goodsid;
            private String goodsname;
            private String imgurl;
            private String skuid;
            private String skuvalue;
            /**
             * A string: for example, price "12.50" with num "2" gives 25.00 only after both are
             * parsed and multiplied.
             */
            private String price;
            private String bonus;
            private String showbonus;
            /**
             * num and kucun are both strings, and nothing here checks num against kucun.
             */
            private String num;
            private String kucun;
            /**
             * Item-level selection, false for every new object.
             */
            private boolean isChoosed = false;

            public String getCartid() {
                return cartid;
            }

            public void setCartid(String cartid) {
                this.cartid = cartid;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getSkuid() {
                return skuid;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public String getSkuvalue() {
                return skuvalue;
            }

            public void setSkuvalue(String skuvalue) {
                this.skuvalue = skuvalue;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getBonus() {
                return bonus;
            }

            public void setBonus(String bonus) {
                this.bonus = bonus;
            }

            public String getShowbonus() {
                return showbonus;
            }

            public void setShowbonus(String showbonus) {
                this.showbonus = showbonus;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getKucun() {
                return kucun;
            }

            public void setKucun(String kucun) {
                this.kucun = kucun;
            }

            public boolean isChoosed() {
                return isChoosed;
            }

            /**
             * Stores only this item's flag and leaves the shop's flag unchanged.
             */
            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }
        }
    }
}
