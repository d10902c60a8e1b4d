package com.elrotro.kh.oper.bean;

/**
 * Customer state reply; linkType decides whether linkStatus or isOpen must be read next.
 */
public class QueryCustomStateSC {


  /**
   * 资金账户
   */
  public String account = "";
  /**
   * 营业部代码
   */
  public String bankCode = "";
  /**
   * 链接方式 需要判断链接类型 如果是5，10：还需要判断链接状态 ，如果是0：还需要判断开户状态
   */
  public String linkType = "";
  /**
   * 标识 linkType为5或10 linkstatus linktype为0 prodbs 1:传统: 2:三方
   */
  public String linkStatus = "";
  /**
   * 开户状态
   */
  public String isOpen = "";
  /**
   * 休眠激活状态 0：休眠 1：激活
   */
  public String activityStatus = "";
}
