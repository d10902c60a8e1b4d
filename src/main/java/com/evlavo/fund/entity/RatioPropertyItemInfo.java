/*
 * Carries the holding summary for one portfolio or account: amounts and profits as strings, status
 * flags, seven-day profit points, allocation rows, per-category RatioBean groups, current and
 * historical holdings, and a plan object. Two nested Parcelable types fill its lists: Proportion
 * for one fund row and Ljsy for one dated profit point. writeToParcel and the Parcel constructor
 * walk the parceled fields in one fixed order. They pass each list to its element type's CREATOR
 * and pass robotPlanInfo through writeParcelable and readParcelable. Most fields are reached
 * through getters and setters, and a few public ones are read directly.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.plan.model.UpPlanInfo;

import java.util.List;

public class RatioPropertyItemInfo extends AbsBody implements Parcelable {

    /**
     * This is a public field with no accessor, so other code reads and assigns it directly.
     */
    public String totalAccumIncome;
    //总市值
    private String totalAmt;
    //账户总市值
    private String balanceAmt;
    //浮动收益
    private String floatProfit;
    // 公布日期
    private String navDt;
    //在途资产
    private String unconfirmedAmt;
    // 累计收益
    private String totalInc;
    //组合系列code
    private String productCode;
    //组合编号
    private String protocolNo;
    //组合状态
    private String openFlag;
    //今日是否可赎回
    private String canRedeem;
    private String sellWayAmt;
    //七日收益
    private List<Ljsy> lastSevenProfit;
    //子组合的配置比例
    private List<Proportion> proportionList;
    //帐户级合并，多个子组合配置比例
    private List<RatioBean> productTypeList;

    //组合状态
    private String openFlagDetail;
    /**
     * This field has a getter but no setter in this class, and within the shown code it is
     * assigned only by the Parcel constructor.
     */
    private String planOpinionDetail;
    private String isZaiTuTrade;

    /**
     * This field has a getter but no setter, and here it is assigned only when read from a parcel.
     */
    private String intransitFlag;

    // 自动投资计划入口是否展示
    private String robotPlanShow;

    // 自动上车计划
    private UpPlanInfo robotPlanInfo;

    private String locationRecord;

    //最新收益日期
    private String currProfitDate;
    //最新收益
    private String currProfit;

    //收益率
    public String currentTotalIncomeRate;

    private String totalProfit;

    private String costCarry;
    /**
     * It uses the same Proportion row type as proportionList, so both lists are rebuilt through
     * Proportion.CREATOR.
     */
    private List<Proportion> fundHoldList;
    private String productType;

    /**
     * riskCode has only a getter and gets its value only in the Parcel constructor. cpId below is
     * handled the same way.
     */
    private String riskCode;

    private String cpId;

    private String deviationTarget;

    private String planOpinionDetailType;

    // 历史持仓
    public List<HisFundHoldModel> hisFundHoldList;

    /**
     * Prints a fixed group of fields, from totalAmt through proportionList. Proportion and Ljsy
     * define no toString, so list elements print in the default class-name-and-hash form.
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

    public String getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(String balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public String getPlanOpinionDetailType() {
        return planOpinionDetailType;
    }

    public void setPlanOpinionDetailType(String planOpinionDetailType) {
        this.planOpinionDetailType = planOpinionDetailType;
    }

    public String getDeviationTarget() {
        return deviationTarget;
    }

    public void setDeviationTarget(String deviationTarget) {
        this.deviationTarget = deviationTarget;
    }

    public String getPlanOpinionDetail() {
        return planOpinionDetail;
    }

    public String getCpId() {
        return cpId;
    }

    public String getIntransitFlag() {
        return intransitFlag;
    }

    public List<Proportion> getFundHoldList() {
        return fundHoldList;
    }

    public void setFundHoldList(List<Proportion> fundHoldList) {
        this.fundHoldList = fundHoldList;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }

    /**
     * This field is declared among the accessors rather than with the other fields. In the parcel
     * it sits right after canRedeem.
     */
    private String custBankId;

    public String getProductType() {
        return productType;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getCostCarry() {
        return costCarry;
    }

    /**
     * isShowManualBalance has a getter but no setter, and within the shown code it is assigned
     * only when read from a parcel.
     */
    public String getIsShowManualBalance() {
        return isShowManualBalance;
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

    private String isShowManualBalance;

    public String getRobotPlanShow() {
        return robotPlanShow;
    }

    public void setRobotPlanShow(String robotPlanShow) {
        this.robotPlanShow = robotPlanShow;
    }

    public UpPlanInfo getRobotPlanInfo() {
        return robotPlanInfo;
    }

    public void setRobotPlanInfo(UpPlanInfo robotPlanInfo) {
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

    /**
     * Leaves every field null, lists included rather than set to empty lists, so a freshly built
     * instance returns null from every list getter.
     */
    public RatioPropertyItemInfo() {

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

    public List<RatioBean> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<RatioBean> productTypeList) {
        this.productTypeList = productTypeList;
    }

    public String getLocationRecord() {
        return locationRecord;
    }

    public void setLocationRecord(String locationRecord) {
        this.locationRecord = locationRecord;
    }

    /**
     * One allocation or holding row for a single fund. It is used by proportionList and
     * fundHoldList here and by RatioBean's proportionList. Most fields are public strings read
     * directly, and only fundCode, fundName, type and amtRatio have getters.
     */
    public static final class Proportion implements Parcelable {
        public String fundCode;
        //基金名称
        public String fundName;
        /**
         * This is the only int field. It is written with writeInt, so an unset row carries 0
         * instead of null and comes back as 0 after a round trip.
         */
        public int type;
        //基金类型
        public String fundType;
        //单只基金市值
        public String totalAmt;
        //资产占比
        public String amtRatio;
        //浮动收益
        public String currentIncome;
        //收益率
        public String incomeRate;
        //份额
        public String balanceVol;
        public String actualIncome;
        public String actualDt;
        // 本金
        public String balanceCost;
        public String accumIncome;
        public String wcxr;
        public String sqhl;
        // 可赎回份额
        public String availVol;

        public String getAmtRatio() {
            return amtRatio;
        }

        public int getType() {
            return type;
        }

        public String getFundCode() {
            return fundCode;
        }

        public String getFundName() {
            return fundName;
        }

        /**
         * Leaves all string fields null and type at 0.
         */
        public Proportion() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here differs from the declaration order, because balanceVol comes
            // after actualDt. Only the match with the Parcel constructor matters: each position
            // must be read back with the same kind of call.
            dest.writeString(this.fundCode);
            dest.writeString(this.fundName);
            dest.writeInt(this.type);
            dest.writeString(this.fundType);
            dest.writeString(this.totalAmt);
            dest.writeString(this.amtRatio);
            dest.writeString(this.currentIncome);
            dest.writeString(this.incomeRate);
            dest.writeString(this.actualIncome);
            dest.writeString(this.actualDt);
            dest.writeString(this.balanceVol);
            dest.writeString(this.balanceCost);
            dest.writeString(this.accumIncome);
            dest.writeString(this.wcxr);
            dest.writeString(this.sqhl);
            dest.writeString(this.availVol);
        }

        /**
         * Reads in exactly the write order, including the readInt for type in third place. Moving
         * that call would misalign every string after it.
         */
        protected Proportion(Parcel in) {
            this.fundCode = in.readString();
            this.fundName = in.readString();
            this.type = in.readInt();
            this.fundType = in.readString();
            this.totalAmt = in.readString();
            this.amtRatio = in.readString();
            this.currentIncome = in.readString();
            this.incomeRate = in.readString();
            this.actualIncome = in.readString();
            this.actualDt = in.readString();
            this.balanceVol = in.readString();
            this.balanceCost = in.readString();
            this.accumIncome = in.readString();
            this.wcxr = in.readString();
            this.sqhl = in.readString();
            this.availVol = in.readString();
        }

        /**
         * RatioBean and this outer class both use this CREATOR when they rebuild their Proportion
         * lists.
         */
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
    }


    @Override
    public int describeContents() {
        // Returns 0 because nothing parceled here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes thirty-five entries in a fixed order that differs from the declaration order;
        // isShowManualBalance and custBankId, for example, sit in the middle. The Parcel
        // constructor must read the same sequence, using the same kind of call at each position:
        // string, typed list or parcelable.
        dest.writeString(this.totalAmt);
        dest.writeString(this.balanceAmt);
        dest.writeString(this.floatProfit);
        dest.writeString(this.navDt);
        dest.writeString(this.unconfirmedAmt);
        dest.writeString(this.totalInc);
        dest.writeString(this.productCode);
        dest.writeString(this.protocolNo);
        dest.writeString(this.openFlag);
        dest.writeString(this.isShowManualBalance);
        dest.writeString(this.canRedeem);
        dest.writeString(this.custBankId);
        dest.writeString(this.sellWayAmt);
        // Each typed list writes its length, or -1 for null, followed by each element's own
        // writeToParcel. The reader rebuilds each one with the matching CREATOR, so these three
        // lists must keep their positions and element types.
        dest.writeTypedList(this.lastSevenProfit);
        dest.writeTypedList(this.proportionList);
        dest.writeTypedList(this.productTypeList);
        dest.writeString(this.openFlagDetail);
        dest.writeString(this.planOpinionDetail);
        dest.writeString(this.isZaiTuTrade);
        dest.writeString(this.intransitFlag);
        dest.writeString(this.robotPlanShow);
        // writeParcelable stores the object's class name ahead of its fields so that
        // readParcelable can find its CREATOR. A null robotPlanInfo is written as null and read
        // back as null.
        dest.writeParcelable(this.robotPlanInfo, flags);
        dest.writeString(this.locationRecord);
        dest.writeString(this.currProfitDate);
        dest.writeString(this.currProfit);
        dest.writeString(this.currentTotalIncomeRate);
        dest.writeString(this.totalProfit);
        dest.writeString(this.costCarry);
        dest.writeString(this.productType);
        // fundHoldList is written with the same Proportion row format as proportionList.
        dest.writeTypedList(this.fundHoldList);
        dest.writeString(this.riskCode);
        dest.writeString(this.cpId);
        dest.writeString(this.deviationTarget);
        dest.writeString(this.planOpinionDetailType);
        dest.writeTypedList(this.hisFundHoldList);
    }

    protected RatioPropertyItemInfo(Parcel in) {
        // Each value is read back in the same sequence as writeToParcel. Anything read here but
        // never written, or written but never read, would shift all the values after it.
        this.totalAmt = in.readString();
        this.balanceAmt = in.readString();
        this.floatProfit = in.readString();
        this.navDt = in.readString();
        this.unconfirmedAmt = in.readString();
        this.totalInc = in.readString();
        this.productCode = in.readString();
        this.protocolNo = in.readString();
        this.openFlag = in.readString();
        this.isShowManualBalance = in.readString();
        this.canRedeem = in.readString();
        this.custBankId = in.readString();
        this.sellWayAmt = in.readString();
        // createTypedArrayList returns null when the stored length is -1, so a null list stays
        // null after a round trip. The RatioBean list two lines down in turn reads its own
        // Proportion rows.
        this.lastSevenProfit = in.createTypedArrayList(Ljsy.CREATOR);
        this.proportionList = in.createTypedArrayList(Proportion.CREATOR);
        this.productTypeList = in.createTypedArrayList(RatioBean.CREATOR);
        this.openFlagDetail = in.readString();
        this.planOpinionDetail = in.readString();
        this.isZaiTuTrade = in.readString();
        this.intransitFlag = in.readString();
        this.robotPlanShow = in.readString();
        // The UpPlanInfo class loader is passed so that readParcelable can load the class named in
        // the parcel and call its CREATOR.
        this.robotPlanInfo = in.readParcelable(UpPlanInfo.class.getClassLoader());
        this.locationRecord = in.readString();
        this.currProfitDate = in.readString();
        this.currProfit = in.readString();
        this.currentTotalIncomeRate = in.readString();
        this.totalProfit = in.readString();
        this.costCarry = in.readString();
        this.productType = in.readString();
        this.fundHoldList = in.createTypedArrayList(Proportion.CREATOR);
        this.riskCode = in.readString();
        this.cpId = in.readString();
        this.deviationTarget = in.readString();
        this.planOpinionDetailType = in.readString();
        // This is the last entry and matches the final writeTypedList call. The list is rebuilt
        // through HisFundHoldModel.CREATOR.
        this.hisFundHoldList = in.createTypedArrayList(HisFundHoldModel.CREATOR);
    }

    /**
     * The platform uses this to rebuild instances, for example when an Intent extra of this type
     * is read or when createTypedArrayList reads a list of them.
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
     * One dated profit point in lastSevenProfit, pairing an incDt string with a totalInc string.
     * Both fields are package-private, so code in the same package can read them without the
     * getters.
     */
    public static class Ljsy implements Parcelable {
        String incDt;
        String totalInc;

        /**
         * Builds a point directly from its two values, while the no-argument constructor below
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
            // incDt is written before totalInc, the same order the Parcel constructor reads them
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

        public static final Parcelable.Creator<Ljsy> CREATOR = new Parcelable.Creator<Ljsy>() {
            @Override
            public Ljsy createFromParcel(Parcel source) {
                return new Ljsy(source);
            }

            @Override
            public Ljsy[] newArray(int size) {
                return new Ljsy[size];
            }
        };
    }
}
