/*
 * Holds one customer bank card as an Android Parcelable, and derives a few answers from its string
 * status codes: whether the card counts as identified and verified, whether it can pay, whether it
 * is locked, and whether a card change is in progress. Most values, including amounts and limits,
 * are kept as the strings they arrive as. compareTo parses availAmt so that cards sort in
 * ascending order of amount. writeToParcel and the Parcel constructor share one fixed field order,
 * which is the only contract between them.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 客户银行卡信息
 */
public class CustCard implements Parcelable, Comparable<CustCard> {
    /**
     * One of the three keys CustCards.getCardByIdOrAcct compares a query against, alongside
     * custBankId and bankAcctHash.
     */
    private String bankAcct;// 银行账号
    /**
     * Stays 0 unless set; getCardByIdOrAcct compares its decimal string to the query, so an unset
     * hash matches the query "0".
     */
    private int bankAcctHash; // 哈希账号标识
    private String bankCode;// 银行代码
    private String bankName;// 银行名称
    /**
     * Stored as an int but exposed as a String by getPaySign; checkPaysign accepts only the value
     * 2.
     */
    private int paySign; // 支付标志
    /**
     * Only "2" passes in checkIdentifyAdVerify, and it is checked only when verification is not
     * skipped.
     */
    private String bankAcctVrfyStat; // 银行卡验证状态
    /**
     * checkIdentifyAdVerify requires "4" here, and isLock passes this value to BindUtils.
     */
    private String acctIdentifyStat;// 银行卡鉴权状态
    private String provCode;// 省份代码
    private String provName; // 省份
    private String cityCode;// 城市代码
    private String cityName;// 城市名称
    private String bankRegionCode; // 银行分行代码
    private String bankRegionName; // 银行分行名称
    private String bankBranchName;// 支行名称
    private String custBankId; // 客户银行卡ID
    private String spNumber;
    private String limitPerTime; // 单笔限额
    private String limitPerDay; // 单日限额
    private String singleMinLimitAmount; // 单笔交易限额下线
    /**
     * CustCards.getDefaultCard picks the first card whose flag is exactly 1.
     */
    private int defaultFlag; // 是否默认银行卡0:否 1：是
    private String fewPmtStat;// 多对1标识
    private String payMentType;// 支付方式
    /**
     * Held as text; compareTo parses it as a BigDecimal and CustCards.getSoftCards as a double, so
     * both orderings depend on it holding a number.
     */
    private String availAmt;    //可用金额
    private String status;
    private String newProductState;
    private String totalAmt;// 总额
    private String depositUnackAmt;// 充值未下单金额
    private String reserveFrzVol;
    private String bankAcctPre;// 银行前缀
    private String totalIncome;// 总的收益
    private String unCarryOverIncome;// 在途收益

    private String dailyTotleLimitSum;// 每日限额
    private String cardEstimatedFee;// 银行卡的费率
    private String discount; // 在线购买的银行卡的费率折数

    private String quotaIncreaseFlag;// 卡限额是否可提升标志
    private String raisedQuota;// 提升后的限额
    private String mobileBank;// 小额快捷银行卡联系电话
    /**
     * New instances start at -1; the parcel carries whatever value is set, so a rebuilt card keeps
     * it.
     */
    private float discountNum = -1;    //费率折扣
    private String bankAcctFull; // 全卡号
    private String cardArriveDt;// 卡到账时间
    private String piggyArriveDt;// 生效时间
    private boolean isPiggyCur = false; // 是否为日常交易卡
    /**
     * isCardChanging treats any non-empty value other than "2", "4" or "5" as changing.
     */
    private String changeCardStatus; //变卡状态
    private String recordId;//当前绑定卡时的id
    /**
     * isEnabled and isChecked drive no logic in this class; they are only copied through the
     * parcel and are left out of toString.
     */
    private boolean isEnabled;
    private boolean isChecked;
    /**
     * 产品限额
     */
    private List<CardLimit> prodQuotaList;

    public List<CardLimit> getProdQuotaList() {
        return prodQuotaList;
    }

    public void setProdQuotaList(List<CardLimit> prodQuotaList) {
        this.prodQuotaList = prodQuotaList;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public CustCard() {
    }

    /**
     * Sets six fields; every other field keeps its default, so ints are 0, booleans false, strings
     * null and discountNum -1.
     */
    public CustCard(String bankAcct, String bankCode, String provCode, String bankRegionCode, String bankName, String spNumber) {
        this.bankAcct = bankAcct;
        this.bankCode = bankCode;
        this.provCode = provCode;
        this.bankRegionCode = bankRegionCode;
        this.bankName = bankName;
        this.spNumber = spNumber;
    }

    public String getCardEstimatedFee() {
        return cardEstimatedFee;
    }

    public String getDailyTotleLimitSum() {
        return dailyTotleLimitSum;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getUnCarryOverIncome() {
        return unCarryOverIncome;
    }

    public void setUnCarryOverIncome(String unCarryOverIncome) {
        this.unCarryOverIncome = unCarryOverIncome;
    }

    public String getQuotaIncreaseFlag() {
        return quotaIncreaseFlag;
    }

    public void setQuotaIncreaseFlag(String quotaIncreaseFlag) {
        this.quotaIncreaseFlag = quotaIncreaseFlag;
    }

    public String getRaisedQuota() {
        return raisedQuota;
    }

    public void setRaisedQuota(String raisedQuota) {
        this.raisedQuota = raisedQuota;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getDepositUnackAmt() {
        return depositUnackAmt;
    }

    public void setDepositUnackAmt(String depositUnackAmt) {
        this.depositUnackAmt = depositUnackAmt;
    }

    public String getBankAcctPre() {
        return bankAcctPre;
    }

    public void setBankAcctPre(String bankAcctPre) {
        this.bankAcctPre = bankAcctPre;
    }

    /**
     * acctIdentifyStat must be "4" in every case; when needAuthIdentify is true that alone gives
     * true, otherwise bankAcctVrfyStat must also be "2". For example, with identify status "4" and
     * verification "1" the result is true for needAuthIdentify true and false for false; any other
     * identify status, including null, gives false.
     */
    public boolean checkIdentifyAdVerify(boolean needAuthIdentify) {
        if ("4".equals(acctIdentifyStat)) {
            return needAuthIdentify ? true : "2".equals(bankAcctVrfyStat);
        }
        return false;

    }

    /**
     * 过滤处理支付时可用的银行卡
     */
    public boolean checkPaysign() {
        return paySign == 2;
    }

    public String getBankAcct() {
        return bankAcct;
    }

    public void setBankAcct(String bankAcct) {
        this.bankAcct = bankAcct;
    }

    public int getBankAcctHash() {
        return bankAcctHash;
    }

    public void setBankAcctHash(int bankAcctHash) {
        this.bankAcctHash = bankAcctHash;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Converts the int, so an unset sign reads "0" rather than null.
     */
    public String getPaySign() {
        return String.valueOf(paySign);
    }

    public void setPaySign(int paySign) {
        this.paySign = paySign;
    }

    public String getBankAcctVrfyStat() {
        return bankAcctVrfyStat;
    }

    public void setBankAcctVrfyStat(String bankAcctVrfyStat) {
        this.bankAcctVrfyStat = bankAcctVrfyStat;
    }

    public String getAcctIdentifyStat() {
        return acctIdentifyStat;
    }

    public void setAcctIdentifyStat(String acctIdentifyStat) {
        this.acctIdentifyStat = acctIdentifyStat;
    }

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBankRegionCode() {
        return bankRegionCode;
    }

    public void setBankRegionCode(String bankRegionCode) {
        this.bankRegionCode = bankRegionCode;
    }

    public String getBankRegionName() {
        return bankRegionName;
    }

    public void setBankRegionName(String bankRegionName) {
        this.bankRegionName = bankRegionName;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }

    public String getSpNumber() {
        return spNumber;
    }

    public void setSpNumber(String spNumber) {
        this.spNumber = spNumber;
    }

    public String getLimitPerTime() {
        return limitPerTime;
    }

    public void setLimitPerTime(String limitPerTime) {
        this.limitPerTime = limitPerTime;
    }

    public String getLimitPerDay() {
        return limitPerDay;
    }

    public void setLimitPerDay(String limitPerDay) {
        this.limitPerDay = limitPerDay;
    }

    public String getSingleMinLimitAmount() {
        return singleMinLimitAmount;
    }

    public void setSingleMinLimitAmount(String singleMinLimitAmount) {
        this.singleMinLimitAmount = singleMinLimitAmount;
    }

    public String getCardArriveDt() {
        return cardArriveDt;
    }

    public void setCardArriveDt(String cardArriveDt) {
        this.cardArriveDt = cardArriveDt;
    }

    public boolean isPiggyCur() {
        return isPiggyCur;
    }

    public void setPiggyCur(boolean piggyCur) {
        isPiggyCur = piggyCur;
    }

    public String getPiggyArriveDt() {
        return piggyArriveDt;
    }

    public void setPiggyArriveDt(String piggyArriveDt) {
        this.piggyArriveDt = piggyArriveDt;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getFewPmtStat() {
        return fewPmtStat;
    }

    public void setFewPmtStat(String fewPmtStat) {
        this.fewPmtStat = fewPmtStat;
    }

    public float getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(float discountNum) {
        this.discountNum = discountNum;
    }

    public String getAvailAmt() {
        return availAmt;
    }

    public void setAvailAmt(String availAmt) {
        this.availAmt = availAmt;
    }

    public String getPayMentType() {
        return payMentType;
    }

    public void setPayMentType(String payMentType) {
        this.payMentType = payMentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNewProductState() {
        return newProductState;
    }

    public void setNewProductState(String newProductState) {
        this.newProductState = newProductState;
    }

    public String getReserveFrzVol() {
        return reserveFrzVol;
    }

    public void setReserveFrzVol(String reserveFrzVol) {
        this.reserveFrzVol = reserveFrzVol;
    }

    public boolean isLock() {
        // True only when BindUtils maps acctIdentifyStat to AuthStatus.ATUH_FAIL; the mapping
        // itself is in BindUtils.
        return BindUtils.getAuthStatus(getAcctIdentifyStat()) == BindUtils.AuthStatus.ATUH_FAIL;
    }

    public String getChangeCardStatus() {
        return changeCardStatus;
    }

    public void setChangeCardStatus(String changeCardStatus) {
        this.changeCardStatus = changeCardStatus;
    }

    /**
     * 是否是变卡中状态
     */
    public boolean isCardChanging() {

        // Null and empty both count as not changing, and the three listed codes are excluded; for
        // example "1" gives true, while "4" and null give false.
        return !StringUtils.isEmpty(changeCardStatus) && !StringUtils.isEquals("2", changeCardStatus) && !StringUtils.isEquals("4", changeCardStatus) && !StringUtils.isEquals("5", changeCardStatus);
    }

    @Override
    public String toString() {
        // The string includes bankAcct and mobileBank as stored, but not dailyTotleLimitSum,
        // discount, bankAcctFull, the two date fields, changeCardStatus, recordId, isEnabled,
        // isChecked or prodQuotaList.
        return "CustCard{" +
                "bankAcct='" + bankAcct + '\'' +
                ", bankAcctHash=" + bankAcctHash +
                ", bankCode='" + bankCode + '\'' +
                ", bankName='" + bankName + '\'' +
                ", paySign=" + paySign +
                ", bankAcctVrfyStat='" + bankAcctVrfyStat + '\'' +
                ", acctIdentifyStat='" + acctIdentifyStat + '\'' +
                ", provCode='" + provCode + '\'' +
                ", provName='" + provName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", bankRegionCode='" + bankRegionCode + '\'' +
                ", bankRegionName='" + bankRegionName + '\'' +
                ", bankBranchName='" + bankBranchName + '\'' +
                ", custBankId='" + custBankId + '\'' +
                ", spNumber='" + spNumber + '\'' +
                ", limitPerTime='" + limitPerTime + '\'' +
                ", limitPerDay='" + limitPerDay + '\'' +
                ", singleMinLimitAmount='" + singleMinLimitAmount + '\'' +
                ", defaultFlag=" + defaultFlag +
                ", fewPmtStat='" + fewPmtStat + '\'' +
                ", payMentType='" + payMentType + '\'' +
                ", availAmt='" + availAmt + '\'' +
                ", status='" + status + '\'' +
                ", newProductState='" + newProductState + '\'' +
                ", totalAmt='" + totalAmt + '\'' +
                ", depositUnackAmt='" + depositUnackAmt + '\'' +
                ", bankAcctPre='" + bankAcctPre + '\'' +
                ", totalIncome='" + totalIncome + '\'' +
                ", unCarryOverIncome='" + unCarryOverIncome + '\'' +
                ", quotaIncreaseFlag='" + quotaIncreaseFlag + '\'' +
                ", raisedQuota='" + raisedQuota + '\'' +
                ", mobileBank='" + mobileBank + '\'' +
                ", discountNum=" + discountNum +
                ", isPiggyCur=" + isPiggyCur +
                ", cardEstimatedFee=" + cardEstimatedFee +
                ", reserveFrzVol=" + reserveFrzVol +
                '}';
    }

    public String getMobileBank() {
        return mobileBank;
    }

    public void setMobileBank(String mobileBank) {
        this.mobileBank = mobileBank;
    }

    /**
     * Orders cards by availAmt as numbers, so "9" sorts before "10".
     */
    @Override
    public int compareTo(CustCard custCard) {
        // A null or non-numeric availAmt sorts before every numeric amount, and such cards compare
        // as equal to each other, so null amounts never stop a sort.
        BigDecimal mine = toAmount(this.getAvailAmt());
        BigDecimal other = toAmount(custCard.getAvailAmt());
        if (mine == null) {
            return other == null ? 0 : -1;
        }
        if (other == null) {
            return 1;
        }
        // BigDecimal.compareTo ignores scale, so "12.50" and "12.5" compare as equal and give 0.
        return mine.compareTo(other);
    }

    /**
     * Trims surrounding whitespace before parsing, so " 30 " is read as 30; text that BigDecimal
     * cannot parse yields null instead of an exception, and compareTo relies on that null.
     */
    private static BigDecimal toAmount(String amt) {
        if (amt == null) {
            return null;
        }
        try {
            return new BigDecimal(amt.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getBankAcctFull() {
        return bankAcctFull;
    }

    public void setBankAcctFull(String bankAcctFull) {
        this.bankAcctFull = bankAcctFull;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format: the Parcel constructor must read the same
        // types in the same sequence, so adding, removing or moving a field in one method without
        // the same change in the other makes every later field read wrongly.
        dest.writeString(this.bankAcct);
        dest.writeInt(this.bankAcctHash);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankName);
        dest.writeInt(this.paySign);
        dest.writeString(this.bankAcctVrfyStat);
        dest.writeString(this.acctIdentifyStat);
        dest.writeString(this.provCode);
        dest.writeString(this.provName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.bankRegionCode);
        dest.writeString(this.bankRegionName);
        dest.writeString(this.bankBranchName);
        dest.writeString(this.custBankId);
        dest.writeString(this.spNumber);
        dest.writeString(this.limitPerTime);
        dest.writeString(this.limitPerDay);
        dest.writeString(this.singleMinLimitAmount);
        dest.writeInt(this.defaultFlag);
        dest.writeString(this.fewPmtStat);
        dest.writeString(this.payMentType);
        dest.writeString(this.availAmt);
        dest.writeString(this.status);
        dest.writeString(this.newProductState);
        dest.writeString(this.totalAmt);
        dest.writeString(this.depositUnackAmt);
        dest.writeString(this.reserveFrzVol);
        dest.writeString(this.bankAcctPre);
        dest.writeString(this.totalIncome);
        dest.writeString(this.unCarryOverIncome);
        dest.writeString(this.dailyTotleLimitSum);
        dest.writeString(this.cardEstimatedFee);
        dest.writeString(this.discount);
        dest.writeString(this.quotaIncreaseFlag);
        dest.writeString(this.raisedQuota);
        dest.writeString(this.mobileBank);
        dest.writeString(this.bankAcctFull);
        dest.writeString(this.cardArriveDt);
        dest.writeString(this.piggyArriveDt);
        // Each boolean is written as one byte, 1 for true and 0 for false, and is read back as
        // true for any non-zero byte.
        dest.writeByte(this.isPiggyCur ? (byte) 1 : (byte) 0);
        // A null list is written as null and comes back null from createTypedArrayList, so both
        // null and filled values of prodQuotaList survive.
        dest.writeTypedList(this.prodQuotaList);
        dest.writeString(this.changeCardStatus);
        dest.writeString(this.recordId);
        dest.writeByte(this.isEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // discountNum comes last in both methods, after the two flag bytes.
        dest.writeFloat(this.discountNum);
    }

    /**
     * Rebuilds a card by reading the ints, strings, bytes and float in writeToParcel's exact
     * order; CREATOR reaches it through createFromParcel.
     */
    protected CustCard(Parcel in) {
        this.bankAcct = in.readString();
        this.bankAcctHash = in.readInt();
        this.bankCode = in.readString();
        this.bankName = in.readString();
        this.paySign = in.readInt();
        this.bankAcctVrfyStat = in.readString();
        this.acctIdentifyStat = in.readString();
        this.provCode = in.readString();
        this.provName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.bankRegionCode = in.readString();
        this.bankRegionName = in.readString();
        this.bankBranchName = in.readString();
        this.custBankId = in.readString();
        this.spNumber = in.readString();
        this.limitPerTime = in.readString();
        this.limitPerDay = in.readString();
        this.singleMinLimitAmount = in.readString();
        this.defaultFlag = in.readInt();
        this.fewPmtStat = in.readString();
        this.payMentType = in.readString();
        this.availAmt = in.readString();
        this.status = in.readString();
        this.newProductState = in.readString();
        this.totalAmt = in.readString();
        this.depositUnackAmt = in.readString();
        this.reserveFrzVol = in.readString();
        this.bankAcctPre = in.readString();
        this.totalIncome = in.readString();
        this.unCarryOverIncome = in.readString();
        this.dailyTotleLimitSum = in.readString();
        this.cardEstimatedFee = in.readString();
        this.discount = in.readString();
        this.quotaIncreaseFlag = in.readString();
        this.raisedQuota = in.readString();
        this.mobileBank = in.readString();
        this.bankAcctFull = in.readString();
        this.cardArriveDt = in.readString();
        this.piggyArriveDt = in.readString();
        this.isPiggyCur = in.readByte() != 0;
        // Each element is rebuilt with CardLimit.CREATOR, so CardLimit must be Parcelable itself.
        this.prodQuotaList = in.createTypedArrayList(CardLimit.CREATOR);
        this.changeCardStatus = in.readString();
        this.recordId = in.readString();
        this.isEnabled = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        this.discountNum = in.readFloat();
    }

    /**
     * Android looks up this static CREATOR field to unmarshal a CustCard; newArray supplies typed
     * arrays when arrays of cards are parcelled.
     */
    public static final Creator<CustCard> CREATOR = new Creator<CustCard>() {
        public CustCard createFromParcel(Parcel source) {
            return new CustCard(source);
        }

        public CustCard[] newArray(int size) {
            return new CustCard[size];
        }
    };
}
