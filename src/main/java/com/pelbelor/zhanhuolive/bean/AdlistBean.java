/*
 * Holds six PLBean objects, one per named slot, each set and read through its own accessor pair;
 * the class adds no logic, so any layout rule lives with its callers.
 */
package com.pelbelor.zhanhuolive.bean;

public class AdlistBean {

    /**
     * Every slot starts null and stays null until its setter runs, so a reader must handle an
     * unset slot.
     */
    private PLBean left;
    private PLBean middletop;
    private PLBean middlebottom;
    private PLBean righttop;
    /**
     * The two right-bottom slots are independent fields; setting one does not touch the other.
     */
    private PLBean rightbottomandleft;
    private PLBean rightbottomandright;

    public PLBean getLeft() {
        return left;
    }

    public void setLeft(PLBean left) {
        this.left = left;
    }

    public PLBean getMiddletop() {
        return middletop;
    }

    public void setMiddletop(PLBean middletop) {
        this.middletop = middletop;
    }

    public PLBean getMiddlebottom() {
        return middlebottom;
    }

    public void setMiddlebottom(PLBean middlebottom) {
        this.middlebottom = middlebottom;
    }

    public PLBean getRighttop() {
        return righttop;
    }

    public void setRighttop(PLBean righttop) {
        this.righttop = righttop;
    }

    public PLBean getRightbottomandleft() {
        return rightbottomandleft;
    }

    public void setRightbottomandleft(PLBean rightbottomandleft) {
        this.rightbottomandleft = rightbottomandleft;
    }

    public PLBean getRightbottomandright() {
        return rightbottomandright;
    }

    public void setRightbottomandright(PLBean rightbottomandright) {
        this.rightbottomandright = rightbottomandright;
    }


}
