/*
 * Mutable, Java-serializable fund entry keyed by code and short name. It carries flags that gate
 * buying and plan investing, display state for visibility and a checkbox, a category string and an
 * integer percentage. The constructor sets only the code, name and buy flag. Everything else keeps
 * its default until a setter runs.
 */
package com.evlavo.fund.entity;

import java.io.Serializable;

/**
 * 基金实体。
 * @FileName: com.evlavo.fund.entity.FundInfo
 */
public class FundInfo implements Serializable {
    private String jjdm;
    private String jjjc;
    // 基金是否可以购买，用于控制购买和定投权限
    private boolean canBuy = false;
    // 基金是否是理财类型，用于控制购买和定投权限
    private boolean isFinanceType = false;
    // 基金是否在认购期 ，用于控制购买和定投权限
    private boolean isInSubscriptionPeriod = false;
    /**
     * Display state that stays false until setIsShow or setIsCheckbox is called.
     */
    private boolean isShow = false;
    private boolean isCheckbox = false;
    private String wzfl;
    /**
     * Whole-number percentage, 0 by default, so fractions cannot be stored here.
     */
    private int percent;

    /**
     * A fund built here is neither a finance type nor in its subscription period until those
     * setters run.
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

    public void setIsCheckbox(boolean isCheckbox) {
        this.isCheckbox = isCheckbox;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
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
