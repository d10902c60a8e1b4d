/*
 * Holds the state of one SMS verification-code send: the current and previous mobile number, an
 * optional id and extras, the received auth code, and a countdown that starts at MAX_COUNTER. A
 * caller marks a send with invoke, then calls getAndCounter repeatedly to step the countdown, and
 * brackets an interruption with pause and resume so that elapsed time is deducted or the state is
 * reset. The object is Parcelable, and the parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

/**
 * 短信发送参数<br>
 * 
 */
public class SmSenderArg implements Parcelable {
	public static String KEY_SENDER = "KEY_SENDER_ARG";
	/**
	 * Start value of the countdown; resume subtracts elapsed whole seconds from it, so one counter
	 * step counts as one second.
	 */
	private static int MAX_COUNTER = 60;
	public static final Parcelable.Creator<SmSenderArg> CREATOR = new Parcelable.Creator<SmSenderArg>() {
		@Override
		public SmSenderArg createFromParcel(Parcel in) {
			return new SmSenderArg(in);
		}

		@Override
		public SmSenderArg[] newArray(int size) {
			return new SmSenderArg[size];
		}
	};

	private String mMobileCur;
	private String mMobilePre;
	private String mMobileId;
	private String mExtras;
	
	private int mCounter = MAX_COUNTER;
	/**
	 * Zero means not paused; resume deducts elapsed time only when this is positive.
	 */
	private long mLastPause = 0;
	private String mAuthCode;
	
	private boolean mHasSend;
	private boolean mUserModify = false;

	// 构造函数
	public SmSenderArg(Parcel source) {
		mMobileCur = source.readString();
		mMobilePre = source.readString();
		mMobileId = source.readString();
		mCounter = source.readInt();
		mLastPause = source.readLong();
		mAuthCode = source.readString();
		mExtras = source.readString();
		mHasSend = source.readInt() == 1;
		mUserModify = source.readInt() == 1;
	}

	public SmSenderArg(String mobile, boolean hasSend) {
		mMobileCur = mobile;
		mHasSend = hasSend;
	}

	/**
	 * With both mobileId and extras non-empty, isActiveType returns true.
	 */
	public SmSenderArg(String mobile, String mobileId, String extras) {
		mMobileCur = mobile;
		mMobileId = mobileId;
		mExtras = extras;
	}
	
	/**
	 * active :是否主动型
	 */
	public boolean isActiveType(){
		return !StringUtils.isEmpty(mMobileId) && !StringUtils.isEmpty(mExtras);
	}

	@Override
	public int describeContents() {
		return 0;
	}
    
	/**计数器递减，返回值大于0表示还在锁定状态，*/
	public int getAndCounter() {
		if (mHasSend) {
			int ret = mCounter--;
			if (mCounter < 0) {
				reset();
				return 0;
			}
			return ret;
		}
		return 0;
	}

	public String getAuthCode() {
		return mAuthCode;
	}

	public String getExtras() {
		return mExtras;
	}

	/**
	 * @param cur
	 *            true :getCur false :getPre
	 */
	public String getMobile(boolean cur) {
		return cur ? mMobileCur : mMobilePre;
	}

	public String getMobileId() {
		return mMobileId;
	}

	/**
	 * Clears the pause timestamp and previous mobile and leaves the counter untouched, so a
	 * pending countdown continues rather than restarting.
	 */
	public void invoke(String aAuthCode) {
		if (!mHasSend) {
			mHasSend = true;
		}
		mAuthCode = aAuthCode;
		mLastPause = 0;
		mMobilePre = null;
		this.mUserModify = false;
	}

	public boolean isUserModifyed() {
		return mUserModify;
	}

	/**暂停计时**/
	public void pause() {
		if (mHasSend) {
			mLastPause = System.currentTimeMillis();
			mMobilePre = mMobileCur;
		}
	}

	/**
	 * Leaves mMobilePre and mUserModify as they are.
	 */
	public void reset() {
		mHasSend = false;
		mCounter = MAX_COUNTER;
		mAuthCode = null;
		mLastPause = 0;
	}

	/**从暂停计时中恢复计时，并且存在mHasSend**/
	public int resume() {
		if (mHasSend) {
			if (mMobilePre != null) {
				if (!mMobilePre.equals(mMobileCur)) {
					reset();
					return 1;
				}
			}
			if (mLastPause > 0) {
				// Integer division truncates to whole seconds; for example, a counter of 40 and a
				// 45.9 s pause gives off=45, so the counter becomes -5 and the method returns 2.
				int off = (int) ((System.currentTimeMillis() - mLastPause) / 1000);
				this.mCounter -= off;
				if (mCounter <= 0) {
					reset();
					return 2;
				}
			}
		}
		return 0;
	}

	/**
	 * Unlike invoke, this marks the code as entered by the user.
	 */
	public void setAuthCode(String authCode) {
		mAuthCode = authCode;
		mUserModify = true;
	}

	public void setExtras(String extras) {
		mExtras = extras;
	}

	public void setMobile(String mobileCur) {
		mMobileCur = mobileCur;
	}

	public void setMobileId(String mobileId) {
		mMobileId = mobileId;
	}

	@Override
	public String toString() {
		return "SmSenderArg [mMobileCur=" + mMobileCur + ", mMobilePre=" + mMobilePre + ", mMobileId=" + mMobileId + ", mExtras=" + mExtras + ", mCounter=" + mCounter + ", mLastPause=" + mLastPause + ", mAuthCode=" + mAuthCode + ", mHasSend=" + mHasSend + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the parcel constructor's read order field for field.
		dest.writeString(mMobileCur);
		dest.writeString(mMobilePre);
		dest.writeString(mMobileId);
		dest.writeInt(mCounter);
		dest.writeLong(mLastPause);
		dest.writeString(mAuthCode);
		dest.writeString(mExtras);
		dest.writeInt(mHasSend?1:0);
		dest.writeInt(mUserModify?1:0);
	}
}
