package com.evlavo.fund.entity;

/** A recommended risk type to adjust a group to: its name, its motto and its recommended group. */
public class AdjustRecommendItem {

    private String name;
    private String description;
    private RecommendGroupDetail detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RecommendGroupDetail getDetail() {
        return detail;
    }

    public void setDetail(RecommendGroupDetail detail) {
        this.detail = detail;
    }
}
