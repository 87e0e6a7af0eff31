/*
 * Holds one anchor's profile as a flat set of string properties, plus a nested ShopinfoBean and a
 * list of BannerBean items. Every value, including counts, times and amounts, is kept as a String,
 * so callers parse numbers themselves and must expect null for anything never set. The class only
 * stores and returns references and does no validation. Its toString builds a single-line dump of
 * most fields.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

public class AnchorBean {
    /**
     * Identity and display fields come first; from here down to banners, the declaration order
     * matches the order in which toString prints the fields.
     */
    private String userid;
    private String liveno;
    private String livename;
    private String facepic;
    private String coverpic;
    private String certtype;
    private String type;
    private String enddate;
    private String state;
    private String firstdate;
    private String lastdate;
    /**
     * livetime and livetimes are separate fields with separate accessors; setting one leaves the
     * other as it was.
     */
    private String livetime;
    private String livetimes;
    /**
     * Counters such as watchnum, goodnum and follow are strings, so comparing or sorting them as
     * text does not follow numeric order; for example, "9" sorts after "10".
     */
    private String watchnum;
    private String goodnum;
    private String follow;
    private String liveincome;
    private String inviteliveid;
    private String invitelive;
    /**
     * The jifen group holds four separate strings, and nothing in this class links their values.
     */
    private String jifen;
    private String jifenic;
    private String rechargejifen;
    private String jifentixian;
    /**
     * isok and isagent are strings, so a flag check must compare text, not a boolean.
     */
    private String isok;
    private String createdate;
    private String acc;
    private String certtypename;
    private String isagent;
    /**
     * The nested shop object is held by reference and is null until setShopinfo is called.
     */
    private ShopinfoBean shopinfo;
    private String totalpredictbonus;
    private String todaybonus;
    private String letternum;
    /**
     * The banner list is stored as the same List instance a caller passes in, so later changes to
     * that list show through getBanners.
     */
    private List<BannerBean> banners;
    /**
     * The fields from agentisok through isshanghu are declared after banners and are not part of
     * the toString output.
     */
    private String agentisok;
    private String offlineagent;
    private String obsstatus;
    private String agenttype;
    private String agentlevel;
    private String agenttxt;
    private String agentsharttxt;
    private String isshanghu;

    /**
     * Accessors for the later-declared fields come first; reordering them has no effect on
     * behavior or on toString.
     */
    public String getAgentisok() {
        return agentisok;
    }

    public void setAgentisok(String agentisok) {
        this.agentisok = agentisok;
    }

    public String getObsstatus() {
        return obsstatus;
    }

    public void setObsstatus(String obsstatus) {
        this.obsstatus = obsstatus;
    }

    public String getAgenttype() {
        return agenttype;
    }

    public void setAgenttype(String agenttype) {
        this.agenttype = agenttype;
    }

    public String getOfflineagent() {
        return offlineagent;
    }

    public void setOfflineagent(String offlineagent) {
        this.offlineagent = offlineagent;
    }

    public String getAgentlevel() {
        return agentlevel;
    }

    public void setAgentlevel(String agentlevel) {
        this.agentlevel = agentlevel;
    }

    public String getAgenttxt() {
        return agenttxt;
    }

    public void setAgenttxt(String agenttxt) {
        this.agenttxt = agenttxt;
    }

    public String getAgentsharttxt() {
        return agentsharttxt;
    }

    public void setAgentsharttxt(String agentsharttxt) {
        this.agentsharttxt = agentsharttxt;
    }

    public String getIsshanghu() {
        return isshanghu;
    }

    public void setIsshanghu(String isshanghu) {
        this.isshanghu = isshanghu;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Stores the id as given; an empty string and null are both accepted and kept as they are.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLiveno() {
        return liveno;
    }

    public void setLiveno(String liveno) {
        this.liveno = liveno;
    }

    public String getLivename() {
        return livename;
    }

    public void setLivename(String livename) {
        this.livename = livename;
    }

    public String getFacepic() {
        return facepic;
    }

    public void setFacepic(String facepic) {
        this.facepic = facepic;
    }

    /**
     * coverpic and type also exist on the nested ShopinfoBean; the copies here are independent, so
     * setting one does not change the other.
     */
    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFirstdate() {
        return firstdate;
    }

    public void setFirstdate(String firstdate) {
        this.firstdate = firstdate;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getLivetime() {
        return livetime;
    }

    public void setLivetime(String livetime) {
        this.livetime = livetime;
    }

    public String getLivetimes() {
        return livetimes;
    }

    public void setLivetimes(String livetimes) {
        this.livetimes = livetimes;
    }

    public String getWatchnum() {
        return watchnum;
    }

    public void setWatchnum(String watchnum) {
        this.watchnum = watchnum;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getLiveincome() {
        return liveincome;
    }

    public void setLiveincome(String liveincome) {
        this.liveincome = liveincome;
    }

    public String getInviteliveid() {
        return inviteliveid;
    }

    public void setInviteliveid(String inviteliveid) {
        this.inviteliveid = inviteliveid;
    }

    public String getInvitelive() {
        return invitelive;
    }

    public void setInvitelive(String invitelive) {
        this.invitelive = invitelive;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getJifenic() {
        return jifenic;
    }

    public void setJifenic(String jifenic) {
        this.jifenic = jifenic;
    }

    public String getRechargejifen() {
        return rechargejifen;
    }

    public void setRechargejifen(String rechargejifen) {
        this.rechargejifen = rechargejifen;
    }

    public String getJifentixian() {
        return jifentixian;
    }

    public void setJifentixian(String jifentixian) {
        this.jifentixian = jifentixian;
    }

    public String getIsok() {
        return isok;
    }

    public void setIsok(String isok) {
        this.isok = isok;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * acc is returned exactly as stored; the class neither masks nor formats it.
     */
    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getCerttypename() {
        return certtypename;
    }

    public void setCerttypename(String certtypename) {
        this.certtypename = certtypename;
    }

    public String getIsagent() {
        return isagent;
    }

    public void setIsagent(String isagent) {
        this.isagent = isagent;
    }

    /**
     * Returns the nested object itself, so a caller that modifies it changes the shop data seen
     * through this AnchorBean.
     */
    public ShopinfoBean getShopinfo() {
        return shopinfo;
    }

    public void setShopinfo(ShopinfoBean shopinfo) {
        this.shopinfo = shopinfo;
    }

    public String getTotalpredictbonus() {
        return totalpredictbonus;
    }

    public void setTotalpredictbonus(String totalpredictbonus) {
        this.totalpredictbonus = totalpredictbonus;
    }

    public String getTodaybonus() {
        return todaybonus;
    }

    public void setTodaybonus(String todaybonus) {
        this.todaybonus = todaybonus;
    }

    public String getLetternum() {
        return letternum;
    }

    /**
     * letternum is a string like the other counters and is never incremented or derived in this
     * class.
     */
    public void setLetternum(String letternum) {
        this.letternum = letternum;
    }

    /**
     * May return null when no list was set; an empty list and a missing list are distinct states
     * here.
     */
    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }
    /**
     * Builds the string by concatenation, so a null field prints as the text null inside its
     * quotes, e.g. userid='null'. shopinfo and banners are not quoted and are rendered by their
     * own toString; ShopinfoBean does not override toString, so it prints in the default
     * class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "AnchorBean{" +
                "userid='" + userid + '\'' +
                ", liveno='" + liveno + '\'' +
                ", livename='" + livename + '\'' +
                ", facepic='" + facepic + '\'' +
                ", coverpic='" + coverpic + '\'' +
                ", certtype='" + certtype + '\'' +
                ", type='" + type + '\'' +
                ", enddate='" + enddate + '\'' +
                ", state='" + state + '\'' +
                ", firstdate='" + firstdate + '\'' +
                ", lastdate='" + lastdate + '\'' +
                ", livetime='" + livetime + '\'' +
                ", livetimes='" + livetimes + '\'' +
                ", watchnum='" + watchnum + '\'' +
                ", goodnum='" + goodnum + '\'' +
                ", follow='" + follow + '\'' +
                ", liveincome='" + liveincome + '\'' +
                ", inviteliveid='" + inviteliveid + '\'' +
                ", invitelive='" + invitelive + '\'' +
                ", jifen='" + jifen + '\'' +
                ", jifenic='" + jifenic + '\'' +
                ", rechargejifen='" + rechargejifen + '\'' +
                ", jifentixian='" + jifentixian + '\'' +
                ", isok='" + isok + '\'' +
                ", createdate='" + createdate + '\'' +
                ", acc='" + acc + '\'' +
                ", certtypename='" + certtypename + '\'' +
                ", isagent='" + isagent + '\'' +
                ", shopinfo=" + shopinfo +
                ", totalpredictbonus='" + totalpredictbonus + '\'' +
                ", todaybonus='" + todaybonus + '\'' +
                ", letternum='" + letternum + '\'' +
                ", banners=" + banners +
                '}';
    }

    /**
     * Static nested class, so an instance needs no enclosing AnchorBean and can be built
     * separately and attached through setShopinfo.
     */
    public static class ShopinfoBean {
        private String shopname;
        private String logo;
        private String coverpic;
        private String type;
        private String flagship;
        /**
         * provinceid, cityid and areaid are three independent strings; nothing here checks that
         * they fit together.
         */
        private String provinceid;
        private String cityid;
        private String areaid;
        private String desc;
        private String typename;
        /**
         * ShopinfoBean defines no toString, equals or hashCode, so two instances holding equal
         * values are not equal under equals.
         */
        private String addr;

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

        public String getCoverpic() {
            return coverpic;
        }

        public void setCoverpic(String coverpic) {
            this.coverpic = coverpic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFlagship() {
            return flagship;
        }

        public void setFlagship(String flagship) {
            this.flagship = flagship;
        }

        public String getProvinceid() {
            return provinceid;
        }

        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getAddr() {
            return addr;
        }

        /**
         * Like every setter in this class, stores the value with no trimming and no null check.
         */
        public void setAddr(String addr) {
            this.addr = addr;
        }
    }

}
