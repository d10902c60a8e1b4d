/*
 * Holds the share settings as Gson fills them: share_info maps six platform keys to Platform
 * entries made of strings only. There are getters but no setters, so the values are read only
 * after parsing. The field names are the JSON keys, since no other naming is given, so renaming a
 * field stops that key from being read.
 */
package com.evlavo.share.entity;

/**
 * A server's share settings (JSON, read with Gson): for each platform whether it shows ("1" or
 * empty) and what it shares.
 */
public class ShareBean {
    /**
     * Null when the JSON has no share_info key.
     */
    private ShareInfo share_info;

    public ShareInfo getShare_info() {
        return share_info;
    }

    /**
     * Any platform key missing from the JSON leaves its field, and so its getter's result, null,
     * so callers must check before reading a Platform.
     */
    public static class ShareInfo {
        private Platform wx_pyq;
        private Platform wx_hy;
        private Platform sina;
        private Platform qq;
        private Platform qq_zone;
        private Platform sms;

        public Platform getWx_pyq() {
            return wx_pyq;
        }

        public Platform getWx_hy() {
            return wx_hy;
        }

        public Platform getSina() {
            return sina;
        }

        public Platform getQq() {
            return qq;
        }

        public Platform getQq_zone() {
            return qq_zone;
        }

        public Platform getSms() {
            return sms;
        }
    }

    /** One platform's entry; Weibo uses text and image, SMS content, the others the rest. */
    public static class Platform {
        /**
         * Every Platform field is likewise null when its key is absent.
         */
        private String show;
        private String title;
        private String url;
        private String description;
        private String thumb_image;
        private String text;
        private String image;
        private String content;

        public String getShow() {
            return show;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }

        public String getThumb_image() {
            return thumb_image;
        }

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }
    }
}
