/*
 * Holds a post code plus province and city names, each in Chinese and pinyin.
 */
package com.elrotro.kh.oper.bean;

public class ProvinceCitySC {
	
	/**
	 * 邮编
	 */
	public String postcode;

	/**
	 * 省份(中文)
	 */
	public String province;
	
	/**
	 * 省份(拼音)
	 */
	public String provincePinyin;
	
	/**
	 * 城市(中文)
	 */
	public String city;
	
	/**
	 * 城市(拼音)
	 */
	public String cityPinyin;
}
