/*
 * Collects search results grouped into many typed lists, with String total counts and boolean
 * flags, and parcels them as one object. The order in writeToParcel differs from the declaration
 * order: six flags first, then twelve lists, totalCount, three more lists, three counts, and
 * finally three list-and-flag pairs. The Parcel constructor mirrors that order step by step, so a
 * new field must be added at the same position in both methods. Only getters are exposed, so
 * within this class the Parcel constructor is the only place that assigns fields.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SmSearchResultData implements Parcelable{
    private List<SearchResultItem> smjlContent;
    /**
     * Unlike its neighbours, this list holds PersonageArticleItem, so its Parcel read uses that
     * type's CREATOR.
     */
    private List<PersonageArticleItem> smrwContent;
    private List<SearchResultItem> smttContent;
    private List<SearchResultItem> smjjContent;
    private List<SearchResultItem> smgsContent;
    private List<SearchResultItem> smspContent;
    private List<SearchResultItem> smzxybContent;
    private List<SearchResultItem> smypContent;
    private List<SearchResultItem> smsxyContent;
    private List<SearchResultItem> smstContent;
    private List<SearchResultItem> smzxContent;
    private List<SearchResultItem> smybContent;
    //资管
    private List<SearchResultItem> smspgsContent;
    private List<SearchResultItem> smspcpContent;
    private List<SearchResultItem> smspjlContent;
    /**
     * Counts are kept as Strings and are not parsed or checked in this class.
     */
    private String smjjContentTotalCount;
    private String smjlContentTotalCount;
    private String smgsContentTotalCount;
    /**
     * The sfgd booleans each travel as a single byte, 1 for true and 0 for false.
     */
    private boolean sfgdsmjjContent;//是否更多
    private boolean sfgdsmjlContent;//是否更多
    private boolean sfgdsmgsContent;//是否更多
    private boolean sfgdsmspContent;//是否更多
    private boolean sfgdsmzxybContent;
    private boolean sfgdsmypContent;
    //资管
    private boolean sfgdsmspgsContent;//是否更多
    private boolean sfgdsmspcpContent;//是否更多
    private boolean sfgdsmspjlContent;//是否更多
    private String totalCount;
    /**
     * Element types differ here: SmStockProjectProgress, and QuestionHotItem on the next line.
     * Each is rebuilt with its own CREATOR.
     */
    private List<SmStockProjectProgress> smgqrmxmContent;
    private List<QuestionHotItem> smwdContent;
    public List<SearchResultItem> getSmspgsContent() {
        return smspgsContent;
    }

    public boolean isSfgdsmspgsContent() {
        return sfgdsmspgsContent;
    }

    public List<SearchResultItem> getSmspcpContent() {
        return smspcpContent;
    }

    public boolean isSfgdsmspcpContent() {
        return sfgdsmspcpContent;
    }

    public List<SearchResultItem> getSmspjlContent() {
        return smspjlContent;
    }

    public boolean isSfgdsmspjlContent() {
        return sfgdsmspjlContent;
    }

    //产品问答
    private List<QuestionFundListItem> smProductQuestionContent;

    public List<QuestionHotItem> getSmwdContent() {
        return smwdContent;
    }

    public List<SmStockProjectProgress> getSmgqrmxmContent() {
        return smgqrmxmContent;
    }

    public List<SearchResultItem> getSmsxyContent() {
        return smsxyContent;
    }

    public List<SearchResultItem> getSmstContent() {
        return smstContent;
    }

    public List<SearchResultItem> getSmzxContent() {
        return smzxContent;
    }

    public List<SearchResultItem> getSmybContent() {
        return smybContent;
    }

    public List<PersonageArticleItem> getSmrwContent() {
        return smrwContent;
    }

    public List<SearchResultItem> getSmttContent() {
        return smttContent;
    }

    public List<SearchResultItem> getSmjjContent() {
        return smjjContent;
    }

    public String getSmjjContentTotalCount() {
        return smjjContentTotalCount;
    }

    public String getSmjlContentTotalCount() {
        return smjlContentTotalCount;
    }

    public String getSmgsContentTotalCount() {
        return smgsContentTotalCount;
    }

    public List<SearchResultItem> getSmjlContent() {
        return smjlContent;
    }

    public List<SearchResultItem> getSmgsContent() {
        return smgsContent;
    }

    public List<SearchResultItem> getSmspContent() {
        return smspContent;
    }

    public List<SearchResultItem> getSmzxybContent() {
        return smzxybContent;
    }

    /**
     * Leaves every list null and every flag false, and fills in no defaults.
     */
    public SmSearchResultData() {
        super();
    }

    public List<QuestionFundListItem> getSmProductQuestionContent() {
        return smProductQuestionContent;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTotalCount() {
        return totalCount;
    }
    public boolean isSfgdsmjjContent() {
        return sfgdsmjjContent;
    }

    public boolean isSfgdsmjlContent() {
        return sfgdsmjlContent;
    }

    public boolean isSfgdsmgsContent() {
        return sfgdsmgsContent;
    }

    public boolean isSfgdsmspContent() {
        return sfgdsmspContent;
    }

    public boolean isSfgdsmzxybContent() {
        return sfgdsmzxybContent;
    }

    public boolean isSfgdsmypContent() {
        return sfgdsmypContent;
    }

    public List<SearchResultItem> getSmypContent() {
        return smypContent;
    }

    /**
     * This sequence and the constructor must stay in step. If they differ, every later value is
     * misaligned, because a byte flag read as part of a list header, or the reverse, corrupts the
     * rest of the stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.sfgdsmjjContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sfgdsmjlContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sfgdsmgsContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sfgdsmspContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sfgdsmzxybContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sfgdsmypContent ? (byte) 1 : (byte) 0);
        // writeTypedList writes a count and then each element's own writeToParcel output.
        dest.writeTypedList(this.smjjContent);
        dest.writeTypedList(this.smjlContent);
        dest.writeTypedList(this.smgsContent);
        dest.writeTypedList(this.smspContent);
        dest.writeTypedList(this.smzxybContent);
        dest.writeTypedList(this.smypContent);
        dest.writeTypedList(this.smrwContent);
        dest.writeTypedList(this.smttContent);
        dest.writeTypedList(this.smsxyContent);
        dest.writeTypedList(this.smstContent);
        dest.writeTypedList(this.smzxContent);
        dest.writeTypedList(this.smybContent);
        // totalCount sits between the list blocks rather than with the other counts, so the
        // constructor reads it at the same point.
        dest.writeString(this.totalCount);
        dest.writeTypedList(this.smgqrmxmContent);
        dest.writeTypedList(this.smwdContent);
        dest.writeTypedList(this.smProductQuestionContent);
        dest.writeString(this.smjjContentTotalCount);
        dest.writeString(this.smjlContentTotalCount);
        dest.writeString(this.smgsContentTotalCount);
        // The last three groups are each written as a list followed by its flag, unlike the first
        // six flags, which come before all the lists.
        dest.writeTypedList(this.smspgsContent);
        dest.writeByte(this.sfgdsmspgsContent ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.smspcpContent);
        dest.writeByte(this.sfgdsmspcpContent ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.smspjlContent);
        dest.writeByte(this.sfgdsmspjlContent ? (byte) 1 : (byte) 0);
    }

    protected SmSearchResultData(Parcel in) {
        // readByte() != 0 turns any nonzero byte into true, while writeToParcel only produces 1 or
        // 0.
        this.sfgdsmjjContent = in.readByte() != 0;
        this.sfgdsmjlContent = in.readByte() != 0;
        this.sfgdsmgsContent = in.readByte() != 0;
        this.sfgdsmspContent = in.readByte() != 0;
        this.sfgdsmzxybContent = in.readByte() != 0;
        this.sfgdsmypContent = in.readByte() != 0;
        // A list written as null comes back null, and an empty list comes back as an empty
        // ArrayList.
        this.smjjContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.smjlContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.smgsContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.smspContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.smzxybContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.smypContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.smrwContent = in.createTypedArrayList(PersonageArticleItem.CREATOR);
        this.smttContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.smsxyContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.smstContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.smzxContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.smybContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.totalCount = in.readString();
        this.smgqrmxmContent = in.createTypedArrayList(SmStockProjectProgress.CREATOR);
        this.smwdContent = in.createTypedArrayList(QuestionHotItem.CREATOR);
        this.smProductQuestionContent = in.createTypedArrayList(QuestionFundListItem.CREATOR);
        this.smjjContentTotalCount = in.readString();
        this.smjlContentTotalCount = in.readString();
        this.smgsContentTotalCount = in.readString();
        // Each list is read before its flag, matching the interleaved writes at the end of
        // writeToParcel.
        this.smspgsContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.sfgdsmspgsContent = in.readByte() != 0;
        this.smspcpContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.sfgdsmspcpContent = in.readByte() != 0;
        this.smspjlContent = in.createTypedArrayList(SearchResultItem.CREATOR);
        this.sfgdsmspjlContent = in.readByte() != 0;
    }

    /**
     * Required by Parcelable. createFromParcel calls the protected Parcel constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Creator<SmSearchResultData> CREATOR = new Creator<SmSearchResultData>() {
        @Override
        public SmSearchResultData createFromParcel(Parcel source) {
            return new SmSearchResultData(source);
        }

        @Override
        public SmSearchResultData[] newArray(int size) {
            return new SmSearchResultData[size];
        }
    };

}
