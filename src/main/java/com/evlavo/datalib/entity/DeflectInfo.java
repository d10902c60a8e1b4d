/*
 * Holds a points view: a score, a balance title and a balance detail, all as strings. It extends
 * AbsBody, and its Parcel handling moves only these three strings. The protected Parcel
 * constructor is the only declared constructor, so instances come through CREATOR or a subclass.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 查看积分实体类
 */

public class DeflectInfo extends AbsBody implements Parcelable {
    private String score;
    private String balanceTitle;

    private String balanceDetail;


    /**
     * Reads score, balanceTitle and balanceDetail in the order writeToParcel writes them.
     * Reordering either side would silently mix the fields up.
     */
    protected DeflectInfo(Parcel in) {
        score = in.readString();
        balanceTitle = in.readString();
        balanceDetail = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score);
        dest.writeString(balanceTitle);
        dest.writeString(balanceDetail);
    }


    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBalanceTitle() {
        return balanceTitle;
    }

    public void setBalanceTitle(String balanceTitle) {
        this.balanceTitle = balanceTitle;
    }

    public String getBalanceDetail() {
        return balanceDetail;
    }

    public void setBalanceDetail(String balanceDetail) {
        this.balanceDetail = balanceDetail;
    }

    public static final Creator<DeflectInfo> CREATOR = new Creator<DeflectInfo>() {
        @Override
        public DeflectInfo createFromParcel(Parcel source) {
            return new DeflectInfo(source);
        }
        @Override
        public DeflectInfo[] newArray(int size) {
            return new DeflectInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }



}
