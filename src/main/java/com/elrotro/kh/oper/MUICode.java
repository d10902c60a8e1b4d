/*
 * Defines the result codes and message texts the UI layer compares against after a request: 1 and
 * 2 mean success with or without data, and each failure cause from 4 up to 2048 is its own power
 * of two.
 */
package com.elrotro.kh.oper;

/**
 * Ui层用于判断的返回码数据
 * 
 */
public final class MUICode {

	/**
	 * Text for a failed outcome; the short failure codes below give the cause.
	 */
	public static final String FLAG_UI_FAIL_RSULUTMSG = "失败";

	/**
	 * Text for a successful outcome, matching either success code, 1 or 2.
	 */
	public static final String FLAG_UI_SUC_RSULUTMSG = "成功";

	/**
	 * 请求成功，但是后台没有返回数据
	 */
	public static final short FLAG_UI_SUC_NODATA = 2;

	/**
	 * 请求成功有数据返回
	 */
	public static final short FLAG_UI_SUC_HASDATA = 1;

	/**
	 * 无网络
	 */
	public static final short FLAG_UI_FAIL_NONETWORK = 0x08;

	/**
	 * 后台没有按照双方约定传递数据过来
	 */
	public static final short FLAG_UI_FAIL_NODATA = 0x04;

	/**
	 * 连接超时
	 */
	public static final short FLAG_UI_FAIL_CONN_TIMEOUT = 0x10;

	/**
	 * 读写超时
	 */
	public static final short FLAG_UI_FAIL_RW_TIMEOUT = 0x20;

	/**
	 * 未知异常
	 */
	public static final short FLAG_UI_FAIL_EXCEPTION = 64;

	/**
	 * 没有AES秘钥
	 */
	public static final short FLAG_UI_FAIL_NOAES = 128;

	/**
	 * 解密异常
	 */
	public static final short FLAG_UI_FAIL_DECRYPTION_EXCEPTION = 256;

	/**
	 * 接收功能码异常
	 */
	public static final short FLAG_UI_FAIL_REC_FUNCODE = 512;

	/**
	 * 服务端程序异常
	 */
	public static final short FLAG_UI_FAIL_SERVER_EXCEPTION = 1024;

	/**
	 * ConnectionId解析异常
	 */
	public static final short FLAG_UI_FAIL_NOGET_CONNECTID = 2048;

}
