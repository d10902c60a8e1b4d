/*
 * Carries one url string, read and written as JSON through BaseBean.
 */
package com.elrotro.kh.bean;

public class ExplorerBean extends BaseBean {
	public String url;
}
