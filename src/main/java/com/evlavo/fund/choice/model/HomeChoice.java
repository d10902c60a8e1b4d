/*
 * Holds a response body in which each top-level field is one page section, read through getters: a
 * banner list of picture and link pairs, a QaA list, a Clyjy news list with its own links, a
 * HomeDgrk block, a head recommendation, a comment list and a product block. The product block
 * nests three levels: Product1 holds Product1Data groups, and each group holds Product1TabData
 * rows that carry Product1Info entries and an optional Product1SubData. The five product classes
 * are inner classes, so each instance is tied to an enclosing HomeChoice, while the others are
 * static nested classes. Apart from the public fields of Head and Clyjy, only the choose flag and
 * the trade fields have setters.
 */
package com.evlavo.fund.choice.model;

import com.evlavo.fund.main.model.HomeDgrk;
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HomeChoice extends AbsNormalBody {

    /**
     * No field is assigned in this class, so a section that is not filled in from outside stays
     * null, and callers must check each getter's result.
     */
    Banner banner;
    /**
     * The field has the same name as its type QaA; Java keeps field and type names apart, so
     * getQaA returns this field.
     */
    QaA QaA;
    Clyjy clyjy;
    HomeDgrk dgrk;
    Head head;
    Comment comment;
    Product1 product1;

    public QaA getQaA() {
        return QaA;
    }

    public Head getHead() {
        return head;
    }

    public Clyjy getClyjy() {
        return clyjy;
    }

    public HomeDgrk getDgrk() {
        return dgrk;
    }

    public Banner getBanner() {
        return banner;
    }

    public Comment getComment() {
        return comment;
    }

    public Product1 getProduct1() {
        return product1;
    }

    //产品类型介绍1+3的对象
    public class Product1Data {
        private String title;
        private String picUrl;
        private String urlLink;
        private String info;
        private String listType;
        private boolean choose;//是否选中
        private List<Product1TabData> dataList;

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public String getInfo() {
            return info;
        }

        /**
         * choose starts as false and is the only field of this class with a setter, so selection
         * state is kept in the model itself.
         */
        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getListType() {
            return listType;
        }

        public List<Product1TabData> getDataList() {
            return dataList;
        }

        /**
         * Compares the raw listType with "1"; getListType still returns the raw text for any other
         * handling.
         */
        public boolean isListType() {
            return StringUtils.isEqual((Object) listType, (Object) "1");
        }
    }

    /**
     * One row inside a Product1Data group; every value except isTrade arrives as a string, and
     * codes such as isHot and style are read through the is methods below.
     */
    public class Product1TabData {
        private String code;
        private String incomeDate;
        private String recommendName2;
        private String recommendValue2;
        private String isHot;
        private String urlLink;
        private String recommendReason;
        private String name;
        private String subName;
        private String subContent;
        private String info1;
        private String info2;
        private String info3;
        private String isInterval;
        private String label;
        private String isCustom;
        /**
         * A row's Product1Info entries, each carrying a name, a code and two separate links,
         * buyUrl and urlLink.
         */
        private List<Product1Info> infoList;
        private String protocolType;
        /**
         * 基金经理信息
         */
        private String productManagerUrl;
        /**
         * Optional nested block; subName and subContent also exist directly on this class, so such
         * text can arrive in either place.
         */
        private Product1SubData subData;
        private String style;
        private String productFeature;
        private String picUrl;
        /**
         * 交易日工作状态信息
         */
        private boolean isTrade;
        /**
         * Together with isTrade, the trade_ fields are the only fields of this class with setters,
         * so code can overwrite them after loading without rebuilding the row.
         */
        private String trade_code;
        private String trade_name;
        private String trade_info1;
        private String trade_info2;
        private String trade_info3;


        public String getProtocolType() {
            return protocolType;
        }

        public String getProductFeature() {
            return productFeature;
        }

        public String getIsInterval() {
            return isInterval;
        }

        public String getIncomeDate() {
            return incomeDate;
        }

        public String getRecommendName2() {
            return recommendName2;
        }

        public String getStyle() {
            return style;
        }

        public String getName() {
            return name;
        }

        public String getInfo1() {
            return info1;
        }

        public String getSubContent() {
            return subContent;
        }

        public String getInfo3() {
            return info3;
        }

        public String getInfo2() {
            return info2;
        }

        public String getSubName() {
            return subName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getIsHot() {
            return isHot;
        }

        public String getCode() {
            return code;
        }

        public String getRecommendReason() {
            return recommendReason;
        }

        public String getIsCustom() {
            return isCustom;
        }

        public String getProductManagerUrl() {
            return productManagerUrl;
        }

        public String getRecommendValue2() {
            return recommendValue2;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public Product1SubData getSubData() {
            return subData;
        }

        public List<Product1Info> getInfoList() {
            return infoList;
        }

        public boolean isTrade() {
            return isTrade;
        }

        public void setTrade(boolean trade) {
            isTrade = trade;
        }

        public String getTrade_name() {
            return trade_name;
        }

        public void setTrade_name(String trade_name) {
            this.trade_name = trade_name;
        }

        public String getTrade_code() {
            return trade_code;
        }

        public void setTrade_code(String trade_code) {
            this.trade_code = trade_code;
        }

        public String getTrade_info1() {
            return trade_info1;
        }

        public void setTrade_info1(String trade_info1) {
            this.trade_info1 = trade_info1;
        }

        public String getTrade_info2() {
            return trade_info2;
        }

        public void setTrade_info2(String trade_info2) {
            this.trade_info2 = trade_info2;
        }

        public String getTrade_info3() {
            return trade_info3;
        }

        public void setTrade_info3(String trade_info3) {
            this.trade_info3 = trade_info3;
        }

        /**
         * Compares the string field isHot with "1"; getIsHot still returns the raw code.
         */
        public boolean isHot() {
            return StringUtils.isEqual((Object) "1", (Object) isHot);
        }

        /**
         * 牛基榜
         */
        public boolean isNjb() {
            return StringUtils.isEqual((Object) "3", (Object) style);
        }

        /**
         * isCxg, isJqr, isNjb and isYl compare the same style field with "1", "2", "3" and "4", so
         * under value comparison a row matches at most one of them, and any other style matches
         * none.
         */
        public boolean isJqr() {
            return StringUtils.isEqual((Object) "2", (Object) style);
        }

        public boolean isCxg() {
            return StringUtils.isEqual((Object) "1", (Object) style);
        }

        public boolean isYl() {
            return StringUtils.isEqual((Object) "4", (Object) style);
        }




    }

    /**
     * 产品类型介绍1+3的对象
     * 代表着标题 等
     */
    public class Product1 {
        /**
         * Top of the product block: heading, picture, link and info for the whole section, with
         * one Product1Data per group in dataList.
         */
        private String title;
        private String picUrl;
        private String urlLink;
        private String info;
        /**
         * 对应每一个标题下的所有的基金
         */
        private List<Product1Data> dataList;

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public String getInfo() {
            return info;
        }

        public List<Product1Data> getDataList() {
            return dataList;
        }
    }


    //每一个基金的明细
    public class Product1Info {
        /**
         * Read-only entry holding a name and a code plus two separate links, buyUrl and urlLink.
         */
        private String name;
        private String code;
        private String buyUrl;
        private String urlLink;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getBuyUrl() {
            return buyUrl;
        }

        public String getUrlLink() {
            return urlLink;
        }
    }

    /**
     * Read-only block with subtitle text and two separate links, subTextUrl and subUrlLink.
     */
    public class Product1SubData {
        private String subName;
        private String subContent;
        private String subTextUrl;
        private String subUrlLink;

        public String getSubName() {
            return subName;
        }

        public String getSubUrlLink() {
            return subUrlLink;
        }

        public String getSubTextUrl() {
            return subTextUrl;
        }

        public String getSubContent() {
            return subContent;
        }

    }


    /**
     * Static nested, so unlike the product classes above it can be created without a HomeChoice
     * instance.
     */
    public static class CommentData {
        private String userName;
        private String userLevel;
        private String levelName;
        private String discussionTarget;
        private String discussionTargetUrlLink;
        private String eliteMark;
        private String content;
        private String commentTime;//发布时间
        private String holdDays;//持有时间
        private String commentId;//评论id
        private String urlLink;//link
        /**
         * Counts and times are kept as strings, so any arithmetic on upCount or holdDays needs
         * parsing and must handle empty or non-numeric text.
         */
        private String upCount;// 点赞个数
        private String itemId;
        private String itemSource;

        public String getUserName() {
            return userName;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getEliteMark() {
            return eliteMark;
        }

        public String getContent() {
            return content;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getUpCount() {
            return upCount;
        }

        public String getHoldDays() {
            return holdDays;
        }

        public String getDiscussionTarget() {
            return discussionTarget;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemSource() {
            return itemSource;
        }

        public String getDiscussionTargetUrlLink() {
            return discussionTargetUrlLink;
        }
    }

    /**
     * Comment section: heading, link and info text plus the list of CommentData entries.
     */
    public static class Comment {
        private String title;
        private String urlLink;
        private String info;
        private List<CommentData> dataList;

        public String getTitle() {
            return title;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public String getInfo() {
            return info;
        }

        public List<CommentData> getDataList() {
            return dataList;
        }
    }

    public static class BannerData {
        private String picUrl;
        private String urlLink;

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrlLink() {
            return urlLink;
        }
    }

    /**
     * Holds only the list of picture and link pairs, with no title or link of its own.
     */
    public static class Banner {
        private List<BannerData> dataList;

        public List<BannerData> getDataList() {
            return dataList;
        }
    }

    /**
     * All three values are raw strings; nothing in this class interprets type.
     */
    public static class QaAData {
        private String title;
        private String productName;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getProductName() {
            return productName;
        }

        public String getType() {
            return type;
        }
    }

    public static class QaA {
        private List<QaAData> dataList;

        public List<QaAData> getDataList() {
            return dataList;
        }
    }

    /**
     * newsCount is a string like the other fields; newsId and type are passed through as received.
     */
    public static class ClyjyData {
        private String title;
        private String info;
        private String picUrl;
        private String urlLink;
        private String newsId;
        private String type;
        private String newsCount;

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }


        public String getPicUrl() {
            return picUrl;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getType() {
            return type;
        }

        public String getNewsCount() {
            return newsCount;
        }
    }

    public static class Head {
        /**
         * name is public, while the other three fields are package-private, so code outside this
         * package can read subName, recommendReason and urlLink only through their getters.
         */
        public String name;
        String subName;
        String recommendReason;
        String urlLink;

        public String getSubName() {
            return subName;
        }

        public String getRecommendReason() {
            return recommendReason;
        }

        public String getUrlLink() {
            return urlLink;
        }
    }

    public static class Clyjy {
        private List<ClyjyData> dataList;
        /**
         * info, picUrl and urlLink are public fields with no getters, while dataList is private
         * and readable only through getDataList.
         */
        public String info;
        public String picUrl;
        public String urlLink;

        public List<ClyjyData> getDataList() {
            return dataList;
        }

    }
}
