/*
 * Carries the head part of an audio detail page: the programme's id, texts, play count, album
 * data, share link, subscription counts and two nested lists, one of title/content pairs and one
 * of related products. It is a standalone Parcelable that SimuSoundDetails writes with
 * writeParcelable and reads back through this class's loader. writeToParcel and the parcel
 * constructor walk the same twenty fields in the same order, with strings and both typed lists
 * interleaved, so a new field has to go in at the same spot in both. The nested ContentItem
 * follows the same pattern with two strings.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class SimuSoundDetailsHead implements Parcelable {
    public static final Creator<SimuSoundDetailsHead> CREATOR = new Creator<SimuSoundDetailsHead>() {
        @Override
        public SimuSoundDetailsHead createFromParcel(Parcel source) {
            return new SimuSoundDetailsHead(source);
        }

        @Override
        public SimuSoundDetailsHead[] newArray(int size) {
            return new SimuSoundDetailsHead[size];
        }
    };
    private String proId;//音频id
    private String picUrl;//音频logo
    private String name;//音频名称
    private String content;
    private String playNum;//播放次数
    private String updateDate;//更新时间
    private String summary;
    private String subName;//专辑名称
    private String subId;//专辑id
    private String contentTitle;
    private String sharelink;//URL 链接
    private List<ContentItem> contentNewList;
    private List<SimuSoundRelativeProd> productList;//相关产品列表
    /**
     * Outside of parcelling, it is read only through getSubStatus, which reduces it to a boolean.
     */
    private String subStatus;//是否用户订阅此专辑（0-没订阅 1-已订阅）
    private String subCount;//专辑的订阅数量
    private String proCount;//专辑的课程数量
    private String typeId;//点赞分享传递的参数
    private String columnId;          //点赞分享传递的参数
    private String contentNew;
    private String subPicUrl;//专辑logo图地址

    public String getContentNew() {
        return contentNew;
    }

    public String getSubPicUrl() {
        return subPicUrl;
    }

    /**
     * Returns true when StringUtils.isEqual judges the stored string equal to "1", so a stored "1"
     * reads as subscribed.
     */
    public boolean getSubStatus() {
        return StringUtils.isEqual((Object) "1", (Object) subStatus);
    }

    public String getSubCount() {
        return subCount;
    }

    public String getProCount() {
        return proCount;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getColumnId() {
        return columnId;
    }

    public List<ContentItem> getContentNewList() {
        return contentNewList;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getSubId() {
        return subId;
    }

    public List<SimuSoundRelativeProd> getProductList() {
        return productList;
    }

    public String getSharelink() {
        return sharelink;
    }

    public String getProId() {
        return proId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPlayNum() {
        return playNum;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getSummary() {
        return summary;
    }

    public SimuSoundDetailsHead() {
    }

    public String getSubName() {
        return subName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.proId);
        dest.writeString(this.picUrl);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.playNum);
        dest.writeString(this.updateDate);
        dest.writeString(this.summary);
        dest.writeString(this.subName);
        dest.writeString(this.subId);
        dest.writeString(this.contentTitle);
        dest.writeString(this.sharelink);
        // The two typed lists sit between sharelink and subStatus. The constructor reads them at
        // the same point, with ContentItem.CREATOR and SimuSoundRelativeProd.CREATOR, and each
        // element writes itself through its own writeToParcel.
        dest.writeTypedList(this.contentNewList);
        dest.writeTypedList(this.productList);
        dest.writeString(this.subStatus);
        dest.writeString(this.subCount);
        dest.writeString(this.proCount);
        dest.writeString(this.typeId);
        dest.writeString(this.columnId);
        dest.writeString(this.contentNew);
        dest.writeString(this.subPicUrl);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reading one out of place
     * would shift every later value into the wrong field.
     */
    protected SimuSoundDetailsHead(Parcel in) {
        this.proId = in.readString();
        this.picUrl = in.readString();
        this.name = in.readString();
        this.content = in.readString();
        this.playNum = in.readString();
        this.updateDate = in.readString();
        this.summary = in.readString();
        this.subName = in.readString();
        this.subId = in.readString();
        this.contentTitle = in.readString();
        this.sharelink = in.readString();
        this.contentNewList = in.createTypedArrayList(ContentItem.CREATOR);
        this.productList = in.createTypedArrayList(SimuSoundRelativeProd.CREATOR);
        this.subStatus = in.readString();
        this.subCount = in.readString();
        this.proCount = in.readString();
        this.typeId = in.readString();
        this.columnId = in.readString();
        this.contentNew = in.readString();
        this.subPicUrl = in.readString();
    }


    /**
     * A title/content pair in the head's contentNewList, parcelled as its two strings with title
     * first, and rebuilt by its own CREATOR when the outer constructor reads that list.
     */
    public static class ContentItem implements Parcelable {
        /**
         * The outer constructor passes this CREATOR to createTypedArrayList, which uses it to
         * build each element of contentNewList.
         */
        public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
            @Override
            public ContentItem createFromParcel(Parcel source) {
                return new ContentItem(source);
            }

            @Override
            public ContentItem[] newArray(int size) {
                return new ContentItem[size];
            }
        };
        private String title;//标题
        private String content;//内容

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.content);
        }

        public ContentItem() {
        }

        protected ContentItem(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
        }
    }
}
