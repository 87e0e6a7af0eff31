/*
 * Holds one coupon as strings, plus a local selection flag. The only constructor takes just that
 * flag and leaves every other field null until its setter runs. Prices and dates are not parsed or
 * compared here.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 优惠券
 */
public class CouponBean {

    private String listid;
    private String title;
    /**
     * price and ticketprice are two separate strings, and callers parse whichever one they use.
     */
    private String price;
    private String ticketprice;
    private String unit;
    /**
     * Start and end dates are kept as strings, and nothing here checks that the coupon is within
     * its dates.
     */
    private String startdate;
    private String enddate;
    /**
     * tickettype, t_type and tick_type are three independent fields with separate accessors;
     * nothing here relates them.
     */
    private String tickettype;
    private String t_type;
    private String tick_type;
    private String usetype;
    /**
     * The initial false is overwritten by the constructor argument at once.
     */
    private boolean isSelect = false;

    /**
     * The only constructor, so every instance states its selection explicitly.
     */
    public CouponBean(boolean select) {
        isSelect = select;
    }

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTicketprice() {
        return ticketprice;
    }

    public void setTicketprice(String ticketprice) {
        this.ticketprice = ticketprice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getTickettype() {
        return tickettype;
    }

    public void setTickettype(String tickettype) {
        this.tickettype = tickettype;
    }

    public String getT_type() {
        return t_type;
    }

    public void setT_type(String t_type) {
        this.t_type = t_type;
    }

    public String getTick_type() {
        return tick_type;
    }

    public void setTick_type(String tick_type) {
        this.tick_type = tick_type;
    }

    public String getUsetype() {
        return usetype;
    }

    public void setUsetype(String usetype) {
        this.usetype = usetype;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Stores only this coupon's flag; other coupons are not cleared, so any single-selection rule
     * is up to the caller.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
