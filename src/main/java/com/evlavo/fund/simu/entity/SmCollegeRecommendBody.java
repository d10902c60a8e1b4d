/*
 * A response body listing recommended subjects, each a RecommendItem with a tag, title, subject
 * code and tab code. The outer class parcels only the subject list, as a typed list, and rebuilds
 * it through RecommendItem.CREATOR. The nested class parcels its four strings in a fixed order
 * that its Parcel constructor mirrors, so the two levels must stay in step.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmCollegeRecommendBody extends AbsNormalBody implements Parcelable {
    /**
     * 专题列表
     */
    private List<RecommendItem> subjectList;

    public List<RecommendItem> getSubjectList() {
        return subjectList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.subjectList);
    }

    public SmCollegeRecommendBody() {
    }

    protected SmCollegeRecommendBody(Parcel in) {
        // Each element is rebuilt by RecommendItem.CREATOR, so RecommendItem's own write and read
        // order decides whether items come back intact.
        this.subjectList = in.createTypedArrayList(RecommendItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SmCollegeRecommendBody> CREATOR = new Parcelable.Creator<SmCollegeRecommendBody>() {
        @Override
        public SmCollegeRecommendBody createFromParcel(Parcel source) {
            return new SmCollegeRecommendBody(source);
        }

        @Override
        public SmCollegeRecommendBody[] newArray(int size) {
            return new SmCollegeRecommendBody[size];
        }
    };

    /**
     * A single recommended subject; it has no setters, so its fields are assigned only by the
     * Parcel constructor.
     */
    public static class RecommendItem implements Parcelable {
        /**
         * 专栏ID
         */
        private String subjectTag;
        private String title;

        /**
         * 专题ID
         */
        private String subjectCode;
        private String tabCode;

        public String getTitle() {
            return title;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public String getTabCode() {
            return tabCode;
        }

        public String getSubjectTag() {
            return subjectTag;
        }

        public RecommendItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.subjectTag);
            dest.writeString(this.title);
            dest.writeString(this.subjectCode);
            dest.writeString(this.tabCode);
        }

        /**
         * Reads subjectTag, title, subjectCode, tabCode, the same order writeToParcel uses.
         */
        protected RecommendItem(Parcel in) {
            this.subjectTag = in.readString();
            this.title = in.readString();
            this.subjectCode = in.readString();
            this.tabCode = in.readString();
        }

        public static final Parcelable.Creator<RecommendItem> CREATOR = new Parcelable
                .Creator<RecommendItem>() {
            @Override
            public RecommendItem createFromParcel(Parcel source) {
                return new RecommendItem(source);
            }

            @Override
            public RecommendItem[] newArray(int size) {
                return new RecommendItem[size];
            }
        };
    }
}
