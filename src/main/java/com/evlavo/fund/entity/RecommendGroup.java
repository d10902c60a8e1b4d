/*
 * Plain data holder for one recommended group. Public String fields carry the scalar values, and
 * nested objects carry the composition, tracking text, monthly report, two profit sets, comments
 * and banner. It extends AbsNormalBody and adds no behaviour.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.group.comments.UserCommentsSet;
import com.evlavo.fund.group.recommend.profit.RecommendProfitSet;
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * Every value here is a String, even the ones that read as amounts, so any arithmetic needs
 * parsing first.
 */
public class RecommendGroup extends AbsNormalBody {

    //组合代码
    public String zhdm;
    //起购金额
    public String qgje;
    //风险等级
    public String fxdj;
    //组合名称
    public String zhmc;
    //组合净值
    public String zhjz;
    //累计数据名称
    public String incomeName;
    //累计数据的值
    public String incomeValue;
    //净值日期
    public String jzrq;
    //组合运行天数
    public String yxts;
    //幻灯片
    public String hbdr;
    //分享链接
    public String shareUrl;
    //成分
    public RecommendGroupInfo compDetail;
    //业绩跟踪
    public RecommendNewOptions yjgd;
    //每月组合运作简报
    public RecommendMonthlyReport zhyb;
    //成立以来收益
    public RecommendProfitSet jdsy;
    //成立以来年化收益
    public RecommendProfitSet ndsy;
    //组合评论
    public UserCommentsSet comment;
    //首页Banner
    public RecommendBanner banner;
}
