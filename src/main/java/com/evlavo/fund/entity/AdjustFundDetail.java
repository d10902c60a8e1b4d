/*
 * Carries one fund's rebalancing figures between the code that fills it and the code that reads
 * it; each accessor only stores or returns its field, with no checks, rounding or arithmetic.
 */
package com.evlavo.fund.entity;

import java.math.BigDecimal;

/**
 * One fund of a group's rebalancing: its code and name, its share before (postOriPercent), the share
 * that can be moved (canAdjustPercent) and the target share, the held amount and volumes, and whether
 * it can be sold, is below the 0.01% minimum or belongs to a robot-managed group.
 */
public class AdjustFundDetail {
    private String fundCode;
    private String fundName;
    /**
     * Shares are doubles, so sums of them can carry binary rounding; until set they, like
     * fundHoldAmt, read 0.0.
     */
    private double postOriPercent;
    private double canAdjustPercent;
    private double targetAdjustPercent;
    private double fundHoldAmt;
    /**
     * The three flags read false until set, so an unset fund looks unsellable, not below the
     * minimum and not robot-managed.
     */
    private boolean canSale;
    private boolean lessThan001;
    private boolean robotGroup;
    /**
     * The volumes and the unconfirmed buy amount are BigDecimal, unlike the doubles above, and
     * stay null until their setters run.
     */
    private BigDecimal balanceVol;
    private BigDecimal unConfirmBuyAmt;
    private BigDecimal portfolioBalanceVol;

    public String getFundCode() {
        return fundCode;
    }

    /**
     * Setters take null or an empty string as given.
     */
    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public double getPostOriPercent() {
        return postOriPercent;
    }

    public void setPostOriPercent(double postOriPercent) {
        this.postOriPercent = postOriPercent;
    }

    public double getCanAdjustPercent() {
        return canAdjustPercent;
    }

    public void setCanAdjustPercent(double canAdjustPercent) {
        this.canAdjustPercent = canAdjustPercent;
    }

    public double getTargetAdjustPercent() {
        return targetAdjustPercent;
    }

    public void setTargetAdjustPercent(double targetAdjustPercent) {
        this.targetAdjustPercent = targetAdjustPercent;
    }

    public double getFundHoldAmt() {
        return fundHoldAmt;
    }

    public void setFundHoldAmt(double fundHoldAmt) {
        this.fundHoldAmt = fundHoldAmt;
    }

    public boolean isCanSale() {
        return canSale;
    }

    public void setCanSale(boolean canSale) {
        this.canSale = canSale;
    }

    public boolean isLessThan001() {
        return lessThan001;
    }

    public void setLessThan001(boolean lessThan001) {
        this.lessThan001 = lessThan001;
    }

    public boolean isRobotGroup() {
        return robotGroup;
    }

    public void setRobotGroup(boolean robotGroup) {
        this.robotGroup = robotGroup;
    }

    /**
     * Stores the reference as given; since BigDecimal is immutable, the caller cannot change the
     * stored value afterwards.
     */
    public void setBalanceVol(BigDecimal balanceVol) {
        this.balanceVol = balanceVol;
    }

    public void setUnConfirmBuyAmt(BigDecimal unConfirmBuyAmt) {
        this.unConfirmBuyAmt = unConfirmBuyAmt;
    }

    public void setPortfolioBalanceVol(BigDecimal portfolioBalanceVol) {
        this.portfolioBalanceVol = portfolioBalanceVol;
    }
}
