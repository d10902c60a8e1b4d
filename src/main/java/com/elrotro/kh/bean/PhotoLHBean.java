/*
 * Single base64 string field, turned into JSON through BaseBean's field reflection.
 */
package com.elrotro.kh.bean;

public class PhotoLHBean extends BaseBean {

	public String base64;

}
