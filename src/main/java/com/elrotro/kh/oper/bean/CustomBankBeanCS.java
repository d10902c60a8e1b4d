package com.elrotro.kh.oper.bean;

/**
 * 查询客户银行返回
 */
public class CustomBankBeanCS {

  /**
   * 资金账号
   */
  public String accountNo = "";
  /**
   * 银行代码
   */
  public String bankCode = "";
  /**
   * 币种代码
   */
  public String currency = "";
  /**
   * 查询类型
   */
  public String queryType = "";
}
