/*
 * Holds the limits for a cash withdrawal request as strings from a response body: available
 * balance, prior-day earnings, whether applications are open, and the per-request maximum and
 * minimum. It moves through Android Parcels together with the inherited header. writeToParcel and
 * CREATOR must handle the same six values in the same order: the header first, then the five
 * strings.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * 
 * 十块钱取现 限制信息
 */
public class PiggyDrawLimit extends AbsBody implements Parcelable {

	/** 可用余额 */
	private String blanceAmt;
	/** 昨日收益 */
	private String lastAmt;
	/** 取现申请是否开放 */
	private String openFlag;
	/** 每次最大申请金额 */
	private String maxAmtEach;
	/** 单次申请最小金额 */
	private String minAmtEach;

	/**
	 * Hands the header straight to the parent; CREATOR passes null here and sets the header
	 * afterwards from the parcel.
	 */
	public PiggyDrawLimit(HeaderInfo info) {
		super(info);
	}

	public String getBlanceAmt() {
		return blanceAmt;
	}

	public void setBlanceAmt(String blanceAmt) {
		this.blanceAmt = blanceAmt;
	}

	public String getLastAmt() {
		return lastAmt;
	}

	public void setLastAmt(String lastAmt) {
		this.lastAmt = lastAmt;
	}

	public String getOpenFlag() {
		return openFlag;
	}

	public void setOpenFlag(String openFlag) {
		this.openFlag = openFlag;
	}

	public String getMaxAmtEach() {
		return maxAmtEach;
	}

	public void setMaxAmtEach(String maxAmtEach) {
		this.maxAmtEach = maxAmtEach;
	}

	public String getMinAmtEach() {
		return minAmtEach;
	}

	public void setMinAmtEach(String minAmtEach) {
		this.minAmtEach = minAmtEach;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The header is written first because createFromParcel reads it back before any of the
		// strings; flags of 0 are passed to the header's own writer.
		dest.writeParcelable(mHeadInfo, 0);
		dest.writeString(blanceAmt);
		dest.writeString(lastAmt);
		dest.writeString(openFlag);
		dest.writeString(maxAmtEach);
		dest.writeString(minAmtEach);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PiggyDrawLimit> CREATOR = new Parcelable.Creator<PiggyDrawLimit>() {
		public PiggyDrawLimit createFromParcel(Parcel in) {
			PiggyDrawLimit mEntity = new PiggyDrawLimit(null);
			// Finds the header's Parcelable class through this class's loader; a header written as
			// null reads back as null.
			mEntity.mHeadInfo = in.readParcelable(PiggyDrawLimit.class.getClassLoader());
			mEntity.blanceAmt = in.readString();
			mEntity.lastAmt = in.readString();
			mEntity.openFlag = in.readString();
			mEntity.maxAmtEach = in.readString();
			mEntity.minAmtEach = in.readString();
			return mEntity;
		}

		public PiggyDrawLimit[] newArray(int size) {
			return new PiggyDrawLimit[size];
		}
	};

	@Override
	public String toString() {
		// Builds a debug string from the five amount and flag fields only; the header is left out.
		return "QuickRedeemLimit [ blanceAmt =" + blanceAmt + ",lastAmt =" + lastAmt
				+ ",openFlag =" + openFlag + ",maxAmtEach = " + maxAmtEach + ",minAmtEach =" + minAmtEach
				+ "]";
	}

}
