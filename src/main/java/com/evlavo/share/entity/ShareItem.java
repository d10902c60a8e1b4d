/*
 * Mutable holder for one share option; enable starts true.
 */
package com.evlavo.share.entity;

public class ShareItem {
	public int img;
	public String title;
	public int type;
	public boolean enable = true;

	public ShareMsg shareMsg;
}
