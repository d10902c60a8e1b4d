/*
 * Wraps a single scheduled-plan record, ScheInfo, in a response body type derived from AbsBody, so
 * it can be parcelled between Android components. The outer class parcels only the nested object.
 * It does this with writeParcelable, and reads it back with readParcelable using ScheInfo's class
 * loader. ScheInfo holds the plan as 39 public string fields, written and read in one fixed order.
 * It also offers boolean helpers that compare code strings such as payMode, modifier and the
 * lock-up and float-type flags with fixed values.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.lib.utils.StringUtils;

public class FixedStopProfit extends AbsBody implements Parcelable {

    /**
     * May be null. It is parcelled with writeParcelable, which records the concrete class name
     * along with the data.
     */
    public ScheInfo scheInfo;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags through unchanged to the nested object's writeToParcel.
        dest.writeParcelable(this.scheInfo, flags);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * keeps plain construction available.
     */
    public FixedStopProfit() {
    }

    protected FixedStopProfit(Parcel in) {
        // The parcel must resolve the class name written by writeParcelable, so ScheInfo's own
        // loader is supplied, and the app class can be found when the data is read back.
        this.scheInfo = in.readParcelable(ScheInfo.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild the wrapper from a parcel.
     */
    public static final Creator<FixedStopProfit> CREATOR = new Creator<FixedStopProfit>() {
        @Override
        public FixedStopProfit createFromParcel(Parcel source) {
            return new FixedStopProfit(source);
        }

        @Override
        public FixedStopProfit[] newArray(int size) {
            return new FixedStopProfit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static nested, so it needs no outer instance. It has its own CREATOR, which readParcelable
     * uses after matching the class name stored in the parcel.
     */
    public static class ScheInfo implements Parcelable {
        public static final Creator<ScheInfo> CREATOR = new Creator<ScheInfo>() {
            @Override
            public ScheInfo createFromParcel(Parcel source) {
                return new ScheInfo(source);
            }

            @Override
            public ScheInfo[] newArray(int size) {
                return new ScheInfo[size];
            }
        };

        /**
         * Compared with "04" by isPayModeBank.
         */
        public String payMode;
        public String bankCode;
        public String scheCycle;
        public String scheDate;
        public String scheAmount;
        public String fundCode;
        public String createTime;
        public String scheNextDate;
        public String succTimes;
        public String totalAmt;
        public String scheId;
        public String comment;
        public String targetYield;
        public String retracementYield;
        public String maxYieldRate;
        /**
         * Raw flag string. The method isInLockupPeriod() of the same name maps "1" to true. Java
         * keeps fields and methods in separate namespaces, so the shared name compiles.
         */
        public String isInLockupPeriod;
        public String scheStatus;
        public String curYieldRate;
        public String unitCost;
        public String accumTotalIncome;
        public String firstDone;
        public String executed;
        public String bankAcct;
        public String scheCycleDesc;
        public String bankName;
        public String productName;
        public String modifier;
        public String terminalTime;
        public String incomeDt;
        public String stopProfitLine;
        public String protocolNo;
        public String myYieldRate;
        public String minScheAmt;
        public String maxScheAmt;
        public String scheStrategyName;
        /**
         * 估值指标名称
         */
        public String valuationIndicatorName;
        /**
         * 估值指标min
         */
        public String minFloatTimes;
        /**
         * 估值指标max
         */
        public String maxFloatTimes;
        /**
         * 定投浮动类型
         */
        public String scheFloatType;


        /**
         * True when payMode equals "04", and any other payMode gives false.
         */
        public boolean isPayModeBank() {
            return StringUtils.isEqual((Object) "04", (Object) payMode);
        }

        /**
         * isScheEndSrcXtzz and the method below both read modifier, one matching "SYS" and the
         * other "CUSTOMER". A modifier with any other value makes both return false.
         */
        public boolean isScheEndSrcXtzz() {
            return StringUtils.isEqual((Object) "SYS", (Object) modifier);
        }

        public boolean isScheEndSrcKhzxzz() {
            return StringUtils.isEqual((Object) "CUSTOMER", (Object) modifier);
        }

        /**
         * Uses the field of the same name, matching the string "1".
         */
        public boolean isInLockupPeriod() {
            return StringUtils.isEqual((Object) "1", (Object) isInLockupPeriod);
        }

        /**
         * True when scheFloatType equals "1". The float-type code is otherwise left to the caller
         * to read.
         */
        public boolean isScheFloatType() {
            return StringUtils.isEqual((Object) "1", (Object) scheFloatType);
        }

        public ScheInfo() {
        }

        /**
         * Writes all 39 fields as strings in declaration order. The protected constructor reads
         * them in that same order, so a new field must go at the same position in both, or every
         * later field is read shifted by one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.payMode);
            dest.writeString(this.bankCode);
            dest.writeString(this.scheCycle);
            dest.writeString(this.scheDate);
            dest.writeString(this.scheAmount);
            dest.writeString(this.fundCode);
            dest.writeString(this.createTime);
            dest.writeString(this.scheNextDate);
            dest.writeString(this.succTimes);
            dest.writeString(this.totalAmt);
            dest.writeString(this.scheId);
            dest.writeString(this.comment);
            dest.writeString(this.targetYield);
            dest.writeString(this.retracementYield);
            dest.writeString(this.maxYieldRate);
            dest.writeString(this.isInLockupPeriod);
            dest.writeString(this.scheStatus);
            dest.writeString(this.curYieldRate);
            dest.writeString(this.unitCost);
            dest.writeString(this.accumTotalIncome);
            dest.writeString(this.firstDone);
            dest.writeString(this.executed);
            dest.writeString(this.bankAcct);
            dest.writeString(this.scheCycleDesc);
            dest.writeString(this.bankName);
            dest.writeString(this.productName);
            dest.writeString(this.modifier);
            dest.writeString(this.terminalTime);
            dest.writeString(this.incomeDt);
            dest.writeString(this.stopProfitLine);
            dest.writeString(this.protocolNo);
            dest.writeString(this.myYieldRate);
            dest.writeString(this.minScheAmt);
            dest.writeString(this.maxScheAmt);
            dest.writeString(this.scheStrategyName);
            dest.writeString(this.valuationIndicatorName);
            dest.writeString(this.minFloatTimes);
            dest.writeString(this.maxFloatTimes);
            dest.writeString(this.scheFloatType);
        }

        /**
         * Protected, so rebuilding from a parcel normally goes through CREATOR. Each readString
         * must line up with the matching writeString above.
         */
        protected ScheInfo(Parcel in) {
            this.payMode = in.readString();
            this.bankCode = in.readString();
            this.scheCycle = in.readString();
            this.scheDate = in.readString();
            this.scheAmount = in.readString();
            this.fundCode = in.readString();
            this.createTime = in.readString();
            this.scheNextDate = in.readString();
            this.succTimes = in.readString();
            this.totalAmt = in.readString();
            this.scheId = in.readString();
            this.comment = in.readString();
            this.targetYield = in.readString();
            this.retracementYield = in.readString();
            this.maxYieldRate = in.readString();
            this.isInLockupPeriod = in.readString();
            this.scheStatus = in.readString();
            this.curYieldRate = in.readString();
            this.unitCost = in.readString();
            this.accumTotalIncome = in.readString();
            this.firstDone = in.readString();
            this.executed = in.readString();
            this.bankAcct = in.readString();
            this.scheCycleDesc = in.readString();
            this.bankName = in.readString();
            this.productName = in.readString();
            this.modifier = in.readString();
            this.terminalTime = in.readString();
            this.incomeDt = in.readString();
            this.stopProfitLine = in.readString();
            this.protocolNo = in.readString();
            this.myYieldRate = in.readString();
            this.minScheAmt = in.readString();
            this.maxScheAmt = in.readString();
            this.scheStrategyName = in.readString();
            this.valuationIndicatorName = in.readString();
            this.minFloatTimes = in.readString();
            this.maxFloatTimes = in.readString();
            this.scheFloatType = in.readString();
        }

        /**
         * Zero signals that no file descriptors are included.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
