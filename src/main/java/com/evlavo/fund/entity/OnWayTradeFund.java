/*
 * Parcelable record of one in-transit fund trade, with every field held as a string. The Parcel
 * constructor and writeToParcel must walk the fields in the same order, and CREATOR hands each
 * parcel to that constructor, so an instance crosses Android components with its values intact.
 * There are no setters, so in this class the fields are filled only by that constructor, and the
 * getters just return them.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 在途交易列表基金
 */
public class OnWayTradeFund implements Parcelable {
                                              
	/**
	 * 申请日期(申请日),YYYY-MM-DD HH:MM
	 */
	private String appDtm; 
	/**
	 * 基金代码 
	 */
	private String fundCode;
	/**
	 * 份额类别 
	 */
	private String fundAttr;
	/**
	 * 申请金额 
	 */
	private String tradeAmt;
	/**
	 * 申请份额 
	 */
	private String tradeVol;
	/**
	 * 交易类型
	 */
	private String busiType; 
	/**
	 * 预计到账日期 ,YYYY-MM-DD
	 */
	private String captReachDt ; 
	/**
	 * 产品名称 
	 */
	private String productName; 
	/**
	 * 申请份额 
	 */
	private String appVol; 
	/**
	 * 申请比例 
	 */
	private String appRatio;
	
	
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them, which is not the
	 * declaration order: appDtm comes seventh, after captReachDt. A new field must go in at the
	 * same position in both methods, or every later string lands in the wrong field.
	 */
	protected OnWayTradeFund(Parcel in) {
		fundCode = in.readString();
		fundAttr = in.readString();
		tradeAmt = in.readString();
		tradeVol = in.readString();
		busiType = in.readString();
		captReachDt = in.readString();
		appDtm = in.readString();
		productName = in.readString();
		appVol = in.readString();
		appRatio = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(fundCode);
		dest.writeString(fundAttr);
		dest.writeString(tradeAmt);
		dest.writeString(tradeVol);
		dest.writeString(busiType);
		dest.writeString(captReachDt);
		dest.writeString(appDtm);
		dest.writeString(productName);
		dest.writeString(appVol);
		dest.writeString(appRatio);
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * OnWayTradeFunds passes this to createTypedArrayList to rebuild each element of its lists.
	 */
	public static final Creator<OnWayTradeFund> CREATOR = new Creator<OnWayTradeFund>() {
		@Override
		public OnWayTradeFund createFromParcel(Parcel in) {
			return new OnWayTradeFund(in);
		}

		@Override
		public OnWayTradeFund[] newArray(int size) {
			return new OnWayTradeFund[size];
		}
	};

	/**
	 * @return the appDtm
	 */
	public String getAppDtm() {
		return appDtm;
	}
	/**
	 * @return the fundCode
	 */
	public String getFundCode() {
		return fundCode;
	}
	/**
	 * @return the fundAttr
	 */
	public String getFundAttr() {
		return fundAttr;
	}
	/**
	 * @return the tradeAmt
	 */
	public String getTradeAmt() {
		return tradeAmt;
	}
	/**
	 * @return the tradeVol
	 */
	public String getTradeVol() {
		return tradeVol;
	}
	/**
	 * @return the busiType
	 */
	public String getBusiType() {
		return busiType;
	}
	/**
	 * @return the captReachDt
	 */
	public String getCaptReachDt() {
		return captReachDt;
	}
	/**
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}
	/**
	 * @return the appVol
	 */
	public String getAppVol() {
		return appVol;
	}
	/**
	 * @return the appRatio
	 */
	public String getAppRatio() {
		return appRatio;
	}
	
	
	
	
}
