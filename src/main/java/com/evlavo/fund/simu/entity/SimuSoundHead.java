/*
 * Holds an album's header data: id, logo, name, description, play count, tag, subscription state
 * and two share-related ids. It travels inside SimuSoundTopic as a nested Parcelable. All nine
 * fields are strings, written and read in declaration order, so the parcel constructor mirrors
 * writeToParcel field for field.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

public class SimuSoundHead implements Parcelable {
    /**
     * SimuSoundTopic reads this object with readParcelable and SimuSoundHead's class loader, which
     * locates this CREATOR to rebuild it.
     */
    public static final Creator<SimuSoundHead> CREATOR = new Creator<SimuSoundHead>() {
        @Override
        public SimuSoundHead createFromParcel(Parcel source) {
            return new SimuSoundHead(source);
        }

        @Override
        public SimuSoundHead[] newArray(int size) {
            return new SimuSoundHead[size];
        }
    };
    private String subId;              //专辑id
    private String picUrl;             //专辑logo
    private String name;               //专辑名称
    private String sdescribe;          //描述
    private String playNum;            //播放次数
    private String mark;               //专辑标签
    private String subStatus;          //订阅状态	1已订阅，0未订阅
    private String typeId;
    private String columnId;

    public String getSubId() {
        return subId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getSdescribe() {
        return sdescribe;
    }

    public String getPlayNum() {
        return playNum;
    }

    /**
     * Returns a boxed Boolean taken from StringUtils.isEqual comparing "1" with subStatus, so a
     * stored "1" reads as subscribed.
     */
    public Boolean getSubStatus() {
        return StringUtils.isEqual((Object) "1", (Object) subStatus);
    }

    public String getTypeId() {
        return typeId;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getMark() {
        return mark;
    }

    public SimuSoundHead() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subId);
        dest.writeString(this.picUrl);
        dest.writeString(this.name);
        dest.writeString(this.sdescribe);
        dest.writeString(this.playNum);
        dest.writeString(this.mark);
        dest.writeString(this.subStatus);
        dest.writeString(this.typeId);
        dest.writeString(this.columnId);
    }

    /**
     * The order here must match writeToParcel exactly, subId first and columnId last; an added
     * field belongs at the same position in both.
     */
    protected SimuSoundHead(Parcel in) {
        this.subId = in.readString();
        this.picUrl = in.readString();
        this.name = in.readString();
        this.sdescribe = in.readString();
        this.playNum = in.readString();
        this.mark = in.readString();
        this.subStatus = in.readString();
        this.typeId = in.readString();
        this.columnId = in.readString();
    }
}
