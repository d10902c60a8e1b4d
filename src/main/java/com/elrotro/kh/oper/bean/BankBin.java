/*
 * Pairs a bin value with a bank name, both plain strings.
 */
package com.elrotro.kh.oper.bean;

public class BankBin {
	public String bin;
	public String bankName;
}
