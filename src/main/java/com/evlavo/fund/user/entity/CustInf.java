/*
 * Holds one customer's profile as a response body. It covers the identity document, contact
 * details, account and dividend settings, risk-test and investor-check flags, case and alert
 * counts, registered-address codes and linked third-party account states. Most values stay as the
 * strings they arrive as; a few helpers give them meaning by mapping a gender code to a label and
 * by testing the risk-test-expired and investor-check flags against "1". The object moves between
 * Android components as a Parcel: writeToParcel writes every field in a fixed order and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order, so the two must always
 * change together.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.user.account.thirdlogin.ThirdAccountStatus;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <P>用户信息</P>
 */
public class CustInf extends AbsBody implements Parcelable {


    /** 证件长期有效 */
    public static final String IDALWAYSVALIDFLAG_TRUE = "1";
    /**
     * getGenderLabel compares its argument against these two codes; any other code falls through
     * to the non-natural-person label.
     */
    public static final String GENDER_MAN = "1";
    public static final String GENDER_WOMAN = "0";

    //    idNo	证件号码				√
    private String idNo;
    //    idType	证件类型				√
    public String idType;
    //    idTypeMemo	证件类型描述			√
    public String idTypeMemo;
    //    custName	真实姓名				√
    private String custName;
    //    nickName	昵称
    private String nickName;
    //    mobile	手机号					√
    private String mobile;
    //    email	邮箱
    private String email;
    //    Address 地址
    public String address;
    //    finaDirect	理财账号
    private String finaDirect;
    //    defaultDirect	默认账号
    private String defaultDirect;
    //    cashDivMode	分红方式
    private String cashDivMode;
    //    bindBankCount	已绑卡数量				√
    private String bindBankCount;
    //    isTradeSucceed	是否完成交易
    private String isTradeSucceed;
    //    lastLoginTime	最后登录时间
    private String lastLoginTime;
    //    lastLoginLocation	最后登录地点
    private String lastLoginLocation;
    //    existPassword	是否存在密码
    private boolean existPassword;
    //    mobileVrfyStat	手机验证状态			√
    private String mobileVrfyStat;
    //    userState	用户登录状态				√
    private String userState;
    //    investorType	投资者类型
    private String investorType;
    //    isBindWeixin	是否绑定微信			√
    private String isBindWeixin;
    //    crsFlag	CRS标识					√
    private boolean crsFlag;
    //    txPasswordState	交易密码状态			√
    private String txPasswordState;

    //    accountState	账户所属
    public String accountState;

    //    isTestExpire	风险测评是否过期
    private String isTestExpire;
    /** The user's bean (好豆) count, as the older user centre shows it. */
    private String haodouNums;
    //    isTestRisk	风险类型测评
    private String isTestRisk;
    //    custRiskLevel 风险等级
    private String custRiskLevel;
    //    custRiskLevelMemo 风险等级描述
    private String custRiskLevelMemo;
    //    needCheckProInvestor	是否做合格投资者测试
    private String needCheckProInvestor;
    //    riskExamType  风险测评类型
    private String riskExamType;
    // identityUpload	是否上传了身份证证件照
    public String identityUpload;
    // isIdentityExpire	证件号码是否过期
    public String isIdentityExpire;
    //    idExpireTime	证件过期时间
    public String idExpireTime;

    //    nationality	国籍
    public String nationality;
    // nationalityMemo 国籍说明
    private String nationalityMemo;
    // vocation 职业代码
    public String vocation;
    // caseNum	案件数量
    // caseDesc	案件描述				√
    public String caseNum, caseDesc;
    // alertCaseNum	风险提示函数量
    // alertCaseDesc	风险提示函描述		√
    public String alertCaseNum, alertCaseDesc;

    //    more60day	60天以上数量
// less60day	60天以内数量
    public String more60day,less60day;
    /**
     * Public strings that also have getters and setters below; gender is the code getGenderLabel
     * turns into a label, and idAlwaysValidFlag equal to IDALWAYSVALIDFLAG_TRUE marks a document
     * with no expiry.
     */
    public String birthday, gender, idAlwaysValidFlag;
    //    provCode	户籍所在省份代码
//    provName	户籍所在省份名称
    public String provCode, provName;
    //    cityCode	户籍所在地市代码
//    cityName	户籍所在地市名称
    public String cityCode, cityName;
    //    countyCode	户籍所在区县代码
//    countyName	户籍所在区县名称
    public String countyCode, countyName;
    //    incLevel 收入水平
    public String incLevel;

    /**
     * The residence country and its description have no accessors and are left out of toString;
     * other code reaches them through these public fields, and the parcel carries them right after
     * incLevel.
     */
    public String residenceCountry;//居住国
    public String residenceCountryMemo;//居住国说明

    /**
     * Linked third-party login account states; the parcel writes this list last with writeList,
     * and reading always builds a fresh ArrayList for it.
     */
    public List<ThirdAccountStatus> outerAccountStatusModels;

    /**
     * Works on its argument, not on the gender field, so a caller passes getGender() or any other
     * code itself. "0" gives 女 (female), "1" gives 男 (male), and any other code, for example "2",
     * gives 非自然人 (non-natural person).
     */
    public String getGenderLabel(String genderType) {
        if (StringUtils.isEqual((Object) genderType, (Object) GENDER_WOMAN)) {
            return "女";
        } else if (StringUtils.isEqual((Object) genderType, (Object) GENDER_MAN)) {
            return "男";
        } else {
            return "非自然人";
        }
    }


    //判断风险测评是否过期
    public  boolean  isRiskExpire(){
        // True only when isTestExpire matches "1"; any other code counts as not expired. The raw
        // value stays readable through getIsTestExpire.
        return  StringUtils.isEqual((Object)"1",(Object) isTestExpire);
    }

    /**
     * Leaves every field at its Java default (null strings, false flags, null list), for callers
     * that fill the object through setters or public fields.
     */
    public CustInf() {
    }


    /**
     * idNo is private, so outside the parcel code this getter and setter pair is the only way to
     * reach it.
     */
    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * idType is also a public field, so this getter returns whatever a direct field write last
     * stored.
     */
    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The login time is kept as the raw string and is never parsed in this class.
     */
    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLoginLocation() {
        return lastLoginLocation;
    }

    public void setLastLoginLocation(String lastLoginLocation) {
        this.lastLoginLocation = lastLoginLocation;
    }

    /**
     * existPassword is a primitive boolean, so it reads false until it is set; the parcel carries
     * it as a single byte.
     */
    public boolean isExistPassword() {
        return existPassword;
    }

    public void setExistPassword(boolean existPassword) {
        this.existPassword = existPassword;
    }

    /**
     * Getter only: within this class haodouNums is assigned only by the Parcel constructor.
     */
    public String getHaodouNums() {
        return haodouNums;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileVrfyStat() {
        return mobileVrfyStat;
    }

    public void setMobileVrfyStat(String mobileVrfyStat) {
        this.mobileVrfyStat = mobileVrfyStat;
    }

    /**
     * The two account values are stored as given, with no link or check between them here.
     */
    public String getFinaDirect() {
        return finaDirect;
    }

    public void setFinaDirect(String finaDirect) {
        this.finaDirect = finaDirect;
    }

    public String getDefaultDirect() {
        return defaultDirect;
    }

    public void setDefaultDirect(String defaultDirect) {
        this.defaultDirect = defaultDirect;
    }

    public String getCashDivMode() {
        return cashDivMode;
    }

    public void setCashDivMode(String cashDivMode) {
        this.cashDivMode = cashDivMode;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    /**
     * The bound-card count is a string, so a caller that needs a number must parse it and handle
     * text that is not numeric.
     */
    public String getBindBankCount() {
        return bindBankCount;
    }

    public void setBindBankCount(String bindBankCount) {
        this.bindBankCount = bindBankCount;
    }

    /**
     * Like existPassword, crsFlag is a primitive that defaults to false and is parceled as a byte.
     */
    public boolean isCrsFlag() {
        return crsFlag;
    }

    public void setCrsFlag(boolean crsFlag) {
        this.crsFlag = crsFlag;
    }

    public String getTxPasswordState() {
        return txPasswordState;
    }

    public void setTxPasswordState(String txPasswordState) {
        this.txPasswordState = txPasswordState;
    }

    /**
     * address is public as well, so this accessor pair and direct field access share one value.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getInvestorType() {
        return investorType;
    }

    public void setInvestorType(String investorType) {
        this.investorType = investorType;
    }

    public String getIsBindWeixin() {
        return isBindWeixin;
    }

    public void setIsBindWeixin(String isBindWeixin) {
        this.isBindWeixin = isBindWeixin;
    }

    /**
     * Raw expiry code; isRiskExpire is the boolean view of the same field.
     */
    public String getIsTestExpire() {
        return isTestExpire;
    }

    public void setIsTestExpire(String isTestExpire) {
        this.isTestExpire = isTestExpire;
    }

    public String getIsTestRisk() {
        return isTestRisk;
    }

    public void setIsTestRisk(String isTestRisk) {
        this.isTestRisk = isTestRisk;
    }

    public String getIdentityUpload() {
        return identityUpload;
    }

    public void setIdentityUpload(String identityUpload) {
        this.identityUpload = identityUpload;
    }

    public String getIsIdentityExpire() {
        return isIdentityExpire;
    }

    public void setIsIdentityExpire(String isIdentityExpire) {
        this.isIdentityExpire = isIdentityExpire;
    }

    public String getIsTradeSucceed() {
        return isTradeSucceed;
    }

    public void setIsTradeSucceed(String isTradeSucceed) {
        this.isTradeSucceed = isTradeSucceed;
    }

    public String getCustRiskLevel() {
        return custRiskLevel;
    }

    public void setCustRiskLevel(String custRiskLevel) {
        this.custRiskLevel = custRiskLevel;
    }

    public String getCustRiskLevelMemo() {
        return custRiskLevelMemo;
    }

    /**
     * nationality and vocation are public fields too; their setters sit further down, next to
     * setNationalityMemo.
     */
    public String getNationality() {
        return nationality;
    }

    public String getVocation() {
        return vocation;
    }

    public void setCustRiskLevelMemo(String custRiskLevelMemo) {
        this.custRiskLevelMemo = custRiskLevelMemo;
    }

    public String getRiskExamType() {
        return riskExamType;
    }

    public void setRiskExamType(String riskExamType) {
        this.riskExamType = riskExamType;
    }

    public String getIdExpireTime() {
        return idExpireTime;
    }

    public void setIdExpireTime(String idExpireTime) {
        this.idExpireTime = idExpireTime;
    }

    /**
     * Raw flag string; isNeedCheckProInvestor turns it into a boolean.
     */
    public String getNeedCheckProInvestor() {
        return needCheckProInvestor;
    }

    public void setNeedCheckProInvestor(String needCheckProInvestor) {
        this.needCheckProInvestor = needCheckProInvestor;
    }

    /**
     * True only when needCheckProInvestor matches "1", so any other code means the
     * qualified-investor check is not required.
     */
    public boolean isNeedCheckProInvestor(){
        return StringUtils.isEqual((Object)needCheckProInvestor,(Object)"1");
    }

    public String getNationalityMemo() {
        return nationalityMemo;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNationalityMemo(String nationalityMemo) {
        this.nationalityMemo = nationalityMemo;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    /**
     * The case, alert and 60-day counts have getters but no setters; other code can set them only
     * through the public fields, and the parcel constructor fills them when unparcelling.
     */
    public String getCaseNum() {
        return caseNum;
    }

    public String getCaseDesc() {
        return caseDesc;
    }

    public String getAlertCaseNum() {
        return alertCaseNum;
    }

    public String getAlertCaseDesc() {
        return alertCaseDesc;
    }

    public String getMore60day(){
        return more60day;
    }

    public String getLess60day(){
        return less60day;
    }

    /**
     * Birthday is a plain string with no date parsing or format check in this class.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getIdAlwaysValidFlag() {
        return idAlwaysValidFlag;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdAlwaysValidFlag(String idAlwaysValidFlag) {
        this.idAlwaysValidFlag = idAlwaysValidFlag;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order through incLevel. residenceCountry,
        // residenceCountryMemo, haodouNums and outerAccountStatusModels follow incLevel in the
        // parcel but are not printed, so a new field shows up here only when it is added to this
        // chain.
        return "CustInf{" +
                "idNo='" + idNo + '\'' +
                ", idType='" + idType + '\'' +
                ", idTypeMemo='" + idTypeMemo + '\'' +
                ", custName='" + custName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", finaDirect='" + finaDirect + '\'' +
                ", defaultDirect='" + defaultDirect + '\'' +
                ", cashDivMode='" + cashDivMode + '\'' +
                ", bindBankCount='" + bindBankCount + '\'' +
                ", isTradeSucceed='" + isTradeSucceed + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", lastLoginLocation='" + lastLoginLocation + '\'' +
                ", existPassword=" + existPassword +
                ", mobileVrfyStat='" + mobileVrfyStat + '\'' +
                ", userState='" + userState + '\'' +
                ", investorType='" + investorType + '\'' +
                ", isBindWeixin='" + isBindWeixin + '\'' +
                ", crsFlag=" + crsFlag +
                ", txPasswordState='" + txPasswordState + '\'' +
                ", accountState='" + accountState + '\'' +
                ", isTestExpire='" + isTestExpire + '\'' +
                ", isTestRisk='" + isTestRisk + '\'' +
                ", custRiskLevel='" + custRiskLevel + '\'' +
                ", custRiskLevelMemo='" + custRiskLevelMemo + '\'' +
                ", needCheckProInvestor='" + needCheckProInvestor + '\'' +
                ", riskExamType='" + riskExamType + '\'' +
                ", identityUpload='" + identityUpload + '\'' +
                ", isIdentityExpire='" + isIdentityExpire + '\'' +
                ", idExpireTime='" + idExpireTime + '\'' +
                ", nationality='" + nationality + '\'' +
                ", nationalityMemo='" + nationalityMemo + '\'' +
                ", vocation='" + vocation + '\'' +
                ", caseNum='" + caseNum + '\'' +
                ", caseDesc='" + caseDesc + '\'' +
                ", alertCaseNum='" + alertCaseNum + '\'' +
                ", alertCaseDesc='" + alertCaseDesc + '\'' +
                ", more60day='" + more60day + '\'' +
                ", less60day='" + less60day + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender='" + gender + '\'' +
                ", idAlwaysValidFlag='" + idAlwaysValidFlag + '\'' +
                ", provCode='" + provCode + '\'' +
                ", provName='" + provName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", countyName='" + countyName + '\'' +
                ", incLevel='" + incLevel + '\'' +
                '}';
    }

    /**
     * Android finds this public static field by its name CREATOR when unparcelling a CustInf;
     * createFromParcel hands off to the protected Parcel constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<CustInf> CREATOR = new Parcelable.Creator<CustInf>() {
        @Override
        public CustInf createFromParcel(Parcel source) {
            return new CustInf(source);
        }

        @Override
        public CustInf[] newArray(int size) {
            return new CustInf[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings, bytes and a list, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so the reader depends on this exact order. Adding,
        // removing or moving one write without the matching read in the Parcel constructor shifts
        // every later value into the wrong field.
        dest.writeString(this.idNo);
        dest.writeString(this.idType);
        dest.writeString(this.idTypeMemo);
        dest.writeString(this.custName);
        dest.writeString(this.nickName);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.address);
        dest.writeString(this.finaDirect);
        dest.writeString(this.defaultDirect);
        dest.writeString(this.cashDivMode);
        dest.writeString(this.bindBankCount);
        dest.writeString(this.isTradeSucceed);
        dest.writeString(this.lastLoginTime);
        dest.writeString(this.lastLoginLocation);
        // The boolean goes in as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.existPassword ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobileVrfyStat);
        dest.writeString(this.userState);
        dest.writeString(this.investorType);
        dest.writeString(this.isBindWeixin);
        dest.writeByte(this.crsFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.txPasswordState);
        // Public fields such as accountState are parceled in sequence just like the private ones.
        dest.writeString(this.accountState);
        dest.writeString(this.isTestExpire);
        dest.writeString(this.isTestRisk);
        dest.writeString(this.custRiskLevel);
        dest.writeString(this.custRiskLevelMemo);
        dest.writeString(this.needCheckProInvestor);
        dest.writeString(this.riskExamType);
        dest.writeString(this.identityUpload);
        dest.writeString(this.isIdentityExpire);
        dest.writeString(this.idExpireTime);
        dest.writeString(this.nationality);
        dest.writeString(this.nationalityMemo);
        dest.writeString(this.vocation);
        dest.writeString(this.caseNum);
        dest.writeString(this.caseDesc);
        dest.writeString(this.alertCaseNum);
        dest.writeString(this.alertCaseDesc);
        dest.writeString(this.more60day);
        dest.writeString(this.less60day);
        dest.writeString(this.birthday);
        dest.writeString(this.gender);
        dest.writeString(this.idAlwaysValidFlag);
        dest.writeString(this.provCode);
        dest.writeString(this.provName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.countyCode);
        dest.writeString(this.countyName);
        dest.writeString(this.incLevel);
        // These three values come after incLevel and before the list, and the constructor reads
        // them at the same position.
        dest.writeString(this.residenceCountry);
        dest.writeString(this.residenceCountryMemo);
        dest.writeString(this.haodouNums);
        // The list goes last; writeList stores its size ahead of the elements, so the reader knows
        // how many to rebuild.
        dest.writeList(this.outerAccountStatusModels);
    }

    /**
     * Reads each value in exactly the order writeToParcel wrote it; a field read out of place
     * takes its neighbour's value.
     */
    protected CustInf(Parcel in) {
        this.idNo = in.readString();
        this.idType = in.readString();
        this.idTypeMemo = in.readString();
        this.custName = in.readString();
        this.nickName = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.address = in.readString();
        this.finaDirect = in.readString();
        this.defaultDirect = in.readString();
        this.cashDivMode = in.readString();
        this.bindBankCount = in.readString();
        this.isTradeSucceed = in.readString();
        this.lastLoginTime = in.readString();
        this.lastLoginLocation = in.readString();
        // Any non-zero byte becomes true, matching the 1/0 encoding used on write.
        this.existPassword = in.readByte() != 0;
        this.mobileVrfyStat = in.readString();
        this.userState = in.readString();
        this.investorType = in.readString();
        this.isBindWeixin = in.readString();
        this.crsFlag = in.readByte() != 0;
        this.txPasswordState = in.readString();
        this.accountState = in.readString();
        this.isTestExpire = in.readString();
        this.isTestRisk = in.readString();
        this.custRiskLevel = in.readString();
        this.custRiskLevelMemo = in.readString();
        this.needCheckProInvestor = in.readString();
        this.riskExamType = in.readString();
        this.identityUpload = in.readString();
        this.isIdentityExpire = in.readString();
        this.idExpireTime = in.readString();
        this.nationality = in.readString();
        this.nationalityMemo = in.readString();
        this.vocation = in.readString();
        this.caseNum = in.readString();
        this.caseDesc = in.readString();
        this.alertCaseNum = in.readString();
        this.alertCaseDesc = in.readString();
        this.more60day = in.readString();
        this.less60day = in.readString();
        this.birthday = in.readString();
        this.gender = in.readString();
        this.idAlwaysValidFlag = in.readString();
        this.provCode = in.readString();
        this.provName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.countyCode = in.readString();
        this.countyName = in.readString();
        this.incLevel = in.readString();
        this.residenceCountry = in.readString();
        this.residenceCountryMemo = in.readString();
        this.haodouNums = in.readString();
        // The list is created before readList fills it, so after unparcelling the field always
        // refers to a list object.
        this.outerAccountStatusModels = new ArrayList<>();
        // ThirdAccountStatus's class loader is passed so the elements can be rebuilt as that type.
        in.readList(this.outerAccountStatusModels,ThirdAccountStatus.class.getClassLoader());
    }

}
