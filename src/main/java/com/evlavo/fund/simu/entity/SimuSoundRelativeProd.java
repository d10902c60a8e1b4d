/*
 * A related product listed in SimuSoundDetailsHead's productList, holding an id, code, H5 link,
 * type, lock-up period and name, all as strings. Getter names differ from the fields: getProdMemo
 * returns productType, getTags returns productAssetOne and getProdName returns productName.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuSoundRelativeProd implements Parcelable {
    /**
     * createTypedArrayList in SimuSoundDetailsHead uses this CREATOR to build each product in the
     * list.
     */
    public static final Creator<SimuSoundRelativeProd> CREATOR = new Creator<SimuSoundRelativeProd>() {
        @Override
        public SimuSoundRelativeProd createFromParcel(Parcel source) {
            return new SimuSoundRelativeProd(source);
        }

        @Override
        public SimuSoundRelativeProd[] newArray(int size) {
            return new SimuSoundRelativeProd[size];
        }
    };
    private String proId;             //产品ID
    private String productCode;       //产品代码
    private String productUrl;        //H5详情链接
    private String productType;       //产品类型
    private String productAssetOne;   //封闭期
    private String productName;       //产品名称

    public String getProId() {
        return proId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getProdMemo() {
        return productType;
    }

    public String getTags() {
        return productAssetOne;
    }

    public String getProdName() {
        return productName;
    }

    public SimuSoundRelativeProd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is proId, productUrl, productCode, which differs from declaration order;
        // the constructor follows this write order rather than the field list, and the two must
        // stay in step.
        dest.writeString(this.proId);
        dest.writeString(this.productUrl);
        dest.writeString(this.productCode);
        dest.writeString(this.productType);
        dest.writeString(this.productAssetOne);
        dest.writeString(this.productName);
    }

    protected SimuSoundRelativeProd(Parcel in) {
        this.proId = in.readString();
        this.productUrl = in.readString();
        this.productCode = in.readString();
        this.productType = in.readString();
        this.productAssetOne = in.readString();
        this.productName = in.readString();
    }
}
