/*
 * Collects the data gathered while a user opens an account or registers: bank account and branch
 * details, identity number, names and phones, trade password, hboneNo, OCR photo paths and flag, a
 * scan-result map and CRS data. Screens fill it through setters and hand it on as a Parcelable.
 * writeToParcel and the protected Parcel constructor must walk the fields in the same order, which
 * differs from the declaration order. BankInfo and CrsInfo are nested Parcelables restored with
 * their own class loaders.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class UserCertInfo implements Parcelable {

    private String userBankAcct;// 银行账号
    private String userIdentNo;// 用户身份证
    private BankInfo userBankInfo;// 用户银行卡信息
    private String userProvinceCode;// 开户省份
    private String userCityName;// 开户行城市
    private String userCnapsNo;// 联行行号
    private String userAddress;// 用户联系地址
    private String userRealName;// 姓名
    private String userBankMobile;// 银行留存手机号
    private String userTradePwd;// 交易密码
    private String userHboneNo;// 用户Hbone号
    private String userApplyDealNo;// 申请交易码
    private String userOpenMobile;// 用户开户手机
    /**
     * Set with setFromRegisted and carried through the parcel as a single byte.
     */
    private boolean isFromRegisted;// 是不是注册接口返回得Hbone
    private boolean userRegByOcr;// 是不是通过ocr注册
    private String ocrIdentityAPath;// ocr正面照片
    private String ocrIdentityBPath;// ocr反面照片

    /**通过拍照身份验证的信息*/
    private Map<String, String> scanMessage = new HashMap<>();

    /**Crs的注册填写信息*/
    private CrsInfo crsInfo;

    public BankInfo getUserBankInfo() {
        return userBankInfo;
    }

    public void setUserBankInfo(BankInfo userBankInfo) {
        this.userBankInfo = userBankInfo;
    }

    public String getUserBankAcct() {
        return userBankAcct;
    }

    public void setUserBankAcct(String userBankAcct) {
        this.userBankAcct = userBankAcct;
    }

    public String getUserIdentNo() {
        return userIdentNo;
    }

    public void setUserIdentNo(String userIdentNo) {
        this.userIdentNo = userIdentNo;
    }

    public String getUserProvinceCode() {
        return userProvinceCode;
    }

    public void setUserProvinceCode(String userProvinceCode) {
        this.userProvinceCode = userProvinceCode;
    }

    public String getUserCityName() {
        return userCityName;
    }

    public void setUserCityName(String userCityName) {
        this.userCityName = userCityName;
    }

    public String getUserCnapsNo() {
        return userCnapsNo;
    }

    public void setUserCnapsNo(String userCnapsNo) {
        this.userCnapsNo = userCnapsNo;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserBankMobile() {
        return userBankMobile;
    }

    public void setUserBankMobile(String userBankMobile) {
        this.userBankMobile = userBankMobile;
    }

    public String getUserTradePwd() {
        return userTradePwd;
    }

    public void setUserTradePwd(String userTradePwd) {
        this.userTradePwd = userTradePwd;
    }

    public String getUserHboneNo() {
        return userHboneNo;
    }

    public void setUserHboneNo(String userHboneNo) {
        this.userHboneNo = userHboneNo;
    }

    public String getUserApplyDealNo() {
        return userApplyDealNo;
    }

    public void setUserApplyDealNo(String userApplyDealNo) {
        this.userApplyDealNo = userApplyDealNo;
    }

    public String getUserOpenMobile() {
        return userOpenMobile;
    }

    public void setUserOpenMobile(String userOpenMobile) {
        this.userOpenMobile = userOpenMobile;
    }

    public boolean isFromRegisted() {
        return isFromRegisted;
    }

    public void setFromRegisted(boolean fromRegisted) {
        isFromRegisted = fromRegisted;
    }

    public boolean isUserRegByOcr() {
        return userRegByOcr;
    }

    public void setUserRegByOcr(boolean userRegByOcr) {
        this.userRegByOcr = userRegByOcr;
    }

    public String getOcrIdentityAPath() {
        return ocrIdentityAPath;
    }

    public void setOcrIdentityAPath(String ocrIdentityAPath) {
        this.ocrIdentityAPath = ocrIdentityAPath;
    }

    public String getOcrIdentityBPath() {
        return ocrIdentityBPath;
    }

    public void setOcrIdentityBPath(String ocrIdentityBPath) {
        this.ocrIdentityBPath = ocrIdentityBPath;
    }

    public Map<String, String> getScanMessage() {
        return scanMessage;
    }

    /**
     * Stores the given map itself, so later changes by the caller show through here and in the
     * next parcel.
     */
    public void setScanMessage(Map<String, String> scanMessage) {
        this.scanMessage = scanMessage;
    }

    public CrsInfo getCrsInfo() {
        return crsInfo;
    }

    public void setCrsInfo(CrsInfo crsInfo) {
        this.crsInfo = crsInfo;
    }

    /**
     * Leaves every field null or false except scanMessage.
     */
    public UserCertInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userRealName);
        dest.writeString(this.userIdentNo);
        dest.writeString(this.userTradePwd);
        // writeParcelable also accepts null and records it, so readParcelable yields null for a
        // missing BankInfo or CrsInfo.
        dest.writeParcelable(this.userBankInfo, flags);
        dest.writeString(this.userHboneNo);
        dest.writeString(this.userProvinceCode);
        // Booleans are written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isFromRegisted ? (byte) 1 : (byte) 0);
        dest.writeString(this.userCityName);
        dest.writeString(this.userCnapsNo);
        dest.writeString(this.userApplyDealNo);
        dest.writeString(this.userOpenMobile);
        dest.writeString(this.userBankMobile);
        dest.writeString(this.userBankAcct);
        dest.writeString(this.userAddress);
        dest.writeByte(this.userRegByOcr ? (byte) 1 : (byte) 0);
        dest.writeString(this.ocrIdentityAPath);
        dest.writeString(this.ocrIdentityBPath);
        // The map goes out as a count followed by key and value pairs; for two entries that is 2,
        // k1, v1, k2, v2. HashMap iteration order is not fixed, but the reader rebuilds a map, so
        // the order does not matter.
        dest.writeInt(this.scanMessage.size());
        for (Map.Entry<String, String> kve : this.scanMessage.entrySet()) {
            dest.writeString(kve.getKey());
            dest.writeString(kve.getValue());
        }
        dest.writeParcelable(this.crsInfo, flags);
    }

    /**
     * Used by CREATOR; each read consumes the next value written by writeToParcel.
     */
    protected UserCertInfo(Parcel in) {
        this.userRealName = in.readString();
        this.userIdentNo = in.readString();
        this.userTradePwd = in.readString();
        // The nested type's class loader is passed so the framework can instantiate it when this
        // object is unparcelled.
        this.userBankInfo = in.readParcelable(BankInfo.class.getClassLoader());
        this.userHboneNo = in.readString();
        this.userProvinceCode = in.readString();
        this.isFromRegisted = in.readByte() != 0;
        this.userCityName = in.readString();
        this.userCnapsNo = in.readString();
        this.userApplyDealNo = in.readString();
        this.userOpenMobile = in.readString();
        this.userBankMobile = in.readString();
        this.userBankAcct = in.readString();
        this.userAddress = in.readString();
        this.userRegByOcr = in.readByte() != 0;
        this.ocrIdentityAPath = in.readString();
        this.ocrIdentityBPath = in.readString();
        int scanMessageSize = in.readInt();
        // Sized from the stored count; an empty map writes 0, so the loop is skipped and the
        // result is an empty HashMap rather than null.
        this.scanMessage = new HashMap<String, String>(scanMessageSize);
        for (int i = 0; i < scanMessageSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.scanMessage.put(key, value);
        }
        this.crsInfo = in.readParcelable(CrsInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserCertInfo> CREATOR = new Parcelable.Creator<UserCertInfo>() {
        @Override
        public UserCertInfo createFromParcel(Parcel source) {
            return new UserCertInfo(source);
        }

        @Override
        public UserCertInfo[] newArray(int size) {
            return new UserCertInfo[size];
        }
    };
}
