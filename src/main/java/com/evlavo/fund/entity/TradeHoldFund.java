/*
 * Holds one fund or product position as string fields, mostly read-only, and derives flags from
 * them: tax product, gold, custom strategy, dividend or split, and whether nothing is confirmed
 * yet. getProtocolType turns the raw protocol code into an AppConstants.PROTOCOL_TYPE entry, while
 * isCustom tests the raw code. The object moves between Android components as a Parcel:
 * writeToParcel writes forty strings with one byte in the middle, and the Parcel constructor reads
 * them in that same order, which CREATOR relies on.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

public class TradeHoldFund implements Parcelable {

    /**
     * 当前收益
     */
    private String currentIncome;
    /**
     * 当日收益
     */
    private String dayIncome;
    /**
     * 当日收益日期
     */
    private String dayIncomeDate;
    /**
     * 总金额,包括冻结和确认
     */
    private String totalAmt;
    /**
     * 可用份额
     */
    private String availVol;
    /**
     * 冻结份额
     */
    private String frznVol;
    /**
     * 未确认份额
     */
    private String unConfirmBuyAmt;
    /**
     * 当日收益是否计算中
     */
    private String isCalcingDayIncome;
    /**
     * 基金代码
     */
    private String fundCode;
    /**
     * 基金名称
     */
    private String fundAbbr;
    /**
     * 基金类型
     */
    private String fundType;
    /**
     * 基金子类型
     */
    private String fundSubType;
    /**
     * H5持仓页面
     */
    private String h5HoldUrlKey;
    /**
     * Paired with h5HoldUrlKey and parcelled right after it.
     */
    private String h5HoldParam;
    /**
     * 当前收益率
     */
    private String currentIncomeRate;
    /**
     * 当日收益率
     */
    private String dayIncomeRate;
    /**
     * 基金净值确认日期
     */
    private String fundNavDt;
    /**
     * 基金状态:理财中，已赎回
     */
    private String partitionShow;
    /**
     * 产品id
     */
    private String productCode;
    /**
     * 产品名
     */
    private String productName;
    /**
     * cpid
     */
    private String cpId;

    /**
     * 风险等级
     */
    private String riskLevel;
    /**
     * 协议编号
     */
    private String protocolNo;
    /**
     * isGold() returns true only when this equals "1".
     */
    private String goldflag;
    private String goldName;
    private String dividendDate;

    private String currentNav;
    /**
     * 当前收益日期
     */
    private String currentIncomeDate;

    /**
     * 协议类型
     */
    private String protocolType;

    /**
     * 分红配送方式备注
     */
    public String dividendDesc;

    /**
     * 分红配送方式，1-分红 2-分拆
     */
    public String profitType;

    /**
     * 持有成本
     */
    private String balanceCost;
    /**
     * 持有份额、余额
     */
    private String balanceVol;

    /**
     * 总收益
     */
    private String totalIncome;

    private String dividendNav;

    private String savingPlanSubsAppDt;

    /**
     * Parcelled as a byte, but isGold() reads goldflag, not this field.
     */
    private boolean isGold;

    /**
     * 0-份，1-元
     */
    private String tmUnit;

    private String amount;
    /**
     * Any non-empty value makes isTaxFund() true.
     */
    private String tag;

    /**
     * 是否是税优产品
     */
    public boolean isTaxFund() {
        // Tests only that tag is not empty per StringUtils.isEmpty; the tag's content is not
        // inspected.
        return !StringUtils.isEmpty(tag);
    }

    public boolean isGold() {
        // The Object casts select the Object overload of isEqual, so a goldflag of "1" gives true.
        return StringUtils.isEqual((Object) "1", (Object) getGoldflag());
    }

    /**
     * 全部未确认
     */
    public boolean isAllUnConfirm() {
        // True if any one test holds: totalAmt and unConfirmBuyAmt are equal as strings, totalAmt
        // is empty, or totalAmt or availVol parses to zero, with 0.0 passed as the fallback. The
        // first test compares text, so "500" and "500.00" do not match there; with totalAmt
        // "500.00" and availVol "0" the last test still returns true.
        return StringUtils.isEqual((Object) totalAmt, (Object) unConfirmBuyAmt)
                || StringUtils.isEmpty(totalAmt)
                || 0 == NumberUtils.parseGroupedDouble(totalAmt, 0.0)
                || 0 == NumberUtils.parseGroupedDouble(availVol, 0.0);
    }

    public String getName() {
        // Uses productName when fundCode is empty, otherwise fundAbbr, so the result is null if
        // the chosen field was never set.
        return StringUtils.isEmpty(this.getFundCode()) ? this.getProductName() : this.getFundAbbr();
    }

    public String getGoldflag() {
        return goldflag;
    }

    public String getGoldName() {
        return goldName;
    }

    public String getCurrentIncome() {
        return currentIncome;
    }

    public String getDayIncome() {
        return dayIncome;
    }

    public String getDayIncomeDate() {
        return dayIncomeDate;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getAvailVol() {
        return availVol;
    }

    public String getUnConfirmBuyAmt() {
        return unConfirmBuyAmt;
    }

    public String getIsCalcingDayIncome() {
        return isCalcingDayIncome;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundAbbr() {
        return fundAbbr;
    }

    public String getFundType() {
        return fundType;
    }

    public String getFundSubType() {
        return fundSubType;
    }


    public String getCurrentIncomeRate() {
        return currentIncomeRate;
    }

    public String getDayIncomeRate() {
        return dayIncomeRate;
    }

    public String getFrznVol() {
        return frznVol;
    }


    public String getDividendNav() {
        return dividendNav;
    }

    public String getDividendDate() {
        return dividendDate;
    }


    public String getPartitionShow() {
        return partitionShow;
    }

    public String getFundNavDt() {
        return fundNavDt;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getCpId() {
        return cpId;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getProtocolNo() {
        return protocolNo;
    }


    /**
     * One of the few setters; changing totalAmt changes what isAllUnConfirm() reports.
     */
    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }


    public String getCurrentNav() {
        return currentNav;
    }


    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProtocolType() {
        // This guard is needed because a switch on a null String throws NullPointerException.
        if (protocolType == null) {
            return null;
        }
        // Maps the raw code: "5" gives PROTOCOL_TYPE[1], "6" gives PROTOCOL_TYPE[2], "11" is
        // returned unchanged, and any other value, such as "1", gives PROTOCOL_TYPE[0].
        switch (protocolType) {
            case "5":
                return AppConstants.PROTOCOL_TYPE[1]; //"5"为金牛策略的协议类型
            case "6":
                return AppConstants.PROTOCOL_TYPE[2]; //"6"为定制策略的协议类型
            case "11":
                return protocolType;
            default:
                return AppConstants.PROTOCOL_TYPE[0]; //其他都是普通基金
        }
    }

    public boolean isCustom() {
        // Compares the raw field, not getProtocolType(), because the getter replaces "6" with a
        // PROTOCOL_TYPE entry.
        return StringUtils.isEqual((Object) "6", (Object) protocolType);
    }

    public String getBalanceVol() {
        return balanceVol;
    }

    public String getCurrentIncomeDate() {
        return currentIncomeDate;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getBalanceCost() {
        return balanceCost;
    }

    public String getUnitCost() {
        return unitCost;
    }

    public String getH5HoldUrlKey() {
        return h5HoldUrlKey;
    }

    public String getH5HoldParam() {
        return h5HoldParam;
    }

    /**
     * Declared here rather than with the other fields, but still parcelled between balanceCost and
     * h5HoldUrlKey.
     */
    private String unitCost;//单位成本

    public void setCurrentIncome(String currentIncome) {
        this.currentIncome = currentIncome;
    }

    public String getSavingPlanSubsAppDt() {
        return savingPlanSubsAppDt;
    }

    public void setSavingPlanSubsAppDt(String savingPlanSubsAppDt) {
        this.savingPlanSubsAppDt = savingPlanSubsAppDt;
    }

    public String getTmUnit() {
        return tmUnit;
    }

    public void setTmUnit(String tmUnit) {
        this.tmUnit = tmUnit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Needed beside the Parcel constructor; every string starts null and isGold false.
     */
    public TradeHoldFund() {
    }

    /** 分红分拆 */
    public String obtainFenhongFenChai() {
        // Builds text shaped like an object literal with unquoted values; for fundCode "A1",
        // dividendDesc null and profitType "1" it gives {fundCode: A1, dividendDesc: null,
        // profitType: 1}.
        return "{fundCode: " + fundCode + ", dividendDesc: " + dividendDesc
                + ", profitType: " + profitType + "}";
    }

    /**分红*/
    public boolean hasShare() {
        // profitType "1" means dividend and hasFenchai checks "2"; any other value makes both
        // false.
        return StringUtils.isEqual((Object) "1", (Object) profitType);
    }
    /**分拆*/
    public boolean hasFenchai() {
        return StringUtils.isEqual((Object) "2", (Object) profitType);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire layout; it differs from field declaration order and must stay
        // mirrored line for line by the Parcel constructor.
        dest.writeString(this.currentIncome);
        dest.writeString(this.dayIncome);
        dest.writeString(this.dayIncomeDate);
        dest.writeString(this.totalAmt);
        dest.writeString(this.availVol);
        dest.writeString(this.unConfirmBuyAmt);
        dest.writeString(this.isCalcingDayIncome);
        dest.writeString(this.fundCode);
        dest.writeString(this.fundAbbr);
        dest.writeString(this.fundType);
        dest.writeString(this.fundSubType);
        dest.writeString(this.currentIncomeRate);
        dest.writeString(this.dayIncomeRate);
        dest.writeString(this.frznVol);
        dest.writeString(this.dividendNav);
        dest.writeString(this.dividendDate);
        // The two public dividend fields are written mid-sequence, after dividendDate.
        dest.writeString(this.dividendDesc);
        dest.writeString(this.profitType);
        dest.writeString(this.partitionShow);
        dest.writeString(this.fundNavDt);
        dest.writeString(this.currentNav);
        dest.writeString(this.goldflag);
        dest.writeString(this.goldName);
        dest.writeString(this.productCode);
        dest.writeString(this.productName);
        dest.writeString(this.cpId);
        dest.writeString(this.riskLevel);
        dest.writeString(this.protocolNo);
        dest.writeString(this.protocolType);
        dest.writeString(this.balanceVol);
        dest.writeString(this.currentIncomeDate);
        dest.writeString(this.totalIncome);
        dest.writeString(this.balanceCost);
        dest.writeString(this.unitCost);
        dest.writeString(this.h5HoldUrlKey);
        dest.writeString(this.h5HoldParam);
        // isGold sits as a byte between h5HoldParam and savingPlanSubsAppDt, matching the readByte
        // at the same step of the constructor.
        dest.writeByte(this.isGold ? (byte) 1 : (byte) 0);
        dest.writeString(this.savingPlanSubsAppDt);
        dest.writeString(this.tmUnit);
        dest.writeString(this.amount);
        dest.writeString(this.tag);
    }

    /**
     * Rebuilds every field by reading in the writeToParcel sequence; a read out of order would
     * shift all later values onto the wrong fields.
     */
    protected TradeHoldFund(Parcel in) {
        this.currentIncome = in.readString();
        this.dayIncome = in.readString();
        this.dayIncomeDate = in.readString();
        this.totalAmt = in.readString();
        this.availVol = in.readString();
        this.unConfirmBuyAmt = in.readString();
        this.isCalcingDayIncome = in.readString();
        this.fundCode = in.readString();
        this.fundAbbr = in.readString();
        this.fundType = in.readString();
        this.fundSubType = in.readString();
        this.currentIncomeRate = in.readString();
        this.dayIncomeRate = in.readString();
        this.frznVol = in.readString();
        this.dividendNav = in.readString();
        this.dividendDate = in.readString();
        this.dividendDesc = in.readString();
        this.profitType = in.readString();
        this.partitionShow = in.readString();
        this.fundNavDt = in.readString();
        this.currentNav = in.readString();
        this.goldflag = in.readString();
        this.goldName = in.readString();
        this.productCode = in.readString();
        this.productName = in.readString();
        this.cpId = in.readString();
        this.riskLevel = in.readString();
        this.protocolNo = in.readString();
        this.protocolType = in.readString();
        this.balanceVol = in.readString();
        this.currentIncomeDate = in.readString();
        this.totalIncome = in.readString();
        this.balanceCost = in.readString();
        this.unitCost = in.readString();
        this.h5HoldUrlKey = in.readString();
        this.h5HoldParam = in.readString();
        // Any nonzero byte reads back as true.
        this.isGold = in.readByte() != 0;
        this.savingPlanSubsAppDt = in.readString();
        this.tmUnit = in.readString();
        this.amount = in.readString();
        this.tag = in.readString();
    }

    /**
     * The Parcelable framework finds this public static field by name to recreate positions and
     * arrays of them.
     */
    public static final Creator<TradeHoldFund> CREATOR = new Creator<TradeHoldFund>() {
        @Override
        public TradeHoldFund createFromParcel(Parcel source) {
            return new TradeHoldFund(source);
        }

        @Override
        public TradeHoldFund[] newArray(int size) {
            return new TradeHoldFund[size];
        }
    };
}
