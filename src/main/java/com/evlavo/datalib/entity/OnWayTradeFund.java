/*
 * Describes one pending fund trade, with every value, amounts and volumes included, kept as a
 * string. Its only constructor is the protected Parcel one and it has no setters, so within this
 * class its values come only from a Parcel written by writeToParcel. The ten strings are written
 * and read in one fixed order, fundCode first and appRatio last, and that order must stay
 * identical in both methods or every later field shifts into the wrong slot.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 其他在途
 */
public class OnWayTradeFund implements Parcelable {

    /**
     * fundCode : 005637
     * fundAttr : 1
     * tradeAmt : 1.00
     * tradeVol :
     * busiType : 22
     * captReachDt :
     * appDtm : 20170805
     * productName : 私募基金
     * appVol : 0
     * appRatio : 0
     */

    private String fundCode;
    private String fundAttr;
    private String tradeAmt;
    private String tradeVol;
    private String busiType;
    private String captReachDt;
    private String appDtm;
    private String productName;
    private String appVol;
    private String appRatio;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping tradeAmt and
     * tradeVol here, for example, would put the volume into tradeAmt.
     */
    protected OnWayTradeFund(Parcel in) {
        fundCode = in.readString();
        fundAttr = in.readString();
        tradeAmt = in.readString();
        tradeVol = in.readString();
        busiType = in.readString();
        captReachDt = in.readString();
        appDtm = in.readString();
        productName = in.readString();
        appVol = in.readString();
        appRatio = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fundCode);
        dest.writeString(fundAttr);
        dest.writeString(tradeAmt);
        dest.writeString(tradeVol);
        dest.writeString(busiType);
        dest.writeString(captReachDt);
        dest.writeString(appDtm);
        dest.writeString(productName);
        dest.writeString(appVol);
        dest.writeString(appRatio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances, and OnWayTradeFunds
     * passes it to read its two lists.
     */
    public static final Creator<OnWayTradeFund> CREATOR = new Creator<OnWayTradeFund>() {
        @Override
        public OnWayTradeFund createFromParcel(Parcel in) {
            return new OnWayTradeFund(in);
        }

        @Override
        public OnWayTradeFund[] newArray(int size) {
            return new OnWayTradeFund[size];
        }
    };

    public String getAppDtm() {
        return appDtm;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundAttr() {
        return fundAttr;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public String getTradeVol() {
        return tradeVol;
    }

    public String getBusiType() {
        return busiType;
    }

    public String getCaptReachDt() {
        return captReachDt;
    }

    public String getProductName() {
        return productName;
    }

    public String getAppVol() {
        return appVol;
    }

    public String getAppRatio() {
        return appRatio;
    }
}
