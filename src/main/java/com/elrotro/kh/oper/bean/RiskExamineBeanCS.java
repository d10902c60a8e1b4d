package com.elrotro.kh.oper.bean;

/**
 * Risk assessment request; the defaults give an initial assessment using method 8, type F, period
 * A and kind C.
 */
public class RiskExamineBeanCS {
  // 证件类型
  public String idcardType = "";
  // 身份证代码
  public String idcardNum = "";
  // 客户姓名
  public String customeName = "";
  // 评测类型 0：初始评测 1：定期评测
  public String examineType = "0";
  // 客户风险等级
  public String riskLevel = "";
  // 评测方式 1：客户号 2:证件类型 3:专用密码 8 证件类型 + 登记别
  public String methord = "8";
  // 投资类型 F：风险承受能力 Z：
  public String invesType = "F";
  // 投资周期 A:0-1年 B：1-3年 C:3-5年 D：5-10年 E：10年以上
  public String invesPeiroid = "A";
  // 投资种类 C:现金型 E：稳健型 F：积极型
  public String invesKind = "C";
  // 版本类型 2：最终版
  public String version = "1";
  // 主静态
  public String id = "1";
  // 答卷内容
  public String answers = "";

}
