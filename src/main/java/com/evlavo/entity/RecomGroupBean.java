/*
 * A read-only recommended group: name, risk code and label, income rate and type, creation time,
 * and a variable list of risk descriptions. The constructor sets everything once and only getters
 * expose it. Parcelling places the descriptions array between income type and creation time, in
 * both directions.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecomGroupBean implements Parcelable {

    private String groupName;
    private String groupRiskCode;
    private String groupRisk;
    private String groupIncomRate;
    private String groupIncomType;
    /**
     * Holds the varargs array as passed; a constructor call with no trailing arguments stores an
     * empty array, not null.
     */
    private String[] groupRiskDes;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupRiskCode() {
        return groupRiskCode;
    }

    public String getGroupRisk() {
        return groupRisk;
    }

    public String getGroupIncomRate() {
        return groupIncomRate;
    }

    public String getGroupIncomType() {
        return groupIncomType;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements show in this bean.
     */
    public String[] getGroupRiskDes() {
        return groupRiskDes;
    }

    /**
     * The varargs come last, so createTime must be given before them; new
     * RecomGroupBean("A","R3","Mid","5%","y","t","low","med") gives a two-element description
     * array.
     */
    public RecomGroupBean(String groupName, String groupRiskCode, String groupRisk, String groupIncomRate, String groupIncomType, String createTime,
            String... groupRiskDes) {
        super();
        this.groupName = groupName;
        this.groupRiskCode = groupRiskCode;
        this.groupRisk = groupRisk;
        this.groupIncomRate = groupIncomRate;
        this.groupIncomType = groupIncomType;
        this.createTime = createTime;
        this.groupRiskDes = groupRiskDes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupName);
        dest.writeString(this.groupRiskCode);
        dest.writeString(this.groupRisk);
        dest.writeString(this.groupIncomRate);
        dest.writeString(this.groupIncomType);
        // writeStringArray paired with createStringArray keeps a null array as null and an empty
        // array as empty.
        dest.writeStringArray(this.groupRiskDes);
        dest.writeString(this.createTime);
    }

    protected RecomGroupBean(Parcel in) {
        this.groupName = in.readString();
        this.groupRiskCode = in.readString();
        this.groupRisk = in.readString();
        this.groupIncomRate = in.readString();
        this.groupIncomType = in.readString();
        this.groupRiskDes = in.createStringArray();
        // createTime is read last, after the array, matching its position in writeToParcel.
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<RecomGroupBean> CREATOR = new Parcelable.Creator<RecomGroupBean>() {
        @Override
        public RecomGroupBean createFromParcel(Parcel source) {
            return new RecomGroupBean(source);
        }

        @Override
        public RecomGroupBean[] newArray(int size) {
            return new RecomGroupBean[size];
        }
    };
}
