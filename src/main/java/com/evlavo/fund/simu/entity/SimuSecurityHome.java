/*
 * Holds the lists that make up one home-page body and carries them across Android parcels. Five
 * lists are kept: Icon, WFocus, Ad and Recommend entries, which are nested here and each parcel
 * their own fields through their own CREATOR, plus SmHeadNewestItem entries. writeToParcel writes
 * the lists in a fixed order and the Parcel constructor reads them back in that same order, so the
 * two methods must change together. There are no setters, so inside this class only the Parcel
 * constructor assigns the lists, and a list that was null when written reads back as null.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 首页共同的Body
 */
public class SimuSecurityHome extends AbsNormalBody implements Parcelable {

    private List<Icon> iconList;
    private List<WFocus> jrkdList;
    private List<Ad> bnList;
    private List<Recommend> jxtjList;
    private List<SmHeadNewestItem> rwzlList;

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object; the
     * same holds for the other four list getters.
     */
    public List<SimuSecurityHome.Icon> getIconList() {
        return iconList;
    }

    public List<SimuSecurityHome.WFocus> getJrkdList() {
        return jrkdList;
    }

    public List<SimuSecurityHome.Ad> getBnList() {
        return bnList;
    }

    public List<SimuSecurityHome.Recommend> getJxtjList() {
        return jxtjList;
    }

    public List<SmHeadNewestItem> getRwzlList() {
        return rwzlList;
    }

    /**
     * Item type of iconList: a title, an image URL and a target URL, parcelled in the order title,
     * imgUrl, url.
     */
    public static class Icon implements Parcelable{
        private String title;
        private String imgUrl;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.imgUrl);
            dest.writeString(this.url);
        }

        public Icon() {
        }

        /**
         * Reads the strings in exactly the order writeToParcel wrote them; reordering either side
         * would put each value into the wrong field, since all three are strings.
         */
        protected Icon(Parcel in) {
            this.title = in.readString();
            this.imgUrl = in.readString();
            this.url = in.readString();
        }

        public static final Creator<Icon> CREATOR = new Creator<Icon>() {
            public Icon createFromParcel(Parcel source) {
                return new Icon(source);
            }

            public Icon[] newArray(int size) {
                return new Icon[size];
            }
        };
    }

    /**
     * Item type of jrkdList: five strings parcelled in the order title, time, h5url, ysurl, type,
     * where type drives isTypeQt.
     */
    public static class WFocus implements Parcelable{
        private String title;
        private String time;
        private String h5url;
        private String ysurl;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getH5url() {
            return h5url;
        }

        public String getYsurl() {
            return ysurl;
        }

        public String getType() {
            return type;
        }

        /**
         * Delegates to StringUtils.isEqual against the literal "QT", so the answer is true only
         * when that helper finds type equal to "QT".
         */
        public boolean isTypeQt() {
            return StringUtils.isEqual((Object) getType(), (Object) "QT");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.time);
            dest.writeString(this.h5url);
            dest.writeString(this.ysurl);
            dest.writeString(this.type);
        }

        public WFocus() {
        }

        protected WFocus(Parcel in) {
            this.title = in.readString();
            this.time = in.readString();
            this.h5url = in.readString();
            this.ysurl = in.readString();
            this.type = in.readString();
        }

        public static final Creator<WFocus> CREATOR = new Creator<WFocus>() {
            public WFocus createFromParcel(Parcel source) {
                return new WFocus(source);
            }

            public WFocus[] newArray(int size) {
                return new WFocus[size];
            }
        };
    }

    /**
     * Item type of bnList: just an image URL and a target URL, parcelled in that order.
     */
    public static class Ad implements Parcelable{
        private String imgUrl;
        private String url;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgUrl);
            dest.writeString(this.url);
        }

        public Ad() {
        }

        protected Ad(Parcel in) {
            this.imgUrl = in.readString();
            this.url = in.readString();
        }

        public static final Creator<Ad> CREATOR = new Creator<Ad>() {
            public Ad createFromParcel(Parcel source) {
                return new Ad(source);
            }

            public Ad[] newArray(int size) {
                return new Ad[size];
            }
        };
    }

    /**
     * Item type of jxtjList: four strings plus the boolean isqj, which the parcel carries as a
     * single byte after the strings.
     */
    public static class Recommend implements Parcelable{
        private String jjdm;
        private String jjjc;
        private String hmdp;
        private String hbcl;
        private boolean isqj;

        public String getJjdm() {
            return jjdm;
        }

        public String getJjjc() {
            return jjjc;
        }

        public String getHmdp() {
            return hmdp;
        }

        public String getHbcl() {
            return hbcl;
        }

        public boolean isIsqj() {
            return isqj;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.jjdm);
            dest.writeString(this.jjjc);
            dest.writeString(this.hmdp);
            dest.writeString(this.hbcl);
            // Stores the flag as one byte, 1 for true and 0 for false.
            dest.writeByte(this.isqj ? (byte) 1 : (byte) 0);
        }

        public Recommend() {
        }

        protected Recommend(Parcel in) {
            this.jjdm = in.readString();
            this.jjjc = in.readString();
            this.hmdp = in.readString();
            this.hbcl = in.readString();
            // Any nonzero byte reads back as true, so a 1 written above gives isqj true and a 0
            // gives false.
            this.isqj = in.readByte() != 0;
        }

        public static final Creator<Recommend> CREATOR = new Creator<Recommend>() {
            public Recommend createFromParcel(Parcel source) {
                return new Recommend(source);
            }

            public Recommend[] newArray(int size) {
                return new Recommend[size];
            }
        };
    }

    /**
     * Returns 0 because none of the fields are file descriptors or other special objects that need
     * flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lists go out in the order icon, jrkd, bn, jxtj, rwzl; writeTypedList writes each
        // element through its own writeToParcel, and a null list as a marker the reader turns back
        // into null.
        dest.writeTypedList(this.iconList);
        dest.writeTypedList(this.jrkdList);
        dest.writeTypedList(this.bnList);
        dest.writeTypedList(this.jxtjList);
        dest.writeTypedList(this.rwzlList);
    }

    public SimuSecurityHome() {
    }

    protected SimuSecurityHome(Parcel in) {
        // Each list is rebuilt with the CREATOR of its item type in the same order as
        // writeToParcel; swapping two lines would hand one list's bytes to the wrong CREATOR and
        // misread everything after it.
        this.iconList = in.createTypedArrayList(SimuSecurityHome.Icon.CREATOR);
        this.jrkdList = in.createTypedArrayList(SimuSecurityHome.WFocus.CREATOR);
        this.bnList = in.createTypedArrayList(SimuSecurityHome.Ad.CREATOR);
        this.jxtjList = in.createTypedArrayList(SimuSecurityHome.Recommend.CREATOR);
        this.rwzlList = in.createTypedArrayList(SmHeadNewestItem.CREATOR);
    }

    public static final Parcelable.Creator<SimuSecurityHome> CREATOR = new Parcelable.Creator<SimuSecurityHome>() {
        @Override
        public SimuSecurityHome createFromParcel(Parcel source) {
            return new SimuSecurityHome(source);
        }

        @Override
        public SimuSecurityHome[] newArray(int size) {
            return new SimuSecurityHome[size];
        }
    };
}
