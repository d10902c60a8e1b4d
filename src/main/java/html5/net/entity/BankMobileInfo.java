/*
 * Carries two mobile-number strings in a body built from a HeaderInfo, and lets them pass between
 * Android components as a Parcelable.
 */
package html5.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * 实体信息封装
 */
public class BankMobileInfo extends AbsBody implements Parcelable {

	public BankMobileInfo(HeaderInfo info) {
		super(info);
	}
	

	private String verifybankMobile;
	private String mobileBank;
	
	/**
	 * Reads the fields in the same order writeToParcel writes them, so changing one order without
	 * the other swaps the two values. Only these two strings are parcelled.
	 */
	protected BankMobileInfo(Parcel in) {
		verifybankMobile = in.readString();
		mobileBank = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(verifybankMobile);
		dest.writeString(mobileBank);
	}

	public String getVerifybankMobile() {
		return verifybankMobile;
	}

	public void setVerifybankMobile(String verifybankMobile) {
		this.verifybankMobile = verifybankMobile;
	}

	public String getMobileBank() {
		return mobileBank;
	}

	public void setMobileBank(String mobileBank) {
		this.mobileBank = mobileBank;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances through the Parcel constructor.
	 */
	public static final Parcelable.Creator<BankMobileInfo> CREATOR = new Parcelable.Creator<BankMobileInfo>() {

		@Override
		public BankMobileInfo createFromParcel(Parcel source) {
			return new BankMobileInfo(source);
		}

		@Override
		public BankMobileInfo[] newArray(int size) {
			return new BankMobileInfo[size];
		}
	};
}
