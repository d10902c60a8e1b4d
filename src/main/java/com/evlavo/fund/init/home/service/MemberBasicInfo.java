/*
 * Response body with a member's basic counts: invites, haodou, medals, level and coupons. Every
 * one is held as a string as received, so any numeric check has to parse it first.
 */
package com.evlavo.fund.init.home.service;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 功能：用户基本信息
 */
public class MemberBasicInfo extends AbsBody {

    /**
     * 功能：邀请数量
     */
    public String inviteNumber;
    /**
     * 功能：好豆数
     */
    public String haodou;
    /**
     * 功能：勋章数量
     */
    public String medalNumber;
    /**
     * 功能：等级
     */
    public String levelNo;
    /**
     * 功能：优惠券数量
     */
    public String couponNumber;

    @Override
    public String toString() {
        return "MemberBasicInfo{" +
                "inviteNumber='" + inviteNumber + '\'' +
                ", haodou='" + haodou + '\'' +
                ", medalNumber='" + medalNumber + '\'' +
                ", levelNo='" + levelNo + '\'' +
                ", couponNumber='" + couponNumber + '\'' +
                '}';
    }
}
