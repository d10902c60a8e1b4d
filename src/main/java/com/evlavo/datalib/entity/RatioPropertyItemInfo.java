/*
 * Holds one account summary: confirmed and unconfirmed totals, profit figures, trade and plan
 * flags, and three lists of per-fund entries or recent daily income. It moves between Android
 * components as a Parcel. writeToParcel and the protected Parcel constructor must handle the same
 * fields in the same order. The nested Proportion and Ljsy types keep the same rule for their own
 * fields through their CREATORs. isAllUnConfirm derives a flag from totalAmt and unconfirmedAmt.
 * Amounts stay as text and are parsed only in that check.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.plan.model.PlanItem;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 个人中心 诚买之选 概览
 *
 */
public class RatioPropertyItemInfo extends AbsBody implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel. createFromParcel hands the parcel to
     * the protected Parcel constructor, so it reads exactly what writeToParcel wrote. newArray
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<RatioPropertyItemInfo> CREATOR = new Creator<RatioPropertyItemInfo>() {
        @Override
        public RatioPropertyItemInfo createFromParcel(Parcel source) {
            return new RatioPropertyItemInfo(source);
        }

        @Override
        public RatioPropertyItemInfo[] newArray(int size) {
            return new RatioPropertyItemInfo[size];
        }
    };

    /**
     * Prints the first block of fields only, from totalAmt through canRedeem plus the two lists.
     * custBankId, sellWayAmt, fundHoldList, cpId and the other later fields are left out of the
     * text. List elements print through their own toString, and Proportion and Ljsy define none
     * here.
     */
    @Override
    public String toString() {
        return "RatioPropertyItemInfo{" +
                "totalAmt='" + totalAmt + '\'' +
                ", balanceAmt='" + balanceAmt + '\'' +
                ", floatProfit='" + floatProfit + '\'' +
                ", navDt='" + navDt + '\'' +
                ", unconfirmedAmt='" + unconfirmedAmt + '\'' +
                ", totalInc='" + totalInc + '\'' +
                ", productCode='" + productCode + '\'' +
                ", protocolNo='" + protocolNo + '\'' +
                ", openFlag='" + openFlag + '\'' +
                ", canRedeem='" + canRedeem + '\'' +
                ", lastSevenProfit=" + lastSevenProfit +
                ", proportionList=" + proportionList +
                '}';
    }

    // 全部未确认
    public boolean isAllUnConfirm() {
        // True when nothing of the total counts as confirmed. The tests run in order: totalAmt
        // equals unconfirmedAmt, totalAmt is empty, or totalAmt parses to zero. Because of
        // short-circuiting, the parse runs only when the first two tests fail. Example: "500.00"
        // with "500.00" gives true; "0.00" with "120.00" gives true through the numeric test;
        // "500.00" with "120.00" gives false.
        return StringUtils.isEqual((Object) totalAmt, (Object) unconfirmedAmt) || StringUtils.isEmpty(totalAmt) || 0 == NumberUtils.parseDouble(totalAmt, 0.0);
    }

    /** 总资产(已确认) **/
    private String totalAmt;// 总资产
    /** 可用余额 **/
    private String balanceAmt;// 可用余额
    /** 浮动收益 **/
    private String floatProfit;// 浮动收益
    /** 计算时间 **/
    private String navDt;// 计算时间
    /** 未确认总额 **/
    private String unconfirmedAmt;// 未确认总额
    /** 总收益 **/
    private String totalInc;// 总收益
    /** 产品代码 **/
    private String productCode;// 产品代码
    /** 协议编号 **/
    private String protocolNo;// 协议编号
    /** 交易状态 **/
    private String openFlag;// 交易状态
    /** 露盘标识 **/
    private String canRedeem;// 露盘标识

    /** 开通分红卡标识  0：未开通  1：开通 **/
    private String custBankId;//分红卡状态

    /** 在途资产 **/
    private String sellWayAmt;

    /**
     * Daily income points for the recent seven-day data. A null list survives the parcel round
     * trip as null, since writeTypedList writes -1 for it and createTypedArrayList returns null
     * for that size.
     */
    private List<Ljsy> lastSevenProfit;//最近收益数据(最近7天)
    /**
     * Allocation entries, parcelled with Proportion.CREATOR exactly like fundHoldList. The two
     * lists share the element type but are separate fields with separate accessors.
     */
    private List<Proportion> proportionList;//配比列表

    public String getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(String balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    /**
     * Reads fundHoldList, which is declared further down among the later fields. Its elements are
     * the same Proportion type used by proportionList.
     */
    public List<Proportion> getFundHoldList() {
        return fundHoldList;
    }

    public void setFundHoldList(List<Proportion> fundHoldList) {
        this.fundHoldList = fundHoldList;
    }

    /**
     * One fund line, used as the element of both proportionList and fundHoldList. Every value is
     * kept as a string except type, an int. The outer writeTypedList calls writeToParcel here for
     * each element, and the outer constructor rebuilds the elements through this CREATOR.
     */
    public static final class Proportion implements Parcelable {
        public static final Creator<Proportion> CREATOR = new Creator<Proportion>() {
            @Override
            public Proportion createFromParcel(Parcel source) {
                return new Proportion(source);
            }

            @Override
            public Proportion[] newArray(int size) {
                return new Proportion[size];
            }
        };

        /**
         * amtRatio has a getter but no setter, so the Parcel constructor is the only place in this
         * file that assigns it. fundType has neither a getter nor a setter.
         */
        public String getAmtRatio() {
            return amtRatio;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFundCode() {
            return fundCode;
        }

        public void setFundCode(String fundCode) {
            this.fundCode = fundCode;
        }

        public String getFundName() {
            return fundName;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public String getAvailVol() {
            return availVol;
        }

        public void setAvailVol(String availVol) {
            this.availVol = availVol;
        }

        public String getRatioType() {
            return ratioType;
        }

        public void setRatioType(String ratioType) {
            this.ratioType = ratioType;
        }

        public String getDayProfit() {
            return dayProfit;
        }

        public void setDayProfit(String dayProfit) {
            this.dayProfit = dayProfit;
        }

        public String getDayRose() {
            return dayRose;
        }

        public void setDayRose(String dayRose) {
            this.dayRose = dayRose;
        }

        public String getDayProfitDate() {
            return dayProfitDate;
        }

        public void setDayProfitDate(String dayProfitDate) {
            this.dayProfitDate = dayProfitDate;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        /**
         * 在途基金类型  0:认购  2:申购
         */
        private int type;
        /**
         * 基金代码
         */
        private String fundCode;
        /**
         * 基金名称
         */
        private String fundName;
        /**
         * 可用份额
         */
        private String availVol;
        /**
         * 收益率
         */
        private String ratioType;
        /**
         * 当日收益
         */
        private String dayProfit;
        /**
         * 收益率
         */
        private String dayRose;
        /**
         * 收益日期
         */
        private String dayProfitDate;
        /**
         * 总资产
         */
        private String totalAmt;
        /*基金类型*/
        private String fundType;
        /*占比*/
        private String amtRatio;

        /**
         * Builds an empty entry to be filled with the setters. Every string field starts null and
         * type starts at 0.
         */
        public Proportion() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the declaration order: type sits after ratioType and
            // amtRatio comes last. The Parcel constructor reads in this same order, so a new field
            // must be added at the same position on both sides.
            dest.writeString(this.fundCode);
            dest.writeString(this.fundName);
            dest.writeString(this.availVol);
            dest.writeString(this.ratioType);
            dest.writeInt(this.type);
            dest.writeString(this.fundType);
            dest.writeString(this.dayProfit);
            dest.writeString(this.dayRose);
            dest.writeString(this.dayProfitDate);
            dest.writeString(this.totalAmt);
            dest.writeString(this.amtRatio);
        }

        /**
         * Mirrors writeToParcel step by step. readString and readInt take values by position, so
         * any difference in order would shift every later field.
         */
        protected Proportion(Parcel in) {
            this.fundCode = in.readString();
            this.fundName = in.readString();
            this.availVol = in.readString();
            this.ratioType = in.readString();
            this.type = in.readInt();
            this.fundType = in.readString();
            this.dayProfit = in.readString();
            this.dayRose = in.readString();
            this.dayProfitDate = in.readString();
            this.totalAmt = in.readString();
            this.amtRatio = in.readString();
        }
    }

    /******
     *最近7天收益数据
     *****/
    public static class Ljsy implements Parcelable {
        public static final Creator<Ljsy> CREATOR = new Creator<Ljsy>() {
            @Override
            public Ljsy createFromParcel(Parcel source) {
                return new Ljsy(source);
            }

            @Override
            public Ljsy[] newArray(int size) {
                return new Ljsy[size];
            }
        };
        /**
         * 收益日期－－月－日
         */
        String incDt;
        /**
         * 总收益
         */
        String totalInc;

        /**
         * Builds a point directly from its two values. The no-argument constructor below instead
         * leaves both fields null.
         */
        public Ljsy(String incDt, String totalInc) {
            this.incDt = incDt;
            this.totalInc = totalInc;
        }

        public String getIncDt() {
            return incDt;
        }

        public void setIncDt(String incDt) {
            this.incDt = incDt;
        }

        public String getTotalInc() {
            return totalInc;
        }

        public void setTotalInc(String totalInc) {
            this.totalInc = totalInc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // incDt goes before totalInc, which is the order the Parcel constructor reads them
            // back.
            dest.writeString(this.incDt);
            dest.writeString(this.totalInc);
        }

        public Ljsy() {
        }

        protected Ljsy(Parcel in) {
            this.incDt = in.readString();
            this.totalInc = in.readString();
        }
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getFloatProfit() {
        return floatProfit;
    }

    public void setFloatProfit(String floatProfit) {
        this.floatProfit = floatProfit;
    }

    public String getNavDt() {
        return navDt;
    }

    public void setNavDt(String navDt) {
        this.navDt = navDt;
    }

    public String getUnconfirmedAmt() {
        return unconfirmedAmt;
    }

    public void setUnconfirmedAmt(String unconfirmedAmt) {
        this.unconfirmedAmt = unconfirmedAmt;
    }

    public String getTotalInc() {
        return totalInc;
    }

    public void setTotalInc(String totalInc) {
        this.totalInc = totalInc;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public String getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }

    public String getCanRedeem() {
        return canRedeem;
    }

    public void setCanRedeem(String canRedeem) {
        this.canRedeem = canRedeem;
    }

    public String getSellWayAmt() {
        return sellWayAmt;
    }

    public void setSellWayAmt(String sellWayAmt) {
        this.sellWayAmt = sellWayAmt;
    }

    public String getOpenFlagDetail() {
        return openFlagDetail;
    }

    public void setOpenFlagDetail(String openFlagDetail) {
        this.openFlagDetail = openFlagDetail;
    }

    public String getIsZaiTuTrade() {
        return isZaiTuTrade;
    }

    public void setIsZaiTuTrade(String isZaiTuTrade) {
        this.isZaiTuTrade = isZaiTuTrade;
    }

    /**
     * When productTypeList is read back, its elements are rebuilt with RatioBean.CREATOR, so
     * RatioBean must stay Parcelable for this class to parcel.
     */
    public List<RatioBean> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<RatioBean> productTypeList) {
        this.productTypeList = productTypeList;
    }

    /** 交易状态详情 **/
    private String openFlagDetail;
    /**计划建议详情**/
    private String planOpinionDetail;
    /** 是否展示在途交易 **/
    private String isZaiTuTrade;
    /** 在途标志 **/
    private String intransitFlag;
    /** 是否展示智能定投入口 **/
    private String robotPlanShow;
    /** 智能定投信息 **/
    private PlanItem robotPlanInfo;
    /** 量化进行方式 **/
    private List<RatioBean> productTypeList;
    /** 定投状态记录**/
    private String locationRecord;

    private String currProfitDate;//自估收益日期
    private String currProfit;//自估收益(近期即时收益数据)
    private String totalProfit;//累计收益
    /** 持有成本 **/
    private String costCarry;

    private String productType;//产品类型 产品类型 :0-债券7-其他4-主动量化5-固收包6-股票
    private List<Proportion> fundHoldList;
    private String riskCode;            //购买产品的风险等级
    private String cpId; //诚买之选专户cpId

    /**
     * cpId, intransitFlag, riskCode and planOpinionDetail have getters but no setters. Within this
     * file, only the Parcel constructor assigns them.
     */
    public String getCpId() {
        return cpId;
    }

    public String getIntransitFlag() {
        return intransitFlag;
    }

    /**
     * Builds an empty summary to be filled with the setters. Every field starts null, including
     * the lists and robotPlanInfo.
     */
    public RatioPropertyItemInfo() {
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }


    public String getProductType() {
        return productType;
    }

    public String getRiskCode() {
        return riskCode;
    }

    /**
     * 设置产品类型
     *
     * @param productType 产品类型 :0-债券7-其他4-主动量化5-固收包6-股票
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getCostCarry() {
        return costCarry;
    }

    public void setCostCarry(String costCarry) {
        this.costCarry = costCarry;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getCurrProfitDate() {
        return currProfitDate;
    }

    public void setCurrProfitDate(String currProfitDate) {
        this.currProfitDate = currProfitDate;
    }

    public String getCurrProfit() {
        return currProfit;
    }

    public void setCurrProfit(String currProfit) {
        this.currProfit = currProfit;
    }

    public String getRobotPlanShow() {
        return robotPlanShow;
    }

    public void setRobotPlanShow(String robotPlanShow) {
        this.robotPlanShow = robotPlanShow;
    }

    public PlanItem getRobotPlanInfo() {
        return robotPlanInfo;
    }

    public void setRobotPlanInfo(PlanItem robotPlanInfo) {
        this.robotPlanInfo = robotPlanInfo;
    }

    public List<Proportion> getProportionList() {
        return proportionList;
    }

    public void setProportionList(List<Proportion> proportionList) {
        this.proportionList = proportionList;
    }

    public List<Ljsy> getLastSevenProfit() {
        return lastSevenProfit;
    }

    public void setLastSevenProfit(List<Ljsy> lastSevenProfit) {
        this.lastSevenProfit = lastSevenProfit;
    }

    public String getPlanOpinionDetail() {
        return planOpinionDetail;
    }

    public String getLocationRecord() {
        return locationRecord;
    }

    public void setLocationRecord(String locationRecord) {
        this.locationRecord = locationRecord;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay identical to the Parcel constructor: twelve strings, the three typed
        // lists, five strings, the PlanItem, six strings, fundHoldList, then riskCode and cpId
        // last. Reordering or inserting a field on one side only would make every later read take
        // the wrong value.
        dest.writeString(this.totalAmt);
        dest.writeString(this.balanceAmt);
        dest.writeString(this.floatProfit);
        dest.writeString(this.navDt);
        dest.writeString(this.unconfirmedAmt);
        dest.writeString(this.totalInc);
        dest.writeString(this.productCode);
        dest.writeString(this.protocolNo);
        dest.writeString(this.openFlag);
        dest.writeString(this.canRedeem);
        dest.writeString(this.custBankId);
        dest.writeString(this.sellWayAmt);
        dest.writeTypedList(this.lastSevenProfit);
        dest.writeTypedList(this.proportionList);
        dest.writeTypedList(this.productTypeList);
        dest.writeString(this.openFlagDetail);
        dest.writeString(this.planOpinionDetail);
        dest.writeString(this.isZaiTuTrade);
        dest.writeString(this.intransitFlag);
        dest.writeString(this.robotPlanShow);
        // writeParcelable stores the class name before the object so the reader can find
        // PlanItem's creator. A null robotPlanInfo is written as a null marker and reads back as
        // null.
        dest.writeParcelable(this.robotPlanInfo, flags);
        dest.writeString(this.locationRecord);
        dest.writeString(this.currProfitDate);
        dest.writeString(this.currProfit);
        dest.writeString(this.totalProfit);
        dest.writeString(this.costCarry);
        dest.writeString(this.productType);
        // fundHoldList is written near the end rather than beside proportionList. The constructor
        // reads it at the matching position.
        dest.writeTypedList(this.fundHoldList);
        dest.writeString(this.riskCode);
        dest.writeString(this.cpId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Typed lists come back as new
     * lists, or as null when the writer had a null list.
     */
    protected RatioPropertyItemInfo(Parcel in) {
        this.totalAmt = in.readString();
        this.balanceAmt = in.readString();
        this.floatProfit = in.readString();
        this.navDt = in.readString();
        this.unconfirmedAmt = in.readString();
        this.totalInc = in.readString();
        this.productCode = in.readString();
        this.protocolNo = in.readString();
        this.openFlag = in.readString();
        this.canRedeem = in.readString();
        this.custBankId = in.readString();
        this.sellWayAmt = in.readString();
        this.lastSevenProfit = in.createTypedArrayList(Ljsy.CREATOR);
        this.proportionList = in.createTypedArrayList(Proportion.CREATOR);
        this.productTypeList = in.createTypedArrayList(RatioBean.CREATOR);
        this.openFlagDetail = in.readString();
        this.planOpinionDetail = in.readString();
        this.isZaiTuTrade = in.readString();
        this.intransitFlag = in.readString();
        this.robotPlanShow = in.readString();
        // Passes PlanItem's class loader so the class name stored by writeParcelable can be
        // resolved to PlanItem.
        this.robotPlanInfo = in.readParcelable(PlanItem.class.getClassLoader());
        this.locationRecord = in.readString();
        this.currProfitDate = in.readString();
        this.currProfit = in.readString();
        this.totalProfit = in.readString();
        this.costCarry = in.readString();
        this.productType = in.readString();
        this.fundHoldList = in.createTypedArrayList(Proportion.CREATOR);
        this.riskCode = in.readString();
        this.cpId = in.readString();
    }
}
