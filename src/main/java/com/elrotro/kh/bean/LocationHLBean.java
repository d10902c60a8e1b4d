/*
 * Latitude and longitude held as strings, mapped to JSON by BaseBean.
 */
package com.elrotro.kh.bean;

public class LocationHLBean extends BaseBean {
	public String latitude;
	public String longitude;

}
