/*
 * Holds the detail data of one fixed-type item as plain fields and nested value types, and lets
 * the whole tree be passed through an Android Parcel. The outer bean owns scalar strings, one
 * boolean, five typed lists of other Parcelable entities and four nested objects. Each nested
 * static class (FixedMjStatus, FixedGmNotice, FixedQuestion, FixedBroker, FixedPastPerformance)
 * carries its own strings and parcels itself. writeToParcel and the protected Parcel constructor
 * must visit fields in exactly the same order with matching types, because a Parcel stores no
 * field names and is read back strictly in sequence. Apart from isBroker and the Parcelable
 * methods, the accessors only return stored fields.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 固定型项目详情实体
 *
 */
public class SimuFixedItemBean extends AbsNormalBody implements Parcelable {

    /////////////// 业务信息     ///////////////////////////////////////////
    private String yyly;
    //////////////// 基本信息      ////////////////////////////////////////////
    private String typename;
    /**
     * No field in this class has a setter. Within this class they are assigned only in the Parcel
     * constructor, so an instance made with the no-argument constructor holds null in every
     * reference field and false in smjyzt.
     */
    private String jjdm;
    private String jjjc;
    private String zdrg;
    private String hmdp;
    private String mjsj;
    private String yjsm;
    private String syfpsm;
    private String jgjc;
    private String yjgm;
    private String dyl;
    private String dyw;
    private String tzfwv;
    private String hkly;
    private String xmfj;
    private String buyStatusOrder;
    private String xtsylsString;
    /**
     * smjyzt is the only primitive field. It crosses the Parcel as a single byte, 1 for true and 0
     * for false, because writeToParcel uses writeByte.
     */
    private boolean smjyzt;
    /**
     * The element type must implement Parcelable. The list is written with writeTypedList and
     * rebuilt with SimuVideo.CREATOR, so no class name is stored for each element.
     */
    private List<SimuVideo> videoList;
    private String discussinCount;
    /**
     * Same typed-list handling as videoList, rebuilt through SmMaterialsDetailItem.CREATOR;
     * moduleList below uses SimuFixedModule.CREATOR the same way.
     */
    private List<SmMaterialsDetailItem> archiveReportList;
    private List<SimuFixedModule> moduleList;
    private String mjzt;
    private String hmdpfd;

    private String yzq; // 业绩期
    private String yzqName;
    private String mjjd;
    /**
     * mjsjmk, gmxzmk, qsjbxx and sgrl are single nested objects. They are written with
     * writeParcelable, which stores the class name ahead of the content, and read back with
     * readParcelable plus that class's loader. A null reference is written as null and comes back
     * as null.
     */
    private FixedMjStatus mjsjmk;
    private FixedGmNotice gmxzmk;
    private List<FixedQuestion> questionsList;
    private String tjbz;
    /**
     * These showTime fields are separate from the same-named fields inside FixedMjStatus. The two
     * sets are parceled independently and can hold different values.
     */
    private String showTime1;
    private String showTime2;
    private String showTime3;
    private String showTimeType;
    private String isqsjh;
    private String yjbjTitle;
    private String zjkfrTitle;
    private String qgjeTitle;
    private String zjkfr;
    private FixedBroker qsjbxx;
    private SimuFixedSSCalendar sgrl;
    private List<FixedPastPerformance> wqyjList;
    /**
     * Declared as yjbjjz1, syzslx, yjbjjz2, but parceled in the order yjbjjz1, yjbjjz2, syzslx.
     * Decoding depends on the write and read methods agreeing on that order, not on the order of
     * declaration.
     */
    private String yjbjjz1;
    private String syzslx;
    private String yjbjjz2;
    private String syysModuleImg; //收益模块配置

    //分享
    private String shareLink;
    public String getIsqsjh() {
        return isqsjh;
    }
    /**
     * Returns true only when isqsjh compares equal to "1" through StringUtils.isEqual. The casts
     * to Object make the call bind to an isEqual that takes Object arguments, and the field is
     * read through its getter rather than directly.
     */
    public boolean isBroker() {
        return StringUtils.isEqual((Object) getIsqsjh(), (Object) "1");
    }

    public String getYjbjTitle() {
        return yjbjTitle;
    }

    public String getZjkfrTitle() {
        return zjkfrTitle;
    }

    public String getQgjeTitle() {
        return qgjeTitle;
    }

    public String getZjkfr() {
        return zjkfr;
    }

    public FixedBroker getQsjbxx() {
        return qsjbxx;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes show up in
     * this bean and in any later writeToParcel. The same holds for every other list getter here.
     */
    public List<FixedPastPerformance> getWqyjList() {
        return wqyjList;
    }

    public SimuFixedSSCalendar getSgrl() {
        return sgrl;
    }

    public String getYzq() {
        return yzq;
    }

    public String getYzqName() {
        return yzqName;
    }

    public String getMjzt() {
        return mjzt;
    }

    public List<SmMaterialsDetailItem> getArchiveReportList() {
        return archiveReportList;
    }

    public String getShareLink() {
        return shareLink;
    }

    public List<SimuFixedModule> getModuleList() {
        return moduleList;
    }

    public String getMjsj() {
        return mjsj;
    }

    public List<SimuVideo> getVideoList() {
        return videoList;
    }

    public String getYyly() {
        return yyly;
    }

    public String getTzfwv() {
        return tzfwv;
    }

    public String getHkly() {
        return hkly;
    }

    public String getXmfj() {
        return xmfj;
    }

    public String getDiscussinCount() {
        return discussinCount;
    }

    public String getHmdpfd() {
        return hmdpfd;
    }

    public boolean isSmjyzt() {
        return smjyzt;
    }

    public String getTypename() {
        return typename;
    }

    public String getJjdm() {
        return jjdm;
    }

    public String getJjjc() {
        return jjjc;
    }

    public String getZdrg() {
        return zdrg;
    }

    public String getHmdp() {
        return hmdp;
    }

    public String getYjsm() {
        return yjsm;
    }

    public String getSyfpsm() {
        return syfpsm;
    }

    public String getJgjc() {
        return jgjc;
    }

    public String getYjgm() {
        return yjgm;
    }

    public String getDyl() {
        return dyl;
    }

    public String getDyw() {
        return dyw;
    }

    public String getBuyStatusOrder() {
        return buyStatusOrder;
    }

    public String getXtsylsString() {
        return xtsylsString;
    }

    public String getMjjd() {
        return mjjd;
    }

    public FixedMjStatus getMjsjmk() {
        return mjsjmk;
    }

    public FixedGmNotice getGmxzmk() {
        return gmxzmk;
    }

    public List<FixedQuestion> getQuestionsList() {
        return questionsList;
    }

    public String getTjbz() {
        return tjbz;
    }

    public String getShowTime1() {
        return showTime1;
    }

    public String getShowTime2() {
        return showTime2;
    }

    public String getShowTime3() {
        return showTime3;
    }

    public String getShowTimeType() {
        return showTimeType;
    }

    public String getYjbjjz1() {
        return yjbjjz1;
    }

    public String getYjbjjz2() {
        return yjbjjz2;
    }

    public String getSyzslx() {
        return syzslx;
    }

    public String getSyysModuleImg() {
        return syysModuleImg;
    }

    /**
     * Public no-argument constructor, separate from the protected Parcel constructor that CREATOR
     * calls.
     */
    public SimuFixedItemBean() {
    }

    /**
     * Nested value object for the outer field mjsjmk. Its nine strings are written and read in
     * declaration order.
     */
    public static class FixedMjStatus implements Parcelable {
        private String qsr;
        private String jzr;
        private String tzqsr;
        private String yjdqr;
        private String smwa;
        private String showTime1;
        private String showTime2;
        private String showTime3;
        private String showTimeType;

        public String getQsr() {
            return qsr;
        }

        public String getJzr() {
            return jzr;
        }

        public String getTzqsr() {
            return tzqsr;
        }

        public String getYjdqr() {
            return yjdqr;
        }

        public String getSmwa() {
            return smwa;
        }

        public String getShowTime1() {
            return showTime1;
        }

        public String getShowTime2() {
            return showTime2;
        }

        public String getShowTime3() {
            return showTime3;
        }

        public String getShowTimeType() {
            return showTimeType;
        }

        public FixedMjStatus() {
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the special content this
         * flag reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the nine strings in the fixed order qsr through showTimeType. writeString accepts
         * null, and readString gives that null back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.qsr);
            dest.writeString(this.jzr);
            dest.writeString(this.tzqsr);
            dest.writeString(this.yjdqr);
            dest.writeString(this.smwa);
            dest.writeString(this.showTime1);
            dest.writeString(this.showTime2);
            dest.writeString(this.showTime3);
            dest.writeString(this.showTimeType);
        }

        /**
         * Must read in the same sequence that writeToParcel wrote. All nine values are Strings, so
         * swapping two reads would put one value into another field without any failure.
         */
        protected FixedMjStatus(Parcel in) {
            this.qsr = in.readString();
            this.jzr = in.readString();
            this.tzqsr = in.readString();
            this.yjdqr = in.readString();
            this.smwa = in.readString();
            this.showTime1 = in.readString();
            this.showTime2 = in.readString();
            this.showTime3 = in.readString();
            this.showTimeType = in.readString();
        }

        /**
         * Android uses this public static CREATOR to rebuild the object. createFromParcel calls
         * the protected constructor, and newArray only allocates an array of the given size filled
         * with nulls.
         */
        public static final Creator<FixedMjStatus> CREATOR = new Creator<FixedMjStatus>() {
            @Override
            public FixedMjStatus createFromParcel(Parcel source) {
                return new FixedMjStatus(source);
            }

            @Override
            public FixedMjStatus[] newArray(int size) {
                return new FixedMjStatus[size];
            }
        };
    }

    /**
     * Nested value object for the outer field gmxzmk, holding two strings parceled as hmfx then
     * rgsm.
     */
    public static class FixedGmNotice implements Parcelable {
        private String hmfx;
        private String rgsm;

        public String getHmfx() {
            return hmfx;
        }

        public String getRgsm() {
            return rgsm;
        }

        public FixedGmNotice() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hmfx);
            dest.writeString(this.rgsm);
        }

        /**
         * Reads hmfx then rgsm, mirroring writeToParcel.
         */
        protected FixedGmNotice(Parcel in) {
            this.hmfx = in.readString();
            this.rgsm = in.readString();
        }

        public static final Creator<FixedGmNotice> CREATOR = new Creator<FixedGmNotice>() {
            @Override
            public FixedGmNotice createFromParcel(Parcel source) {
                return new FixedGmNotice(source);
            }

            @Override
            public FixedGmNotice[] newArray(int size) {
                return new FixedGmNotice[size];
            }
        };
    }

    /**
     * Element type of questionsList. Unlike the single nested objects, its instances are written
     * by the outer writeTypedList and rebuilt through this CREATOR, so no class name or class
     * loader is involved.
     */
    public static class FixedQuestion implements Parcelable {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.question);
            dest.writeString(this.answer);
        }

        public FixedQuestion() {
        }

        /**
         * Reads question before answer, the order writeToParcel uses.
         */
        protected FixedQuestion(Parcel in) {
            this.question = in.readString();
            this.answer = in.readString();
        }

        public static final Creator<FixedQuestion> CREATOR = new Creator<FixedQuestion>() {
            @Override
            public FixedQuestion createFromParcel(Parcel source) {
                return new FixedQuestion(source);
            }

            @Override
            public FixedQuestion[] newArray(int size) {
                return new FixedQuestion[size];
            }
        };
    }

    /**
     * Nested value object for the outer field qsjbxx, holding eight pairs of strings, each value
     * field next to one named the same plus Title. The getters appear in a different order from
     * the fields, but only the write and read order matters for parceling.
     */
    public static class FixedBroker implements Parcelable {
        private String sysmTitle;
        private String sysm;
        private String kfqTitle;
        private String kfq;
        private String fbqxTitle;
        private String fbqx;
        private String zfbqTitle;
        private String zfbq;
        private String shflTitle;
        private String shfl;
        private String glrTitle;
        private String glr;
        private String cplxTitle;
        private String cplx;
        private String fxdjTitle;
        private String fxdj;

        public String getFbqxTitle() {
            return fbqxTitle;
        }

        public String getFbqx() {
            return fbqx;
        }

        public String getSysmTitle() {
            return sysmTitle;
        }

        public String getSysm() {
            return sysm;
        }

        public String getKfqTitle() {
            return kfqTitle;
        }

        public String getKfq() {
            return kfq;
        }

        public String getGlrTitle() {
            return glrTitle;
        }

        public String getGlr() {
            return glr;
        }

        public String getCplxTitle() {
            return cplxTitle;
        }

        public String getCplx() {
            return cplx;
        }

        public String getFxdjTitle() {
            return fxdjTitle;
        }

        public String getFxdj() {
            return fxdj;
        }

        public String getZfbqTitle() {
            return zfbqTitle;
        }

        public String getZfbq() {
            return zfbq;
        }

        public String getShflTitle() {
            return shflTitle;
        }

        public String getShfl() {
            return shfl;
        }

        public FixedBroker() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each Title field directly before its value, sixteen strings in all, starting with
         * sysmTitle and ending with fxdj.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sysmTitle);
            dest.writeString(this.sysm);
            dest.writeString(this.kfqTitle);
            dest.writeString(this.kfq);
            dest.writeString(this.fbqxTitle);
            dest.writeString(this.fbqx);
            dest.writeString(this.zfbqTitle);
            dest.writeString(this.zfbq);
            dest.writeString(this.shflTitle);
            dest.writeString(this.shfl);
            dest.writeString(this.glrTitle);
            dest.writeString(this.glr);
            dest.writeString(this.cplxTitle);
            dest.writeString(this.cplx);
            dest.writeString(this.fxdjTitle);
            dest.writeString(this.fxdj);
        }

        /**
         * Reads the sixteen strings in write order. A pair read in reverse would swap the title
         * and the value with no error.
         */
        protected FixedBroker(Parcel in) {
            this.sysmTitle = in.readString();
            this.sysm = in.readString();
            this.kfqTitle = in.readString();
            this.kfq = in.readString();
            this.fbqxTitle = in.readString();
            this.fbqx = in.readString();
            this.zfbqTitle = in.readString();
            this.zfbq = in.readString();
            this.shflTitle = in.readString();
            this.shfl = in.readString();
            this.glrTitle = in.readString();
            this.glr = in.readString();
            this.cplxTitle = in.readString();
            this.cplx = in.readString();
            this.fxdjTitle = in.readString();
            this.fxdj = in.readString();
        }

        public static final Creator<FixedBroker> CREATOR = new Creator<FixedBroker>() {
            @Override
            public FixedBroker createFromParcel(Parcel source) {
                return new FixedBroker(source);
            }

            @Override
            public FixedBroker[] newArray(int size) {
                return new FixedBroker[size];
            }
        };
    }

    /**
     * Element type of wqyjList. Its yzq is its own field, separate from the outer bean's yzq, and
     * all four strings are parceled in declaration order.
     */
    public static class FixedPastPerformance implements Parcelable {
        private String yzq;
        private String nhyjjz;
        private String nhsj;
        private String bqbs;

        public String getYzq() {
            return yzq;
        }

        public String getNhyjjz() {
            return nhyjjz;
        }

        public String getNhsj() {
            return nhsj;
        }

        public String getBqbs() {
            return bqbs;
        }

        public FixedPastPerformance() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.yzq);
            dest.writeString(this.nhyjjz);
            dest.writeString(this.nhsj);
            dest.writeString(this.bqbs);
        }

        /**
         * Reads yzq, nhyjjz, nhsj and bqbs in the order they were written.
         */
        protected FixedPastPerformance(Parcel in) {
            this.yzq = in.readString();
            this.nhyjjz = in.readString();
            this.nhsj = in.readString();
            this.bqbs = in.readString();
        }

        /**
         * Used by the outer Parcel constructor's createTypedArrayList call that rebuilds wqyjList.
         */
        public static final Creator<FixedPastPerformance> CREATOR = new Creator<FixedPastPerformance>() {
            @Override
            public FixedPastPerformance createFromParcel(Parcel source) {
                return new FixedPastPerformance(source);
            }

            @Override
            public FixedPastPerformance[] newArray(int size) {
                return new FixedPastPerformance[size];
            }
        };
    }

    /**
     * Returns 0, so no special objects such as file descriptors are reported for this bean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field declared in this class, one call per field. The Parcel constructor must
     * consume them in the same order, with the read call that matches each write call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings come first: eighteen values, yyly through xtsylsString.
        dest.writeString(this.yyly);
        dest.writeString(this.typename);
        dest.writeString(this.jjdm);
        dest.writeString(this.jjjc);
        dest.writeString(this.zdrg);
        dest.writeString(this.hmdp);
        dest.writeString(this.mjsj);
        dest.writeString(this.yjsm);
        dest.writeString(this.syfpsm);
        dest.writeString(this.jgjc);
        dest.writeString(this.yjgm);
        dest.writeString(this.dyl);
        dest.writeString(this.dyw);
        dest.writeString(this.tzfwv);
        dest.writeString(this.hkly);
        dest.writeString(this.xmfj);
        dest.writeString(this.buyStatusOrder);
        dest.writeString(this.xtsylsString);
        dest.writeByte(this.smjyzt ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count and then each element's content, or -1 when the
        // list is null. It stores no class names, so the matching read must supply the element
        // type's CREATOR.
        dest.writeTypedList(this.videoList);
        dest.writeString(this.discussinCount);
        dest.writeTypedList(this.archiveReportList);
        dest.writeTypedList(this.moduleList);
        dest.writeString(this.mjzt);
        dest.writeString(this.hmdpfd);
        dest.writeString(this.yzq);
        dest.writeString(this.yzqName);
        dest.writeString(this.mjjd);
        // The incoming flags are passed on, so nested objects are written with the same write
        // flags as this bean.
        dest.writeParcelable(this.mjsjmk, flags);
        dest.writeParcelable(this.gmxzmk, flags);
        dest.writeTypedList(this.questionsList);
        dest.writeString(this.tjbz);
        dest.writeString(this.showTime1);
        dest.writeString(this.showTime2);
        dest.writeString(this.showTime3);
        dest.writeString(this.showTimeType);
        dest.writeString(this.isqsjh);
        dest.writeString(this.yjbjTitle);
        dest.writeString(this.zjkfrTitle);
        dest.writeString(this.qgjeTitle);
        dest.writeString(this.zjkfr);
        dest.writeParcelable(this.qsjbxx, flags);
        dest.writeParcelable(this.sgrl, flags);
        dest.writeTypedList(this.wqyjList);
        dest.writeString(this.yjbjjz1);
        dest.writeString(this.yjbjjz2);
        dest.writeString(this.syzslx);
        dest.writeString(this.syysModuleImg);
        dest.writeString(this.shareLink);
    }

    /**
     * Reads in write order. Lists come back as new ArrayLists from createTypedArrayList, or null
     * when a null list was written; nested objects come from readParcelable, or null when null was
     * written.
     */
    protected SimuFixedItemBean(Parcel in) {
        this.yyly = in.readString();
        this.typename = in.readString();
        this.jjdm = in.readString();
        this.jjjc = in.readString();
        this.zdrg = in.readString();
        this.hmdp = in.readString();
        this.mjsj = in.readString();
        this.yjsm = in.readString();
        this.syfpsm = in.readString();
        this.jgjc = in.readString();
        this.yjgm = in.readString();
        this.dyl = in.readString();
        this.dyw = in.readString();
        this.tzfwv = in.readString();
        this.hkly = in.readString();
        this.xmfj = in.readString();
        this.buyStatusOrder = in.readString();
        this.xtsylsString = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        this.smjyzt = in.readByte() != 0;
        this.videoList = in.createTypedArrayList(SimuVideo.CREATOR);
        this.discussinCount = in.readString();
        this.archiveReportList = in.createTypedArrayList(SmMaterialsDetailItem.CREATOR);
        this.moduleList = in.createTypedArrayList(SimuFixedModule.CREATOR);
        this.mjzt = in.readString();
        this.hmdpfd = in.readString();
        this.yzq = in.readString();
        this.yzqName = in.readString();
        this.mjjd = in.readString();
        // readParcelable uses this class loader to load the class whose name writeParcelable
        // stored before the content.
        this.mjsjmk = in.readParcelable(FixedMjStatus.class.getClassLoader());
        this.gmxzmk = in.readParcelable(FixedGmNotice.class.getClassLoader());
        this.questionsList = in.createTypedArrayList(FixedQuestion.CREATOR);
        this.tjbz = in.readString();
        this.showTime1 = in.readString();
        this.showTime2 = in.readString();
        this.showTime3 = in.readString();
        this.showTimeType = in.readString();
        this.isqsjh = in.readString();
        this.yjbjTitle = in.readString();
        this.zjkfrTitle = in.readString();
        this.qgjeTitle = in.readString();
        this.zjkfr = in.readString();
        this.qsjbxx = in.readParcelable(FixedBroker.class.getClassLoader());
        this.sgrl = in.readParcelable(SimuFixedSSCalendar.class.getClassLoader());
        this.wqyjList = in.createTypedArrayList(FixedPastPerformance.CREATOR);
        this.yjbjjz1 = in.readString();
        this.yjbjjz2 = in.readString();
        this.syzslx = in.readString();
        this.syysModuleImg = in.readString();
        // shareLink is the last value both written and read. A field added to the bean needs a
        // write and a read at the same position in both methods.
        this.shareLink = in.readString();
    }

    /**
     * Entry point for rebuilding this bean from a Parcel, including when a parent object reads it.
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<SimuFixedItemBean> CREATOR = new Creator<SimuFixedItemBean>() {
        @Override
        public SimuFixedItemBean createFromParcel(Parcel source) {
            return new SimuFixedItemBean(source);
        }

        @Override
        public SimuFixedItemBean[] newArray(int size) {
            return new SimuFixedItemBean[size];
        }
    };
}
