/*
 * Groups a province name with its list of cities.
 */
package com.elrotro.kh.oper.bean;

import java.util.List;

public class Province {
	public String name;
	/**
	 * 城市列表
	 * */
	public List<City> cityList;
}
