/*
 * Models a home-page recommendation response as Java-Serializable beans: a code and description
 * string plus a list of Body entries, each of which may hold a list of CmsRecommColumnList
 * entries. Both nested types carry the same id, name, layer, ordering, link and edit fields, and
 * Body adds the nested list, so the data forms a two-level tree. The nested types have getters
 * only, so their values come from deserialization or reflection, never from setter calls. Being
 * Serializable lets the whole structure be put into a Bundle or Intent extra in one piece.
 */
package com.evlavo.fund.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据实体类
 */
public class CmsRecommendEntity implements Serializable {

    private List<Body> body;    /*推荐数据*/
    private String desc;
    private String code;

    public List<Body> getBody() {
        return body;
    }

    public void setBody(List<Body> body) {
        this.body = body;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Implements Serializable because the outer list holds these. Any non-serializable element in
     * the tree would make serializing the whole entity throw NotSerializableException.
     */
    public static class Body implements Serializable {
        private List<CmsRecommColumnList> cmsRecommColumnList;
        /**
         * The times are longs and id, pid, layer, curLayer and seq are ints, so an unset numeric
         * field reads as 0 rather than null.
         */
        private long createTime;
        private int curLayer;
        private String description;
        private int id;
        private String lastEditPerson;
        private long lastEditTime;
        private int layer;
        private String name;
        private int pid;
        private int seq;
        private String urlImage;
        private String urlLink;


        public List<CmsRecommColumnList> getCmsRecommColumnList() {
            return cmsRecommColumnList;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCurLayer() {
            return curLayer;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getLastEditPerson() {
            return lastEditPerson;
        }

        public long getLastEditTime() {
            return lastEditTime;
        }

        public int getLayer() {
            return layer;
        }

        public String getName() {
            return name;
        }

        public int getPid() {
            return pid;
        }

        public int getSeq() {
            return seq;
        }

        public String getUrlImage() {
            return urlImage;
        }

        public String getUrlLink() {
            return urlLink;
        }
    }

    /**
     * Has the same fields as Body but no nested list, so the tree stops at two levels.
     */
    public static class CmsRecommColumnList implements Serializable {

        private long createTime;
        private int curLayer;
        private String description;
        private int id;
        private String lastEditPerson;
        private long lastEditTime;
        private int layer;
        private String name;
        private int pid;
        private int seq;
        private String urlImage;
        private String urlLink;

        public long getCreateTime() {
            return createTime;
        }

        public int getCurLayer() {
            return curLayer;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getLastEditPerson() {
            return lastEditPerson;
        }

        public long getLastEditTime() {
            return lastEditTime;
        }

        public int getLayer() {
            return layer;
        }

        public String getName() {
            return name;
        }

        public int getPid() {
            return pid;
        }

        public int getSeq() {
            return seq;
        }

        public String getUrlImage() {
            return urlImage;
        }

        public String getUrlLink() {
            return urlLink;
        }
    }
}
