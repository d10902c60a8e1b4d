/*
 * Eight string fields filled by BaseBean.setJasonSrc from matching URL-decoded JSON keys.
 */
package com.elrotro.kh.bean;

public class VideoHLBean extends BaseBean {
	public String url;
	public String zs_client_id;
	public String autenticationType;
	public String userName;
	public String user_id;
	public String jsessionid;
	public String maxsize;
	public String minsize;
}
