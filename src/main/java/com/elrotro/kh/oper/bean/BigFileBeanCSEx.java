/*
 * Holds a file type, total size string and the raw file bytes.
 */
package com.elrotro.kh.oper.bean;

public class BigFileBeanCSEx {
	//文件类型
	public String fileType = "";
	//文件总大小
	public String fileFullSize = "";
	//文件内容
	public byte[] fileByte;
}
