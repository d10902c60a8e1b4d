package com.elrotro.kh.oper.bean;

/**
 * Text message request: phone number, message and a request code from the app.
 */
public class TextMessageBeanCS {
	public String phone;// 联系电话
	public String msg;// 短信内容
	public String tellcode;// 应用端请求码
}
