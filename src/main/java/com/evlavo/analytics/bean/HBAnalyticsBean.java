package com.evlavo.analytics.bean;

/**
 * One page's entry in the analytics config XML (an analysis element): its name, page level, class id
 * and the class name it is looked up by.
 */
public class HBAnalyticsBean {
    private String name;
    private String pageLevel;
    private String classId;
    private String className;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageLevel() {
        return pageLevel;
    }

    public void setPageLevel(String pageLevel) {
        this.pageLevel = pageLevel;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
