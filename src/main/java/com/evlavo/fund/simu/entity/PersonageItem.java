/*
 * Describes one person in a list, with name, follow state and count, icon, description, content
 * count, isV flag and type, and carries it through Android Parcels. String flags hold "1" or "0"
 * and are read as booleans by comparison with "1". Constructors that take booleans encode them the
 * same way. isChecked is a local selection flag: it starts true for objects built in code and is
 * taken from the parcel otherwise.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

public class PersonageItem implements Parcelable {

    private String name;// 人员姓名
    private String personName;// 人员姓名
    private String personId;// 人员id
    private String followCount;
    private String isFollow;
    private String iconUrl;
    private String describeWord;
    private String contentCount;
    private String isV;
    /**
     * Defaults to true for every instance built in code. The Parcel constructor overwrites it with
     * the parcelled byte.
     */
    private boolean isChecked = true;
    private String type;

    public PersonageItem() {
    }

    protected PersonageItem(Parcel in) {
        this.name = in.readString();
        this.personName = in.readString();
        this.personId = in.readString();
        this.followCount = in.readString();
        this.isFollow = in.readString();
        this.iconUrl = in.readString();
        this.describeWord = in.readString();
        this.contentCount = in.readString();
        this.isV = in.readString();
        this.isChecked = in.readByte() != 0;
        this.type = in.readString();
    }

    public static final Parcelable.Creator<PersonageItem> CREATOR =
            new Parcelable.Creator<PersonageItem>() {
                @Override
                public PersonageItem createFromParcel(Parcel source) {
                    return new PersonageItem(source);
                }

                @Override
                public PersonageItem[] newArray(int size) {
                    return new PersonageItem[size];
                }
            };


    /**
     * Sets only id, name and type, and leaves the follow and isV flags unset.
     */
    public PersonageItem(String personId, String name, String type) {
        this.personId = personId;
        this.name = name;
        this.type = type;
    }

    /**
     * Encodes isFollow and isV as "1" or "0". personName stays null, so getName returns name
     * unless name is empty.
     */
    public PersonageItem(String personId, String name, String followCount, boolean isFollow,
                         String icoUrl, String describeWord, String contentCount, boolean isV) {
        this.personId = personId;
        this.name = name;
        this.followCount = followCount;
        this.isFollow = isFollow ? "1" : "0";
        this.iconUrl = icoUrl;
        this.describeWord = describeWord;
        this.contentCount = contentCount;
        this.isV = isV ? "1" : "0";
    }

    /**
     * Builds a minimal follow-state object: only personId and the encoded follow flag are set.
     */
    public PersonageItem(String personId, boolean isFollow) {
        this.personId = personId;
        setIsFollow(isFollow ? "1" : "0");
    }

    public String getType() {
        return type;
    }

    public boolean isV() {
        return StringUtils.isEqual((Object) isV, (Object) "1");
    }

    public String getContentCount() {
        return contentCount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean getIsFollow() {
        return StringUtils.isEqual((Object) isFollow, (Object) "1");
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Prefers name and falls back to personName when name is empty. For name "" and personName "Y"
     * it returns "Y".
     */
    public String getName() {
        return StringUtils.isEmpty(name) ? personName : name;
    }

    public String getPersonId() {
        return personId;
    }

    public String getFollowCount() {
        return followCount;
    }

    /**
     * Accepts any value, empty included, unlike the article item's setter, which skips empty
     * input.
     */
    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescribeWord() {
        return describeWord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor near the top of the class: nine strings, the isChecked
        // byte, then type. Both must change together.
        dest.writeString(this.name);
        dest.writeString(this.personName);
        dest.writeString(this.personId);
        dest.writeString(this.followCount);
        dest.writeString(this.isFollow);
        dest.writeString(this.iconUrl);
        dest.writeString(this.describeWord);
        dest.writeString(this.contentCount);
        dest.writeString(this.isV);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
    }
}
