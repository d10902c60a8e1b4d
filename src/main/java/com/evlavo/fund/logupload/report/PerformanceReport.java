/*
 * Bundles performance data for upload: per-page timings with the requests made on each page, a
 * block of app and device parameters, and two lists of H5 exception and performance strings. A
 * PageStatus holds a page name, a cost, a timestamp, an xtrace string and a list of RequestLog
 * entries. RequestLog entries can be sorted by cost through compareTo. The report itself only
 * stores the references set through its setters and computes nothing.
 */
package com.evlavo.fund.logupload.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

    public class PerformanceReport implements Serializable {

        /**
         * One page's measurement. The constructor used decides whether requests starts as null or
         * as a one-item list.
         */
        public static class PageStatus implements Serializable{
            private String page;

            private long cost;

            private long timestamp;

            private List<RequestLog> requests;

            private String xtrace;

            /**
             * Leaves every field at its default: null for the strings and the list, and 0 for cost
             * and timestamp.
             */
            public PageStatus() {

            }

            /**
             * Stamps the current time in milliseconds since the epoch at construction, so
             * timestamp marks when this object was made, not when the page began.
             */
            public PageStatus(String page, long cost) {
                this.page = page;

                this.cost = cost;

                this.timestamp = System.currentTimeMillis();

                // Sets xtrace to an empty string rather than null, so getXtrace returns a non-null
                // value for objects built this way.
                this.xtrace = "";

                requests = new ArrayList<>();

                // Seeds requests with one RequestLog whose cost, endTime, startTime and timestamp
                // are 0, so the list starts with one entry. Code that sums or sorts requests will
                // see this zero-cost item.
                requests.add(new RequestLog(0,0,0,0,""));
            }

            /**
             * Takes timestamp from the caller and leaves cost at 0 and requests null, so callers
             * must call setRequests before adding to getRequests.
             */
            public PageStatus(long timestamp,String page,String xtrace){
                this.timestamp = timestamp;

                this.page = page;

                this.xtrace = xtrace;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public long getCost() {
                return cost;
            }

            public String getPage() {
                return page;
            }

            public String getXtrace() {
                return xtrace;
            }

            public void setXtrace(String xtrace) {
                this.xtrace = xtrace;
            }

            /**
             * Returns the live list, not a copy; adding to it changes this PageStatus directly.
             */
            public List<RequestLog> getRequests() {
                return requests;
            }

            public void setCost(long cost) {
                this.cost = cost;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public void setRequests(List<RequestLog> requests) {
                this.requests = requests;
            }

        }

        /**
         * One network call's timing and content. param, responseContent and xtrace are set only
         * through setters, since no constructor takes them.
         */
        public static class RequestLog implements Serializable,Comparable<RequestLog>{
            private long cost;

            private String param;

            private long timestamp;

            private long startTime;

            private long endTime;

            private String url;

            private String responseContent;

            private String xtrace;

            public RequestLog() {

            }

            /**
             * Parameters come in the order cost, endTime, startTime, timestamp, url, with endTime
             * before startTime, so swapping them at a call site compiles without error. cost is
             * stored as given and is not computed from the two times here.
             */
            public RequestLog(long cost,long endTime,long startTime, long timestamp, String url){
                this.cost = cost;

                this.endTime = endTime;

                this.startTime = startTime;

                this.timestamp = timestamp;

                this.url = url;
            }

            public long getCost() {
                return cost;
            }

            public String getParam() {
                return param;
            }

            public String getResponseContent() {
                return responseContent;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getUrl() {
                return url;
            }

            public String getXtrace() {
                return xtrace;
            }

            public void setCost(long cost) {
                this.cost = cost;
            }

            public void setParam(String param) {
                this.param = param;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setResponseContent(String responseContent) {
                this.responseContent = responseContent;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setXtrace(String xtrace) {
                this.xtrace = xtrace;
            }

            /**
             * Orders by cost ascending, using comparisons instead of subtraction so that two longs
             * far apart cannot overflow into the wrong sign. Example: cost 120 against 80 returns
             * 1, and 80 against 120 returns -1. Logs with equal cost return 0 whatever their url,
             * so a sorted set built on this order keeps only one of them. A null argument throws
             * NullPointerException at getCost.
             */
            @Override
            public int compareTo(RequestLog another) {
                if (cost < another.getCost()){
                    return -1;
                }else if (cost > another.getCost()){
                    return 1;
                }else {
                    return 0;
                }
            }
        }

        /**
         * App, device and session identifiers attached to a report, all held as strings set by the
         * caller.
         */
        public static class AppParams implements Serializable {
            /**
             * Flag values for whether the UI was blocked, written as the strings "1" and "0"
             * instead of booleans. Compare against them with equals, since they are strings.
             */
            public static final String UI_BLOCK = "1";
            public static final String UI_NO_BLOCK = "0";

            private String osVer;
            private String version;
            private String type;
            /**
             * token and tokenId are separate fields with separate accessors; setting one does not
             * change the other.
             */
            private String token;
            private String hboneNo;
            private String deviceType;
            private String subPhoneModel;
            private String produceId;
            private String parPhoneModel;
            private String iVer;
            private String corpId;
            private String coopId;
            private String channelId;
            private String actionId;
            private String deviceId;
            private String typeVer;
            private String tokenId;
            private String networkStatus;
            private String appEnvir;

            public String getHboneNo() {
                return hboneNo;
            }

            public void setHboneNo(String hboneNo) {
                this.hboneNo = hboneNo;
            }

            public String getTokenId() {
                return tokenId;
            }

            public void setTokenId(String tokenId) {
                this.tokenId = tokenId;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getActionId() {
                return actionId;
            }

            public void setActionId(String actionId) {
                this.actionId = actionId;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getCoopId() {
                return coopId;
            }

            public void setCoopId(String coopId) {
                this.coopId = coopId;
            }

            public String getCorpId() {
                return corpId;
            }

            public void setCorpId(String corpId) {
                this.corpId = corpId;
            }

            /**
             * The lowercase i after get and set mirrors the field name iVer; keep the two in step
             * when renaming.
             */
            public String getiVer() {
                return iVer;
            }

            public void setiVer(String iVer) {
                this.iVer = iVer;
            }

            public String getParPhoneModel() {
                return parPhoneModel;
            }

            public void setParPhoneModel(String parPhoneModel) {
                this.parPhoneModel = parPhoneModel;
            }

            public String getProduceId() {
                return produceId;
            }

            public void setProduceId(String produceId) {
                this.produceId = produceId;
            }

            public String getSubPhoneModel() {
                return subPhoneModel;
            }

            public void setSubPhoneModel(String subPhoneModel) {
                this.subPhoneModel = subPhoneModel;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeVer() {
                return typeVer;
            }

            public void setTypeVer(String typeVer) {
                this.typeVer = typeVer;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getOsVer() {
                return osVer;
            }

            public void setOsVer(String osVer) {
                this.osVer = osVer;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getNetworkStatus() {
                return networkStatus;
            }

            public void setNetworkStatus(String networkStatus) {
                this.networkStatus = networkStatus;
            }

            public String getAppEnvir() {
                return appEnvir;
            }

            public void setAppEnvir(String appEnvir) {
                this.appEnvir = appEnvir;
            }

        }

        /**
         * These field names keep their underscores because field-based serialization writes each
         * field's own name. Renaming one changes the written output, and the getters and setters
         * below repeat the same spelling.
         */
        private List<PageStatus> indicator_page_status;

        /**
         * One parameter block is shared by all pages in this report rather than stored per
         * PageStatus.
         */
        private AppParams app_buz_info;

        /**
         * Both H5 lists hold plain strings whose content is not parsed here.
         */
        private List<String> indicator_h5_exception;

        private List<String> indicator_h5_performance;

        /**
         * Returns the stored list itself, and the setter likewise keeps the caller's reference
         * without copying.
         */
        public List<PageStatus> getIndicator_page_status() {
            return indicator_page_status;
        }

        public void setIndicator_page_status(List<PageStatus> indicator_page_status) {
            this.indicator_page_status = indicator_page_status;
        }

        public AppParams getApp_buz_info() {
            return app_buz_info;
        }

        public void setApp_buz_info(AppParams app_buz_info) {
            this.app_buz_info = app_buz_info;
        }

        public List<String> getIndicator_h5_exception() {
            return indicator_h5_exception;
        }

        public List<String> getIndicator_h5_performance() {
            return indicator_h5_performance;
        }

        public void setIndicator_h5_exception(List<String> indicator_h5_exception) {
            this.indicator_h5_exception = indicator_h5_exception;
        }

        public void setIndicator_h5_performance(List<String> indicator_h5_performance) {
            this.indicator_h5_performance = indicator_h5_performance;
        }

    }
