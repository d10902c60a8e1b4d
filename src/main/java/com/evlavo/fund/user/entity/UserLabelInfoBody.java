/*
 * Carries one classification of user labels: hbone, concustNo, a classification name and a list of
 * Item entries, each with code, classify and name. Values arrive only through the Parcel
 * constructors and are exposed by getters. Both the body and Item define value equality over their
 * declared fields, so two instances with the same content compare and hash equal.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;
import java.util.Objects;

/**
 * 标签数据类
 */
public class UserLabelInfoBody extends AbsNormalBody implements Parcelable {

    private String hbone;
    private String concustNo;
    private String classifyName;
    private List<Item> labelList;

    /**
     * Reads in the order writeToParcel writes: hbone, concustNo, classifyName, then the list.
     */
    protected UserLabelInfoBody(Parcel in) {
        hbone = in.readString();
        concustNo = in.readString();
        classifyName = in.readString();
        // createTypedArrayList builds each Item through Item.CREATOR; a list written as null by
        // writeTypedList comes back null, and an empty list comes back empty.
        labelList = in.createTypedArrayList(Item.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hbone);
        dest.writeString(concustNo);
        dest.writeString(classifyName);
        dest.writeTypedList(labelList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLabelInfoBody> CREATOR = new Creator<UserLabelInfoBody>() {
        @Override
        public UserLabelInfoBody createFromParcel(Parcel in) {
            return new UserLabelInfoBody(in);
        }

        @Override
        public UserLabelInfoBody[] newArray(int size) {
            return new UserLabelInfoBody[size];
        }
    };

    public String getHbone() {
        return hbone;
    }

    public String getConcustNo() {
        return concustNo;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public List<Item> getLabelList() {
        return labelList;
    }

    /**
     * Unchangeable after construction because it has only getters; equals and hashCode let it
     * serve as a set element or map key.
     */
    public static class Item implements Parcelable {

        private String code;
        private String classify;
        private String name;

        protected Item(Parcel in) {
            code = in.readString();
            classify = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(classify);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Item)) {
                return false;
            }

            Item other = (Item) obj;
            // Objects.equals treats two null fields as equal, so items with matching nulls are
            // equal and hash alike.
            return Objects.equals(code, other.code)
                    && Objects.equals(classify, other.classify)
                    && Objects.equals(name, other.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(code, classify, name);
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        public String getCode() {
            return code;
        }

        public String getClassify() {
            return classify;
        }

        public String getName() {
            return name;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UserLabelInfoBody)) {
            return false;
        }

        UserLabelInfoBody other = (UserLabelInfoBody) obj;
        // labelList is compared with List.equals, element by element through Item.equals and in
        // order; a null list equals only another null list. No superclass state is compared.
        return Objects.equals(hbone, other.hbone)
                && Objects.equals(concustNo, other.concustNo)
                && Objects.equals(classifyName, other.classifyName)
                && Objects.equals(labelList, other.labelList);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects always hash equally.
        return Objects.hash(hbone, concustNo, classifyName, labelList);
    }
}
