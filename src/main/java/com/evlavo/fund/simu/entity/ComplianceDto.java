/*
 * Parcelable holder for one status-filter string used to narrow compliance results.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ComplianceDto implements Parcelable {

    private String statusFilter; //合规结果筛选条件

    public String getStatusFilter() {
        return statusFilter;
    }

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field, so write and read order is trivial; a null filter comes back as null.
        dest.writeString(this.statusFilter);
    }

    public ComplianceDto() {
    }

    protected ComplianceDto(Parcel in) {
        this.statusFilter = in.readString();
    }

    public static final Creator<ComplianceDto> CREATOR = new Creator<ComplianceDto>() {
        @Override
        public ComplianceDto createFromParcel(Parcel source) {
            return new ComplianceDto(source);
        }

        @Override
        public ComplianceDto[] newArray(int size) {
            return new ComplianceDto[size];
        }
    };
}
