package com.evlavo.fund.user.entity;

/**
 * One collected article as the collection requests send it (as JSON): its id, link, source type
 * and the action to take on it.
 */
public class CollectionBean {

    private String itemId;
    private String itemUrl;
    private String sourceType;
    private String action;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
