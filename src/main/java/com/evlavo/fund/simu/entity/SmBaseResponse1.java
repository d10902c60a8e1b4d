/*
 * Wraps a code, a description and one Parcelable body of any type so the whole response can cross
 * Android parcels. Because the body's type is generic, writeToParcel records the body's class name
 * ahead of the body, and the Parcel constructor uses that name to load the class before reading
 * the body back.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * 通用的返回格式：code、desc 和泛型的 body
 */
public class SmBaseResponse1<T extends Parcelable> implements Parcelable {

    private T body;
    private String code;
    private String desc;

    public T getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public SmBaseResponse1() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.desc);
        // the body's class name lets the reader pick its class loader
        dest.writeString(this.body != null ? this.body.getClass().getName() : null);
        dest.writeParcelable(this.body, flags);
    }

    protected SmBaseResponse1(Parcel in) {
        this.code = in.readString();
        this.desc = in.readString();
        String bodyClassName = in.readString();
        try {
            // A null class name means the body was null, so null is passed as the loader; if the
            // class cannot be found, the stack trace is printed and body stays null while code and
            // desc are kept.
            this.body = in.readParcelable(bodyClassName == null ? null : Class.forName(bodyClassName).getClassLoader());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<SmBaseResponse1> CREATOR = new Creator<SmBaseResponse1>() {
        @Override
        public SmBaseResponse1 createFromParcel(Parcel source) {
            return new SmBaseResponse1(source);
        }

        @Override
        public SmBaseResponse1[] newArray(int size) {
            return new SmBaseResponse1[size];
        }
    };
}
