/*
 * Holds an application's status and contract number as two strings, changeable through setters and
 * carried as a Parcelable; the Parcel constructor reads them in the order writeToParcel writes
 * them.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyCardResult implements Parcelable {
    private String applyStatus;  //申请状态
    private String appContractNo; //申请单号

    /**
     * The only constructor is protected and takes a Parcel, so outside this package and its
     * subclasses, instances come from CREATOR.
     */
    protected VerifyCardResult(Parcel in) {
        this.applyStatus = in.readString();
        this.appContractNo = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applyStatus);
        dest.writeString(appContractNo);
    }

    public static final Creator<VerifyCardResult> CREATOR = new Creator<VerifyCardResult>() {
        @Override
        public VerifyCardResult createFromParcel(Parcel in) {
            return new VerifyCardResult(in);
        }

        @Override
        public VerifyCardResult[] newArray(int size) {
            return new VerifyCardResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppContractNo() {
        return appContractNo;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setAppContractNo(String appContractNo) {
        this.appContractNo = appContractNo;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    @Override
    public String toString() {
        // Prints both fields in quotes, as in VerifyCardResult{applyStatus='x',
        // appContractNo='y'}; a null field shows as 'null'.
        return "VerifyCardResult{" +
                "applyStatus='" + applyStatus + '\'' +
                ", appContractNo='" + appContractNo + '\'' +
                '}';
    }
}
