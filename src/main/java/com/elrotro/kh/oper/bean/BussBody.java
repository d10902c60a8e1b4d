/*
 * Holds a record count, a binary count and the byte bodies.
 */
package com.elrotro.kh.oper.bean;

import java.util.List;

public class BussBody {

	public short m_nRecCount;
	public short m_nBinaryCount;
	public List<byte[]> bodys;

	/**
	 * Keeps the given list itself, so later changes to it show here.
	 */
	public BussBody(short mRecCount, short mBinaryCount, List<byte[]> bodys) {
		m_nRecCount = mRecCount;
		m_nBinaryCount = mBinaryCount;
		this.bodys = bodys;
	}

}
