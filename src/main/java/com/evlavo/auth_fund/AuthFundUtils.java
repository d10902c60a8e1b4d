package com.evlavo.auth_fund;

/**
 * Private constructor means this class can never be instantiated.
 */
public final class AuthFundUtils {
	private AuthFundUtils(){}
}
