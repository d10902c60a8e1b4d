/*
 * Groups the data for a fixed-income view: an ad list, an item list, a string flag exposed as a
 * boolean, and one nested SmFixedGsbk block of titles and links. Only getters are offered, so in
 * the shown code an instance is either filled from a Parcel or left empty by the public
 * constructor. Parcel writing and reading follow one fixed order in both the outer class and the
 * nested one.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class SimuFixedIncomeInfo implements Parcelable {

    /**
     * Raw flag value; getIsdy turns it into a boolean.
     */
    private String isdy;
    private SmFixedGsbk gsbk;
    private List<SimuFixedAdvBean> adList;
    private List<SimuFixedItemBean> itemList;

    public List<SimuFixedAdvBean> getAdList() {
        return adList;
    }

    public List<SimuFixedItemBean> getItemList() {
        return itemList;
    }

    /**
     * True only when isdy equals the string "1"; "0", an empty string or any other value gives
     * false.
     */
    public boolean getIsdy() {
        return StringUtils.isEqual((Object) "1", (Object) isdy);
    }

    public SmFixedGsbk getGsbk() {
        return gsbk;
    }

    /**
     * Holds a main picture and link plus three title and URL pairs. Its Parcel form is eleven
     * strings in one fixed order.
     */
    public static class SmFixedGsbk implements Parcelable {

        private String title;
        private String tabCode;
        private String subjectCode;
        private String mainPic;
        private String mainUrl;
        private String title1;
        private String url1;
        private String title2;
        private String url2;
        private String title3;
        private String url3;

        public String getTitle() {
            return title;
        }

        public String getMainPic() {
            return mainPic;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public String getTitle1() {
            return title1;
        }

        public String getUrl1() {
            return url1;
        }

        public String getTitle2() {
            return title2;
        }

        public String getUrl2() {
            return url2;
        }

        public String getTitle3() {
            return title3;
        }

        public String getUrl3() {
            return url3;
        }

        public SmFixedGsbk() {
        }

        public String getTabCode() {
            return tabCode;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the read order in the Parcel constructor below. A new field
            // must be added to both at the same position.
            dest.writeString(this.title);
            dest.writeString(this.tabCode);
            dest.writeString(this.subjectCode);
            dest.writeString(this.mainPic);
            dest.writeString(this.mainUrl);
            dest.writeString(this.title1);
            dest.writeString(this.url1);
            dest.writeString(this.title2);
            dest.writeString(this.url2);
            dest.writeString(this.title3);
            dest.writeString(this.url3);
        }

        protected SmFixedGsbk(Parcel in) {
            this.title = in.readString();
            this.tabCode = in.readString();
            this.subjectCode = in.readString();
            this.mainPic = in.readString();
            this.mainUrl = in.readString();
            this.title1 = in.readString();
            this.url1 = in.readString();
            this.title2 = in.readString();
            this.url2 = in.readString();
            this.title3 = in.readString();
            this.url3 = in.readString();
        }

        public static final Creator<SmFixedGsbk> CREATOR = new Creator<SmFixedGsbk>() {
            @Override
            public SmFixedGsbk createFromParcel(Parcel source) {
                return new SmFixedGsbk(source);
            }

            @Override
            public SmFixedGsbk[] newArray(int size) {
                return new SmFixedGsbk[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * gsbk is written last, after isdy, and read back in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeTypedList records a null list as a marker and createTypedArrayList turns it back
        // into null, so a null list stays null after the round trip. Each element is written
        // through its own writeToParcel.
        dest.writeTypedList(adList);
        dest.writeTypedList(itemList);
        dest.writeString(this.isdy);
        // writeParcelable stores the class name before the content, which is why the reader passes
        // a class loader that can find SmFixedGsbk.
        dest.writeParcelable(this.gsbk, flags);
    }

    public SimuFixedIncomeInfo() {
    }

    protected SimuFixedIncomeInfo(Parcel in) {
        this.adList = in.createTypedArrayList(SimuFixedAdvBean.CREATOR);
        this.itemList = in.createTypedArrayList(SimuFixedItemBean.CREATOR);
        this.isdy = in.readString();
        // SmFixedGsbk's own class loader resolves the stored class name, and a null gsbk written
        // earlier comes back as null.
        this.gsbk = in.readParcelable(SmFixedGsbk.class.getClassLoader());
    }

    public static final Creator<SimuFixedIncomeInfo> CREATOR = new Creator<SimuFixedIncomeInfo>() {
        @Override
        public SimuFixedIncomeInfo createFromParcel(Parcel source) {
            return new SimuFixedIncomeInfo(source);
        }

        @Override
        public SimuFixedIncomeInfo[] newArray(int size) {
            return new SimuFixedIncomeInfo[size];
        }
    };
}
