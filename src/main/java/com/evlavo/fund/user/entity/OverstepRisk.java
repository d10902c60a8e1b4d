/*
 * Holds two risk-limit markers as raw strings, one for the holding period and one for fixed
 * income, and turns each into a boolean when asked. The only constructor reads a Parcel, so
 * instances come from CREATOR.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

/**
 * 风险控制信息
 */
public class OverstepRisk implements Parcelable {

    /**
     * 持有期越线
     */
    private String holdOverstepRisk;
    /**
     * 固定期越线
     */
    private String fixedOverstepRisk;

    /**
     * 持有期越线
     *
     * @return true：越线，false:没有越线
     */
    public boolean isHoldOverstepRisk() {
        // True only when StringUtils.isEqual matches the stored text against the literal "1"; a
        // null field or any other value, such as "0", gives false.
        return StringUtils.isEqual((Object) "1", (Object) holdOverstepRisk);
    }

    /**
     * 固定收益越线
     *
     * @return true：越线了，false:没有越线
     */
    public boolean isFixedOverstepRisk() {
        // Applies the same "1" test as the holding-period check, but to the fixed-income field.
        return StringUtils.isEqual((Object) "1", (Object) fixedOverstepRisk);
    }


    protected OverstepRisk(Parcel in) {
        // The read order must mirror writeToParcel, with the holding-period value first and the
        // fixed-income value second.
        holdOverstepRisk = in.readString();
        fixedOverstepRisk = in.readString();
    }

    public static final Creator<OverstepRisk> CREATOR = new Creator<OverstepRisk>() {
        @Override
        public OverstepRisk createFromParcel(Parcel in) {
            return new OverstepRisk(in);
        }

        @Override
        public OverstepRisk[] newArray(int size) {
            return new OverstepRisk[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(holdOverstepRisk);
        dest.writeString(fixedOverstepRisk);
    }
}
