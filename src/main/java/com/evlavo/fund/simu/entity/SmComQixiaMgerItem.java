/*
 * A row of figures about one person (name, time in the profession, returns, a core flag, a score,
 * a unique ID and others) stored as strings and parcelled. writeToParcel and the Parcel
 * constructor handle the eleven fields in the same order, which is the declaration order, not the
 * order of the getters.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmComQixiaMgerItem implements Parcelable {


    private String name;
    private String rydm;
    /**
     * 从业时长
     */
    private String cysj;
    /**
     * 任期末年限
     */
    private String rsmnx;
    /**
     * 从业年均回报
     */
    private String cynjhb;
    /**
     * 是否是核心经理
     */
    private String isCore;
    private String jltx;
    private String jlxb;
    /**
     * 综合评分
     */
    private String zhpf;
    /**
     * 人员唯一标识
     */
    private String personId;
    private String rsmnxsf;

    public String getRsmnx() {
        return rsmnx;
    }

    public String getJltx() {
        return jltx;
    }

    public String getRsmnxsf() {
        return rsmnxsf;
    }

    public String getName() {
        return name;
    }

    public String getZhpf() {
        return zhpf;
    }

    public String getRydm() {
        return rydm;
    }

    public String getCysj() {
        return cysj;
    }

    public String getCynjhb() {
        return cynjhb;
    }

    /**
     * Held as a String, not a boolean, so any check on it compares text; this class does not limit
     * which values it takes.
     */
    public String getIsCore() {
        return isCore;
    }

    public String getJlxb() {
        return jlxb;
    }

    public String getPersonId() {
        return personId;
    }

    public SmComQixiaMgerItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.rydm);
        dest.writeString(this.cysj);
        dest.writeString(this.rsmnx);
        dest.writeString(this.cynjhb);
        dest.writeString(this.isCore);
        dest.writeString(this.jltx);
        dest.writeString(this.jlxb);
        dest.writeString(this.zhpf);
        dest.writeString(this.personId);
        dest.writeString(this.rsmnxsf);
    }

    /**
     * Reads the eleven strings in the order writeToParcel wrote them.
     */
    protected SmComQixiaMgerItem(Parcel in) {
        this.name = in.readString();
        this.rydm = in.readString();
        this.cysj = in.readString();
        this.rsmnx = in.readString();
        this.cynjhb = in.readString();
        this.isCore = in.readString();
        this.jltx = in.readString();
        this.jlxb = in.readString();
        this.zhpf = in.readString();
        this.personId = in.readString();
        this.rsmnxsf = in.readString();
    }

    public static final Parcelable.Creator<SmComQixiaMgerItem> CREATOR = new Parcelable
            .Creator<SmComQixiaMgerItem>() {
        @Override
        public SmComQixiaMgerItem createFromParcel(Parcel source) {
            return new SmComQixiaMgerItem(source);
        }

        @Override
        public SmComQixiaMgerItem[] newArray(int size) {
            return new SmComQixiaMgerItem[size];
        }
    };
}
