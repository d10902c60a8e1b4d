/*
 * Holds the detail of one holding as public string fields, with two nested list element types and
 * a nested schedule object. It adds two yes/no checks over those strings. isShowManualBalance
 * compares a flag with "1", and isAllUnConfirm tests totalAmt against unConfirmedAmt, emptiness
 * and zero. Only the nested HisFundHold is Parcelable; the outer class, CustBalance and
 * ZhSchduleModel are not.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HoldZhDetailModel extends AbsBody {

    public String isBuyOpen;
    public String spOpenFlag;
    public String currentTotalIncome;
    public String totalAmt;
    public String protocolType;
    public String balanceTotalCost;
    public String unConfirmedAmt;
    public String balanceAmt;
    public String accumTotalIncome;
    public String floatProfit;
    public String openFlag;
    public String cpAcctNo;
    public String isSoldOpen;
    public String isShowManualBalance; //0：不显示增减仓入口、1：显示
    public String unConfirmedVol; //待确认
    public String availAmt;
    public String sellWayAmt;
    public String intransitAmt;
    public ZhSchduleModel zhSchduleModel;
    public String planOpinionDetail;
    public String planOpinionDetailType;//：显示的标题  1=计划详情 2=投教要点 3=快来增减仓  (planOpinionDetail 就是内容 )
    public String pointNoticeFlag;
    public String pointNoticeDesc; // 投教要点抬头
    public String phase;
    public String endType;
    public String phaseIncome;
    public String phaseRate;
    public String cpId;
    public String productCode;
    public String protocolNo;
    public String expireProcessFlag;
    public String navDt;
    public String deviationTarget; //比业绩比较基准低多少
    public String annualYieldRate; //近一年年化收益率  数字%
    public String currentHoldDays; //截止当前持有天数
    public String hisAccumTotalIncome; //停更后累计盈亏数据
    public String holdGTSevenDays; //大于7天    0=小于等于7天   1=大于7天   2=等于7天  3=待结转   5=三个月以上
    public String latestIncome; //前日收益 浮动资产里面的字段
    public String latestIncomeDt; //前日日期   浮动资产里面的字段
    public String currentTotalIncomeRate; //累计收益率


    public List<HisFundHold> hisFundHoldList;
    public List<CustBalance> custBalanceList;   //收益数据

    /**
     * An inner, non-static class, so each instance is bound to an enclosing HoldZhDetailModel and
     * cannot be created without one.
     */
    public class CustBalance{
        public String amtRatio;  //持仓占比
        public String appAmt;
        public String appVol;
        public String availAmt;
        public String availVol;
        public String balanceAmt;
        public String balanceCost;
        public String balanceVol;
        public String currentIncome; //当日参考收益
        public String dailyIncome;
        public String fundCode;
        public String fundName;
        public String incomeDt;
        public String incomeRate; //近一年年化
        public String latestIncome; //最新收益
        public String publishDt;
        public String unConfirmedAmt;
        public String unConfirmedVol;
        public String wcxr; //收益率/年化收益率  根据字段的文案来 是收益率还是年化收益率
        public String sqhl; //申请汇率
        public String totalAmt;
        public String accumIncome;
    }

    /**
     * Static, so it stands on its own and can be parceled by itself. Its parcel order is fundCode,
     * fundName, dailyIncome, incomeDt, accumIncome. This differs from the declaration order but is
     * the same when writing and reading.
     */
    public static class HisFundHold implements  Parcelable{

        public String fundCode;
        public String fundName;
        public String accumIncome;
        public String incomeDt;
        public String dailyIncome;
        /**
         * The transient modifier keeps the flag out of Java serialization, and it is not parceled
         * either. An item rebuilt from a parcel therefore gets true from this initializer,
         * whatever the sender held.
         */
        public transient boolean showIncome = true; // 是否显示收益

        public HisFundHold() {
        }

        /**
         * Reads in the order writeToParcel writes. The showIncome initializer has already run
         * before this body.
         */
        protected HisFundHold(Parcel in) {
            fundCode = in.readString();
            fundName = in.readString();
            dailyIncome = in.readString();
            incomeDt = in.readString();
            accumIncome = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fundCode);
            dest.writeString(fundName);
            dest.writeString(dailyIncome);
            dest.writeString(incomeDt);
            dest.writeString(accumIncome);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HisFundHold> CREATOR = new Creator<HisFundHold>() {
            @Override
            public HisFundHold createFromParcel(Parcel in) {
                return new HisFundHold(in);
            }

            @Override
            public HisFundHold[] newArray(int size) {
                return new HisFundHold[size];
            }
        };
    }

    /**
     * Also an inner, non-static class, tied to an enclosing model instance.
     */
    public class ZhSchduleModel {
        public String schdeuleDesc;
        public String scheStatus;
        public String protocolNo;
        public String planId;

    }

    /**
     * Only the exact string "1" gives true; null, "0" or any other value gives false.
     */
    public boolean isShowManualBalance(){
        return  StringUtils.isEqual(this.isShowManualBalance,"1");
    }

    /**
     * 总金额等于待确认金额、为空或为零
     */
    public boolean isAllUnConfirm(){
        // Three tests joined by ||, evaluated left to right: string equality of totalAmt and
        // unConfirmedAmt, then an empty totalAmt, then a parsed total of 0.0. With "500" against
        // "500" the first test is already true. With "500" against "500.00" the strings differ, so
        // the result rests on the other two tests even though the numbers match. Any total for
        // which the parser returns its fallback of 0.0 also counts as zero.
        return StringUtils.isEqual(this.totalAmt,this.unConfirmedAmt) || StringUtils.isEmpty(this.totalAmt) || 0.0 == NumberUtils.parseGroupedDouble(this.totalAmt,0.0);
    }

}
