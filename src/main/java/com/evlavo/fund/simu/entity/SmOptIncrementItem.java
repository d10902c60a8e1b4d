/*
 * A code, a result string and a type code, made Parcelable. The type code is stored raw and is
 * turned into a short label only when it is read through getCpfl.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

public class SmOptIncrementItem implements Parcelable {
    private String code;
    private String result;
    private String cpfl;//4 sm  1 fix 6 stock

    public String getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public String getCpfl() {
        // Compares the raw code with each known value in turn: "4" gives "sm", "1" gives "fix" and
        // "6" gives "stock". For example, a raw "6" fails the first two checks and returns
        // "stock". A code that matches none of the three is returned as it stands, so callers may
        // get either a label or a raw code.
        if (StringUtils.isEqual((Object) "4", (Object) cpfl)) {
            return "sm";
        } else if (StringUtils.isEqual((Object) "1", (Object) cpfl)) {
            return "fix";
        }else if (StringUtils.isEqual((Object) "6", (Object) cpfl)) {
            return "stock";
        }
        return cpfl;
    }

    public SmOptIncrementItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.result);
        // Writes the raw field, not the label from getCpfl, so after a round trip the mapping is
        // still applied exactly once.
        dest.writeString(this.cpfl);
    }

    protected SmOptIncrementItem(Parcel in) {
        this.code = in.readString();
        this.result = in.readString();
        this.cpfl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmOptIncrementItem> CREATOR = new Creator<SmOptIncrementItem>() {
        @Override
        public SmOptIncrementItem createFromParcel(Parcel source) {
            return new SmOptIncrementItem(source);
        }

        @Override
        public SmOptIncrementItem[] newArray(int size) {
            return new SmOptIncrementItem[size];
        }
    };
}
