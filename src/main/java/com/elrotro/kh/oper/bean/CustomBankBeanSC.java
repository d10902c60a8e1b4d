package com.elrotro.kh.oper.bean;

/**
 * Bank binding returned for a customer; the field comments list the codes used for account state,
 * registration and market.
 */
public class CustomBankBeanSC {
	  /**
	   * 银行代码
	   */
	  public String bankCode = "";
	  /**
	   * 银行币种
	   */
	  public String currency = "";
	  /**
	   * 银行卡号
	   */
	  public String bankCardNo = "";
	  /**
	   * 姓名
	   */
	  public String name = "";
	  /**
	   * 账号状态
	   * 0：正常 1：中信 2：银行挂失 3：银行卡注销
	   */
	  public String accountState = "";
	  /**
	   * 注册返回标志
	   * 2:注册成功 4:注册待冻结 5:注册确认
	   */
	  public String zzzkFlag = "";
	  /**
	   * 股东市场代码
	   * 0:上海 1：深圳
	   */
	  public String marketCode = "";
	  /**
	   * 上海股东代码
	   */
	  public String shgddm = "";
	  /**
	   * 股东市场代码
	   * 0:上海 1：深圳
	   */
	  public String marketCode1 = "";
	  /**
	   * 深圳股东代码
	   */
	  public String szgddm = "";
	  /**
	   * 证件类型
	   * 
	   */
	  public String idcardType = "";
	  /**
	   * 身份证号
	   * 
	   */
	  public String idcardNo = "";
	  /**
	   * 账户开立状态
	   * 
	   */
	  public String openFlag = "";
	  /**
	   * 开立日期
	   * 
	   */
	  public String openDate = "";
	  /**
	   * 银行密码错误标志
	   * 
	   */
	  public String passwordWrongFlag = "";
	  /**
	   * 银行账户类型
	   * 
	   */
	  public String bankAccountType = "";
}
