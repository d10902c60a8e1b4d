/*
 * Holds a single public validateState string and passes it on as a Parcelable. Only that field
 * enters the parcel, and the Parcel constructor is the only constructor declared, so instances are
 * always built from a Parcel.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class ValidateLoginPwdResult extends AbsBody implements Parcelable {

    public String validateState;

    public ValidateLoginPwdResult(Parcel in) {
        super();
        validateState = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(validateState);
    }

    public static final Creator<ValidateLoginPwdResult> CREATOR = new Creator<ValidateLoginPwdResult>() {
        @Override
        public ValidateLoginPwdResult createFromParcel(Parcel in) {
            return new ValidateLoginPwdResult(in);
        }

        @Override
        public ValidateLoginPwdResult[] newArray(int size) {
            return new ValidateLoginPwdResult[size];
        }
    };
}
