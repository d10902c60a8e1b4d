package com.elrotro.kh.oper.bean;

/**
 * Customer info reply: customer number and registration number.
 */
public class CustomInfoSC {
	
	/**
	 * 压缩
	 	公钥加密
	 */
	public String customID;//客户号
	public String regisitID;//登记号

}
