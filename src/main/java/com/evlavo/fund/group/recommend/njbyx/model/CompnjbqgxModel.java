/*
 * Response body in which scalar values are strings and nested blocks are inner types. The blocks
 * come in two kinds. The static pairs JdsyModel/JdsySubModel and YlycModel/YlycSubModel implement
 * Parcelable, so they can travel in a Bundle or Intent. The other inner classes only hold data.
 * Each Parcelable list model hands its elements to the item type's CREATOR, so an item's
 * writeToParcel and its Parcel constructor must keep the same field order.
 */
package com.evlavo.fund.group.recommend.njbyx.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class CompnjbqgxModel extends AbsNormalBody {
    public CommentModel comment;
    public CompDetailModel compDetail;
    public String fxdj;
    public String hbdr;
    public String incomeName;
    public String incomeValue;
    public JdsyModel jdsy;
    public String jzrq;
    public String qgje;
    public YjgdModel yjgd;
    public YlycModel ylyc;
    public String yxts;
    public String zhdm;
    public String zhjz;
    public String zhmc;
    public ZhybModel zhyb;

    /**
     * Non-static inner class: each instance is tied to an enclosing CompnjbqgxModel and can't be
     * created without one, unlike the static Parcelable types below.
     */
    public class CommentModel {
        public List<CommentSubModel> dataList;
    }

    public class CommentSubModel {
        public String commentId;
        public String content;
        public String holdDays;
        public String urlLink;
        public String userName;
    }

    public class CompDetailModel {
        public String compDesc;
        public List<CompDetailSubModel> dataList;
    }

    public class CompDetailSubModel {
        public String days;
        public String hb;
        public String jjdm;
        public String jjjc;
        public String zhbl;
    }

    public static class JdsyModel implements Parcelable {
        /**
         * Parcel APIs that take a Creator use this to rebuild a JdsyModel through the protected
         * Parcel constructor; the Parcelable contract requires it.
         */
        public static final Creator<JdsyModel> CREATOR = new Creator<JdsyModel>() {
            @Override
            public JdsyModel createFromParcel(Parcel in) {
                return new JdsyModel(in);
            }

            @Override
            public JdsyModel[] newArray(int size) {
                return new JdsyModel[size];
            }
        };
        public List<JdsySubModel> dataList;

        /**
         * Reads the list that writeToParcel wrote, rebuilding each element through
         * JdsySubModel.CREATOR; a null list written by writeTypedList comes back as null.
         */
        protected JdsyModel(Parcel in) {
            dataList = in.createTypedArrayList(JdsySubModel.CREATOR);
        }

        @Override
        public int describeContents() {
            // 0 means the written contents include no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(dataList);
        }
    }

    public static  class JdsySubModel implements Parcelable {
        public static final Creator<JdsySubModel> CREATOR = new Creator<JdsySubModel>() {
            @Override
            public JdsySubModel createFromParcel(Parcel in) {
                return new JdsySubModel(in);
            }

            @Override
            public JdsySubModel[] newArray(int size) {
                return new JdsySubModel[size];
            }
        };
        public String cehb;
        public String jzhb;
        public String rangeName;
        public String zhhb;

        /**
         * Fields are read in the exact order writeToParcel writes them: rangeName, zhhb, jzhb,
         * cehb. Changing one order without the other moves every value into the wrong field.
         */
        protected JdsySubModel(Parcel in) {
            rangeName = in.readString();
            zhhb = in.readString();
            jzhb = in.readString();
            cehb = in.readString();
        }

        /**
         * No-arg constructor so items can be built in code without a Parcel.
         */
        public JdsySubModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(rangeName);
            parcel.writeString(zhhb);
            parcel.writeString(jzhb);
            parcel.writeString(cehb);
        }
    }

    public class YjgdModel{
        public  String content;
    }

    public static class YlycModel implements Parcelable {
        public static final Creator<YlycModel> CREATOR = new Creator<YlycModel>() {
            @Override
            public YlycModel createFromParcel(Parcel in) {
                return new YlycModel(in);
            }

            @Override
            public YlycModel[] newArray(int size) {
                return new YlycModel[size];
            }
        };
        public List<YlycSubModel> dataList;

        /**
         * Same scheme as JdsyModel: each element is rebuilt through YlycSubModel.CREATOR, and a
         * null list stays null.
         */
        protected YlycModel(Parcel in) {
            dataList = in.createTypedArrayList(YlycSubModel.CREATOR);
        }

        public YlycModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(dataList);
        }
    }

    public static  class YlycSubModel implements Parcelable {
        public static final Creator<YlycSubModel> CREATOR = new Creator<YlycSubModel>() {
            @Override
            public YlycSubModel createFromParcel(Parcel in) {
                return new YlycSubModel(in);
            }

            @Override
            public YlycSubModel[] newArray(int size) {
                return new YlycSubModel[size];
            }
        };
        public String pjhbgl;
        public String rangeName;
        public String zhbgl;

        /**
         * The read order rangeName, zhbgl, pjhbgl must match the write order in writeToParcel
         * below.
         */
        protected YlycSubModel(Parcel in) {
            rangeName = in.readString();
            zhbgl = in.readString();
            pjhbgl = in.readString();
        }

        public YlycSubModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(rangeName);
            parcel.writeString(zhbgl);
            parcel.writeString(pjhbgl);
        }
    }

    public class ZhybModel {
        public String imgUrl;
        public String title;
        public String url;
    }
}
