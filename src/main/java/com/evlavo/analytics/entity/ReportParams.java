/*
 * Holds one report record as fields that are each set by their own setter. The class has no
 * getters, and toString is the only method here that reads the fields back, as one line of text
 * for logging. Every field but ext_new is a String, ts and appver included, so any number
 * formatting has to happen before a setter is called. A field that is never set stays null and
 * prints as null.
 */
package com.evlavo.analytics.entity;

import java.util.List;
import java.util.Map;

/**
 * One click or page view in the JSON reports (clickInfoList, pvInfoList); fields are sent under these names.
 */
public class ReportParams {

    private String proid;
    private String guid;
    private String uid;
    private String pageid;
    private String plevel;
    private String click;
    private String tag;
    private String url;
    private String reqIp;
    private String network;
    private String ext;
    private String fid;
    private String ext1;
    private String ext2;
    private String ext3;
    /**
     * The timestamp is kept as text here, whereas AppInfo parses an event map's ts into a long for
     * the binary messages.
     */
    private String ts;
    private String appver;
    private String hbAosId;
    private String hbDvId;
    private String subPhoneModel;
    /**
     * This is the only field that is not a string: a list of key-value maps. The setter stores the
     * caller's list reference itself rather than a copy, so later changes to that list show up
     * here.
     */
    private List<Map<String, Object>> ext_new;

    public void setProid(String proid) { this.proid = proid; }
    public void setGuid(String guid) { this.guid = guid; }
    public void setUid(String uid) { this.uid = uid; }
    public void setPageid(String pageid) { this.pageid = pageid; }
    public void setPlevel(String plevel) { this.plevel = plevel; }
    public void setClick(String click) { this.click = click; }
    public void setTag(String tag) { this.tag = tag; }
    public void setUrl(String url) { this.url = url; }
    public void setReqIp(String reqIp) { this.reqIp = reqIp; }
    public void setNetwork(String network) { this.network = network; }
    public void setExt(String ext) { this.ext = ext; }
    public void setFid(String fid) { this.fid = fid; }
    public void setExt1(String ext1) { this.ext1 = ext1; }
    public void setExt2(String ext2) { this.ext2 = ext2; }
    public void setExt3(String ext3) { this.ext3 = ext3; }
    public void setTs(String ts) { this.ts = ts; }
    public void setAppver(String appver) { this.appver = appver; }
    public void setHbAosId(String hbAosId) { this.hbAosId = hbAosId; }
    public void setHbDvId(String hbDvId) { this.hbDvId = hbDvId; }
    public void setSubPhoneModel(String subPhoneModel) { this.subPhoneModel = subPhoneModel; }
    public void setExt_new(List<Map<String, Object>> ext_new) { this.ext_new = ext_new; }

    @Override
    public String toString() {
        // Lists the fields in declaration order but leaves reqIp out, so a request ip that was set
        // never appears in this text. A list in ext_new prints through its own toString.
        return "ReportParams{proid=" + proid + ", guid=" + guid + ", uid=" + uid + ", pageid=" + pageid
                + ", plevel=" + plevel + ", click=" + click + ", tag=" + tag + ", url=" + url + ", network=" + network
                + ", ext=" + ext + ", fid=" + fid + ", ext1=" + ext1 + ", ext2=" + ext2 + ", ext3=" + ext3
                + ", ts=" + ts + ", appver=" + appver + ", hbAosId=" + hbAosId + ", hbDvId=" + hbDvId
                + ", subPhoneModel=" + subPhoneModel + ", ext_new=" + ext_new + "}";
    }
}
