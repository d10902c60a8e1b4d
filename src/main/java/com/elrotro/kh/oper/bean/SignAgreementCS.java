package com.elrotro.kh.oper.bean;

/**
 * Agreement signing request; the MD5 value must be computed over signPacket.
 */
public class SignAgreementCS {
	public String regisitID = "";//登记号
	public String customType = "";//客户分类
	public String certNO = "";//证书序列号
	public String certType = "";//证书格式
	public String UKEYID = "";//UKEYID
	public String agreementNo = "";//协议号：由第三方接口返回
	public String MD5signPacket = "";//文本签名数据MD5值：对文本签名数据取MD5哈希值	
	public String signPacket = "";//文本签名数据：UKEY返回值	
	public String signFlag = "";//签约标示
}
