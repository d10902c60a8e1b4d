/*
 * Holds the content sections of a response body that extends AbsNormalBody: six top-level
 * sections, each with nested item classes that expose getters. The product series nests three
 * levels deep, from Product1 to Product1Data to Product1TabData, and each tab item then carries a
 * Product1SubData and a Product1Info list. Only two kinds of state have setters: the choose flag
 * on Product1Data, and isTrade with the trade_ fields on Product1TabData. Small predicate methods
 * compare code strings such as listType, style and isHot against fixed literals, so callers need
 * not repeat them.
 */
package com.evlavo.fund.init.home.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 首页精选内容数据
 * <p>
 * 精选内容父类，继承AbsNormalBody，包含首页顶部banner、头部信息和产品系列内容
 *
 * @see AbsNormalBody 普通响应体基类
 * @see Head 头部信息内容
 * @see Banner banner内容
 * @see Product1 产品系列内容
 */
public class HomeChoice extends AbsNormalBody {

    /**
     * The field shares its type's name, and Java keeps the two apart: QaA in an expression means
     * this field, while QaA in a type position means the nested class. Like the other five section
     * fields, it has package access with no modifier, so classes in this package can assign it
     * directly while others read it only through the getter.
     */
    QaA QaA;
    Head head;
    Clyjy clyjy;
    Banner banner;
    Comment comment;
    /**
     * Product1 is an inner (non-static) class, so an instance held here is bound to an enclosing
     * HomeChoice; building one elsewhere requires that instance, as in choice.new Product1().
     */
    Product1 product1;

    /**
     *
     * QaA
     * @return QaA
     */
    public QaA getQaA() {
        // Returns the field as stored; it has no initializer, so it is null until assigned and
        // callers should check before reading its list.
        return QaA;
    }

    /**
     *
     * Head
     * @return Head
     */
    public Head getHead() {
        return head;
    }

    /**
     *
     * Clyjy
     * @return Clyjy
     */
    public Clyjy getClyjy() {
        return clyjy;
    }

    /**
     *
     * Banner
     * @return Banner
     */
    public Banner getBanner() {
        return banner;
    }

    /**
     *
     * Comment
     * @return Comment
     */
    public Comment getComment() {
        return comment;
    }

    /**
     *
     * 产品系列
     * @return Product1
     */
    public Product1 getProduct1() {
        // Returns the product series section, null until assigned like the other section getters.
        return product1;
    }

    /**
     * 产品系列类
     */
    public class Product1 {
        /**
         * Inner class, so every instance belongs to an enclosing HomeChoice. It holds a series
         * header (title, picture, link, info) plus the group entries in dataList.
         */
        private String title;
        private String picUrl;
        private String urlLink;

        /**
         * 详情
         */
        private String info;
        /**
         * Each Product1Data here is one group; its own listType code, tested by isListType, says
         * how its children are grouped.
         */
        private List<Product1Data> dataList;

        /**
         *
         * 获取标题
         * @return String
         */
        public String getTitle() {
            return title;
        }

        /**
         *
         * 获取图片链接
         * @return String
         */
        public String getPicUrl() {
            return picUrl;
        }

        /**
         *
         * 获取链接地址
         * @return String
         */
        public String getUrlLink() {
            return urlLink;
        }

        /**
         *
         * 获取信息
         * @return String
         */
        public String getInfo() {
            return info;
        }

        /**
         *
         * 获取数据列表
         * @return List<Product1Data>
         */
        public List<Product1Data> getDataList() {
            // Returns the held list itself, not a copy, so a change made through it, such as
            // setChoose on an entry, is seen by every holder of this Product1.
            return dataList;
        }
    }

    /**
     * 产品系列数据类
     */
    public class Product1Data {
        /**
         * Also an inner class tied to an enclosing HomeChoice. Besides its display strings, it
         * carries the mutable choose flag and the listType code.
         */
        private String title;
        private String picUrl;
        private String urlLink;
        private String info;

        /**
         * 是否选中
         */
        private boolean choose;
        /**
         * 1：标签，2：tab
         */
        private String listType;
        /**
         * Children of this group; each Product1TabData inside may have its trade fields switched
         * at runtime.
         */
        private List<Product1TabData> dataList;

        /**
         *
         * 获取标题
         * @return String
         */
        public String getTitle() {
            return title;
        }

        /**
         *
         * 获取图片链接
         * @return String
         */
        public String getPicUrl() {
            return picUrl;
        }

        /**
         *
         * 获取链接地址
         * @return String
         */
        public String getUrlLink() {
            return urlLink;
        }

        /**
         *
         * 获取信息
         * @return String
         */
        public String getInfo() {
            return info;
        }

        /**
         *
         * 判断是否选中
         * @return boolean
         */
        public boolean isChoose() {
            // Starts false because boolean fields default to false, unless something assigns it.
            return choose;
        }


        /**
         *
         * 设置选中状态
         * @param choose 是否选中
         */
        public void setChoose(boolean choose) {
            // The only setter in this class, so choose is the one field outside code can change
            // here. Nothing in this class clears choose on sibling entries, so keeping a single
            // group selected is up to the caller.
            this.choose = choose;
        }

        /**
         *
         * 获取列表类型
         * @return String
         */
        public String getListType() {
            return listType;
        }

        /**
         *
         * 获取数据列表
         * @return List<Product1TabData>
         */
        public List<Product1TabData> getDataList() {
            return dataList;
        }

        /**
         *
         * 是否为标签列表
         * @return boolean
         */
        public boolean isListType() {
            // True only when listType equals "1"; for "2", the tab value in the field comment, or
            // any other value it is false. The (Object) casts make the call bind to an isEqual
            // overload that takes Object parameters.
            return StringUtils.isEqual((Object) listType, (Object) "1");
        }
    }

    /**
     * 产品系列tab数据
     */
    public class Product1TabData {
        /**
         * Inner class for one product entry under a Product1Data. Most fields have only getters;
         * isTrade and the five trade_ fields also have setters, so an entry can switch to trade
         * product details at runtime.
         */
        private String info1;
        private String name;
        private String picUrl;
        private String code;
        private String label;

        /**
         * 1：热卖
         */
        private String isHot;

        private String incomeDate;
        /**
         * Style code tested by isCxg ("1"), isJqr ("2"), isNjb ("3") and isYl ("4"). Since it
         * holds one value, at most one of these checks returns true.
         */
        private String style;
        private String info2;
        private String info3;
        private String  isCustom;

        private String subContent;

        private String subName;
        private String recommendReason;
        private String recommendValue2;
        private String recommendName2;
        /**
         * Nested sub-content for this entry; null until assigned, so check it before reading.
         */
        private Product1SubData subData;
        /**
         * Info items for this entry, returned by getInfoList as the same list, not a copy.
         */
        private List<Product1Info> infoList;
        private String urlLink;
        /**产品管理链接*/
        private String productManagerUrl;
        /**
         * 运行时数据，是否切换成交易产品信息展示
         */
        private boolean isTrade;
        /**
         * 交易产品信息
         */
        private String trade_name;
        /**
         * These trade_ values parallel name, code and info1 to info3. Keeping both sets lets
         * isTrade switch what is shown without overwriting the original fields.
         */
        private String trade_code;
        private String trade_info1;
        private String trade_info2;
        private String trade_info3;

        /**
         * Kept as a raw string; no predicate here interprets it.
         */
        private String isInterval;

        /**协议类型*/
        private String protocolType;

        /**产品特点*/
        private String productFeature;

        /**
         *
         * 获取协议类型
         * @return String
         */
        public String getProtocolType() {
            return protocolType;
        }

        /**
         *
         * 获取产品特点
         * @return String
         */
        public String getProductFeature() {
            return productFeature;
        }

        /**
         *
         * 获取间隔标识
         * @return String
         */
        public String getIsInterval() {
            return isInterval;
        }

        /**
         *
         * 获取收入日期
         * @return String
         */
        public String getIncomeDate() {
            return incomeDate;
        }

        /**
         *
         * 获取推荐名称
         * @return String
         */
        public String getRecommendName2() {
            return recommendName2;
        }

        /**
         *
         * 获取样式
         * @return String
         */
        public String getStyle() {
            return style;
        }

        /**
         *
         * 获取名称
         * @return String
         */
        public String getName() {
            return name;
        }

        /**
         *
         * 获取信息1
         * @return String
         */
        public String getInfo1() {
            return info1;
        }

        /**
         *
         * 获取子内容
         * @return String
         */
        public String getSubContent() {
            return subContent;
        }

        /**
         *
         * 获取信息3
         * @return String
         */
        public String getInfo3() {
            return info3;
        }

        /**
         *
         * 获取信息2
         * @return String
         */
        public String getInfo2() {
            return info2;
        }

        /**
         *
         * 获取子名称
         * @return String
         */
        public String getSubName() {
            return subName;
        }

        /**
         *
         * 获取图片链接
         * @return String
         */
        public String getPicUrl() {
            return picUrl;
        }

        /**
         *
         * 获取标签
         * @return String
         */
        public String getLabel() {
            return label;
        }

        /**
         *
         * 获取热门标识
         * @return String
         */
        public String getIsHot() {
            return isHot;
        }

        /**
         *
         * 获取编码
         * @return String
         */
        public String getCode() {
            return code;
        }

        /**
         *
         * 获取推荐理由
         * @return String
         */
        public String getRecommendReason() {
            return recommendReason;
        }

        /**
         *
         * 获取自定义标识
         * @return String
         */
        public String getIsCustom() {
            return isCustom;
        }

        /**
         *
         * 获取产品管理链接
         * @return String
         */
        public String getProductManagerUrl() {
            return productManagerUrl;
        }



        /**
         *
         * 获取推荐值2
         * @return String
         */
        public String getRecommendValue2() {
            return recommendValue2;
        }

        /**
         *
         * 获取链接地址
         * @return String
         */
        public String getUrlLink() {
            return urlLink;
        }

        /**
         *
         * 获取子数据
         * @return Product1SubData
         */
        public Product1SubData getSubData() {
            return subData;
        }

        /**
         *
         * 获取信息列表
         * @return List<Product1Info>
         */
        public List<Product1Info> getInfoList() {
            return infoList;
        }

        /**
         *
         * 判断是否为交易模式
         * @return boolean
         */
        public boolean isTrade() {
            // Starts false because boolean fields default to false, and stays false unless
            // setTrade(true) or another assignment changes it.
            return isTrade;
        }


        /**
         *
         * 设置交易模式
         * @param trade 是否为交易模式
         */
        public void setTrade(boolean trade) {
            // Only flips the flag and fills none of the trade_ fields, so set those first or
            // isTrade may be true while they are still null.
            isTrade = trade;
        }

        /**
         *
         * 获取交易名称
         * @return String
         */
        public String getTrade_name() {
            return trade_name;
        }

        /**
         *
         * 设置交易名称
         * @param trade_name 交易名称
         */
        public void setTrade_name(String trade_name) {
            // Plain assignment with no validation; null or empty values are stored as given.
            this.trade_name = trade_name;
        }


        /**
         *
         * 获取交易编码
         * @return String
         */
        public String getTrade_code() {
            return trade_code;
        }

        /**
         *
         * 设置交易编码
         * @param trade_code 交易编码
         */
        public void setTrade_code(String trade_code) {
            this.trade_code = trade_code;
        }

        /**
         *
         * 获取交易信息1
         * @return String
         */
        public String getTrade_info1() {
            return trade_info1;
        }

        /**
         *
         * 设置交易信息1
         * @param trade_info1 交易信息1
         */
        public void setTrade_info1(String trade_info1) {
            this.trade_info1 = trade_info1;
        }

        /**
         *
         * 获取交易信息2
         * @return String
         */
        public String getTrade_info2() {
            return trade_info2;
        }

        /**
         *
         * 设置交易信息2
         * @param trade_info2 交易信息2
         */
        public void setTrade_info2(String trade_info2) {
            this.trade_info2 = trade_info2;
        }

        /**
         *
         * 获取交易信息3
         * @return String
         */
        public String getTrade_info3() {
            return trade_info3;
        }


        /**
         *
         * 设置交易信息3
         * @param trade_info3 交易信息3
         */
        public void setTrade_info3(String trade_info3) {
            this.trade_info3 = trade_info3;
        }

        /**
         *
         * 是否为热门产品（isHot 为 "1"）
         * @return boolean
         */
        public boolean isHot() {
            // isHot() and getIsHot() differ: this returns true only for the string "1", while
            // getIsHot returns the raw value, which may be null. The literal comes first in the
            // argument list.
            return StringUtils.isEqual((Object) "1", (Object) isHot);
        }

        /**
         *
         * 样式是否为 "3"
         * @return boolean
         */
        public boolean isNjb() {
            // The four style checks share one field; for example, style "2" makes isJqr true and
            // isNjb, isCxg and isYl false.
            return StringUtils.isEqual((Object) "3", (Object) style);
        }

        /**
         *
         * 样式是否为 "2"
         * @return boolean
         */
        public boolean isJqr() {
            // True for style "2" only; "02" or " 2" would not match, since the whole string is
            // compared.
            return StringUtils.isEqual((Object) "2", (Object) style);
        }

        /**
         *
         * 样式是否为 "1"
         * @return boolean
         */
        public boolean isCxg() {
            // True for style "1" only.
            return StringUtils.isEqual((Object) "1", (Object) style);
        }

        /**
         *
         * 样式是否为 "4"
         * @return boolean
         */
        public boolean isYl() {
            // True for style "4" only; a null style makes all four checks false as long as isEqual
            // treats null as unequal to a literal.
            return StringUtils.isEqual((Object) "4", (Object) style);
        }
    }

    /**
     * 产品系列信息
     */
    public class Product1Info {
        /**
         * Inner class for one entry of Product1TabData.infoList, carrying a name, a code and two
         * links, buyUrl and urlLink.
         */
        private String name;
        private String code;
        private String buyUrl;
        private String urlLink;

        /**
         *
         * 获取名称
         * @return String
         */
        public String getName() {
            return name;
        }

        /**
         *
         * 获取编码
         * @return String
         */
        public String getCode() {
            return code;
        }

        /**
         *
         * 获取购买链接
         * @return String
         */
        public String getBuyUrl() {
            return buyUrl;
        }

        /**
         *
         * 获取链接地址
         * @return String
         */
        public String getUrlLink() {
            return urlLink;
        }
    }

    /**
     * 产品系列子数据
     */
    public class Product1SubData {
        /**
         * Inner class holding the sub-content of a Product1TabData. That class also has its own
         * subName and subContent fields, which are separate from these.
         */
        private String subName;
        private String subUrlLink;
        private String subTextUrl;
        private String subContent;

        /**
         *
         * 获取子名称
         * @return String
         */
        public String getSubName() {
            return subName;
        }

        /**
         *
         * 获取子链接地址
         * @return String
         */
        public String getSubUrlLink() {
            return subUrlLink;
        }

        /**
         *
         * 获取子文本链接
         * @return String
         */
        public String getSubTextUrl() {
            return subTextUrl;
        }

        /**
         *
         * 获取子内容
         * @return String
         */
        public String getSubContent() {
            return subContent;
        }
    }

    /**
     * 用户评论内容
     */
    public static class Comment{
        /**
         * Static nested class, so unlike the Product1 family it can be created without a
         * HomeChoice instance. It holds a header plus a list of CommentData items.
         */
        private String title;
        private String urlLink;
        private String info;
        private List<CommentData> dataList;

        /**
         *
         * 获取标题
         * @return String
         */
        public String getTitle() {
            return title;
        }

        /**
         *
         * 获取链接地址
         * @return String
         */
        public String getUrlLink() {
            return urlLink;
        }

        /**
         *
         * 获取信息
         * @return String
         */
        public String getInfo() {
            return info;
        }

        /**
         *
         * 获取数据列表
         * @return List<CommentData>
         */
        public List<CommentData> getDataList() {
            // Returns the held list directly, null until assigned.
            return dataList;
        }
    }

    /**
     * 评论数据类
     */
    public static class CommentData{
        /**
         * Static nested class for one comment. Counts such as upCount and holdDays are kept as
         * strings, so any arithmetic or sorting on them needs parsing first.
         */
        private String commentTime;
        private String commentId;
        private String userName;
        private String userLevel;
        private String content;
        private String eliteMark;
        private String levelName;

        /**
         * 点赞数
         */
        private String upCount;

        /**
         * 持有天数
         */
        private String holdDays;
        /**
         * Name and link of the item the comment discusses, read through getDiscussionTarget and
         * getDiscussionTargetUrlLink.
         */
        private String discussionTarget;
        private String discussionTargetUrlLink;

        private String urlLink;
        private String itemId;
        private String itemSource;

        /**
         *
         * 获取用户名
         * @return String
         */
        public String getUserName() {return userName;}
        /**
         *
         * 获取用户等级
         * @return String
         */
        public String getUserLevel() {return userLevel;}
        /**
         *
         * 获取等级名称
         * @return String
         */
        public String getLevelName() {return levelName;}
        /**
         *
         * 获取精华标识
         * @return String
         */
        public String getEliteMark() {return eliteMark;}
        /**
         *
         * 获取内容
         * @return String
         */
        public String getContent() {return content;}
        /**
         *
         * 获取评论时间
         * @return String
         */
        public String getCommentTime() {return commentTime;}
        /**
         *
         * 获取评论ID
         * @return String
         */
        public String getCommentId() {return commentId;}
        /**
         *
         * 获取点赞数
         * @return String
         */
        public String getUpCount() {return upCount;}
        /**
         *
         * 获取持有天数
         * @return String
         */
        public String getHoldDays() {return holdDays;}
        /**
         *
         * 获取讨论目标
         * @return String
         */
        public String getDiscussionTarget() {return discussionTarget;}
        /**
         *
         * 获取链接地址
         * @return String
         */
        public String getUrlLink() {return urlLink;}
        /**
         *
         * 获取项目ID
         * @return String
         */
        public String getItemId() {return itemId;}
        /**
         *
         * 获取项目来源
         * @return String
         */
        public String getItemSource() {return itemSource;}
        /**
         *
         * 获取讨论目标链接地址
         * @return String
         */
        public String getDiscussionTargetUrlLink() {return discussionTargetUrlLink;}
    }

    /**
     * banner数据类
     */
    public static class Banner {
        /**
         * Static wrapper whose only content is the BannerData list; getDataList returns that list
         * itself.
         */
        private List<BannerData> dataList;

        /**
         *
         * 获取数据列表
         * @return List<BannerData>
         */
        public List<BannerData> getDataList() {
            return dataList;
        }
    }

    /**
     * banner数据封装
     */
    public static class BannerData {
        /**
         * One banner item: a picture URL and the link it points to.
         */
        private String picUrl;
        private String urlLink;

        /**
         *
         * 获取图片链接
         * @return String
         */
        public String getPicUrl() {
            return picUrl;
        }

        /**
         *
         * 获取链接地址
         * @return String
         */
        public String getUrlLink() {
            return urlLink;
        }
    }

    /**
     * 问答内容
     */
    public static class QaA {
        /**
         * Static wrapper around the QaAData list, with the same shape as Banner.
         */
        private List<QaAData> dataList;

        /**
         *
         * 获取数据列表
         * @return List<QaAData>
         */
        public List<QaAData> getDataList() {
            return dataList;
        }
    }

    /**
     * 问答数据类
     */
    public static class QaAData {
        /**
         * One question item with a title, a product name and a type code kept as a raw string; no
         * predicate here interprets type.
         */
        private String title;
        private String productName;
        private String type;

        /**
         *
         * 获取标题
         * @return String
         */
        public String getTitle() {
            return title;
        }

        /**
         *
         * 获取产品名称
         * @return String
         */
        public String getProductName() {
            return productName;
        }

        /**
         *
         * 获取类型
         * @return String
         */
        public String getType() {
            return type;
        }
    }

    /**
     * Clyjy 内容
     */
    public static class Clyjy {
        /**
         * Static wrapper around the ClyjyData list, with the same shape as Banner and QaA.
         */
        private List<ClyjyData> dataList;

        /**
         *
         * 获取数据列表
         * @return List<ClyjyData>
         */
        public List<ClyjyData> getDataList() {
            return dataList;
        }
    }

    /**
     * Clyjy 数据类
     */
    public static class ClyjyData {
        /**
         * One Clyjy item. newsId and newsCount are strings, so a count needs parsing before any
         * numeric use.
         */
        private String title;
        private String info;
        private String picUrl;
        private String urlLink;
        private String newsId;

        /**类型*/
        private String type;

        private String newsCount;

        /**
         *
         * 获取标题
         * @return String
         */
        public String getTitle() {
            return title;
        }

        /**
         *
         * 获取信息
         * @return String
         */
        public String getInfo() {
            return info;
        }

        /**
         *
         * 获取图片链接
         * @return String
         */
        public String getPicUrl() {
            return picUrl;
        }

        /**
         *
         * 获取链接地址
         * @return String
         */
        public String getUrlLink() {
            return urlLink;
        }

        /**
         *
         * 获取新闻ID
         * @return String
         */
        public String getNewsId() {
            return newsId;
        }

        /**
         *
         * 获取类型
         * @return String
         */
        public String getType() {
            return type;
        }

        /**
         *
         * 获取新闻数量
         * @return String
         */
        public String getNewsCount() {
            return newsCount;
        }
    }

    /**
     * 头部信息内容
     */
    public static class Head {
        /**
         * These fields are package-private, unlike the private fields in the other nested classes,
         * so code in this package can set them directly.
         */
        String recommendReason;
        String subName;
        String urlLink;

        /**
         *
         * 获取子名称
         * @return String
         */
        public String getSubName() {
            return subName;
        }
        /**
         *
         * 获取推荐理由
         * @return String
         */
        public String getRecommendReason() {
            return recommendReason;
        }
        /**
         *
         * 获取链接地址
         * @return String
         */
        public String getUrlLink() {
            return urlLink;
        }
     }
}
