/*
 * Holds option settings such as bank code, charges rate, sales and branch codes, and a branch
 * list.
 */
package com.elrotro.kh.oper.bean;

import java.util.List;

public class OptionBean {

  public String bankCode;
  public String chargesRate;
  public String salesCode;
  public String salesNetCode;
  public String bankMobile;
  public String branchCode;
  public String regType;
  public String city;
  public String province;
  public List<SalesBeanSC> branches;


}
