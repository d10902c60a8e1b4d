/*
 * Holds one investment plan's details as a Parcelable object, so the plan can be passed between
 * Android components, and it also extends AbsBody. Most values are strings, plus one boolean and a
 * list of PlanStatusInfo records; callers read and set them through plain accessors. The Parcel
 * constructor and writeToParcel move the fields through a Parcel in one fixed order, and CREATOR
 * uses that constructor to rebuild an instance. The defaults for planNt, planIsExist and scehOver
 * apply only to objects made with the no-arg constructor.
 */
package com.evlavo.fund.plan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class UpPlanInfo extends AbsBody implements Parcelable {

  /**
   * Amounts, counts, dates and codes are all kept as strings, with no parsing or checking here, so
   * any of them may be null.
   */
  private String planType;
  /**
   * Starts as "3" only with the no-arg constructor; the Parcel constructor overwrites it with
   * whatever was written, null included.
   */
  private String planNt = "3";
  private String planCycle;
  private String planTime;
  private String planMoney;
  private String planName;
  private String planId;
  private String bankName;
  private String bankCode;
  private String custBankId;
  private String scheStatus;
  //总实际申请额
  private String realAmount;
  //产品代码
  private String productCode;
  //产品名称
  private String productName;
  //支付方式
  private String payMode;
  //顺延标记
  private String deferFlag;
  //顺延项
  private String endurance;
  //下一次购买日期
  private String scheNextDate;
  //定投成功次数
  private String successTimes;
  //总投入
  private String totalAmount;
  //鸡汤消息内容
  private String chickenSoup;
  // 定投创建时间
  private String createTime;
  // 定投DESC
  private String schdeuleDesc;
  // 定投策略
  private String scheStrategy;
  //银行卡号
  private String bankAcct;

  //最终定投周期
  private String lastPeriods;
  //最终定投总次数
  private String totalSuccTimes;
  //计划结束方式
  private String scheEndSrc;
  //计划结束日期
  private String scheEndDate;
  //计划执行利率信息
  private String scheRate;

  /**
   * Defaults to true for a new object, but is replaced by the byte read from a Parcel.
   */
  private boolean planIsExist = true;
  // 风险等级
  private String ristLevel;
  // 本次定投金额
  private String lastPlanAmt;

  /**
   * Has no access modifier, so code in the same package can reach it without the accessors; it may
   * be null, and a null list goes through the Parcel as null.
   */
  List<PlanStatusInfo> scheRecords;
  // 计划是否已过期
  private String scehOver ="1";

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public String getScheStrategy() {
    return scheStrategy;
  }

  public void setScheStrategy(String scheStrategy) {
    this.scheStrategy = scheStrategy;
  }

  public String getBankName() {
    return bankName;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  public String getBankCode() {
    return bankCode;
  }

  public void setBankCode(String bankCode) {
    this.bankCode = bankCode;
  }

  public String getRealAmount() {
    return realAmount;
  }

  public void setRealAmount(String realAmount) {
    this.realAmount = realAmount;
  }

  public String getProductCode() {
    return productCode;
  }

  public void setProductCode(String productCode) {
    this.productCode = productCode;
  }

  public String getPayMode() {
    return payMode;
  }

  public void setPayMode(String payMode) {
    this.payMode = payMode;
  }

  public String getDeferFlag() {
    return deferFlag;
  }

  public void setDeferFlag(String deferFlag) {
    this.deferFlag = deferFlag;
  }

  public String getEndurance() {
    return endurance;
  }

  public void setEndurance(String endurance) {
    this.endurance = endurance;
  }

  public String getScheNextDate() {
    return scheNextDate;
  }

  public void setScheNextDate(String scheNextDate) {
    this.scheNextDate = scheNextDate;
  }

  public String getSuccessTimes() {
    return successTimes;
  }

  public void setSuccessTimes(String successTimes) {
    this.successTimes = successTimes;
  }

  public String getTotalAmount() {
    return totalAmount;
  }

  public void setTotalAmount(String totalAmount) {
    this.totalAmount = totalAmount;
  }

  public String getChickenSoup() {
    return chickenSoup;
  }

  public void setChickenSoup(String chickenSoup) {
    this.chickenSoup = chickenSoup;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getSchdeuleDesc() {
    return schdeuleDesc;
  }

  public void setSchdeuleDesc(String schdeuleDesc) {
    this.schdeuleDesc = schdeuleDesc;
  }

  public String getBankAcct() {
    return bankAcct;
  }

  public void setBankAcct(String bankAcct) {
    this.bankAcct = bankAcct;
  }

  /**
   * Leaves every field null except the three that have defaults.
   */
  public UpPlanInfo() {
  }


  public List<PlanStatusInfo> getScheRecords() {
    return scheRecords;
  }

  public void setScheRecords(List<PlanStatusInfo> scheRecords) {
    this.scheRecords = scheRecords;
  }


  public String getRistLevel() {
    return ristLevel;
  }

  public void setRistLevel(String ristLevel) {
    this.ristLevel = ristLevel;
  }

  /**
   * lastPlanAmt through scheRate have getters only; within this class the Parcel constructor is
   * the only code that assigns them.
   */
  public String getLastPlanAmt() {
    return lastPlanAmt;
  }

  public String getLastPeriods() {
    return lastPeriods;
  }

  public String getTotalSuccTimes() {
    return totalSuccTimes;
  }

  public String getScheEndSrc() {
    return scheEndSrc;
  }

  public String getScheEndDate() {
    return scheEndDate;
  }

  public String getScheRate() {
    return scheRate;
  }

  public String getScheStatus() {
    return scheStatus;
  }

  public void setScheStatus(String scheStatus) {
    this.scheStatus = scheStatus;
  }

  public String getCustBankId() {
    return custBankId;
  }

  public void setCustBankId(String custBankId) {
    this.custBankId = custBankId;
  }

  public String getPlanId() {
    return planId;
  }

  public void setPlanId(String planId) {
    this.planId = planId;
  }

  public String getPlanName() {
    return planName;
  }

  public void setPlanName(String planName) {
    this.planName = planName;
  }

  public String getPlanMoney() {
    return planMoney;
  }

  public void setPlanMoney(String planMoney) {
    this.planMoney = planMoney;
  }

  public String getPlanType() {
    return planType;
  }

  public void setPlanType(String planType) {
    this.planType = planType;
  }

  public String getPlanNt() {

    return planNt;
  }

  public void setPlanNt(String planNt) {
    this.planNt = planNt;
  }

  public String getPlanCycle() {
    return planCycle;
  }

  public void setPlanCycle(String planCycle) {
    this.planCycle = planCycle;
  }

  public String getPlanTime() {
    return planTime;
  }

  public void setPlanTime(String planTime) {
    this.planTime = planTime;
  }

  public boolean isPlanIsExist() {
    return planIsExist;
  }

  public void setPlanIsExist(boolean planIsExist) {
    this.planIsExist = planIsExist;
  }

  public String getScehOver() {
    return scehOver;
  }

  public void setScehOver(String scehOver) {
    this.scehOver = scehOver;
  }

  @Override
  public String toString() {
    // Leaves out lastPlanAmt, lastPeriods, totalSuccTimes, scheEndSrc, scheEndDate and scheRate,
    // so these never appear in the printed text.
    return "UpPlanInfo{" +
      "planType='" + planType + '\'' +
      ", planNt='" + planNt + '\'' +
      ", planCycle='" + planCycle + '\'' +
      ", planTime='" + planTime + '\'' +
      ", planMoney='" + planMoney + '\'' +
      ", planName='" + planName + '\'' +
      ", planId='" + planId + '\'' +
      ", bankName='" + bankName + '\'' +
      ", bankCode='" + bankCode + '\'' +
      ", custBankId='" + custBankId + '\'' +
      ", scheStatus='" + scheStatus + '\'' +
      ", realAmount='" + realAmount + '\'' +
      ", productCode='" + productCode + '\'' +
      ", productName='" + productName + '\'' +
      ", payMode='" + payMode + '\'' +
      ", deferFlag='" + deferFlag + '\'' +
      ", endurance='" + endurance + '\'' +
      ", scheNextDate='" + scheNextDate + '\'' +
      ", successTimes='" + successTimes + '\'' +
      ", totalAmount='" + totalAmount + '\'' +
      ", chickenSoup='" + chickenSoup + '\'' +
      ", createTime='" + createTime + '\'' +
      ", schdeuleDesc='" + schdeuleDesc + '\'' +
      ", scheStrategy='" + scheStrategy + '\'' +
      ", bankAcct='" + bankAcct + '\'' +
      ", planIsExist=" + planIsExist +
      ", scheRecords=" + scheRecords +
      ", scehOver='" + scehOver + '\'' +
      ", ristLevel='" + ristLevel + '\'' +
      '}';
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them; a Parcel carries no field
   * names, so adding, removing or moving one read without the matching write shifts every later
   * value into the wrong field.
   */
  protected UpPlanInfo(Parcel in) {
    planType = in.readString();
    planNt = in.readString();
    planCycle = in.readString();
    planTime = in.readString();
    planMoney = in.readString();
    planName = in.readString();
    planId = in.readString();
    bankName = in.readString();
    bankCode = in.readString();
    custBankId = in.readString();
    scheStatus = in.readString();
    realAmount = in.readString();
    productCode = in.readString();
    productName = in.readString();
    payMode = in.readString();
    deferFlag = in.readString();
    endurance = in.readString();
    scheNextDate = in.readString();
    successTimes = in.readString();
    totalAmount = in.readString();
    chickenSoup = in.readString();
    createTime = in.readString();
    schdeuleDesc = in.readString();
    scheStrategy = in.readString();
    bankAcct = in.readString();
    // Turns the byte written at writeToParcel back into a boolean: 1 becomes true and 0 becomes
    // false.
    planIsExist = in.readByte() != 0;
    ristLevel = in.readString();
    lastPlanAmt = in.readString();
    lastPeriods = in.readString();
    totalSuccTimes = in.readString();
    scheEndSrc = in.readString();
    scheEndDate = in.readString();
    scheRate = in.readString();
    // Rebuilds each element with PlanStatusInfo.CREATOR; a list written as null is read back as
    // null rather than as an empty list.
    scheRecords = in.createTypedArrayList(PlanStatusInfo.CREATOR);
    scehOver = in.readString();
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the parcelled values is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(planType);
    dest.writeString(planNt);
    dest.writeString(planCycle);
    dest.writeString(planTime);
    dest.writeString(planMoney);
    dest.writeString(planName);
    dest.writeString(planId);
    dest.writeString(bankName);
    dest.writeString(bankCode);
    dest.writeString(custBankId);
    dest.writeString(scheStatus);
    dest.writeString(realAmount);
    dest.writeString(productCode);
    dest.writeString(productName);
    dest.writeString(payMode);
    dest.writeString(deferFlag);
    dest.writeString(endurance);
    dest.writeString(scheNextDate);
    dest.writeString(successTimes);
    dest.writeString(totalAmount);
    dest.writeString(chickenSoup);
    dest.writeString(createTime);
    dest.writeString(schdeuleDesc);
    dest.writeString(scheStrategy);
    dest.writeString(bankAcct);
    // A Parcel here has no boolean write, so the flag is stored as one byte, 1 or 0.
    dest.writeByte((byte) (planIsExist ? 1 : 0));
    dest.writeString(ristLevel);
    dest.writeString(lastPlanAmt);
    dest.writeString(lastPeriods);
    dest.writeString(totalSuccTimes);
    dest.writeString(scheEndSrc);
    dest.writeString(scheEndDate);
    dest.writeString(scheRate);
    // Writes each record through its own writeToParcel, so PlanStatusInfo must keep its read and
    // write orders in step as well.
    dest.writeTypedList(scheRecords);
    dest.writeString(scehOver);
  }

  /**
   * Android looks up this public static CREATOR field when it unparcels the type; newArray returns
   * an array filled with nulls.
   */
  public static final Creator<UpPlanInfo> CREATOR = new Creator<UpPlanInfo>() {
    @Override
    public UpPlanInfo createFromParcel(Parcel in) {
      return new UpPlanInfo(in);
    }

    @Override
    public UpPlanInfo[] newArray(int size) {
      return new UpPlanInfo[size];
    }
  };
}
