/*
 * Holds one search result entry as a flat set of mostly string fields, a few boolean flags, one
 * string array and one int, read through getters, with setters for only six fields. The getters
 * for tscode, tsname, tsshortName and tsshortPinyin return the stored text with every '#' and '$'
 * removed; every other getter returns its field as stored. Parcelable support has writeToParcel
 * and the protected Parcel constructor walk the same fixed field sequence, and CREATOR joins them
 * so Android can rebuild an item from a parcel. A field added on one side must be added at the
 * same position on the other.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

/**
 *
 * <p>
 * 搜索结果项
 * </p>
 */
public class SearchResultItem implements Parcelable {


    /**
     * Most fields here have only a getter, so outside the Parcel constructor nothing in this class
     * assigns them.
     */
    private String fundStatus;
    private String fundType;
    private String id;
    private String jqpy;
    private String last_modified;
    private String newsType;
    private String plqx; //批量期限
    private String tsOrder;
    private String tsType;
    private String tscode;
    private String tsname;
    private String tsshortName;
    private String tsshortPinyin;
    private String url;
    private String classType;

    /**
     * Position flags set through setFirstItem and setIsLastItem. Each goes into the parcel as one
     * byte, 1 for true and 0 for false.
     */
    private boolean isFirstItem;
    private boolean isLastItem;
    /**
     * These two flags have no setter, so a default-constructed item reports false for both until
     * it is restored from a parcel.
     */
    private boolean sfyx;//是否月熊
    private boolean sfqj;//是否有基金

    public String getZxjz() {
        return zxjz;
    }

    private String zxjz;//信用杠杆基金-分级B净值
    private String jzrq;//信用杠杆基金-基金净值日期
    private String zf1n;//信用杠杆基金-近一年涨幅
    private String zfcl;//信用杠杆基金-涨幅超过B级单利
    //涨幅超过B级单利=近一年涨跌幅-(B级单位净值*(1+0.08))
    private String tzqx;//私募产品投资期限
    private String yjbjjz;//参考业绩比较基准
    private String hmdp;//指数涨跌
    private String showContent;
    /**
     * The only array-valued field. It is written with writeStringArray and rebuilt by
     * createStringArray, which returns a fresh array, and a null array comes back as null.
     */
    private String[] showTsshortName;
    private String bjjzwa;
    /**
     * The only int field. It is 0 on a new item, can be changed through setXuan, and is parcelled
     * as a full int.
     */
    private int xuan;
    private String yjbjjz1;//PB-阅读量
    private String yjbjjz2;//PB-资讯类型
    private String isqsjh;
    private String tzcl;
    private String qgje;//起购金额
    private String xcqx;//锁定期限
    private String jjdmscclzyjj;
    private String jjjcscclzyjj;
    private String zpdz;//战新投资：收益分配—总派.
    private String dbjj;//大集合名称,同一家公司的产品具有跟踪同一个指数.

    public String getQxjl() {
        return qxjl;
    }

    private String qxjl;

    public String getSubjectTile() {
        return subjectTile;
    }

    private String subjectTile;

    public String getSubjectCode() {
        return subjectCode;
    }

    private String subjectCode;

    public String getTabCode() {
        return tabCode;
    }

    private String tabCode;

    public String getTzcl() {
        return tzcl;
    }

    public String getJjdmscclzyjj() {
        return jjdmscclzyjj;
    }

    public String getDbjj() {
        return dbjj;
    }

    public String getJjjcscclzyjj() {
        return jjjcscclzyjj;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setIsLastItem(boolean isLastItem) {
        this.isLastItem = isLastItem;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean isFirstItem) {
        this.isFirstItem = isFirstItem;
    }

    public boolean isSfyx() {
        return sfyx;
    }

    public boolean isSfqj() {
        return sfqj;
    }

    public String getShowContent() {
        return showContent;
    }

    public String[] getShowTsshortName() {
        return showTsshortName;
    }

    public String getJzrq() {
        return jzrq;
    }

    public String getZf1n() {
        return zf1n;
    }

    public String getBjjzwa() {
        return bjjzwa;
    }

    public String getTzqx() {
        return tzqx;
    }

    @Deprecated
    public String getHmdp() {
        return hmdp;
    }

    public String getYjbjjz() {
        return yjbjjz;
    }

    public String getQgje() {
        return qgje;
    }

    public String getXcqx() {
        return xcqx;
    }

    public String getZpdz() {
        return zpdz;
    }

    public int getXuan() {
        return xuan;
    }

    public void setXuan(int xuan) {
        this.xuan = xuan;
    }

    public String getFundStatus() {
        return fundStatus;
    }

    public String getFundType() {
        return fundType;
    }

    public String getId() {
        return id;
    }

    public String getJqpy() {
        return jqpy;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getPlqx() {
        return plqx;
    }

    public String getZfcl() {
        return zfcl;
    }

    public String getTsOrder() {
        return tsOrder;
    }

    public String getTsType() {
        return tsType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getTscode() {
        // If StringUtils.isEmpty reports the code empty, it is returned unchanged; otherwise every
        // '#' and '$' is stripped, so "00#1$23" becomes "00123". The field itself keeps the marks,
        // so the parcel carries the raw text and a restored item strips it again on read.
        return StringUtils.isEmpty(tscode) ? tscode : tscode.replace("#", "").replace("$", "");
    }

    public String getTsname() {
        // Same stripping as getTscode, applied to tsname.
        return StringUtils.isEmpty(tsname) ? tsname : tsname.replace("#", "").replace("$", "");
    }

    public String getTsshortName() {
        // Same stripping as getTscode, applied to tsshortName.
        return StringUtils.isEmpty(tsshortName) ? tsshortName : tsshortName.replace("#", "").replace("$", "");
    }

    public String getTsshortPinyin() {
        // Same stripping as getTscode, applied to tsshortPinyin.
        return StringUtils.isEmpty(tsshortPinyin) ? tsshortPinyin : tsshortPinyin.replace("#", "").replace("$", "");
    }

    public String getUrl() {
        return url;
    }

    public String getDisplayContent() {
        return displayContent;
    }

    public String getYjbjjz1() {
        return yjbjjz1;
    }

    public String getYjbjjz2() {
        return yjbjjz2;
    }

    public String getIsqsjh() {
        return isqsjh;
    }

    public String getContentType() {
        return contentType;
    }

    private String contentType;
    private String matchName;
    private String displayContent;
    private String tag1;
    private String tag2;
    private String strategyTag; //策略标签

    public String getStrategyTag() {
        return strategyTag;
    }

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    /**
     * Leaves every field at its default: strings and the array null, booleans false, xuan 0.
     */
    public SearchResultItem() {
        super();
    }

    public String getSubjectTag() {
        return subjectTag;
    }

    private String subjectTag;

    public String getTabName() {
        return tabName;
    }

    private String tabName;



    public String getMatchName() {
        return matchName;
    }



    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed sequence that does not follow declaration order. For
        // example, classType follows url, and qgje and xcqx come before hmdp. A Parcel holds no
        // field names, so the constructor must read in exactly this sequence; any shift would put
        // each later value into the wrong field.
        dest.writeString(this.fundStatus);
        dest.writeString(this.fundType);
        dest.writeString(this.id);
        dest.writeString(this.jqpy);
        dest.writeString(this.last_modified);
        dest.writeString(this.newsType);
        dest.writeString(this.plqx);
        dest.writeString(this.tsOrder);
        dest.writeString(this.tsType);
        dest.writeString(this.tscode);
        dest.writeString(this.tsname);
        dest.writeString(this.tsshortName);
        dest.writeString(this.tsshortPinyin);
        dest.writeString(this.url);
        dest.writeString(this.classType);
        // Each boolean is written as a single byte, 1 or 0, and the reader treats any nonzero byte
        // as true.
        dest.writeByte(isFirstItem ? (byte) 1 : (byte) 0);
        dest.writeByte(isLastItem ? (byte) 1 : (byte) 0);
        dest.writeByte(sfyx ? (byte) 1 : (byte) 0);
        dest.writeByte(sfqj ? (byte) 1 : (byte) 0);
        dest.writeString(this.zxjz);
        dest.writeString(this.jzrq);
        dest.writeString(this.zf1n);
        dest.writeString(this.zfcl);
        dest.writeString(this.tzqx);
        dest.writeString(this.yjbjjz);
        dest.writeString(this.qgje);
        dest.writeString(this.xcqx);
        dest.writeString(this.hmdp);
        dest.writeString(this.showContent);
        dest.writeStringArray(this.showTsshortName);
        dest.writeString(this.bjjzwa);
        // xuan is the only int in the stream, so it must be read with readInt at the matching spot
        // to keep the string reads after it aligned.
        dest.writeInt(this.xuan);
        dest.writeString(this.yjbjjz1);
        dest.writeString(this.yjbjjz2);
        dest.writeString(this.isqsjh);
        dest.writeString(this.tzcl);
        dest.writeString(this.jjdmscclzyjj);
        dest.writeString(this.jjjcscclzyjj);
        dest.writeString(this.zpdz);
        dest.writeString(this.dbjj);
        dest.writeString(this.qxjl);
        dest.writeString(this.subjectTile);
        dest.writeString(this.subjectCode);
        dest.writeString(this.tabCode);
        dest.writeString(this.subjectTag);
        dest.writeString(this.tabName);
        dest.writeString(this.contentType);
        dest.writeString(this.matchName);
        dest.writeString(this.displayContent);
        dest.writeString(this.tag1);
        dest.writeString(this.tag2);
        dest.writeString(this.strategyTag);
    }

    /**
     * Rebuilds an item for CREATOR by reading values back in the order writeToParcel wrote them.
     * Most values are strings, so a mismatched order scrambles fields without raising an error.
     */
    protected SearchResultItem(Parcel in) {
        this.fundStatus = in.readString();
        this.fundType = in.readString();
        this.id = in.readString();
        this.jqpy = in.readString();
        this.last_modified = in.readString();
        this.newsType = in.readString();
        this.plqx = in.readString();
        this.tsOrder = in.readString();
        this.tsType = in.readString();
        this.tscode = in.readString();
        this.tsname = in.readString();
        this.tsshortName = in.readString();
        this.tsshortPinyin = in.readString();
        this.url = in.readString();
        this.classType = in.readString();
        this.isFirstItem = in.readByte() != 0;
        this.isLastItem = in.readByte() != 0;
        this.sfyx = in.readByte() != 0;
        this.sfqj = in.readByte() != 0;
        this.zxjz = in.readString();
        this.jzrq = in.readString();
        this.zf1n = in.readString();
        this.zfcl = in.readString();
        this.tzqx = in.readString();
        this.yjbjjz = in.readString();
        this.qgje = in.readString();
        this.xcqx = in.readString();
        this.hmdp = in.readString();
        this.showContent = in.readString();
        this.showTsshortName = in.createStringArray();
        this.bjjzwa = in.readString();
        this.xuan = in.readInt();
        this.yjbjjz1 = in.readString();
        this.yjbjjz2 = in.readString();
        this.isqsjh = in.readString();
        this.tzcl = in.readString();
        this.jjdmscclzyjj = in.readString();
        this.jjjcscclzyjj = in.readString();
        this.zpdz = in.readString();
        this.dbjj = in.readString();
        this.qxjl = in.readString();
        this.subjectTile = in.readString();
        this.subjectCode = in.readString();
        this.tabCode = in.readString();
        this.subjectTag = in.readString();
        this.tabName = in.readString();
        this.contentType = in.readString();
        this.matchName = in.readString();
        this.displayContent = in.readString();
        this.tag1 = in.readString();
        this.tag2 = in.readString();
        this.strategyTag = in.readString();

    }

    /**
     * Android calls createFromParcel to rebuild an item, and newArray to allocate an array of the
     * requested size whose slots all start null.
     */
    public static final Creator<SearchResultItem> CREATOR = new Creator<SearchResultItem>() {
        @Override
        public SearchResultItem createFromParcel(Parcel source) {
            return new SearchResultItem(source);
        }

        @Override
        public SearchResultItem[] newArray(int size) {
            return new SearchResultItem[size];
        }
    };
}
