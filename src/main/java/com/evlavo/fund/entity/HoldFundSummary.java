/*
 * Collects portfolio-wide holding totals as strings, plus a list of schedule type/count pairs, and
 * moves them through Parcel. Most members only return a field. getFixScheduleCount and
 * getFixDepositScheduleCount walk scheduleStatList and add up the counts of selected type codes.
 * writeToParcel and the Parcel constructor must agree on the order of all twenty-nine fields, with
 * the list written as a typed list in place twenty-eight. Only fields declared here are parceled;
 * no state inherited from AbsBody is written.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.lib.utils.NumberUtils;

import java.util.List;

public class HoldFundSummary extends AbsBody implements Parcelable {

    private String totalAmt;
    private String totalProfit;
    private String totalProfitDate;
    private String notUpdateNavNum;
    private String fundNum;
    private String isCalculation;
    private String fundAssetAmt;
    private String balanceAmt;
    private String avaliAmt;
    private String regularAmt;
    private String unpaidIncome;
    private String paidIncome;
    private String settledAmt;
    private String currentIncome;
    private String simuFundCount;
    private String simuFundAssetAmt;

    private String hqPlusTotalAmt;
    private String hqPlusCurrentIncome;
    private String hqPlusTotalIncome; // 累计收益
    private String yesterdayIncome;
    private String navDt;
    private String unconfirmAmt;
    private String hqPlusDayIncome;
    private String simuPresentIncome;
    private String unConfirmVolNum;
    private String unConfirmTransfer;
    private String groupFundAssetAmt;
    /**
     * Parceled with writeTypedList and rebuilt with HoldFundScheduleState.CREATOR, so a null list
     * comes back null and an empty list comes back empty.
     */
    private List<HoldFundScheduleState> scheduleStatList;
    private String simuPresentIncomCalStat;

    public String getSimuPresentIncomCalStat() {
        return simuPresentIncomCalStat;
    }

    public void setSimuPresentIncomCalStat(String simuPresentIncomCalStat) {
        this.simuPresentIncomCalStat = simuPresentIncomCalStat;
    }

    public String getUnConfirmVolNum() {
        return unConfirmVolNum;
    }

    public String getUnConfirmTransfer() {
        return unConfirmTransfer;
    }

    public String getGroupFundAssetAmt() {
        return groupFundAssetAmt;
    }

    /**
     * Returns the field itself, not a copy. A caller that changes the list also changes what both
     * count methods see.
     */
    public List<HoldFundScheduleState> getScheduleStatList() {
        return scheduleStatList;
    }

    /**
     * @return 类型为 5 或 6 的计划数之和
     */
    public int getFixScheduleCount() {
        // Adds counts only for type codes "5" and "6". For example, entries ("5","2"), ("6","3"),
        // ("1","4") give 2 + 3 = 5. Each count is parsed with a fallback of 0, so an entry for
        // which the parser uses its default adds nothing.
        List<HoldFundScheduleState> list = getScheduleStatList();
        // A null or empty list returns 0 without looping. For the empty case the loop would give 0
        // anyway, so the check matters mainly for null.
        if (list != null && list.size() != 0) {
            int count = 0;
            for (HoldFundScheduleState stat : list) {
                // The comparison is exact and case-sensitive, so "05" or " 5" is not counted.
                if (stat.getScheType().equals("5") || stat.getScheType().equals("6")) {
                    count += NumberUtils.parseIntOrDefault(stat.getScheCount(), 0);
                }
            }
            return count;
        }else{
            return 0;
        }
    }

    /**
     * @return 类型为 1 的计划数之和
     */
    public int getFixDepositScheduleCount() {
        // Same walk as getFixScheduleCount, but for type "1" only. With entries ("5","2"),
        // ("6","3"), ("1","4") it returns 4. A type-"1" entry whose count makes parseIntOrDefault
        // use its default adds 0.
        List<HoldFundScheduleState> list = getScheduleStatList();
        if (list != null && list.size() != 0) {
            int count = 0;
            for (HoldFundScheduleState stat : list) {
                if (stat.getScheType().equals("1")) {
                    count += NumberUtils.parseIntOrDefault(stat.getScheCount(), 0);
                }
            }
            return count;
        }else{
            return 0;
        }
    }

    public String getBalanceAmt() {
        return balanceAmt;
    }

    public String getAvaliAmt() {
        return avaliAmt;
    }

    public String getCurrentIncome() {
        return currentIncome;
    }

    public String getFundAssetAmt() {
        return fundAssetAmt;
    }

    public String getFundNum() {
        return fundNum;
    }

    public String getHqPlusCurrentIncome() {
        return hqPlusCurrentIncome;
    }

    public String getHqPlusTotalAmt() {
        return hqPlusTotalAmt;
    }

    public String getHqPlusTotalIncome() {
        return hqPlusTotalIncome;
    }

    public String getIsCalculation() {
        return isCalculation;
    }

    public String getNavDt() {
        return navDt;
    }

    public String getNotUpdateNavNum() {
        return notUpdateNavNum;
    }

    public String getPaidIncome() {
        return paidIncome;
    }

    public String getRegularAmt() {
        return regularAmt;
    }

    public String getSettledAmt() {
        return settledAmt;
    }

    public String getSimuFundAssetAmt() {
        return simuFundAssetAmt;
    }

    public String getSimuFundCount() {
        return simuFundCount;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getTotalProfitDate() {
        return totalProfitDate;
    }

    public String getUnconfirmAmt() {
        return unconfirmAmt;
    }

    public String getUnpaidIncome() {
        return unpaidIncome;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public String getHqPlusDayIncome() { return hqPlusDayIncome; }

    public String getSimuPresentIncome() { return simuPresentIncome; }

    @Override
    public String toString() {
        // Shows totalProfit under the label dayProfit. It leaves out avaliAmt, the schedule list
        // and every field declared after simuPresentIncome.
        return "HoldFundSummary{" +
                "totalAmt='" + totalAmt + '\'' +
                ", dayProfit='" + totalProfit + '\'' +
                ", totalProfitDate='" + totalProfitDate + '\'' +
                ", notUpdateNavNum='" + notUpdateNavNum + '\'' +
                ", fundNum='" + fundNum + '\'' +
                ", isCalculation='" + isCalculation + '\'' +
                ", fundAssetAmt='" + fundAssetAmt + '\'' +
                ", balanceAmt='" + balanceAmt + '\'' +
                ", regularAmt='" + regularAmt + '\'' +
                ", unpaidIncome='" + unpaidIncome + '\'' +
                ", paidIncome='" + paidIncome + '\'' +
                ", settledAmt='" + settledAmt + '\'' +
                ", currentIncome='" + currentIncome + '\'' +
                ", simuFundCount='" + simuFundCount + '\'' +
                ", simuFundAssetAmt='" + simuFundAssetAmt + '\'' +
                ", hqPlusTotalAmt='" + hqPlusTotalAmt + '\'' +
                ", hqPlusCurrentIncome='" + hqPlusCurrentIncome + '\'' +
                ", hqPlusTotalIncome='" + hqPlusTotalIncome + '\'' +
                ", yesterdayIncome='" + yesterdayIncome + '\'' +
                ", navDt='" + navDt + '\'' +
                ", unconfirmAmt='" + unconfirmAmt + '\'' +
                ", hqPlusDayIncome='" + hqPlusDayIncome + '\'' +
                ", simuPresentIncome='" + simuPresentIncome + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written; the schedule entries hold only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty-seven strings, then the typed list, then simuPresentIncomCalStat. The
        // Parcel constructor reads in exactly this sequence, so inserting a field means inserting
        // it at the same spot in both methods.
        dest.writeString(this.totalAmt);
        dest.writeString(this.totalProfit);
        dest.writeString(this.totalProfitDate);
        dest.writeString(this.notUpdateNavNum);
        dest.writeString(this.fundNum);
        dest.writeString(this.isCalculation);
        dest.writeString(this.fundAssetAmt);
        dest.writeString(this.balanceAmt);
        dest.writeString(this.avaliAmt);
        dest.writeString(this.regularAmt);
        dest.writeString(this.unpaidIncome);
        dest.writeString(this.paidIncome);
        dest.writeString(this.settledAmt);
        dest.writeString(this.currentIncome);
        dest.writeString(this.simuFundCount);
        dest.writeString(this.simuFundAssetAmt);
        dest.writeString(this.hqPlusTotalAmt);
        dest.writeString(this.hqPlusCurrentIncome);
        dest.writeString(this.hqPlusTotalIncome);
        dest.writeString(this.yesterdayIncome);
        dest.writeString(this.navDt);
        dest.writeString(this.unconfirmAmt);
        dest.writeString(this.hqPlusDayIncome);
        dest.writeString(this.simuPresentIncome);
        dest.writeString(this.unConfirmVolNum);
        dest.writeString(this.unConfirmTransfer);
        dest.writeString(this.groupFundAssetAmt);
        // writeTypedList writes the size, then each HoldFundScheduleState through its own
        // writeToParcel. That class's type-then-count order is therefore part of this format too.
        dest.writeTypedList(this.scheduleStatList);
        dest.writeString(this.simuPresentIncomCalStat);
    }

    /**
     * Leaves every field null. getScheduleStatList then returns null, and both count methods
     * return 0.
     */
    public HoldFundSummary() {
    }

    /**
     * Must mirror writeToParcel. A field added on one side only makes each later read take its
     * neighbour's value, and the typed list would then be read from a string's position.
     */
    protected HoldFundSummary(Parcel in) {
        this.totalAmt = in.readString();
        this.totalProfit = in.readString();
        this.totalProfitDate = in.readString();
        this.notUpdateNavNum = in.readString();
        this.fundNum = in.readString();
        this.isCalculation = in.readString();
        this.fundAssetAmt = in.readString();
        this.balanceAmt = in.readString();
        this.avaliAmt = in.readString();
        this.regularAmt = in.readString();
        this.unpaidIncome = in.readString();
        this.paidIncome = in.readString();
        this.settledAmt = in.readString();
        this.currentIncome = in.readString();
        this.simuFundCount = in.readString();
        this.simuFundAssetAmt = in.readString();
        this.hqPlusTotalAmt = in.readString();
        this.hqPlusCurrentIncome = in.readString();
        this.hqPlusTotalIncome = in.readString();
        this.yesterdayIncome = in.readString();
        this.navDt = in.readString();
        this.unconfirmAmt = in.readString();
        this.hqPlusDayIncome = in.readString();
        this.simuPresentIncome = in.readString();
        this.unConfirmVolNum = in.readString();
        this.unConfirmTransfer = in.readString();
        this.groupFundAssetAmt = in.readString();
        // Rebuilds the list as an ArrayList through the nested CREATOR, at the same position
        // writeTypedList used.
        this.scheduleStatList = in.createTypedArrayList(HoldFundScheduleState.CREATOR);
        this.simuPresentIncomCalStat = in.readString();
    }

    /**
     * Android looks this up by name to rebuild a summary, or arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<HoldFundSummary> CREATOR = new Parcelable.Creator<HoldFundSummary>() {
        @Override
        public HoldFundSummary createFromParcel(Parcel source) {
            return new HoldFundSummary(source);
        }

        @Override
        public HoldFundSummary[] newArray(int size) {
            return new HoldFundSummary[size];
        }
    };
}
