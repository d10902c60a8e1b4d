/*
 * Holds a risk level with its test date and time, all empty by default.
 */
package com.elrotro.kh.oper.bean;

public class RiskExamineBeanSC {
  // 客户风险等级
  public String riskLevel = "";
  // 测评日期
  public String testDate = "";
  // 测评时间
  public String testTime = "";

}
