/*
 * Holds one click report: seven values set by the constructor, of which only uid can be replaced,
 * and the remaining fields filled later by setters. Unset String fields read null.
 */
package com.evlavo.analytics.bean;

/**
 * A click report: product, the page it happened on (id and level), the click code, the referrer tag and
 * level path, the user, and up to three extra values.
 */
public class HbClickInfo {

    private String proid;
    private String guid;
    private String uid;
    private String pageid;
    private String plevel;
    private String click;
    private String tag;
    private String url;
    private String reqIp;
    private String ext1;
    private String ext2;
    private String ext3;
    private long ts;
    private String appver;
    private String androidId;

    /**
     * The order is proid, pageid, plevel, click, tag, url, uid: uid comes last, after url, unlike
     * the field order, so check positions when calling.
     */
    public HbClickInfo(String proid, String pageid, String plevel, String click, String tag, String url, String uid) {
        this.proid = proid;
        this.pageid = pageid;
        this.plevel = plevel;
        this.click = click;
        this.tag = tag;
        this.url = url;
        this.uid = uid;
    }

    public String getProid() { return proid; }
    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getPageid() { return pageid; }
    public String getPlevel() { return plevel; }
    public String getClick() { return click; }
    public String getTag() { return tag; }
    public String getUrl() { return url; }
    public String getReqIp() { return reqIp; }
    public String getExt1() { return ext1; }
    public void setExt1(String ext1) { this.ext1 = ext1; }
    public String getExt2() { return ext2; }
    public void setExt2(String ext2) { this.ext2 = ext2; }
    public String getExt3() { return ext3; }
    public void setExt3(String ext3) { this.ext3 = ext3; }
    /**
     * Reads 0 when setTs was never called, since a long field cannot be null.
     */
    public long getTs() { return ts; }
    public void setTs(long ts) { this.ts = ts; }
    public String getAppver() { return appver; }
    public void setAppver(String appver) { this.appver = appver; }
    public String getAndroidId() { return androidId; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }

    /**
     * Leaves out guid, reqIp, ts, appver and androidId, printing the page, click, tag, url, user
     * and extras.
     */
    @Override
    public String toString() {
        return "HbClickInfo{proid=" + proid + ", pageid=" + pageid + ", plevel=" + plevel + ", click=" + click
                + ", tag=" + tag + ", url=" + url + ", uid=" + uid + ", ext1=" + ext1 + ", ext2=" + ext2
                + ", ext3=" + ext3 + "}";
    }
}
