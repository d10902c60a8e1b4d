/*
 * Holds the fields of one table: a title, three column labels, three column descriptions, a type
 * flag and two string lists, made Parcelable. The constructors fill the type, the title and the
 * labels, optionally with the null-tip list. The descriptions are set together through setDesc and
 * the spinner titles through setTitleSpinner. writeToParcel and the Parcel constructor move ten
 * values in one fixed order, with type first and the two lists last.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**用于存放PK表的几个字段.
 *
 */
public class SmPkEntity implements Parcelable {
    private String tabletitle;
    private String clomnu1str;
    private String clomnu2str;
    private String clomnu3str;
    private String clomnu1desc;
    private String clomnu2desc;
    private String clomnu3desc;
    private List<String> titleSpinner;
    /**0 默认的显示;1 表格显示的内容.*/
    private int type;

    private List<String> nullTips;

    /**
     * A shortcut for the default display: it delegates with type 0 and leaves nullTips,
     * titleSpinner and the three descriptions null.
     */
    public SmPkEntity(String tabletitle, String clomnu1str, String clomnu2str, String clomnu3str) {
        this(0,tabletitle,clomnu1str,clomnu2str,clomnu3str);
    }


    /**
     * Sets the type, the title and the three labels. The last parameter is named clomnu3 but fills
     * clomnu3str. nullTips, titleSpinner and the descriptions stay null.
     */
    public SmPkEntity(int type,String tabletitle, String clomnu1str, String clomnu2str, String clomnu3){
        this.type=type;
        this.tabletitle=tabletitle;
        this.clomnu1str=clomnu1str;
        this.clomnu2str=clomnu2str;
        this.clomnu3str=clomnu3;
    }

    /**
     * Same as the five-argument constructor, but it also keeps the caller's nullTipList reference
     * itself, so later changes to that list show up here.
     */
    public SmPkEntity(int type,String tabletitle, String clomnu1str, String clomnu2str, String clomnu3,List<String> nullTipList){
        this.type=type;
        this.nullTips=nullTipList;
        this.tabletitle=tabletitle;
        this.clomnu1str=clomnu1str;
        this.clomnu2str=clomnu2str;
        this.clomnu3str=clomnu3;
    }
    /**
     * The three descriptions have no separate setters, so this is the only way to change any of
     * them, and passing null for one clears it.
     */
    public void setDesc(String clomnu1desc,String clomnu2desc, String clomnu3desc){
        this.clomnu1desc=clomnu1desc;
        this.clomnu2desc=clomnu2desc;
        this.clomnu3desc=clomnu3desc;
    }

    public int getType() {
        return type;
    }

    public List<String> getNullTips() {
        return nullTips;
    }

    public void setNullTips(List<String> nullTips) {
        this.nullTips = nullTips;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SmPkEntity() {

    }

    /**
     * Returns null unless setTitleSpinner was called or a parcel restored the list.
     */
    public List<String> getTitleSpinner() {
            return titleSpinner;
    }

    public void setTitleSpinner(List<String> titleSpinner) {
        this.titleSpinner = titleSpinner;
    }

    public String getClomnu1desc() {
        return clomnu1desc;
    }

    public String getClomnu2desc() {
        return clomnu2desc;
    }

    public String getClomnu3desc() {
        return clomnu3desc;
    }

    public void setTabletitle(String tabletitle) {
        this.tabletitle = tabletitle;
    }

    public String getTabletitle() {
        return tabletitle;
    }

    public String getClomnu1str() {
        return clomnu1str;
    }

    public void setClomnu1str(String clomnu1str) {
        this.clomnu1str = clomnu1str;
    }

    public String getClomnu2str() {
        return clomnu2str;
    }

    public void setClomnu2str(String clomnu2str) {
        this.clomnu2str = clomnu2str;
    }

    public String getClomnu3str() {
        return clomnu3str;
    }

    public void setClomnu3str(String clomnu3str) {
        this.clomnu3str = clomnu3str;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type goes first as an int and the descriptions follow the labels. nullTips is written
        // before titleSpinner even though titleSpinner is declared first, and the Parcel
        // constructor must read in exactly this order.
        dest.writeInt(this.type);
        dest.writeString(this.tabletitle);
        dest.writeString(this.clomnu1str);
        dest.writeString(this.clomnu2str);
        dest.writeString(this.clomnu3str);
        dest.writeString(this.clomnu1desc);
        dest.writeString(this.clomnu2desc);
        dest.writeString(this.clomnu3desc);
        // writeStringList writes the count and then each string; a null list comes back as null
        // from createStringArrayList.
        dest.writeStringList(this.nullTips);
        dest.writeStringList(this.titleSpinner);
    }

    protected SmPkEntity(Parcel in) {
        // Mirrors writeToParcel step for step; swapping the two list reads would put the spinner
        // titles into nullTips.
        this.type = in.readInt();
        this.tabletitle = in.readString();
        this.clomnu1str = in.readString();
        this.clomnu2str = in.readString();
        this.clomnu3str = in.readString();
        this.clomnu1desc = in.readString();
        this.clomnu2desc = in.readString();
        this.clomnu3desc = in.readString();
        this.nullTips = in.createStringArrayList();
        this.titleSpinner = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmPkEntity> CREATOR = new Creator<SmPkEntity>() {
        @Override
        public SmPkEntity createFromParcel(Parcel source) {
            return new SmPkEntity(source);
        }

        @Override
        public SmPkEntity[] newArray(int size) {
            return new SmPkEntity[size];
        }
    };
}
