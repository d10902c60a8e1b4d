/*
 * Holds one user's identity and login session data (name, ID document number and type code,
 * mobile, hboneNo, two password strings, login time, state, login type) and carries it between
 * Android components as a Parcelable and through Java serialization. refreshUserInfo updates the
 * session after a login and stamps timeLogin. isLogined decides login status from state and
 * hboneNo together, so state has to be set separately through setState. getCardTypeName turns the
 * stored type code into one of the display-name constants, and writeToParcel and CREATOR must keep
 * the same field order.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Desc: 用户的交易信息
 */
public class TradeUserInf implements Serializable,Parcelable{

    /**
     * Display names for ID document types, returned by getCardTypeName according to the stored
     * type code.
     */
    public static final String ID_TYPE_NAME_ID_CARD="身份证";
    public static final String ID_TYPE_NAME_JGZ="警官证";
    public static final String ID_TYPE_NAME_WZZ="文职证";
    public static final String ID_TYPE_NAME_SOLDIER_CERT="士兵证";
    public static final String ID_TYPE_NAME_PASSPORT="中国护照";
    public static final String ID_TYPE_NAME_PERMANENT_RESIDENCE="外国人永久居留身份证";
    public static final String ID_TYPE_NAME_FOREIGN_PASSPORT="外国护照";
    public static final String ID_TYPE_NAME_OFFICER_CERT="军官证";
    public static final String ID_TYPE_NAME_HUKOU="户口本";
    public static final String ID_TYPE_NAME_HONGKONG="港澳通行证";
    public static final String ID_TYPE_NAME_TAIWAN="台胞证";
    public static final String ID_TYPE_NAME_GATJZZ="港澳台居住证";
    public static final String ID_TYPE_NAME_OTHER="其它";

    public static final String ID_TYPE_NAME_HBVIP="HBVIP";
    /**
     * Used by getCardTypeName instead of the ID-card name for code "0" when the login wording is
     * requested.
     */
    public static final String ID_TYPE_NAME_NORMAL_LOGIN="账户";
    /**
     * Values for loginType; the four-argument refreshUserInfo stores LOGIN_NORMAL.
     */
    public static final int LOGIN_NORMAL =0;
    public static final int LOGIN_OPEN =1;
    public static final int LOGIN_ACTIVE =2;

    private static final long serialVersionUID = 1L;
    /**
     * Milliseconds since the epoch of the last refreshUserInfo call; 0 until then.
     */
    private long timeLogin=0;
    /**
     * isLogined treats 1 as logged in; within this class only setState, the copy constructor and
     * parcel restore change it.
     */
    private int state=0;
    private String name;
    private String cardId;
    private String cardType;
    private String mobile;
    private String hboneNo;
    private String passLogin;
    private String passTrade;

    private int  loginType=0;
    private int defCardHash=0;
    /** Flags of the user kept in memory only (the older pages' jump-to-user-info flag). */
    private transient com.evlavo.entity.TradeUserInfExt extInf = new com.evlavo.entity.TradeUserInfExt();


    public TradeUserInf() {
    }

    /**
     * Copies every field one by one; String fields share references, which is harmless because
     * strings are immutable. A null argument leaves the defaults, so timeLogin and state are 0 and
     * all strings are null.
     */
    public TradeUserInf(TradeUserInf other) {
        if(other!=null){
            this.timeLogin = other.timeLogin;
            this.state = other.state;
            this.name = other.name;
            this.cardId = other.cardId;
            this.cardType = other.cardType;
            this.mobile = other.mobile;
            this.hboneNo = other.hboneNo;
            this.passLogin = other.passLogin;
            this.passTrade = other.passTrade;
            this.loginType = other.loginType;
            this.defCardHash = other.defCardHash;
        }
    }



    /**
     * Expects a non-null userInf. Because getCardType turns null or empty into "0", the switch
     * never sees null. For example, code "4" returns ID_TYPE_NAME_HONGKONG, and code "0" returns
     * ID_TYPE_NAME_NORMAL_LOGIN when isLogin is true, otherwise ID_TYPE_NAME_ID_CARD. An unknown
     * code such as "Z" falls to default and keeps the initial value, which is the same as the "0"
     * result.
     */
    public static String getCardTypeName(TradeUserInf userInf, boolean isLogin){
        String typeText = isLogin ? ID_TYPE_NAME_NORMAL_LOGIN :ID_TYPE_NAME_ID_CARD;

        String cardType = userInf.getCardType();
        switch (cardType){
            case "0":
                typeText= isLogin ? ID_TYPE_NAME_NORMAL_LOGIN : ID_TYPE_NAME_ID_CARD;
                break;
            case "1":
                typeText= ID_TYPE_NAME_PASSPORT;
                break;
            case "2":
                typeText=ID_TYPE_NAME_OFFICER_CERT;
                break;
            case "3":
                typeText=ID_TYPE_NAME_SOLDIER_CERT;
                break;
            case "4":
                typeText= ID_TYPE_NAME_HONGKONG;
                break;
            case "5":
                typeText=ID_TYPE_NAME_HUKOU;
                break;
            case "6":
                typeText=ID_TYPE_NAME_FOREIGN_PASSPORT;
                break;
            case "7":
                typeText=ID_TYPE_NAME_OTHER;
                break;
            case "8":
                typeText=ID_TYPE_NAME_WZZ;
                break;
            case "9":
                typeText=ID_TYPE_NAME_JGZ;
                break;
            case "A":
                typeText=ID_TYPE_NAME_TAIWAN;
                break;
            case "B":
                typeText=ID_TYPE_NAME_PERMANENT_RESIDENCE;
                break;
            case "C":
                typeText=ID_TYPE_NAME_GATJZZ;
                break;
            default:break;
        }
        return typeText;
    }

    /**
     * 0：证件类型为空
     */
    public String getCardType() {
        // Both null and "" map to "0", so a user with no stored type reads like the ID-card code.
        return TextUtils.isEmpty(cardType)?"0":cardType;
    }

    /**
     * Emptiness depends on cardId alone; a user with a name or hboneNo but no cardId still counts
     * as empty.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(cardId);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTimeLogin() {
        return timeLogin;
    }

    public void setTimeLogin(long timeLogin) {
        this.timeLogin = timeLogin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Deprecated
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    // state 1: logged in
    public boolean isLogined(){
        // Both conditions are needed: state 1 with a null or empty hboneNo still reports not
        // logged in.
        return state == 1 && !TextUtils.isEmpty(hboneNo);
    }

    /**
     * Overwrites all four fields unconditionally, so null arguments clear them, unlike
     * refreshUserInfo, which skips empty values.
     */
    public void setInf(String userName, String idCard, String idType, String mobile){
        this.name = userName;
        this.cardId = idCard;
        this.cardType = idType;
        this.mobile = mobile;
    }

    public String getHboneNo() {
        return hboneNo;
    }

    public void setHboneNo(String hboneNo) {
        this.hboneNo = hboneNo;
    }

    public String getPassLogin() {
        return passLogin;
    }

    public void setPassLogin(String passLogin) {
        this.passLogin = passLogin;
    }

    public String getPassTrade() {
        return passTrade;
    }

    public void setPassTrade(String passTrade) {
        this.passTrade = passTrade;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setInf(String passLogin, String passTrade){
        this.passLogin = passLogin;
        this.passTrade = passTrade;
    }

    public com.evlavo.entity.TradeUserInfExt getExtInf() {
        if (extInf == null) {
            extInf = new com.evlavo.entity.TradeUserInfExt();
        }
        return extInf;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setDefCardHash(int defCardHash) {
        this.defCardHash = defCardHash;
    }

    public int getDefCardHash() {
        return defCardHash;
    }

    /**
     * hboneNo and loginType are always replaced, even by null, and timeLogin is set to the current
     * time. idCard, idType and passLogin are kept when the new value is null or empty, so a call
     * that lacks them does not erase earlier data. state is left untouched.
     */
    public void refreshUserInfo(String hboneNo, String idCard, String idType, String passLogin, int loginType) {
        this.hboneNo = hboneNo;
        this.timeLogin = System.currentTimeMillis();
        if(!TextUtils.isEmpty(idCard)) this.cardId = idCard;
        if(!TextUtils.isEmpty(idType)) this.cardType = idType;
        if(!TextUtils.isEmpty(passLogin)) this.passLogin = passLogin;
        this.loginType = loginType;
    }

    /**
     * Same refresh with loginType reset to LOGIN_NORMAL.
     */
    public void refreshUserInfo(String hboneNo, String idCard, String idType, String passLogin) {
        refreshUserInfo(hboneNo,idCard,idType,passLogin,LOGIN_NORMAL);
    }

    @Override
    public String toString() {
        return "TradeUserInf{" +
                "timeLogin=" + timeLogin +
                ", state=" + state +
                ", name='" + name + '\'' +
                ", cardId='" + cardId + '\'' +
                ", cardType='" + cardType + '\'' +
                ", mobile='" + mobile + '\'' +
                ", hboneNo='" + hboneNo + '\'' +
                ", passLogin='" + (passLogin == null ? null : "***") + '\'' +
                ", passTrade='" + (passTrade == null ? null : "***") + '\'' +
                ", loginType=" + loginType +
                ", defCardHash=" + defCardHash +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order and types here must match createFromParcel exactly; a Parcel has no field
        // names, so inserting or reordering on one side shifts every later read.
        parcel.writeLong(timeLogin);
        parcel.writeInt(state);
        parcel.writeString(name);
        parcel.writeString(cardId);
        parcel.writeString(cardType);
        parcel.writeString(mobile);
        parcel.writeString(hboneNo);
        parcel.writeString(passLogin);
        parcel.writeString(passTrade);
        parcel.writeInt(loginType);
        parcel.writeInt(defCardHash);
    }

    public static final Creator<TradeUserInf> CREATOR = new Creator<TradeUserInf>() {
        @Override
        public TradeUserInf createFromParcel(Parcel in) {
            // Fields are assigned directly after the no-arg constructor, read in the same sequence
            // writeToParcel wrote them.
            TradeUserInf inf = new TradeUserInf();
             inf.timeLogin=in.readLong();
             inf.state=in.readInt();
             inf.name=in.readString();
             inf.cardId=in.readString();
             inf.cardType=in.readString();
             inf.mobile=in.readString();
             inf.hboneNo=in.readString();
             inf.passLogin=in.readString();
             inf.passTrade=in.readString();
             inf.loginType=in.readInt();
             inf.defCardHash=in.readInt();
            return inf;
        }

        @Override
        public TradeUserInf[] newArray(int i) {
            return new TradeUserInf[i];
        }
    };


}
