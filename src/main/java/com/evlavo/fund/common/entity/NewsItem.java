package com.evlavo.fund.common.entity;

import com.evlavo.wireless.entity.protobuf.NewsProtos;

/**
 * A news item as the old (before 5.3.5) collection stored it: the fields of its News message, read
 * once when the collection is migrated.
 */
public class NewsItem {

    private long id;
    private String title;
    private String label;
    private String tagName;
    private int newsType;
    private long publishTime;

    public NewsItem(NewsProtos.News news) {
        id = news.getId();
        title = news.getTitle();
        label = news.getLabel();
        tagName = news.getTagName();
        newsType = news.getNewsType();
        publishTime = news.getPublishTime();
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getTagName() {
        return tagName;
    }

    public int getNewsType() {
        return newsType;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
