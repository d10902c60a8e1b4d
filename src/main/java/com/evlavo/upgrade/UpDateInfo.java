/*
 * Holds one update's download URL, description, update kind, version number and file size as
 * strings, and carries them between components as a Parcelable. versionNeedUpdate decides the
 * kind: "0" is a normal update and "1" a forced one.
 */
package com.evlavo.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils2;

public class UpDateInfo extends AbsNormalBody implements Parcelable {

    private String updateUrl;
    private String updateDesc;
    private String versionNeedUpdate;

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    private String versionNum;
    private String fileSize;


    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getVersionNeedUpdate() {
        return versionNeedUpdate;
    }

    public void setVersionNeedUpdate(String versionNeedUpdate) {
        this.versionNeedUpdate = versionNeedUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public boolean isNormalUpdate(){
        // Any value other than "0" or "1" makes both isNormalUpdate and isForceUpdate false.
        return StringUtils2.isEqual(versionNeedUpdate, "0");
    }

    public boolean isForceUpdate(){
        return StringUtils2.isEqual(versionNeedUpdate, "1");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in UpDateInfo(Parcel), because fields are read
        // back by position, not by name.
        dest.writeString(this.updateUrl);
        dest.writeString(this.updateDesc);
        dest.writeString(this.versionNeedUpdate);
        dest.writeString(this.versionNum);
        dest.writeString(this.fileSize);
    }

    /**
     * Empty instance, filled in through the setters.
     */
    public UpDateInfo() {
    }

    protected UpDateInfo(Parcel in) {
        this.updateUrl = in.readString();
        this.updateDesc = in.readString();
        this.versionNeedUpdate = in.readString();
        this.versionNum = in.readString();
        this.fileSize = in.readString();
    }

    /**
     * Used by getParcelableExtra in AtyUpdate to rebuild the object from the intent.
     */
    public static final Parcelable.Creator<UpDateInfo> CREATOR = new Parcelable.Creator<UpDateInfo>() {
        @Override
        public UpDateInfo createFromParcel(Parcel source) {
            return new UpDateInfo(source);
        }

        @Override
        public UpDateInfo[] newArray(int size) {
            return new UpDateInfo[size];
        }
    };
}
