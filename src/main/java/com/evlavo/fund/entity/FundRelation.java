/*
 * Describes the current fund by code, short name and type, together with a list of related funds.
 * It is read-only through getters and travels as a Parcelable. The three strings are written
 * first, then the typed list, and all are restored in the same order using
 * FundRelationData.CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 相关基金。
 *
 * @FileName: com.evlavo.fund.entity.FundRelation
 */
public class FundRelation implements Parcelable {
    //当前基金jjdm
    private String jjdm;
    //当前基金简称
    private String jjjc;
    //当前基金类型
    private String jjlx;
    //相关基金信息列表
    private List<FundRelationData> xgjj;

    public String getJjdm() {
        return jjdm;
    }

    public String getJjjc() {
        return jjjc;
    }

    public String getJjlx() {
        return jjlx;
    }

    public List<FundRelationData> getXgjj() {
        return xgjj;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jjdm);
        dest.writeString(this.jjjc);
        dest.writeString(this.jjlx);
        dest.writeTypedList(this.xgjj);
    }

    public FundRelation() {
    }

    protected FundRelation(Parcel in) {
        this.jjdm = in.readString();
        this.jjjc = in.readString();
        this.jjlx = in.readString();
        // Rebuilds the list as an ArrayList through the element type's CREATOR. A list written as
        // null comes back null rather than empty.
        this.xgjj = in.createTypedArrayList(FundRelationData.CREATOR);
    }

    public static final Creator<FundRelation> CREATOR = new Creator<FundRelation>() {
        @Override
        public FundRelation createFromParcel(Parcel source) {
            return new FundRelation(source);
        }

        @Override
        public FundRelation[] newArray(int size) {
            return new FundRelation[size];
        }
    };
}
