/*
 * Holds an update-check result whose values are strings passed through setters and getters
 * unchanged, plus a numeric traceId and a showSlientDialog flag. It is built from a HeaderInfo
 * handed up to AbsBody, or rebuilt from a Parcel. writeToParcel records the seven strings, then
 * traceId, then the flag as one byte, and the Parcel constructor reads that same order back.
 */
package html5.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * 升级情况实体类
 */
public class H5UpdateInfo extends AbsBody implements Parcelable {
    /**
     * A double, so it travels through the parcel with writeDouble and readDouble.
     */
    private double traceId;
    private String needUpdate;
    private String updateMode;
    private String isSilent;
    private String pkgUrl;
    private String pkgFigure;
    private String newVersionNum;
    private String isCheck;
    private boolean showSlientDialog;

        public boolean isShowSlientDialog() {
                return showSlientDialog;
        }

        public void setShowSlientDialog(boolean showSlientDialog) {
                this.showSlientDialog = showSlientDialog;
        }

        public H5UpdateInfo(HeaderInfo headerInfo) {
        super(headerInfo);
    }

    public double getTraceId() {
        return traceId;
    }

    public void setTraceId(double traceId) {
        this.traceId = traceId;
    }

    public String getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(String needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getUpdateMode() {
        return updateMode;
    }

    public void setUpdateMode(String updateMode) {
        this.updateMode = updateMode;
    }

    public String getIsSilent() {
        return isSilent;
    }

    public void setIsSilent(String isSilent) {
        this.isSilent = isSilent;
    }

    public String getPkgUrl() {
        return pkgUrl;
    }

    public void setPkgUrl(String pkgUrl) {
        this.pkgUrl = pkgUrl;
    }

    public String getPkgFigure() {
        return pkgFigure;
    }

    public void setPkgFigure(String pkgFigure) {
        this.pkgFigure = pkgFigure;
    }

    public String getNewVersionNum() {
        return newVersionNum;
    }

    public void setNewVersionNum(String newVersionNum) {
        this.newVersionNum = newVersionNum;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Lists only the seven string fields; traceId and showSlientDialog do not appear, so log
     * output from this method cannot show them.
     */
    @Override
    public String toString() {
        return "H5UpdateInfo{" +
                "needUpdate='" + needUpdate + '\'' +
                ", updateMode='" + updateMode + '\'' +
                ", isSilent='" + isSilent + '\'' +
                ", pkgUrl='" + pkgUrl + '\'' +
                ", pkgFigure='" + pkgFigure + '\'' +
                ", newVersionNum='" + newVersionNum + '\'' +
                ", isCheck='" + isCheck + '\'' +
                '}';
    }

    /**
     * The write order differs from the field declaration order, with traceId after the strings,
     * and the Parcel constructor follows this write order rather than the declarations; a change
     * to one must be made to the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.needUpdate);
        dest.writeString(this.updateMode);
        dest.writeString(this.isSilent);
        dest.writeString(this.pkgUrl);
        dest.writeString(this.pkgFigure);
        dest.writeString(this.newVersionNum);
        dest.writeString(this.isCheck);
        dest.writeDouble(this.traceId);
        // Stores the flag as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.showSlientDialog ? 1 : 0));
    }

    /**
     * Implicitly calls AbsBody's no-argument constructor, so the HeaderInfo given to the other
     * constructor is not restored from the parcel.
     */
    protected H5UpdateInfo(Parcel in) {
        this.needUpdate = in.readString();
        this.updateMode = in.readString();
        this.isSilent = in.readString();
        this.pkgUrl = in.readString();
        this.pkgFigure = in.readString();
        this.newVersionNum = in.readString();
        this.isCheck = in.readString();
        this.traceId = in.readDouble();
        this.showSlientDialog = in.readByte() != 0;
    }

    public static final Parcelable.Creator<H5UpdateInfo> CREATOR = new Parcelable.Creator<H5UpdateInfo>() {
        @Override
        public H5UpdateInfo createFromParcel(Parcel source) {
            return new H5UpdateInfo(source);
        }

        @Override
        public H5UpdateInfo[] newArray(int size) {
            return new H5UpdateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
