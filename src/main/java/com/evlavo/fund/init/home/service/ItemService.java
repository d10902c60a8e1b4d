/*
 * Plain data for one entry inside a ServiceGroup, read by HolderMyService when its row is bound.
 */
package com.evlavo.fund.init.home.service;

/**
 * 功能：服务组中列表里面的项目
 */
public class ItemService {

    /**
     * 功能：头像
     */
    public String iconUrl;
    /**
     * 功能：主文字标签
     */
    public String textLabel;
    /**
     * 功能：值
     */
    public String value;
    /**
     * 功能：service item图标
     */
    public int drawable;

    /**
     * Passed to the presenter's onItemClick to tell which entry was tapped; toString leaves it
     * out.
     */
    public int typeChild;

    public ItemService() {
    }

    /**
     * Leaves iconUrl and value null; the holder shows an empty string for a null value.
     */
    public ItemService(String textLabel, int drawable, int typeChild) {
        this.textLabel = textLabel;
        this.drawable = drawable;
        this.typeChild = typeChild;
    }

    @Override
    public String toString() {
        return "ItemService{" +
                "iconUrl='" + iconUrl + '\'' +
                ", textLabel='" + textLabel + '\'' +
                ", value='" + value + '\'' +
                ", drawable=" + drawable +
                '}';
    }
}
