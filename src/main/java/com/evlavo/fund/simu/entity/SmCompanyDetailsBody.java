/*
 * Holds the details of one company, its representative fund and several related lists, and moves
 * them through Android parcels. Values are kept as strings and lists with read-only getters, and
 * in this class only the Parcel constructor assigns them. writeToParcel sends nineteen strings and
 * four typed lists in one fixed sequence that the Parcel constructor replays field for field, so
 * adding, removing or moving a field means changing both methods at the same point.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 公司详情
 */
public class SmCompanyDetailsBody extends AbsNormalBody implements Parcelable {

    private String hmdp; // 点评
    private String companyId; // 公司ID
    private String companyName; // 公司名称
    private String clrq; // 成立时间
    private String frdb; // 法人代表
    private String zczb; // 注册资本
    private String bahm; // 备案号码
    private String jjgm; // 基金规模
    private String gsjj; // 公司介绍
    private String companylogo; // 公司LOGO
    private String discussionCount;
    private String sharelink;

    /**
     * The five dbjj fields describe a single representative fund and are parcelled together,
     * straight after sharelink.
     */
    private String dbjjCode; // 代表基金代码
    private String dbjjName; // 代表基金名称
    private String dbjjJjjz; // 代表基金净值
    private String dbjjJzrq; // 代表基金净值日期
    private String dbjjHb1n; // 代表基金一年收益率

    /**
     * 旗下基金经理 列表
     */
    private String managerSize; // 基金经理数量
    /**
     * managerSize is kept apart from this list and nothing here checks that it matches
     * managerList.size(); a "3" with two entries would be carried as is.
     */
    private List<SmComQixiaMgerItem> managerList; // 基金经理列表
    /**
     * 管理的基金 列表
     */
    private String gljjSize; // 管理的基金数量
    /**
     * Likewise gljjSize travels separately from gljjList and is never compared with its length.
     */
    private List<SmManagerDetailsFundItem> gljjList; // 管理的基金列表

    private List<SmComReportItem> dybgList; // 调研报告列表
    private List<SmHeadNewestItem> contentArray; // 头条内容

    /**
     * Every getter returns the stored value itself; the list getters hand out the live list, not a
     * copy.
     */
    public String getHmdp() {
        return hmdp;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getClrq() {
        return clrq;
    }

    public String getFrdb() {
        return frdb;
    }

    public String getSharelink() {
        return sharelink;
    }

    public String getCompanylogo() {
        return companylogo;
    }

    public List<SmManagerDetailsFundItem> getGljjList() {
        return gljjList;
    }

    public String getZczb() {
        return zczb;
    }

    public String getManagerSize() {
        return managerSize;
    }

    public String getDiscussionCount() {
        return discussionCount;
    }

    public String getGljjSize() {
        return gljjSize;
    }

    public String getBahm() {
        return bahm;
    }

    public String getJjgm() {
        return jjgm;
    }

    public String getGsjj() {
        return gsjj;
    }

    public String getDbjjCode() {
        return dbjjCode;
    }

    public String getDbjjName() {
        return dbjjName;
    }

    public String getDbjjJjjz() {
        return dbjjJjjz;
    }

    public String getDbjjJzrq() {
        return dbjjJzrq;
    }

    public String getDbjjHb1n() {
        return dbjjHb1n;
    }

    public List<SmComQixiaMgerItem> getManagerList() {
        return managerList;
    }

    public List<SmComReportItem> getDybgList() {
        return dybgList;
    }

    public List<SmHeadNewestItem> getContentArray() {
        return contentArray;
    }

    public SmCompanyDetailsBody() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first seventeen strings run from hmdp to dbjjHb1n in field order; the reader below
        // depends on this exact sequence.
        dest.writeString(this.hmdp);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.clrq);
        dest.writeString(this.frdb);
        dest.writeString(this.zczb);
        dest.writeString(this.bahm);
        dest.writeString(this.jjgm);
        dest.writeString(this.gsjj);
        dest.writeString(this.companylogo);
        dest.writeString(this.discussionCount);
        dest.writeString(this.sharelink);
        dest.writeString(this.dbjjCode);
        dest.writeString(this.dbjjName);
        dest.writeString(this.dbjjJjjz);
        dest.writeString(this.dbjjJzrq);
        dest.writeString(this.dbjjHb1n);
        // Each count string is written just before its list, managerSize then managerList and
        // gljjSize then gljjList, so the reader must consume them in that interleaved order.
        dest.writeString(this.managerSize);
        dest.writeTypedList(this.managerList);
        dest.writeString(this.gljjSize);
        dest.writeTypedList(this.gljjList);
        // The last two lists follow with no count string before them.
        dest.writeTypedList(this.dybgList);
        dest.writeTypedList(this.contentArray);
    }

    /**
     * Reads back exactly what writeToParcel wrote, one call per field in the same order; a null
     * string or null list written above reads back as null.
     */
    protected SmCompanyDetailsBody(Parcel in) {
        this.hmdp = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.clrq = in.readString();
        this.frdb = in.readString();
        this.zczb = in.readString();
        this.bahm = in.readString();
        this.jjgm = in.readString();
        this.gsjj = in.readString();
        this.companylogo = in.readString();
        this.discussionCount = in.readString();
        this.sharelink = in.readString();
        this.dbjjCode = in.readString();
        this.dbjjName = in.readString();
        this.dbjjJjjz = in.readString();
        this.dbjjJzrq = in.readString();
        this.dbjjHb1n = in.readString();
        this.managerSize = in.readString();
        // createTypedArrayList builds each manager entry through the SmComQixiaMgerItem CREATOR;
        // using the wrong CREATOR here would misread every value after this point.
        this.managerList = in.createTypedArrayList(SmComQixiaMgerItem.CREATOR);
        this.gljjSize = in.readString();
        this.gljjList = in.createTypedArrayList(SmManagerDetailsFundItem.CREATOR);
        this.dybgList = in.createTypedArrayList(SmComReportItem.CREATOR);
        this.contentArray = in.createTypedArrayList(SmHeadNewestItem.CREATOR);
    }

    public static final Creator<SmCompanyDetailsBody> CREATOR = new Creator<SmCompanyDetailsBody>() {
        @Override
        public SmCompanyDetailsBody createFromParcel(Parcel source) {
            return new SmCompanyDetailsBody(source);
        }

        @Override
        public SmCompanyDetailsBody[] newArray(int size) {
            return new SmCompanyDetailsBody[size];
        }
    };
}
