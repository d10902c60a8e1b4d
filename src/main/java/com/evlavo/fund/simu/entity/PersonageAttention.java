/*
 * Wraps a response body listing followed people, followed content and icons, and passes it through
 * Android Parcels. The two size fields are strings kept apart from the lists, so nothing here ties
 * followPersonSize to the length of followPersonList. Only the fields declared here are parcelled.
 * writeToParcel and the Parcel constructor must keep the same order, and each list is rebuilt with
 * its element type's CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 关注
 */
public class PersonageAttention extends AbsNormalBody implements Parcelable {
    private String followPersonSize;// 关注的人数
    private List<PersonageItem> followPersonList;// 关注人列表
    private String followContentSize;// 关注文章数量
    private List<PersonageArticleItem> followContentList;// 关注文章列表
    private List<IconUrl> iconList;// 图标列表

    public List<IconUrl> getIconList() {
        return iconList;
    }

    public String getFollowPersonSize() {
        return followPersonSize;
    }

    public List<PersonageItem> getFollowPersonList() {
        return followPersonList;
    }

    public String getFollowContentSize() {
        return followContentSize;
    }

    public List<PersonageArticleItem> getFollowContentList() {
        return followContentList;
    }

    public PersonageAttention() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and lists alternate here. The Parcel constructor must match this exact order,
        // reading the person list, the content list and then iconList with the PersonageItem,
        // PersonageArticleItem and IconUrl creators.
        dest.writeString(this.followPersonSize);
        dest.writeTypedList(this.followPersonList);
        dest.writeString(this.followContentSize);
        dest.writeTypedList(this.followContentList);
        dest.writeTypedList(this.iconList);
    }

    protected PersonageAttention(Parcel in) {
        this.followPersonSize = in.readString();
        this.followPersonList = in.createTypedArrayList(PersonageItem.CREATOR);
        this.followContentSize = in.readString();
        this.followContentList = in.createTypedArrayList(PersonageArticleItem.CREATOR);
        this.iconList = in.createTypedArrayList(IconUrl.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PersonageAttention> CREATOR =
            new Parcelable.Creator<PersonageAttention>() {
                @Override
                public PersonageAttention createFromParcel(Parcel source) {
                    return new PersonageAttention(source);
                }

                @Override
                public PersonageAttention[] newArray(int size) {
                    return new PersonageAttention[size];
                }
            };
}
