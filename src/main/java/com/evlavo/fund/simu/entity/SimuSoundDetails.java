/*
 * Holds one audio detail response: a head object with the programme's own data, a list of
 * programme items, a total count and per-user string flags for comments, likes, favourites and
 * permissions. It extends BaseResponse and joins its Parcelable chain. writeToParcel lets the base
 * class write its data first, and the parcel constructor lets the base class read it back first;
 * only then is each class's own data handled. Both sequences must list the same fields in the same
 * order, because a Parcel carries no field names.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class SimuSoundDetails extends BaseResponse {
    /**
     * Android finds this static CREATOR by name when rebuilding the object from a parcel;
     * createFromParcel hands the work to the protected parcel constructor.
     */
    public static final Creator<SimuSoundDetails> CREATOR = new Creator<SimuSoundDetails>() {
        @Override
        public SimuSoundDetails createFromParcel(Parcel source) {
            return new SimuSoundDetails(source);
        }

        @Override
        public SimuSoundDetails[] newArray(int size) {
            return new SimuSoundDetails[size];
        }
    };
    private SimuSoundDetailsHead smAudioDetailPage;
    private List<SimuSoundItem> smProgramList;
    private String totalCount;
    private String plNum;//评论数量
    private String dzNum;//点赞数量
    private String issc;//是否收藏
    private String isThum;
    /**
     * Unlike isUnLock it has no setter, so callers can only read the raw string through getIsMgm
     * and compare it themselves.
     */
    private String isMgm;//（0-没权限 1-有权限）
    private String isUnLock;//（0-没权限 1-有权限）

    public String getIsMgm() {
        return isMgm;
    }

    public String getIsUnLock() {
        return isUnLock;
    }

    public void setIsUnLock(String isUnLock) {
        this.isUnLock = isUnLock;
    }

    public String getIsThum() {
        return isThum;
    }

    public void setIsThum(String isThum) {
        this.isThum = isThum;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public SimuSoundDetailsHead getSmAudioDetailPage() {
        return smAudioDetailPage;
    }

    public String getPlNum() {
        return plNum;
    }

    public String getDzNum() {
        return dzNum;
    }

    public void setDzNum(String dzNum) {
        this.dzNum = dzNum;
    }

    public String getIssc() {
        return issc;
    }

    public List<SimuSoundItem> getProgramList() {
        return smProgramList;
    }

    public SimuSoundDetails() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the head's class, so readParcelable below can rebuild it with
        // that class's loader; a null head comes back as null.
        dest.writeParcelable(this.smAudioDetailPage, flags);
        // Writes the element count, then each item through its own writeToParcel; a null list
        // comes back from createTypedArrayList as null, not as an empty list.
        dest.writeTypedList(this.smProgramList);
        dest.writeString(this.totalCount);
        dest.writeString(this.plNum);
        dest.writeString(this.dzNum);
        dest.writeString(this.issc);
        dest.writeString(this.isThum);
        dest.writeString(this.isMgm);
        dest.writeString(this.isUnLock);
    }

    protected SimuSoundDetails(Parcel in) {
        super(in);
        this.smAudioDetailPage = in.readParcelable(SimuSoundDetailsHead.class.getClassLoader());
        this.smProgramList = in.createTypedArrayList(SimuSoundItem.CREATOR);
        this.totalCount = in.readString();
        this.plNum = in.readString();
        this.dzNum = in.readString();
        this.issc = in.readString();
        this.isThum = in.readString();
        this.isMgm = in.readString();
        this.isUnLock = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
