/*
 * Three string fields that BaseBean fills from, or writes as, flat JSON.
 */
package com.elrotro.kh.bean;

public class PhotoHLBean extends BaseBean {

	public String action;

	public String photoType;

	public String zs_client_id;

}
