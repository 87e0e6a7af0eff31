/*
 * Models an order-commit record as a tree. The top level holds totals, an AddressBean and a list
 * of ListBean groups, and each ListBean holds its own subtotal strings, coupon data and a list of
 * CartBean lines. Every amount and count is a String, and no method sums, checks or rounds
 * anything. The top-level totals are therefore not derived from the group subtotals or the cart
 * lines, and can disagree unless the code that fills the bean keeps them aligned. Getters return
 * the stored lists themselves, so edits made through a returned list change this object.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists; all eleven top-level fields start null.
 */
public class OrderCommitBean {

    /**
     * prices and totalprice are separate strings; setting one leaves the other untouched.
     */
    private String prices;
    private String totalnum;
    private String totalprice;
    private AddressBean addr;
    private List<ListBean> list;
    private String expprice;
    private String direct;
    /**
     * acc and useracc are independent strings with no relation enforced here, and comparing
     * amounts as text gives the wrong order: "9.5".compareTo("10.0") is positive although 9.5 is
     * less than 10.0, so parse both and handle null first.
     */
    private String acc;
    private String useracc;
    private String ismoney;
    private String savemoney;

    public String getSavemoney() {
        return savemoney;
    }

    public void setSavemoney(String savemoney) {
        this.savemoney = savemoney;
    }

    public String getIsmoney() {
        return ismoney;
    }

    public void setIsmoney(String ismoney) {
        this.ismoney = ismoney;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getExpprice() {
        return expprice;
    }

    public void setExpprice(String expprice) {
        this.expprice = expprice;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getUseracc() {
        return useracc;
    }

    public void setUseracc(String useracc) {
        this.useracc = useracc;
    }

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

    public AddressBean getAddr() {
        return addr;
    }

    public void setAddr(AddressBean addr) {
        this.addr = addr;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is an inner class, not static, so creating one needs an enclosing OrderCommitBean,
     * written as outer.new ListBean().
     */
    public class ListBean {

        private String shanghuid;
        private String shopname;
        /**
         * isselft and isself are distinct fields with separate accessors; writing one never
         * updates the other, so code must read the one that was actually filled.
         */
        private String isselft;
        private String allowuseticket;
        private String type;
        /**
         * subexpr, subnum and subtotal are stored as given and are not computed from the cart
         * lines; for example, two lines each with num "2" do not make subnum "4" unless a caller
         * sets it.
         */
        private String subexpr;
        private String subnum;
        private String subtotal;
        /**
         * ticketlist and is_ticket are independent: nothing checks that the single CouponBean in
         * is_ticket is one of the entries in ticketlist, and either can be null.
         */
        private List<CouponBean> ticketlist;
        private CouponBean is_ticket;
        private List<CartBean> cart;
        private String isself;
        private String logo;

        public CouponBean getIs_ticket() {
            return is_ticket;
        }

        public void setIs_ticket(CouponBean is_ticket) {
            this.is_ticket = is_ticket;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShanghuid() {
            return shanghuid;
        }

        public void setShanghuid(String shanghuid) {
            this.shanghuid = shanghuid;
        }

        public String getIsself() {
            return isself;
        }

        public void setIsself(String isself) {
            this.isself = isself;
        }

        public String getAllowuseticket() {
            return allowuseticket;
        }

        public void setAllowuseticket(String allowuseticket) {
            this.allowuseticket = allowuseticket;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getIsselft() {
            return isselft;
        }

        public void setIsselft(String isselft) {
            this.isselft = isselft;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSubexpr() {
            return subexpr;
        }

        public void setSubexpr(String subexpr) {
            this.subexpr = subexpr;
        }

        public String getSubnum() {
            return subnum;
        }

        public void setSubnum(String subnum) {
            this.subnum = subnum;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public List<CouponBean> getTicketlist() {
            return ticketlist;
        }

        public void setTicketlist(List<CouponBean> ticketlist) {
            this.ticketlist = ticketlist;
        }

        public List<CartBean> getCart() {
            return cart;
        }

        public void setCart(List<CartBean> cart) {
            this.cart = cart;
        }

        /**
         * CartBean is an inner class of the inner ListBean, so a new one needs a ListBean
         * instance, as in listBean.new CartBean(), and that ListBean in turn needs an
         * OrderCommitBean.
         */
        public class CartBean {

            private String listid;
            private String userid;
            private String shanghuid;
            private String goodsid;
            private String skuid;
            private String skucode;
            private String skuvalue;
            /**
             * num, price and kucun are strings, so any line total must be computed by the caller
             * after parsing, and text order differs from numeric order: "9".compareTo("10") is
             * positive although 9 is less than 10.
             */
            private String num;
            /**
             * isselected is text rather than a boolean, so selection tests must compare strings
             * and treat null as a separate case.
             */
            private String isselected;
            private String goodsname;
            private String price;
            private String kucun;
            private String imgurl;
            private String exp;
            /**
             * bonus, showbonus and isticket are independent strings; nothing here derives
             * showbonus from bonus.
             */
            private String bonus;
            private String showbonus;
            private String isticket;

            public String getBonus() {
                return bonus;
            }

            public void setBonus(String bonus) {
                this.bonus = bonus;
            }

            public String getIsticket() {
                return isticket;
            }

            public void setIsticket(String isticket) {
                this.isticket = isticket;
            }

            public String getShowbonus() {
                return showbonus;
            }

            public void setShowbonus(String showbonus) {
                this.showbonus = showbonus;
            }

            public String getListid() {
                return listid;
            }

            public void setListid(String listid) {
                this.listid = listid;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getShanghuid() {
                return shanghuid;
            }

            public void setShanghuid(String shanghuid) {
                this.shanghuid = shanghuid;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getSkuid() {
                return skuid;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public String getSkucode() {
                return skucode;
            }

            public void setSkucode(String skucode) {
                this.skucode = skucode;
            }

            public String getSkuvalue() {
                return skuvalue;
            }

            public void setSkuvalue(String skuvalue) {
                this.skuvalue = skuvalue;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getIsselected() {
                return isselected;
            }

            public void setIsselected(String isselected) {
                this.isselected = isselected;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getKucun() {
                return kucun;
            }

            public void setKucun(String kucun) {
                this.kucun = kucun;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getExp() {
                return exp;
            }

            public void setExp(String exp) {
                this.exp = exp;
            }
        }
    }
}
