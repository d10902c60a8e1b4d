/*
 * Eight string fields, written by BaseBean.getJasonString as one flat JSON object of quoted
 * strings.
 */
package com.elrotro.kh.bean;

public class VideoUploadBean extends BaseBean {

	public String url;

	public String zs_client_id;

	public String autentication_type;

	public String user_id;

	public String jsessionid;

	public String start_time;

	public String video_length;

	public String videoExist;

}
