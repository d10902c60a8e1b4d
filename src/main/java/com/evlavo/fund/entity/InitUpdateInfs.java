package com.evlavo.fund.entity;

/** 初始化获取最后更新时间的返回接口 */
public class InitUpdateInfs {
	/** 基金净值数据最新更新时间 */
	public static final String Type_Opens = "1";
	
	/** 理财净值数据最新更新时间 */
	public static final String Type_Moneys = "2";
	
	/** 模拟组合数据最新更新时间 */
	public static final String Type_Simu = "3";
	
	/** 封闭数据最新更新时间 */
	public static final String Type_Close = "4";
	
	/** 理财产品参考收益率数据最新更新时间 */
	public static final String Type_Licai = "5";
}
