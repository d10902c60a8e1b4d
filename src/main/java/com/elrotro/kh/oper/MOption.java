package com.elrotro.kh.oper;

/**
 * 包头中的Option类
 * 
 */
public final class MOption {

	/**
	 * 无加密
	 */
	public static final short FLAG_ENCRYPT_NONE = 0x100;
	/**
	 * AES
	 */
	public static final short FLAG_ENCRYPT_AES = 0x200;

	/**
	 * RSA
	 */
	public static final short FLAG_ENCRYPT_RSA = 0x400;

	/**
	 * 下一包有数据
	 */
	public static final short FLAG_NEXT_REQ = 0x01;
	/**
	 * 当前包没有2进制数据，请求下一个包
	 */
	public static final short FLAG_REC_NOTEND = 0x02;
	/**
	 * 包尾
	 */
	public static final short FLAG_PACKET_END = 0x04;

	/**
	 * 包未结束
	 */
	public static final short FLAG_PACKET_NOTEND = 0x08;
	/**
	 * 2进制
	 */
	public static final short FLAG_BINARY = 0x10;

	/**
	 * 服务端返回数据
	 */
	public static final short FLAG_SERVERDATA = 0x20;

	/**
	 * 第一包标志位
	 */
	public static final short FLAG_PACKET_FIRST = 0x40;

	/**
	 * 有压缩
	 */
	public static final short FLAG_COMPRESS = 0x0800;

}
