package com.evlavo.fund.base.entity;

/**
 * One section of a list page (home, archive, lists): its view type and the data it shows, with the
 * section title's description and link.
 */
public class HomeItem<T> {

    private final int type;
    private T data;
    private String titleDes;
    private String titleLink;

    public HomeItem(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public String getTitleDes() {
        return titleDes;
    }

    public void setTitleDes(String titleDes) {
        this.titleDes = titleDes;
    }

    public String getTitleLink() {
        return titleLink;
    }

    public void setTitleLink(String titleLink) {
        this.titleLink = titleLink;
    }
}
