/*
 * Derives a page's message, two input hints and two input length limits from a request type, and
 * carries them across components as a Parcel. Only the type constructor sets the texts. The
 * no-argument constructor leaves type 0, all texts null and both limits at 20.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the password/phone modify page asks for (moved out of trade.hb.frag.FragPwdModify, where it was nested).
 */
public class ModifyReq implements Parcelable {

	public static final int TYPE_IDENTITY = 1;

	public static final int TYPE_IDENTITY_PHONE = 2;

	public static final int TYPE_PWD_LOGIN = 3;

	public static final int TYPE_PWD_TRADE = 4;
	
	//手机号
	public static final int TYPE_MOBILE = 5;

	private int type = 0;
	private String message;
	private String hintOne;
	private String hintTwo;
	private int maxLengthOne = 20;
	private int maxLengthTwo = 20;

	public ModifyReq() {
	}

	public ModifyReq(int type) {
		this.type = type;
		// Types 3 and 4, login and trade password, share the same texts. Only a trade password
		// lowers both limits to 6, so type 4 gives 6/6 while type 3 keeps the default 20/20.
		if (this.type == 3 || this.type == 4) {
			message = "请输入开户时的预留信息";
			hintOne = "填写原始密码";
			hintTwo = "请输入新密码";
			if (this.type == 4) {
				maxLengthOne = 6;
				maxLengthTwo = 6;
			}
		}else if(this.type ==5){
			    message = "手机号用于接收基金交易等动态信息";
				hintOne = "原手机号";
				hintTwo = "请输入新手机号";
				maxLengthOne = maxLengthTwo =11;
			}
		  else {
			message = "请输入开户时的预留信息";
			hintOne = "18位身份证号码";
			hintTwo = "11位手机号";
			maxLengthOne = 18;
			maxLengthTwo = 11;
		}
	}

	/**
	 * Reads values in writeToParcel's order: int, three strings, two ints. If the order differs on
	 * either side, values land in the wrong fields.
	 */
	private ModifyReq(Parcel in) {
		type = in.readInt();
		message = in.readString();
		hintOne = in.readString();
		hintTwo = in.readString();
		maxLengthOne = in.readInt();
		maxLengthTwo = in.readInt();
	}

	public int getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}

	public String getHintOne() {
		return hintOne;
	}

	public String getHintTwo() {
		return hintTwo;
	}

	public int getMaxLengthOne() {
		return maxLengthOne;
	}

	public int getMaxLengthTwo() {
		return maxLengthTwo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(message);
		dest.writeString(hintOne);
		dest.writeString(hintTwo);
		dest.writeInt(maxLengthOne);
		dest.writeInt(maxLengthTwo);
	}

	static public final Parcelable.Creator<ModifyReq> CREATOR = new Parcelable.Creator<ModifyReq>() {
		public ModifyReq createFromParcel(Parcel in) {
			return new ModifyReq(in);
		}

		public ModifyReq[] newArray(int size) {
			return new ModifyReq[size];
		}
	};

}
