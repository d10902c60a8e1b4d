package com.evlavo.analytics.bean;

/**
 * One page visit in the analytics page stack: its tag, name, class and extra value, and the page-level path
 * (the ids of the pages above it) set when it is recorded.
 */
public class PageViewStackItem {

    private final TagBuild hTag;
    private final String pageName;
    private final String className;
    private final String extra;
    private String pageLevel;

    public PageViewStackItem(TagBuild hTag, String pageName, String className) {
        this(hTag, pageName, className, null);
    }

    public PageViewStackItem(TagBuild hTag, String pageName, String className, String extra) {
        this.hTag = hTag;
        this.pageName = pageName;
        this.className = className;
        this.extra = extra;
    }

    public TagBuild getHTag() {
        return hTag;
    }

    public String getPageName() {
        return pageName;
    }

    public String getClassName() {
        return className;
    }

    public String getExtra() {
        return extra;
    }

    public String getPageLevel() {
        return pageLevel;
    }

    public void setPageLevel(String pageLevel) {
        this.pageLevel = pageLevel;
    }

    @Override
    public String toString() {
        return "PageViewStackItem{" + className + "," + pageName + "," + hTag + "," + pageLevel + "}";
    }
}
