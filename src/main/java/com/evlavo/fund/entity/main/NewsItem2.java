/*
 * Holds one news entry as its type, title and link strings and passes it through a Parcel in that
 * order. There are no setters, so only the Parcel constructor sets the fields, and the no-argument
 * constructor leaves them null.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsItem2 implements Parcelable {

    //消息类型
    private String newsType;
    //标题
    private String newsTitle;
    //资讯跳转链接
    private String newsUrl;

    public String getNewsType() {
        return newsType;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public NewsItem2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(newsType);
        parcel.writeString(newsTitle);
        parcel.writeString(newsUrl);
    }

    public static final Creator<NewsItem2> CREATOR = new Creator<NewsItem2>() {
        @Override
        public NewsItem2 createFromParcel(Parcel parcel) {
            return new NewsItem2(parcel);
        }

        @Override
        public NewsItem2[] newArray(int i) {
            return new NewsItem2[i];
        }
    };

    /**
     * Reads type, title and link in the order writeToParcel writes them, and a null field stays
     * null.
     */
    protected NewsItem2(Parcel in) {
        newsType = in.readString();
        newsTitle = in.readString();
        newsUrl = in.readString();
    }
}
