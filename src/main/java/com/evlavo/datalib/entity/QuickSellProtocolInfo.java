/*
 * Response body that carries one string flag plus the header object inherited from AbsBody, and
 * sends both through a Parcel.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

public class QuickSellProtocolInfo extends AbsBody implements Parcelable {
    private String signFlag;

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    /**
     * Reads signFlag first and then the header, in the same order as writeToParcel. The HeaderInfo
     * class loader lets the Parcel find that class when it recreates the nested object.
     */
    public QuickSellProtocolInfo(Parcel in) {
        signFlag = in.readString();
        mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
    }

    public static final Creator<QuickSellProtocolInfo> CREATOR = new Creator<QuickSellProtocolInfo>() {
        @Override
        public QuickSellProtocolInfo createFromParcel(Parcel in) {
            return new QuickSellProtocolInfo(in);
        }

        @Override
        public QuickSellProtocolInfo[] newArray(int size) {
            return new QuickSellProtocolInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signFlag);
        // Writes the header with flags 0 and does not pass on the caller's flags.
        dest.writeParcelable(mHeadInfo,0);
    }
}
