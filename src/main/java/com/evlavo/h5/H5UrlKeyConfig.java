/*
 * Holds string key constants for H5 pages, grouped by feature, with no methods and no mutable
 * state. Each is a public static final String set from a literal, so Java treats it as a
 * compile-time constant and copies its value into every class that uses it; a changed value
 * reaches callers only once they are recompiled. The value, not the field name, is the key text at
 * runtime, and several fields hold a value that differs from their name.
 */
package com.evlavo.h5;

public class H5UrlKeyConfig {

    /**
     * The field drops the TI_ prefix that its value carries, so code that matches keys by text
     * must use TI_USERINFO_CONFIRM.
     */
    public static final String PAGE_USERINFO_CONFIRM = "TI_USERINFO_CONFIRM";
    public static final String TZZH_ASSET_DETAIL = "TZZH_ASSET_DETAIL";
    public static final String TZZH_PRODUCT_DETAIL = "TZZH_PRODUCT_DETAIL";
    public static final String CONTRACT_DETAIL = "CONTRACT_DETAIL";
    public static final String HQPLUS_DETAIL = "HQPLUS_DETAIL";
    public static final String MEMBER = "MEMBER";
    public static final String HELP_NEW = "HELP_NEW";
    public static final String HAODOU_NEW = "HAODOU_NEW";
    public static final String LAST_INCOME_DIALOG = "LAST_INCOME_DIALOG";
    public static final String NEW_PUBLIC_NOTICE = "NEW_PUBLIC_NOTICE";
    public static final String NEW_NEWUSER_DIALOG = "NEW_NEWUSER_DIALOG";
    public static final String INVITE_FRIENDS = "INVITE_FRIENDS";
    /**
     * The value is NEW_OPEN_ACCOUNT, so a key compared against the text OPEN_ACCOUNT would not
     * match this constant.
     */
    public static final String OPEN_ACCOUNT = "NEW_OPEN_ACCOUNT";
    public static final String TI_BUY_FUND = "TI_BUY_FUND";
    public static final String TI_SELL_FUND = "TI_SELL_FUND";
    public static final String ADVISER_BUY = "ADVISER_BUY";
    public static final String ADVISER_SELL = "ADVISER_SELL";

    /**
     * Named NJB_COMMENTS, but the key text is SUPER_FUND_USER_COMMENTS.
     */
    public static final String NJB_COMMENTS = "SUPER_FUND_USER_COMMENTS";//个人中心-我的评价
    public static final String PORTFOLIO_ASSET = "PORTFOLIO_ASSET";//组合资产
    public static final String PORTFOLIO_ASSET_NO_ACCESS = "PORTFOLIO_ASSET_NO_ACCESS";//组合资产页面未获取权限
    public static final String PORTFOLIO_CHANGEPLAN = "PORTFOLIO_CHANGEPLAN";//变更方案页
    public static final String BUSINESSCOLLEGE_SEARCH = "BUSINESSCOLLEGE_SEARCH";//商学院_搜索
    public static final String BUSINESSCOLLEGE_STUDY_CENTER = "BUSINESSCOLLEGE_STUDY_CENTER";//商学院_学习宝典
    public static final String TI_FIXED_INVESTMENT = "TI_FIXED_INVESTMENT";//定期定额_创建_停止_暂停_组合定投协议书
    public static final String TI_FIXED_INVESTMENT_NEW = "TI_FIXED_INVESTMENT_NEW";//定投_二版
    public static final String TI_RISK_EVALUATION = "TI_RISK_EVALUATION";//个人风险测评
    public static final String SUPER_HOUSE = "SUPER_HOUSE";//我的众筹房产页

    public static final String TI_SAVE_MONEY = "TI_SAVE_MONEY";//存钱罐开户
    public static final String TI_DRAW_MONEY = "TI_DRAW_MONEY";//存钱罐提现
    public static final String TI_QUICK_SELL = "TI_QUICK_SELL";//基金快赎_存钱罐提现
    /**
     * HQPLUS_ASSIST and REGULAR_ASSIST share the same note but are separate keys with different
     * values.
     */
    public static final String HQPLUS_ASSIST = "HQPLUS_ASSIST";//辅助页
    public static final String REGULAR_ASSIST = "REGULAR_ASSIST";//辅助页

    /*组合生命周期*/
    public static final String TI_MODIFY_AIP_CONTRACT = "TI_MODIFY_AIP_CONTRACT";//修改实质性变更协议书
    public static final String TI_CREATE_MOVSURPLUS = "TI_CREATE_MOVSURPLUS";//动态再平衡协议书
    /**
     * 我的合同（非交易产品）
     */
    public static final String CREATE_CONTRACT = "CREATE_CONTRACT";
    public static final String GOLDEN_ASSET = "GOLDEN_ASSET";
    public static final String SHORT_H5_KEY = "SHORT_H5_KEY";

    public static final String GOLDEN_DETAIL = "GOLDEN_DETAIL";
    public static final String FUND_HOLD_SHARES = "FUND_HOLD_SHARES";// 非交易，净值宝签约进行中，未确认份额等；签约成功，无未确认份额，，杠杆宝-基金评分
    public static final String T0_CURRENCY_SPECIAL = "T0_CURRENCY_SPECIAL";

    /** 商品交易所 **/
    public static final String EXCHANGE_CHRD_DETAIL = "EXCHANGE_CHRD_DETAIL";
    public static final String EXCHANGE_CHRD_INDEX = "EXCHANGE_CHRD_INDEX";
    public static final String EXCHANGE_CHRD_QUESTION = "EXCHANGE_CHRD_QUESTION";
    public static final String EXCHANGE_CHRD_NOTES = "EXCHANGE_CHRD_NOTES";
    /**新手活动**/
    public static final String  NEWUSER = "NEWUSER";
    public static final String  HBENV_SETTINGS = "HBENV_SETTINGS";

    public static final String  ONLY_FOR_APP = "ONLY_FOR_APP"; //   统一入口

    /**
     * The key text is only MEDAL, shorter than the field name, while MEDAL_DETAIL below keeps its
     * full name as its value.
     */
    public static final String MY_MEDAL = "MEDAL"; //   我的成就
    public static final String MEDAL_DETAIL = "MEDAL_DETAIL"; //   勋章介绍
    /**
     * These three keys carry the same note about an appointment list, yet each holds a different
     * value, so they are not interchangeable.
     */
    public static final String NEW_APPOINT_LIST = "NEW_APPOINT_LIST"; //   预约列表
    public static final String NEW_APPOINT_SALE_FUND = "NEW_APPOINT_SALE_FUND"; //   预约列表
    public static final String MY_RESERVATION = "MY_RESERVATION"; //   预约列表
    /**
     * NEW_REGULAR_LIST and NEW_TI_FIXED_PRODUCT_LIST are separate keys even though both notes
     * describe a fixed-term list.
     */
    public static final String NEW_REGULAR_LIST = "NEW_REGULAR_LIST";//   首页定期宝
    public static final String NEW_TI_FIXED_PRODUCT_LIST = "NEW_TI_FIXED_PRODUCT_LIST";//定期宝列表页
    public static final String FORWARD_PAGE = "FORWARD_PAGE";//   贸易通

    public static final String RISK_HIGH_PROTOCOL = "RISK_HIGH_PROTOCOL";//  高风险协议

    /**
     * The key text is NEW_SELECT_FISCAL_RESIDENT, which does not follow the field name.
     */
    public static final String ACCOUNT_TAXATION_ANNOUNCEMENT = "NEW_SELECT_FISCAL_RESIDENT"; //个人非居民账户涉税信息
    public static final String NEW_RECOMMED_DIALOG = "NEW_RECOMMED_DIALOG";

    /**
     * The key text is FREEZING_RECORDS, not CXG_FROZEN_RECORD.
     */
    public static final String CXG_FROZEN_RECORD = "FREEZING_RECORDS"; //摇号冻结记录

    public static final String TI_FUND_EXCHANGE = "TI_FUND_EXCHANGE";
    public static final String TI_BATCH_EXCHANGE = "TI_BATCH_EXCHANGE"; //异常时开放基金批量转换接口  下单前检测
    public static final String COUPON = "COUPON";

    /**
     * The trade-record keys below keep name and value identical, and each note names a different
     * record list or detail view.
     */
    public static final String TI_ZH_TRADE_RECORD_NEW = "TI_ZH_TRADE_RECORD_NEW"; //组合交易投资记录取交易数据
    public static final String TI_HBFD_TRADE_RECORD = "TI_HBFD_TRADE_RECORD"; //汇宝福袋理财记录列表
    public static final String TI_PGBK_TRADE_RECORD = "TI_PGBK_TRADE_RECORD"; //持有盈理财记录列表
    public static final String TI_PGBK_TRADE_DETAIL = "TI_PGBK_TRADE_DETAIL"; //持有盈投资详情
    public static final String TI_TAX_DELAYPROOF = "TI_TAX_DELAYPROOF"; //税表推延证明申请h5
    public static final String  NEW_POPUP_TIP= "NEW_POPUP_TIP"; //    首页弹窗
    public static final String MY_POLICY_SIMU_FUND = "MY_POLICY_SIMU_FUND";//模拟组合基金持仓页
    /** 机器人 **/
    public static final String ROBOT_HOME = "ROBOT_HOME";
    /**定时调仓**/
    public static final String TI_CHANGE_OBJSURPLUS = "TI_CHANGE_OBJSURPLUS";//修改目标再平衡协议书
    /**
     * The create and change variants of the target rebalancing agreement are distinct keys, as are
     * the create and change variants of the dynamic rebalancing agreement.
     */
    public static final String TI_CREATE_OBJSURPLUS = "TI_CREATE_OBJSURPLUS";//添加目标再平衡协议
    public static final String TI_MODIFY_BONUS_METHOD = "TI_MODIFY_BONUS_METHOD";//分红方式明细h5
    public static final String TI_CHNANGE_MOVSURPLUS = "TI_CHNANGE_MOVSURPLUS";//动态再平衡信息

    /**
     * The five keys from here all contain SIMU and start with TI_, unlike MY_POLICY_SIMU_FUND
     * above, whose value has no TI_ prefix.
     */
    public static final String TI_BUY_SIMU_FUND = "TI_BUY_SIMU_FUND";//模拟组合购买发起
    public static final String TI_ORDER_SIMU_FUND = "TI_ORDER_SIMU_FUND";//模拟组合购买预受理
    public static final String TI_MY_SIMU_FUND = "TI_MY_SIMU_FUND";
    public static final String TI_MY_SIMU_CONTRACT = "TI_MY_SIMU_CONTRACT";//模拟账户合同
    public static final String TI_MY_SIMU_ASSET = "TI_MY_SIMU_ASSET";//模拟账户资产
    public static final String SHORTBUND_FIXEDINVEST ="SHORTBUND_FIXEDINVEST";//短期理财法人定投
    /**
     * The expert-portfolio keys share the ZJZH_ prefix in both name and value.
     */
    public static final String ZJZH_CREATE_PROCESS = "ZJZH_CREATE_PROCESS";//专家组合-服务流程
    public static final String ZJZH_PRODUCT_DETAIL = "ZJZH_PRODUCT_DETAIL";//专家组合-服务详情


    public static final String ZJZH_ASSET_DETAIL = "ZJZH_ASSET_DETAIL";//专家组合-服务资产详情

    /**
     * REGULAR_DETAIL and REGULAR_ZERO share the REGULAR_ prefix with REGULAR_ASSIST above.
     */
    public static final String REGULAR_DETAIL = "REGULAR_DETAIL";//定期宝详情
    public static final String REGULAR_ZERO = "REGULAR_ZERO";//定期宝组合策略

    public static final String NEW_DT_COMPUTE_STATEMENT = "NEW_DT_COMPUTE_STATEMENT";//倒退要声明h5

    /////////////////ETF
    public static final String STRATEGY_LIST = "STRATEGY_LIST";//组合策略
}
