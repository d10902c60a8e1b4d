/*
 * Stand-in for the maker's analytics SDK page tag (com.evlavo.analytics.bean.TagBuild): holds the
 * four values the app builds a tag from, for the log of the stand-in AnalyticsAgent.
 */
package com.evlavo.analytics.bean;

public class TagBuild {

    private String level;
    private String parent;
    private String id;
    private String tag;

    public TagBuild() {
    }

    public TagBuild(String level, String parent, String id, String tag) {
        this.level = level;
        this.parent = parent;
        this.id = id;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "TagBuild{" + level + "," + parent + "," + id + "," + tag + "}";
    }
}
