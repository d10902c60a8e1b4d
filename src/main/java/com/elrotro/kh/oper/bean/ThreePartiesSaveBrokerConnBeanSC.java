/*
 * Holds the error code and message for a bank-broker link request.
 */
package com.elrotro.kh.oper.bean;

public class ThreePartiesSaveBrokerConnBeanSC {

  public String errorCode;
  public String errorMessage;
}
