package com.elrotro.kh.oper.bean;

/**
 * Customer info request; body holds the customer account field described in the table.
 */
public class CustomInfoCS {
	
	/**
	 * 请求类型
	 * 0-前置机客户信息 1-中信客户信息
	 */
	public String requestType;
	
	/**
	 * 登记号
	 */
	public String regisitId;
	
	/**
	 * <table>
	  <tbody><tr><td>
	   字段名称
	  </td><td>
	   字段标识
	  </td><td>
	   字段类型
	  </td></tr>
	  <tr><td>
	   客户号
	  </td><td>
	   customer_account
	  </td><td>
	   string(8)
	  </td></tr>
	 </tbody>
	</table>
	 */
	public String body;

}
