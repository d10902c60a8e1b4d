/*
 * Error number and message as strings, exchanged as JSON via BaseBean.
 */
package com.elrotro.kh.bean;

public class VideoCallbackBean extends BaseBean {
	public String error_no;
	public String error_info;
}
