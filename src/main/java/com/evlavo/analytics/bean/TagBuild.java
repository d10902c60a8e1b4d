package com.evlavo.analytics.bean;

import android.text.TextUtils;

/**
 * A page's analytics tag: its page level, the page's own value (the params it shows, e.g. a fund code), the
 * page id from the config (classId) and the tag it carries from the page that opened it.
 */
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

    /** The page id of the config; "" for an empty tag. */
    public String getPid() {
        return id == null ? "" : id;
    }

    /** The page id reported as pageid. */
    public String getPageKey() {
        return id;
    }

    public String getPageLevel() {
        return level;
    }

    /** The page's own value (fund code, params). */
    public String getParent() {
        return parent;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The referrer tag a page reached from this one reports: this page's id and level, then the tag the
     * next page carries, if any.
     */
    public String buildTag(TagBuild current) {
        StringBuilder sb = new StringBuilder();
        sb.append(TextUtils.isEmpty(id) ? "0" : id).append('.').append(TextUtils.isEmpty(level) ? "0" : level);
        if (current != null && !TextUtils.isEmpty(current.tag)) {
            sb.append('.').append(current.tag);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "TagBuild{" + level + "," + parent + "," + id + "," + tag + "}";
    }
}
