/*
 * Holds one province as code, name and pinyin strings. The values can be set through setters and
 * move between components through Parcel, with the three fields in declaration order.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProvinceEntity implements Parcelable {

    private String proCode;
    private String proName;
    /**
     * The pinyin text is held as given; this class does no sorting or indexing with it.
     */
    private String proPinyin;

    public ProvinceEntity() {
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProPinyin() {
        return proPinyin;
    }

    public void setProPinyin(String proPinyin) {
        this.proPinyin = proPinyin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads code, name and pinyin in this same order. Swapping either
        // side would put the name into the code field and shift the rest.
        dest.writeString(this.proCode);
        dest.writeString(this.proName);
        dest.writeString(this.proPinyin);
    }

    protected ProvinceEntity(Parcel in) {
        this.proCode = in.readString();
        this.proName = in.readString();
        this.proPinyin = in.readString();
    }

    public static final Creator<ProvinceEntity> CREATOR = new Creator<ProvinceEntity>() {
        @Override
        public ProvinceEntity createFromParcel(Parcel source) {
            return new ProvinceEntity(source);
        }

        @Override
        public ProvinceEntity[] newArray(int size) {
            return new ProvinceEntity[size];
        }
    };
}
