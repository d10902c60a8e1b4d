/*
 * Holds the settings of one HTTP request: URL, response type, GET or POST, trade and encryption
 * flags, cache mode, post mode, parameters, upload data and a tag. The nested Builder collects
 * them, and build() copies them field by field into a ReqParams that afterwards exposes only
 * getters. Two getters fill in defaults on first read: getCacheMode falls back to
 * ONLY_REQUEST_NETWORK and getParams creates an empty map. The builder's maps and byte array are
 * assigned by reference, so the built object and the builder share them.
 */
package com.evlavo.fund.net.http;

import com.evlavo.http.okhttp3.internal.cache.CacheMode;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class ReqParams {
    private String url;
    /**
     * Declared as java.lang.reflect.Type, which can also hold a generic parameterized type, not
     * only a plain Class.
     */
    private Type cls;
    private boolean post;
    private boolean trade;
    private boolean encrypt;
    /**
     * The constructor always overwrites this initializer with the builder's value, which may be
     * null if setCacheMode(null) was called; getCacheMode covers that case.
     */
    private CacheMode cacheMode = CacheMode.ONLY_REQUEST_NETWORK;
    private PostMode postMode;

    private HashMap<String, Object> params;// 请求参数
    private String tag;//标记

    private Map<String, String> fileParams;//上传文件参数
    private String fileName;//文件name
    private byte[] bytes;//上传二进制
    private Map<String, File> fileMap;//上传文件

    /**
     * Stays 0 unless setHandType is called on the builder.
     */
    private int handType;

    /**
     * Package-private, so instances come from Builder.build(); each field is a plain assignment,
     * so maps and the byte array are shared with the builder rather than copied.
     */
    ReqParams(Builder builder) {
        url = builder.url;
        cls = builder.cls;
        post = builder.post;
        trade = builder.trade;
        encrypt = builder.encrypt;
        cacheMode = builder.cacheMode;
        postMode = builder.postMode;
        params = builder.params;
        fileMap = builder.fileMap;
        fileParams = builder.fileParams;
        fileName = builder.fileName;
        bytes = builder.bytes;
        handType = builder.handType;
        tag = builder.tag;
    }


    public String getUrl() {
        return url;
    }


    public Type getCls() {
        return cls;
    }


    public boolean isPost() {
        return post;
    }


    public boolean isTrade() {
        return trade;
    }


    public boolean isEncrypt() {
        return encrypt;
    }


    public CacheMode getCacheMode() {
        // A null passed to setCacheMode reaches here; the first read replaces it with
        // ONLY_REQUEST_NETWORK and stores that, so later reads return the same value.
        if (cacheMode == null) {
            cacheMode = CacheMode.ONLY_REQUEST_NETWORK;
        }

        return cacheMode;
    }


    public PostMode getPostMode() {
        return postMode;
    }


    public HashMap<String, Object> getParams() {
        // Created on demand with capacity 1 and kept in the field, so entries a caller puts into
        // the returned map stay part of this request; this getter never returns null.
        if (params == null) {
            params = new HashMap<>(1);
        }
        return params;
    }


    public Map<String, File> getFileMap() {
        // Unlike getParams there is no default here, so this returns null when no files were set.
        return fileMap;
    }


    public Map<String, String> getFileParams() {
        return fileParams;
    }


    public String getFileName() {
        return fileName;
    }


    public byte[] getBytes() {
        return bytes;
    }


    public int getHandType() {
        return handType;
    }


    public String getTag() {
        return tag;
    }

    /**
     * Every setter stores its argument and returns this, so calls chain; a second call to the same
     * setter overwrites the first, and each build() makes a new ReqParams that shares the same map
     * references.
     */
    public static final class Builder {
        private String url;
        private Type cls;
        private boolean post;
        private boolean trade;
        private boolean encrypt;
        private CacheMode cacheMode = CacheMode.ONLY_REQUEST_NETWORK;
        private PostMode postMode;
        private HashMap<String, Object> params;
        //上传相关
        private byte[] bytes;
        private Map<String, String> fileParams;
        private Map<String, File> fileMap;
        private String fileName;
        private int handType;
        private String tag;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }


        public Builder setCls(Type cls) {
            this.cls = cls;
            return this;
        }


        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }


        public Builder setTrade(boolean trade) {
            this.trade = trade;
            return this;
        }


        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public Builder setCacheMode(CacheMode cacheMode) {
            this.cacheMode = cacheMode;
            return this;
        }


        public Builder setPostMode(PostMode postMode) {
            this.postMode = postMode;
            return this;
        }


        public Builder setParams(HashMap<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder setFileParams(Map<String, String> fileParams) {
            this.fileParams = fileParams;
            return this;
        }

        /**
         * 可以多个
         */
        public Builder setFiles(Map<String, File> fileMap) {
            // The map is stored as given, so one entry per file lets several files travel in one
            // request.
            this.fileMap = fileMap;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }


        public Builder setBytes(byte[] bytes) {
            this.bytes = bytes;
            return this;
        }


        public Builder setHandType(int handType) {
            this.handType = handType;
            return this;
        }


        public ReqParams build() {
            return new ReqParams(this);
        }


    }


}
