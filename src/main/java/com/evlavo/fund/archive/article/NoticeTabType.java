package com.evlavo.fund.archive.article;

/**
 * One notice type of the all-notices page's tabs: the type code sent as "bglx" ("" for every
 * type) and the name shown on the tab.
 */
public class NoticeTabType {
    public String code;
    public String name;

    public NoticeTabType() {
    }

    public NoticeTabType(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
