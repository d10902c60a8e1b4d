/*
 * Mutable fund record that uses plain Java Serializable instead of Parcel code. The constructor
 * sets the code, the short name and the canBuy flag. Every other flag starts false and percent
 * starts at 0 until a setter changes it.
 */
package com.evlavo.entity;

import java.io.Serializable;

public class FundInfo implements Serializable {
    private String jjdm;
    private String jjjc;
    private String wzfl;
    private boolean canBuy = false;//是否是可定投基金
    /**
     * No range is enforced here, so any int, including negatives or values above 100, is stored as
     * given.
     */
    private int percent;
    private boolean isFinanceType = false;
    private boolean isInSubscriptionPeriod = false;
    private boolean isShow = false;
    private boolean isCheckbox = false;

    /**
     * wzfl stays null after this constructor; call setWzfl to set it.
     */
    public FundInfo(String jjdm, String jjjc, boolean canBuy) {
        this.jjdm = jjdm;
        this.jjjc = jjjc;
        this.canBuy = canBuy;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public boolean isFinanceType() {
        return isFinanceType;
    }

    public void setFinanceType(boolean financeType) {
        isFinanceType = financeType;
    }

    public boolean isInSubscriptionPeriod() {
        return isInSubscriptionPeriod;
    }

    public void setInSubscriptionPeriod(boolean inSubscriptionPeriod) {
        isInSubscriptionPeriod = inSubscriptionPeriod;
    }


    public boolean isCheckbox() {
        return isCheckbox;
    }

    public void setIsCheckbox(boolean checkbox) {
        isCheckbox = checkbox;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean show) {
        isShow = show;
    }

    public String getJjdm() {
        return jjdm;
    }

    public void setJjdm(String jjdm) {
        this.jjdm = jjdm;
    }

    public String getJjjc() {
        return jjjc;
    }

    public void setJjjc(String jjjc) {
        this.jjjc = jjjc;
    }

    public String getWzfl() {
        return wzfl;
    }

    public void setWzfl(String wzfl) {
        this.wzfl = wzfl;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
