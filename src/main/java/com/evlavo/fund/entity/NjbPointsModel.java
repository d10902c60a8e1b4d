/*
 * Response body carrying a list of comment entries, where each entry holds a poster's name,
 * avatar, text, comment id, like count and creation time as strings.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 是牛基拿主的最终实体bean
 */
public class NjbPointsModel extends AbsNormalBody {

    public List<NjbSubPointModel> dataList;// 具体信息的列表

    //子实体
    public class NjbSubPointModel {
        public String name;//姓名
        public String imgUrl;//头像
        public String content;//说的内容
        public String pointId;//评论id
        public String upCount;//点赞数
        public String createTime;//创建时间

    }
}
