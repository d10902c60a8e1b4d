/*
 * Holds the string fields of one bank query result: bank identity and type, trade and connection
 * flags, date, time and worker, morning and afternoon start and end values, and order and password
 * flags.
 */
package com.elrotro.kh.oper.bean;

public class QueryBankBeanSC {
	public String bankCode;
	public String bankName;
	public String bankStyle;
	public String tradeSign;
	public String connectionSign;
	public String defaultCode;
	public String moneyCode;
	public String objectiveGateway;
	public String salesCode;
	public String peripheryCode;
	public String nonTradeSign;
	public String functionCode;
	public String date;
	public String time;
	public String worker;
	public String singleStep;
	public String morningStart;
	public String morningEnd;
	public String afternoonStart;
	public String afternoonEnd;
	public String orderOpen;
	public String needPasswd;
	public String businessSign;
}
