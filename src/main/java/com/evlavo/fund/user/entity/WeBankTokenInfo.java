/*
 * Holds an account id, a token, a signature and its sign type, and moves them between Android
 * components as a Parcelable. Instances are built with the public no-argument constructor and
 * setters, or by CREATOR from a Parcel. writeToParcel and the Parcel constructor share one field
 * order: accountId, bsid, signType, sign.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * des:微众token信息
 */
public class WeBankTokenInfo extends AbsBody implements Parcelable {
    //用户UID
    private String accountId;
    //Token
    private String bsid;
    //签名方式
    private String signType;
    //签名值
    private String sign;

    /**
     * createFromParcel delegates to the protected Parcel constructor, which reads the four strings
     * back.
     */
    public static final Creator<WeBankTokenInfo> CREATOR = new Creator<WeBankTokenInfo>() {
        @Override
        public WeBankTokenInfo createFromParcel(Parcel in) {
            return new WeBankTokenInfo(in);
        }

        @Override
        public WeBankTokenInfo[] newArray(int size) {
            return new WeBankTokenInfo[size];
        }
    };

    @Override
    public String toString() {
        // Prints all four fields, with null ones shown as "null".
        return "WeBankTokenInfo{" +
                "accountId='" + accountId + '\'' +
                ", bsid='" + bsid + '\'' +
                ", signType='" + signType + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBsid() {
        return bsid;
    }

    public void setBsid(String bsid) {
        this.bsid = bsid;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout. Adding or moving a field means changing the Parcel
        // constructor the same way, or each read lands in the wrong field.
        dest.writeString(this.accountId);
        dest.writeString(this.bsid);
        dest.writeString(this.signType);
        dest.writeString(this.sign);
    }

    public WeBankTokenInfo() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them.
     */
    protected WeBankTokenInfo(Parcel in) {
        this.accountId = in.readString();
        this.bsid = in.readString();
        this.signType = in.readString();
        this.sign = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
