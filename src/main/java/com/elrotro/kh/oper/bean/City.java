/*
 * Groups a city's name and post code with its sales branches.
 */
package com.elrotro.kh.oper.bean;

import java.util.List;

public class City {
	public String name;
	public String postCode;
	/***所属营业部列表
	 * */
	public List<SalesBeanSC> yybList;
}
