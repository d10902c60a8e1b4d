/*
 * Holds the two-level status of a response: a transport-level responseCode and responseDesc, and a
 * business-level contentCode and contentDesc, where success means a code equals "0000".
 * respondSuccess and contentSuccess test each level on its own. getErrCode and getErrMsg read the
 * business fields when the transport succeeded and the transport fields otherwise. Instances
 * travel as a Parcelable, four strings in a fixed order, or by Java serialization; the extras
 * object is transient and written by neither.
 */
package com.evlavo.http.provider.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evlavo.lib.utils.StringUtils;

import java.io.Serializable;

/**
 * 不同接口可以常量返回其中的 bussinessCode_success;接口保持一致
 */
public class HeaderInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
	
	//	返回码
	private String responseCode;
	//	返回描述
	private String responseDesc;
	//	业务逻辑返回代码
	private String contentCode;
	//	返回业务描述
	private String contentDesc;
	//	响应成功代码
	public static final String RESPONSE_RES_SUCCESS = "0000";
	//	当前只针对获取推荐的股票和基金接口唯一返回码,切表示约定俗成的正常,
	// 也是在需要登录的时候,response返回 B000
	public static final String RESPONSE_RES_leater = "4007";
	//	未开通托管帐号
	public static final String BUSSINESS_CODE_NEED_ACTIVE = "A006";
	//	请修改密码
	public static final String SECURITY_MSG_RELOGIN = "B006";
	//	请重新进入
	public static final String SECURITY_MSG_ERROR = "B003";
	//	从其他设备登陆
    public static final String RESPONSE_RES_FORCELOGIN = "B9000";
    //亲,您来的不是时候,系统维护
    public static final String RESPONSE_RES_Beyound = "1222";
	//	安全密钥失效, 需要重新登陆
	public static final String SECURITY_KEY_HAS_EXPIRED = "B004";

    /**
     * 密钥不合法
     */
    public static final String SECURITY_MSG_LLLEGAL = "B9005";

    public static final String RESPONSE_RES_BindCard_Other = "B9800";

	//======================================算法接口返回,客户端自定义扩展
	/**
	 * 要修改的其他数据,例如局部刷新
	 * 注意最好是 {@link java.io.Serializable} 对象
	 */
	private transient Object extras = null;

	/**
	 * Extras are kept only in memory: the field is transient for serialization and skipped by
	 * writeToParcel, so they are lost after either round trip.
	 */
	public void setExtras(Object extras) {
		this.extras = extras;
	}

	public Object getExtras() {
		return extras;
	}	
	
	//======================================
	/**
	 * 响应码.接口调用返回的数据通信是否成功?
	 * @return 是否成功	{@link #RESPONSE_RES_SUCCESS}
	 */
	public boolean respondSuccess() {
		// Calling equals on the constant means a null responseCode gives false.
		return RESPONSE_RES_SUCCESS.equals(responseCode);
	}
	
	/**
	 * 业务返回码是否成功?
	 * @return 是否成功	{@link #RESPONSE_RES_SUCCESS}
	 */
	public boolean contentSuccess() {
		return RESPONSE_RES_SUCCESS.equals(contentCode);
	}

	@Deprecated
	public String getErrDes() {
		// Gives null when both levels succeed, the business description when only the transport
		// succeeded, and the transport description otherwise; unlike getErrMsg it supplies no
		// fallback text.
		String rtn;
		if (respondSuccess()) {
			if (contentSuccess()) {
				rtn = null;
			} else {
				rtn = contentDesc;
			}
		}else{
			rtn = responseDesc;
		}
		return rtn;
	}

	public String getResponseCode() {
		// Replaces null with an empty string in the field itself, so this getter never returns
		// null, though toString still shows null if it runs first.
		if(responseCode == null){
			responseCode = "";
		}
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseDesc() {
		return responseDesc;
	}

	public void setResponseDesc(String responseDesc) {
		this.responseDesc = responseDesc;
	}

	public String getContentCode() {
		// Same null-to-empty replacement as getResponseCode, stored back into the field.
		if(contentCode == null){
			contentCode = "";
		}
		return contentCode;
	}

	public void setContentCode(String contentCode) {
		this.contentCode = contentCode;
	}

	public String getContentDesc() {
		return contentDesc;
	}

	public void setContentDesc(String contentDesc) {
		this.contentDesc = contentDesc;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is contentCode, contentDesc, responseCode, responseDesc, and
		// createFromParcel must read in exactly this order.
		dest.writeString(contentCode);
		dest.writeString(contentDesc);
		dest.writeString(responseCode);
		dest.writeString(responseDesc);
	}

	public static final Creator<HeaderInfo> CREATOR = new Creator<HeaderInfo>() {

		@Override
		public HeaderInfo[] newArray(int size) {
			return new HeaderInfo[size];
		}

		@Override
		public HeaderInfo createFromParcel(Parcel source) {
			// Reads the four strings back in write order through the setters; extras stays null.
			HeaderInfo hi = new HeaderInfo();
			hi.setContentCode(source.readString());
			hi.setContentDesc(source.readString());
			hi.setResponseCode(source.readString());
			hi.setResponseDesc(source.readString());
			return hi;
		}
		
	};

	@Override
	public String toString() {
		return "HeaderInfo [responseCode=" + responseCode + ", responseDesc="
				+ responseDesc + ", contentCode=" + contentCode
				+ ", contentDesc=" + contentDesc + ", extras=" + extras + "]";
	}
	
	/**
	 * 根据error 的情况.获取错误码
	 * 系统是基于业务代码章的,因此 contentCode 需要存在才是业务错误
	 * 而网络错误或者其他错误 responseCode 则不为 succes 才不为业务正常
	 * @return responseCode 成功时返回 contentCode, 否则返回 responseCode
	 */
	public String getErrCode() {
		// Reads the raw fields, so a null code can be returned. Example: responseCode "0000" with
		// contentCode "A006" returns "A006", while responseCode "B003" returns "B003" whatever
		// contentCode holds.
		String msg = "";
		if(RESPONSE_RES_SUCCESS.equals(responseCode)){
			msg = contentCode;
		}else{
			msg = responseCode;
		}
		return msg;
	}
		
	/**
	 * 根据error 的情况.获取错误信息描述
	 * 系统是基于业务代码章的,因此 contentCode 需要存在才是业务错误
	 * 而网络错误或者其他错误 responseCode 则不为 succes 才不为业务正常
	 * @return 错误信息描述, 均为空时返回默认提示
	 */
	public String getErrMsg() {
		String msg = null;
		// getResponseCode turns a null code into "", which is not "0000". If the preferred level's
		// description is empty, the other level's description is used.
		if(RESPONSE_RES_SUCCESS.equals(getResponseCode())){
			if(!StringUtils.isEmpty(getContentDesc())){
				msg = getContentDesc();
			}else{
				msg = getResponseDesc();
			}			
		}else  {
			if(!StringUtils.isEmpty(getResponseDesc())){
				msg = getResponseDesc();
			}else{
				msg = getContentDesc();
			}			
		}
		// When both descriptions are null or empty, the fixed default message is returned, so the
		// result is never null or empty.
		if(TextUtils.isEmpty(msg)){
			msg = "服务器未知错误";
		}
		return msg;
	}
	
}
