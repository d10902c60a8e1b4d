/*
 * Holds four strings, piggyEstimatedFee, estimatedFee, lastPmtMode and custBankId, and two lists
 * of CustCard, and carries them through a Parcel. The class has getters only; apart from the
 * public no-argument constructor, which leaves every field null, its values are set in this class
 * only by the Parcel constructor. The strings are written first and the lists after, bankList
 * before piggyBankList, and the constructor reads in that order.
 */
package com.evlavo.datalib.entity;

import com.evlavo.fund.user.entity.CustCard;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.user.entity.CustCard;

import java.util.List;

public class PiggyCardRateInfo implements Parcelable  {

	private String piggyEstimatedFee;
	private String estimatedFee;
	private String lastPmtMode;
	private String custBankId;
	/**
	 * Package-private, so other classes in this package can set these lists directly.
	 */
	List<CustCard> bankList;
	List<CustCard> piggyBankList;


	public String getPiggyEstimatedFee() {
		return piggyEstimatedFee;
	}

	public String getEstimatedFee() {
		return estimatedFee;
	}

	public String getLastPmtMode() {
		return lastPmtMode;
	}

	public String getCustBankId() {
		return custBankId;
	}

    public List<CustCard> getBankList() {
        return bankList;
    }

    public List<CustCard> getPiggyBankList() {
        return piggyBankList;
    }




	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.piggyEstimatedFee);
		dest.writeString(this.estimatedFee);
		dest.writeString(this.lastPmtMode);
		dest.writeString(this.custBankId);
		dest.writeTypedList(this.bankList);
		dest.writeTypedList(this.piggyBankList);
	}

	public PiggyCardRateInfo() {
	}

	protected PiggyCardRateInfo(Parcel in) {
		this.piggyEstimatedFee = in.readString();
		this.estimatedFee = in.readString();
		this.lastPmtMode = in.readString();
		this.custBankId = in.readString();
		// Both lists are rebuilt through CustCard.CREATOR, and one written as null reads back as
		// null.
		this.bankList = in.createTypedArrayList(CustCard.CREATOR);
		this.piggyBankList = in.createTypedArrayList(CustCard.CREATOR);
	}

	public static final Creator<PiggyCardRateInfo> CREATOR = new Creator<PiggyCardRateInfo>() {
		@Override
		public PiggyCardRateInfo createFromParcel(Parcel source) {
			return new PiggyCardRateInfo(source);
		}

		@Override
		public PiggyCardRateInfo[] newArray(int size) {
			return new PiggyCardRateInfo[size];
		}
	};
}
