/*
 * Defines five integer constants, 0x1000 through 0x1004, that label client-side network failures
 * so callers can tell them apart by number.
 */
package com.evlavo.fund.net.error;

public class ErrorCodeNative {
	/**
	 * 连接异常, 没有网络...
	 */
	public static final int CODE_CONNECTION_EXCEPTION = 0x1003;
	/**
	 * IO通信异常
	 */
	public static final int CODE_NET_EXCEPTION = 0x1001;
	/**
	 * 与服务器连接出错
	 */
	public static final int CODE_SERVICE_EXCEPTION = 0x1000;
	/**
	 * 连接超时
	 */
	public static final int CODE_TIMEOUT_EXCEPTION = 0x1002;
	/**
	 * SSL证书安全验证失败...
	 */
	public static final int CODE_SSL_EXCEPTION= 0x1004;
}
