/*
 * Describes one holding row of a fund or product as display-ready strings and carries it between
 * Android components as a Parcelable. There are no setters, so in the shown code the fields get
 * values only from the Parcel constructor, and callers read the raw values through getters. A few
 * getters derive their result instead: isGold tests goldflag, isAllUnConfirm combines the amount
 * and share fields, getName chooses between fund and product naming, and getProtocolType turns a
 * protocol code into a display name from Actions. Parcel writes and reads must keep one order,
 * ending with a single byte for the boolean.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.core.Actions;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 基金类信息
 */

public class TradeHoldFund implements Parcelable {
    private String currentIncome;// 本期收益
    private String dayIncome;// 日收益
    private String dayIncomeDate;// 日收益日期
    private String totalAmt;// 基金当前金额（万份净值基金为当前万份收益）（交易中金额）
    private String availVol;// 可用份额
    private String unConfirmBuyAmt;// 未确认金额
    /**
     * A String here, unlike the int field of the same name in TradeHoldDetail, so any check on it
     * compares text.
     */
    private String isCalcingDayIncome;//  是否计算收益中 0各类型显示正常值 1 iPhone端不显示浮动收益和本期收益; 日收益和持有收益率用--表示
    private String fundCode;// 基金代码
    private String fundAbbr; // 基金简称
    private String fundType;// 基金分类（只针对基金） 0 类现金基金 1 非类现金
    private String fundSubType;// 基金分类（只针对基金）1 股票型，2 混合型，3 债券型，4 货币型，5 指数型，6 保本型，7 特定策略型，8 ETF，9 LOF，11 FOF
    private String currentIncomeRate;// 本期收益率
    private String dayIncomeRate;// 日收益率
    private String frznVol;// 冻结份额
    private String dividendNav;//最新公布的每份基金份额分红数（元）
    private String dividendDate;//除息日(MD)（为空不显示）
    private boolean isGold; //是否黄金理财
    private String partitionShow;// 分区标记 10 显示在普通区域，20 显示在非常用区域
    private String fundNavDt;// 基金净值日期

    /**
     * isGold() tests this value against "1".
     */
    private String goldflag;
    private String goldName;
    private String productCode;//活期宝编号
    private String productName;//产品名称

    private String cpId;    //代销 App查询接口：机构编号
    private String riskLevel;   //  代销 App查询接口：根据 协议中 风险等级  筛选 目前 使用 风险等级 字段
    private String protocolNo;      //  代销 App查询接口:协议号
    /**
     * Raw code as delivered; getProtocolType returns a display name derived from it, not the code
     * itself.
     */
    private String protocolType;     //  代销 App查询接口:协议类型

    private String balanceVol;
    private String currentIncomeDate;
    private String totalIncome;
    private String balanceCost;
    private String unitCost;


    /**
     * Derived from goldflag through StringUtils.isEqual against "1"; for example goldflag "1"
     * gives true and "0" gives false.
     */
    public boolean isGold() {
        return StringUtils.isEqual((Object) "1", (Object) getGoldflag());
    }

    /**
     * 是否全部处于未确认状态
     */
    public boolean isAllUnConfirm() {
        // True as soon as any of four tests passes, checked left to right: totalAmt matches
        // unConfirmBuyAmt (the casts pick the Object overload, so the strings are compared, not
        // parsed numbers), totalAmt is empty, totalAmt parses to 0.0, or availVol parses to 0.0,
        // with 0.0 passed as the parse fallback. For example totalAmt "500.00", unConfirmBuyAmt
        // "120.00" and availVol "0" give true through the last test, while availVol "300.00" makes
        // all four fail and gives false.
        return StringUtils.isEqual((Object) totalAmt, (Object) unConfirmBuyAmt) || StringUtils.isEmpty(totalAmt) || 0.0
                == NumberUtils.parseDouble(totalAmt, 0.0) || 0.0 == NumberUtils.parseDouble(availVol, 0.0);
    }

    public String getName() {
        // Uses productName when StringUtils.isEmpty finds fundCode empty, otherwise fundAbbr;
        // fundCode "123456" shows fundAbbr even when fundAbbr is null.
        return StringUtils.isEmpty(getFundCode()) ? getProductName() : getFundAbbr();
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

    public String getProtocolType() {
        // Checked first because a switch on a null String throws NullPointerException; a missing
        // code yields null, not a name.
        if (protocolType == null) {
            return null;
        }
        // Exact matches only: "5" gives entry 1 and "6" gives entry 2 of
        // Actions.PROTOCOL_TYPE_NAMES, and every other non-null code gives entry 0, so that array
        // needs at least three entries.
        switch (protocolType) {
            case "5":
                return Actions.PROTOCOL_TYPE_NAMES[1];
            case "6":
                return Actions.PROTOCOL_TYPE_NAMES[2];
            default:
                return Actions.PROTOCOL_TYPE_NAMES[0];
        }
    }


    /**
     * Leaves every String null and the boolean false.
     */
    public TradeHoldFund() {
        super();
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

    /**
     * Writes the 31 string fields one after another and then the boolean, and the Parcel
     * constructor reads that same sequence back, so any field change must be made at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(this.partitionShow);
        dest.writeString(this.fundNavDt);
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
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isGold ? (byte) 1 : (byte) 0);
    }

    /**
     * Reached through CREATOR; reads the 31 strings in write order and then the byte.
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
        this.partitionShow = in.readString();
        this.fundNavDt = in.readString();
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
        this.isGold = in.readByte() != 0;
    }

    /**
     * Zero means no file descriptors or other special objects are flattened into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Platform entry point for unparcelling; newArray only allocates an array of the requested
     * size with every slot null.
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
