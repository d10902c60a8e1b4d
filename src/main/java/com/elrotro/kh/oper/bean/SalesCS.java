/*
 * Wraps a single sales branch code.
 */
package com.elrotro.kh.oper.bean;

public class SalesCS {
	/**
	 * 营业部代码
	 */
	public String salesCode ;
}
