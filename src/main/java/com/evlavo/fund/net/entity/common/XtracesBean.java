/*
 * Holds four string trace identifiers and carries them across Android parcels. Each field has a
 * default value ("1" to "4") that stays in place until a setter or the parcel constructor replaces
 * it.
 */
package com.evlavo.fund.net.entity.common;

import android.os.Parcel;
import android.os.Parcelable;

public class XtracesBean implements Parcelable {

    //awakeId:渠道ID、funcId:应用ID、pageID:各页面的主键、traceId
    private String awakeId="1";
    private String funcId="2";
    private String pageId="3";
    private String traceId="4";

    public XtracesBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order awakeId, funcId, pageId, traceId must match the read order in the parcel
        // constructor.
        dest.writeString(this.awakeId);
        dest.writeString(this.funcId);
        dest.writeString(this.pageId);
        dest.writeString(this.traceId);
    }

    /**
     * Overwrites the defaults with the parcelled values, reading them in the order writeToParcel
     * wrote them; CREATOR builds instances through it.
     */
    protected XtracesBean(Parcel in) {
        this.awakeId = in.readString();
        this.funcId = in.readString();
        this.pageId = in.readString();
        this.traceId = in.readString();
    }

    public static final Creator<XtracesBean> CREATOR = new Creator<XtracesBean>() {
        @Override
        public XtracesBean createFromParcel(Parcel source) {
            return new XtracesBean(source);
        }

        @Override
        public XtracesBean[] newArray(int size) {
            return new XtracesBean[size];
        }
    };

    public String getAwakeId() {
        return awakeId;
    }

    public String getFuncId() {
        return funcId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setAwakeId(String awakeId) {
        this.awakeId = awakeId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
