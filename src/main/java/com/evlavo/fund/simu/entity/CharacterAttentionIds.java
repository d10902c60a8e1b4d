/*
 * Carries a list of followed-person id strings and passes it between components as a Parcelable.
 * The list goes into and out of the parcel, and no setter exists, so within this class only the
 * Parcel constructor fills it.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 关注名嘴 id
 */
public class CharacterAttentionIds extends AbsNormalBody implements Parcelable {

    private List<String> focusPersonList;

    public List<String> getFocusPersonList() {
        return focusPersonList;
    }

    public CharacterAttentionIds(String hboneNo) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as null and comes back as null from createStringArrayList.
        dest.writeStringList(this.focusPersonList);
    }

    protected CharacterAttentionIds(Parcel in) {
        this.focusPersonList = in.createStringArrayList();
    }

    public static final Creator<CharacterAttentionIds> CREATOR = new Creator<CharacterAttentionIds>() {
        @Override
        public CharacterAttentionIds createFromParcel(Parcel source) {
            return new CharacterAttentionIds(source);
        }

        @Override
        public CharacterAttentionIds[] newArray(int size) {
            return new CharacterAttentionIds[size];
        }
    };
}
