/*
 * Keeps each line as text and as bytes, in two lists that start empty.
 */
package com.elrotro.kh.oper.bean;

import java.util.ArrayList;
import java.util.List;

public class LineData {
	/***
	 * 每行String 
	 */
	public List<String> lineStrs = new ArrayList<String>();
	
	/***
	 * 每行Bytes 
	 */
	public List<byte[]> lineBytes = new ArrayList<byte[]>();
}
