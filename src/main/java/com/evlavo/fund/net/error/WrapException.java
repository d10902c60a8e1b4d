/*
 * Wraps any throwable into one IOException type carrying an int code, a bit-flag category set and
 * a Serializable extras payload. The static wrap methods either reuse an incoming WrapException,
 * updating its extras and flag in place, or build a new one that holds the deepest cause in the
 * chain. getErrorInf turns a stack trace into text, optionally trimmed.
 */
package com.evlavo.fund.net.error;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

public class WrapException extends IOException {
	private static final long serialVersionUID = 1L;

	public static final int WRAP_FLAG_CUSTOM = 0;

	public static final int WRAP_FLAG_NETWORK = 1 << 1;

	public static final int WRAP_FLAG_RESPONSE_ERR = 1 << 2;

	public static final int WRAP_FLAG_PARSER_DATA = 1 << 3;

	public static final int WRAP_FLAG_CACHE = 1 << 4;

	public static final int WRAP_FLAG_RSA = 1 << 5;

	private Throwable mExpOrig = null;

	private Serializable mExtras = null;

	protected int mFlag = WRAP_FLAG_CUSTOM;

	private int mCode = 0;

	private final static String UNKNOW_EXCEP = "UnKnow Err";

	public WrapException( int code, String msg, Serializable ort, int flag ) {
		super( msg );
		mCode = code;
		mExpOrig = null;
		mExtras = ort;
		mFlag = flag;
	}

	public WrapException( String msg, Serializable ort, int flag ) {
		this( 0, msg, ort, flag );
	}

	public int getFlag() {
		return mFlag;
	}

	public final boolean hasFlag( int flag ) {
		// True only when every bit of flag is set: with mFlag 6, flag 2 gives true but flag 10
		// gives false.
		return flag != 0 && flag == (flag & mFlag);
	}

	public final void addFlag( int flag ) {
		mFlag = flag | mFlag;
	}

	public final void subFlag( int flag ) {
		if( flag != 0 ) {
			mFlag = ~flag & mFlag;
		}
	}

	public int getCode() {
		return mCode;
	}

	public void setCode( int code ) {
		this.mCode = code;
	}

	public Serializable getExtras() {
		return mExtras;
	}

	public Throwable getOrig() {
		return mExpOrig;
	}

	public static WrapException wrap( Throwable cause, Serializable ort, int flag ) {
		if( cause instanceof WrapException ) {
			WrapException exp = (WrapException) cause;
			if( null != ort )
				exp.mExtras = ort;
			// A zero flag keeps the existing flag. A non-zero flag replaces it rather than being
			// ORed in.
			if( flag != 0 )
				exp.mFlag = flag;
			return exp;
		}
		// A null cause becomes a plain Exception, whose message is ort when ort is a String, and
		// then goes through the general path.
		if( null == cause ) {
			String msg = ort instanceof String ? ort.toString() : UNKNOW_EXCEP;
			return wrap( new Exception( msg ), ort, flag );
		}
		WrapException exp = new WrapException( cause.getMessage(), ort, flag );
		Throwable last = getLastCause( cause );
		if( null != last ) {
			exp.mExpOrig = last;
			last.printStackTrace();
		}
		return exp;
	}

	public static WrapException wrap( Throwable cause, Serializable ort ) {
		return wrap( cause, ort, WRAP_FLAG_CUSTOM );
	}

	public static final Throwable getLastCause( Throwable ext ) {
		Throwable casue = ext == null ? null : ext.getCause();
		// Returns null only for null input.
		return casue != null ? getLastCause( casue ) : ext;
	}

	/**
	 * 获取错误信息
	 */
	public static String getErrorInf( Throwable cause, boolean isFirstCause, int maxStrLength ) {
		StringWriter info = new StringWriter();
		PrintWriter printWriter = new PrintWriter( info );
		cause.printStackTrace( printWriter );
		printWriter.close();
		String rst = info.toString();
		if( isFirstCause ) {
			StringBuffer strBuf = new StringBuffer( rst );
			int start = rst.indexOf( "Caused by:" );
			int end = rst.lastIndexOf( "Caused by:" );
			// With two or more causes, this deletes from the first "Caused by:" up to the last
			// one, keeping the outer trace and the deepest cause.
			if( start != end ) {
				strBuf.delete( start, end );
			}
			rst = strBuf.toString();
		}
		if( null != rst && maxStrLength > 0 && rst.length() > maxStrLength ) {
			rst = rst.substring( 0, maxStrLength );
		}
		return rst;
	}

	@Override
	public String toString() {

		return "WrapExp[Msg=" + getMessage() + ",Orig=" + mExpOrig + ", Extras=" + mExtras + ", Flag=" + mFlag + "]";
	}
}
