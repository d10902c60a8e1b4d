package com.elrotro.kh.oper.bean;

/**
 * Certificate returned by the server: serial number, content and DN.
 */
public class CaBeanSC {
	//证书序列号
	public String certNO = "";
	//证书内容
	public String p7Cert = "";
	//证书DN
	public String dn = "";
}
