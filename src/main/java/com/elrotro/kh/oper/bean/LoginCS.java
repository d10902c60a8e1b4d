/*
 * Carries login request fields, filled by position from a five-element array.
 */
package com.elrotro.kh.oper.bean;

public class LoginCS {
	/***
	 * 压缩
	 * 公钥加密*/
	public String keycode;//客户代码，根据客户代码纬度判别，暂派分到营业部
	public String valicode;//验证码
	public String speccode;//户头信息，根据验证方式填写对应信息，如短信停止交易，不支持
	public String specmode;//验证方式，几种特殊验证方式，1，密码 2，短信验证码,3，Qsessionid，不支持，需单独好像加密还是不加密
	public String encryptKey;//密文 

	/**
	 * Copies only when exactly five keys arrive; any other length leaves every field as it was.
	 */
	public void setValues(String[] keys){
		if(keys.length == 5){
			this.keycode = keys[0];
			this.valicode = keys[1];
			this.speccode = keys[2];
			this.specmode = keys[3];
			this.encryptKey = keys[4];
		}
	}

}
