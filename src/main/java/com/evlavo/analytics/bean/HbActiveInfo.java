/*
 * Holds one activation report: four identity values set by the constructor and device fields left
 * null until their setters run. Only custNo among the four can be replaced later. toString prints
 * six fields for logs.
 */
package com.evlavo.analytics.bean;

/**
 * An activation report: the product (app code), where the app was got (outlet code), how it was activated
 * (type) and the customer number, with the device fields HbReportImpl fills in.
 */
public class HbActiveInfo {

    /**
     * productId, outletCode and type have getters only, so a report's product, outlet and
     * activation type cannot change after construction.
     */
    private String productId;
    private String outletCode;
    private String type;
    private String custNo;
    /**
     * From guid on, every field starts null and is filled by its setter; nothing here checks that
     * all were set.
     */
    private String guid;
    private String resolution;
    private String agent;
    private String version;
    private String network;
    private String ext;
    private String imei;
    private String appVersion;
    private String androidId;

    /**
     * No argument is checked, so null values are stored as given.
     */
    public HbActiveInfo(String productId, String outletCode, String type, String custNo) {
        this.productId = productId;
        this.outletCode = outletCode;
        this.type = type;
        this.custNo = custNo;
    }

    public String getProductId() { return productId; }
    public String getOutletCode() { return outletCode; }
    public String getType() { return type; }
    public String getCustNo() { return custNo; }
    public void setCustNo(String custNo) { this.custNo = custNo; }
    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public String getResolution() { return resolution; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public String getAgent() { return agent; }
    public void setAgent(String agent) { this.agent = agent; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getNetwork() { return network; }
    public void setNetwork(String network) { this.network = network; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getAndroidId() { return androidId; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }

    /**
     * Leaves out guid, resolution, agent, network, ext, imei and appVersion, so a log line shows
     * only the identity, version and androidId.
     */
    @Override
    public String toString() {
        return "HbActiveInfo{proid=" + productId + ", outlet=" + outletCode + ", type=" + type + ", custNo=" + custNo
                + ", version=" + version + ", androidId=" + androidId + "}";
    }
}
