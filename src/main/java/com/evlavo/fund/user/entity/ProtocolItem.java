/*
 * Represents one holding under a protocol: fund account, protocol number, fund code, held and
 * redeemable shares, plan id, protocol type and its description, a short fund name and a platform
 * flag. All ten values are strings, so shares and flags reach callers as raw text. It is built
 * through the public constructor and setters, or rebuilt from a Parcel. writeToParcel and the
 * parcel constructor list the fields in the same order.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProtocolItem implements Parcelable {
    private String fundTxAcctNo;//'理财帐号',
    private String protocalNo;//'协议号',
    private String fundShareClass;//'基金代码',
    /**
     * Share amounts are strings, so callers parse them and must handle null, which the parcel
     * round trip keeps as null.
     */
    private String balanceVol;//'持有份额',
    private String availVol;//'可赎份额',
    private String acctPlanId;//'理财计划ID',//这个字段，后面用来显示是智投，还是定投
    private String protocalType;//'协议类型 1-基金协议,2-定投计划,3-E点通协议,4-智投',
    private String fundTag;//'基金简称',
    private String licaiFlag;//'是否理财平台上基金 0:不是,1:是',
    private String protocalTypeDemo;//'协议类型描述',
  /**
   * Leaves every field null until the setters or the parcel constructor fill it.
   */
  public ProtocolItem(){
  }

  /**
   * licaiFlag has a getter but no setter, so only the parcel constructor assigns it.
   */
  public String getLicaiFlag() {
    return licaiFlag;
  }

  public String getFundTxAcctNo() {
    return fundTxAcctNo;
  }

  public void setFundTxAcctNo(String fundTxAcctNo) {
    this.fundTxAcctNo = fundTxAcctNo;
  }

  public String getProtocalNo() {
    return protocalNo;
  }

  public void setProtocalNo(String protocalNo) {
    this.protocalNo = protocalNo;
  }

  public String getFundShareClass() {
    return fundShareClass;
  }

  public void setFundShareClass(String fundShareClass) {
    this.fundShareClass = fundShareClass;
  }

  public String getBalanceVol() {
    return balanceVol;
  }

  public void setBalanceVol(String balanceVol) {
    this.balanceVol = balanceVol;
  }

  public String getAvailVol() {
    return availVol;
  }

  public void setAvailVol(String availVol) {
    this.availVol = availVol;
  }

  public String getAcctPlanId() {
    return acctPlanId;
  }

  public void setAcctPlanId(String acctPlanId) {
    this.acctPlanId = acctPlanId;
  }

  public String getProtocalType() {
    return protocalType;
  }

  public void setProtocalType(String protocalType) {
    this.protocalType = protocalType;
  }

  public String getFundTag() {
    return fundTag;
  }

  public void setFundTag(String fundTag) {
    this.fundTag = fundTag;
  }

  public String getProtocalTypeDemo() {
    return protocalTypeDemo;
  }

  public void setProtocalTypeDemo(String protocalTypeDemo) {
    this.protocalTypeDemo = protocalTypeDemo;
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.fundTxAcctNo);
    dest.writeString(this.protocalNo);
    dest.writeString(this.fundShareClass);
    dest.writeString(this.balanceVol);
    dest.writeString(this.availVol);
    dest.writeString(this.acctPlanId);
    dest.writeString(this.protocalType);
    dest.writeString(this.fundTag);
    // licaiFlag sits between fundTag and protocalTypeDemo in the parcel, and the reader follows
    // the same sequence.
    dest.writeString(this.licaiFlag);
    dest.writeString(this.protocalTypeDemo);
  }

  protected ProtocolItem(Parcel in) {
    this.fundTxAcctNo = in.readString();
    this.protocalNo = in.readString();
    this.fundShareClass = in.readString();
    this.balanceVol = in.readString();
    this.availVol = in.readString();
    this.acctPlanId = in.readString();
    this.protocalType = in.readString();
    this.fundTag = in.readString();
    this.licaiFlag = in.readString();
    this.protocalTypeDemo = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ProtocolItem> CREATOR = new Creator<ProtocolItem>() {
    @Override
    public ProtocolItem createFromParcel(Parcel source) {
      return new ProtocolItem(source);
    }

    @Override
    public ProtocolItem[] newArray(int size) {
      return new ProtocolItem[size];
    }
  };
}
