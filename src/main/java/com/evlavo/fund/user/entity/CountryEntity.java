/*
 * Holds a country's code and name plus a pinyin string, and passes it between Android components
 * as a Parcel. The index bar reads and writes that pinyin through the IndexableEntity methods, so
 * whatever it stores there becomes the key the list is sorted and indexed by.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.libindexbar.IndexableEntity;

/**
 * A country of the CRS (tax residence) lists (CrsCountry): its code and name, indexed by the index
 * bar through the pinyin of its name.
 */
public class CountryEntity implements Parcelable, IndexableEntity {

    private String code;
    private String name;
    private String pinyin;

    public CountryEntity() {
    }

    /**
     * Reads code, name, then pinyin, the same order writeToParcel writes them. Changing the order
     * on one side only puts values into the wrong fields.
     */
    protected CountryEntity(Parcel in) {
        code = in.readString();
        name = in.readString();
        pinyin = in.readString();
    }

    public static final Creator<CountryEntity> CREATOR = new Creator<CountryEntity>() {
        @Override
        public CountryEntity createFromParcel(Parcel in) {
            return new CountryEntity(in);
        }

        @Override
        public CountryEntity[] newArray(int size) {
            return new CountryEntity[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * The index key is the pinyin field itself, so setPinyin and setFieldIndexBy change the very
     * value the index bar sorts by.
     */
    @Override
    public String getFieldIndexBy() {
        return pinyin;
    }

    @Override
    public void setFieldIndexBy(String s) {
        pinyin = s;
    }

    /**
     * Writes the same pinyin field as setFieldIndexBy; whichever of the two is called last wins.
     */
    @Override
    public void setFieldPinyinIndexBy(String s) {
        pinyin = s;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(name);
        parcel.writeString(pinyin);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
