package com.elrotro.kh.oper.bean;

/**
 * Upload result carrying the file type plus the fields read from an identity card.
 */
public class BigFileBeanSCEx {
	//文件类型
	public String fileType = "";
	/**
	 * 姓名
	 */
	public String name ="";
	/**
	 * 性别 1：男 2：女
	 */
	public String sex="";
	/**
	 * 身份证号码
	 */
	public String cardnum="";
	/**
	 * 民族
	 */
	public String nation="";
	/**
	 * 出生日期
	 */
	public String birthday="";
	/**
	 * 地址
	 */
	public String address="";
	/**
	 * 签发机关
	 */
	public String fzjg="";
	/**
	 * 有效期
	 */
	public String validdate="";

}
