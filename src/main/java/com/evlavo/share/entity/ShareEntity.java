package com.evlavo.share.entity;

/**
 * One share: title, text, the link it opens and its picture (a Bitmap, or an image URL as a String).
 */
public class ShareEntity {
    private String title;
    private String content;
    private String contentUrl;
    private Object bmp;

    public ShareEntity(String title, String content, String contentUrl, Object bmp) {
        this.title = title;
        this.content = content;
        this.contentUrl = contentUrl;
        this.bmp = bmp;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Object getBmp() {
        return bmp;
    }
}
