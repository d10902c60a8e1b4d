/*
 * Holds one residence address pick (a country, and for China also province, city and town codes
 * with names) plus a free-text detail line, and carries it between Android components as a
 * Parcelable. isChina decides everywhere whether the province, city and town fields matter, keyed
 * on the country code "CN". isPickedAreaValid checks the region and isAddressInputValid checks the
 * detail text. buildPickedText renders the region for display, and isPickedAreaChanged compares
 * two picks to the same China-only depth. writeToParcel and the Parcel constructor must handle the
 * nine fields in the same order.
 */
package com.evlavo.fund.user.account.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

public class AddressEditResult implements Parcelable {
    public  String addressDetailText;
    public  String codeProvince;
    public  String nameProvince;
    public  String codeCity;
    public  String nameCity;
    public  String codeTown;
    public  String nameTown;
    public  String codeCountry;
    public  String nameCountry;


    /**
     * A country code is always required. Outside China that alone is enough, while for China the
     * province, city and town codes must all be non-empty. Only codes are checked, never names.
     * For example, codeCountry "US" with no province returns true, and "CN" with an empty codeTown
     * returns false.
     */
    public boolean isPickedAreaValid() {
        if (StringUtils.isEmpty(codeCountry)) {
            return false;
        }
        if (!isChina()) {
            return true;
        }
        if (StringUtils.isEmpty(codeProvince)) {
            return false;
        }
        if (StringUtils.isEmpty(codeCity)) {
            return false;
        }
        if (StringUtils.isEmpty(codeTown)) {
            return false;
        }
        return true;
    }

    /**
     * The detail text must be non-empty and 3 to 40 characters long inclusive, as counted by
     * String.length. A 2-character text fails, 40 passes and 41 fails.
     */
    public boolean isAddressInputValid() {
        return !StringUtils.isEmpty(addressDetailText)
                && addressDetailText.length() >= 3
                && addressDetailText.length() <= 40;
    }

   /**
    * Outside China the result is nameCountry alone, which may be null. For China the non-empty
    * names are joined in province, city, town order, with a space after each of the first two. A
    * missing city gives "Province Town", and a missing town leaves a trailing space. The detail
    * text is never included.
    */
   public String buildPickedText() {
        String address;
        if (!isChina()) {
            address = nameCountry;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            if (!StringUtils.isEmpty(nameProvince)) {
                stringBuilder.append(nameProvince).append(" ");
            }
            if (!StringUtils.isEmpty(nameCity)) {
                stringBuilder.append(nameCity).append(" ");
            }
            if (!StringUtils.isEmpty(nameTown)) {
                stringBuilder.append(nameTown);
            }
            address = stringBuilder.toString();
        }
        return address;
    }

    /**
     * Only the exact code "CN" counts as China; no other spelling or case is matched.
     */
    public  boolean isChina() {
        return StringUtils.isEqual((Object) "CN", (Object) codeCountry);
    }

    /**
     * 判断两个地址选择是否是不同的项
     */
    boolean isPickedAreaChanged(AddressEditResult checkAddress) {
        // Countries are compared first, and a different country is always a change. checkAddress
        // is dereferenced, so it must not be null. By the next check both country codes are equal,
        // so isChina on this object speaks for both.
        if (!StringUtils.isEqual((Object) checkAddress.codeCountry, (Object) codeCountry)) {
            return true;
        }
        if (!isChina()) {
            return false;// 中国之外的地区 前面的国家码一样认为一样
        }
        // Province, city and town codes are then compared in that order, and the first difference
        // returns true. Names are ignored, so two picks with the same codes but different names
        // count as unchanged.
        if (!StringUtils.isEqual((Object) checkAddress.codeProvince, (Object) codeProvince)) {
            return true;
        }

        if (!StringUtils.isEqual((Object) checkAddress.codeCity, (Object) codeCity)) {
            return true;
        }

        if (!StringUtils.isEqual((Object) checkAddress.codeTown, (Object) codeTown)) {
            return true;
        }
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the read order in the Parcel constructor exactly. Adding or moving
        // a field on one side only shifts every later value into the wrong field.
        dest.writeString(this.addressDetailText);
        dest.writeString(this.codeProvince);
        dest.writeString(this.nameProvince);
        dest.writeString(this.codeCity);
        dest.writeString(this.nameCity);
        dest.writeString(this.codeTown);
        dest.writeString(this.nameTown);
        dest.writeString(this.codeCountry);
        dest.writeString(this.nameCountry);
    }

    public AddressEditResult() {
    }

    protected AddressEditResult(Parcel in) {
        this.addressDetailText = in.readString();
        this.codeProvince = in.readString();
        this.nameProvince = in.readString();
        this.codeCity = in.readString();
        this.nameCity = in.readString();
        this.codeTown = in.readString();
        this.nameTown = in.readString();
        this.codeCountry = in.readString();
        this.nameCountry = in.readString();
    }

    /**
     * The Parcelable machinery looks up this CREATOR to rebuild instances, for example from Intent
     * extras or a Bundle.
     */
    public static final Creator<AddressEditResult> CREATOR = new Creator<AddressEditResult>() {
        @Override
        public AddressEditResult createFromParcel(Parcel source) {
            return new AddressEditResult(source);
        }

        @Override
        public AddressEditResult[] newArray(int size) {
            return new AddressEditResult[size];
        }
    };

    @Override
    public String toString() {
        return "AddressEditResult{" +
                "addressDetailText='" + addressDetailText + '\'' +
                ", codeProvince='" + codeProvince + '\'' +
                ", nameProvince='" + nameProvince + '\'' +
                ", codeCity='" + codeCity + '\'' +
                ", nameCity='" + nameCity + '\'' +
                ", codeTown='" + codeTown + '\'' +
                ", nameTown='" + nameTown + '\'' +
                ", codeCountry='" + codeCountry + '\'' +
                ", nameCountry='" + nameCountry + '\'' +
                '}';
    }
}
