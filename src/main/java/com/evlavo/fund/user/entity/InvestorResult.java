/*
 * Extends AbsBody with the updateFlag string and makes it Parcelable. writeToParcel writes the
 * flag and the Parcel constructor, reached through CREATOR, reads it back. The class has a getter
 * for the flag but no setter.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class InvestorResult extends AbsBody implements Parcelable {
    // 是否需要弹框 true则是需要
    private String updateFlag;

    /**
     * Returns the raw string. Nothing here turns it into a boolean, so callers compare the text
     * themselves.
     */
    public String getUpdateFlag() {
        return updateFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.updateFlag);
    }

    public InvestorResult() {
    }

    protected InvestorResult(Parcel in) {
        this.updateFlag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InvestorResult> CREATOR = new Parcelable.Creator<InvestorResult>() {
        @Override
        public InvestorResult createFromParcel(Parcel source) {
            return new InvestorResult(source);
        }

        @Override
        public InvestorResult[] newArray(int size) {
            return new InvestorResult[size];
        }
    };
}
