/*
 * Parcelable holder for a plan's id, cycle, time, money and description strings. There are no
 * setters and the only constructor reads a Parcel, so in the shown code the fields are filled only
 * from a Parcel and are read through getters.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RobotPlanBean implements Parcelable {


    private String planId;              //定投计划编号
    private String planCycle;           //定投周期
    private String planTime;            //定投时间
    /**
     * planMoney is a String, so parse it before any arithmetic.
     */
    private String planMoney;           //定投金额
    private String schdeuleDesc;        //周期文字描述

    /**
     * Reads the five strings in the order writeToParcel writes them. Changing one side alone
     * shifts values into the wrong fields.
     */
    protected RobotPlanBean(Parcel in) {
        this.planId = in.readString();
        this.planCycle = in.readString();
        this.planTime = in.readString();
        this.planMoney = in.readString();
        this.schdeuleDesc = in.readString();
    }

    public static final Creator<RobotPlanBean> CREATOR = new Creator<RobotPlanBean>() {
        @Override
        public RobotPlanBean createFromParcel(Parcel in) {
            return new RobotPlanBean(in);
        }

        @Override
        public RobotPlanBean[] newArray(int size) {
            return new RobotPlanBean[size];
        }
    };

    public String getPlanId() {
        return planId;
    }

    public String getPlanCycle() {
        return planCycle;
    }

    public String getPlanTime() {
        return planTime;
    }

    public String getPlanMoney() {
        return planMoney;
    }

    public String getSchdeuleDesc() {
        return schdeuleDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planId);
        dest.writeString(planCycle);
        dest.writeString(planTime);
        dest.writeString(planMoney);
        dest.writeString(schdeuleDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
