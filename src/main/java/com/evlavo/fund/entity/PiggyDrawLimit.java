/*
 * Parcelable body holding redemption limits: the total redeemable balance, the amount already
 * redeemed today, an opened flag and the per-redemption maximum and minimum, all as strings.
 * CREATOR builds an instance through the header constructor with null, then assigns the header and
 * the five strings directly, in the order writeToParcel writes them. Setters let callers fill an
 * instance themselves, and toString reports the five values but not the header.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * 说明:小金库赎回限额model
 */

public class PiggyDrawLimit extends AbsBody implements Parcelable {
    /**总赎回余额(元)**/
    private String blanceAmt;
    /**今日已赎回金额(元),正数**/
    private String lastAmt;
    /**是否开通，1-开通，0-未开通)**/
    private String openFlag;
    /**单笔最高赎回金额(元)**/
    private String maxAmtEach;
    /**单笔最低赎回金额(元)**/
    private String minAmtEach;

    public static final Parcelable.Creator<PiggyDrawLimit> CREATOR = new Parcelable.Creator<PiggyDrawLimit>() {
        @Override
        public PiggyDrawLimit createFromParcel(Parcel source) {
            // mHeadInfo is assigned from the Parcel on the next line, so whatever the constructor
            // stored for null is replaced.
            PiggyDrawLimit limit = new PiggyDrawLimit(null);
            limit.mHeadInfo = source.readParcelable(PiggyDrawLimit.class.getClassLoader());
            limit.blanceAmt = source.readString();
            limit.lastAmt = source.readString();
            limit.openFlag = source.readString();
            limit.maxAmtEach = source.readString();
            limit.minAmtEach = source.readString();
            return limit;
        }

        @Override
        public PiggyDrawLimit[] newArray(int size) {
            return new PiggyDrawLimit[size];
        }
    };

    public PiggyDrawLimit(HeaderInfo headInfo) {
        super(headInfo);
    }

    public String getBlanceAmt() {
        return blanceAmt;
    }

    public void setBlanceAmt(String blanceAmt) {
        this.blanceAmt = blanceAmt;
    }

    public String getLastAmt() {
        return lastAmt;
    }

    public void setLastAmt(String lastAmt) {
        this.lastAmt = lastAmt;
    }

    public String getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }

    public String getMaxAmtEach() {
        return maxAmtEach;
    }

    public void setMaxAmtEach(String maxAmtEach) {
        this.maxAmtEach = maxAmtEach;
    }

    public String getMinAmtEach() {
        return minAmtEach;
    }

    public void setMinAmtEach(String minAmtEach) {
        this.minAmtEach = minAmtEach;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header is written first, so CREATOR must read it first; writeParcelable also records
        // the class name, which readParcelable resolves with the class loader it is given.
        dest.writeParcelable(mHeadInfo, 0);
        dest.writeString(blanceAmt);
        dest.writeString(lastAmt);
        dest.writeString(openFlag);
        dest.writeString(maxAmtEach);
        dest.writeString(minAmtEach);
    }

    @Override
    public String toString() {
        return "QuickRedeemLimit [ blanceAmt =" + blanceAmt + ",lastAmt =" + lastAmt + ",openFlag =" + openFlag + ",maxAmtEach = " + maxAmtEach + ",minAmtEach =" + minAmtEach + "]";
    }
}
