/*
 * Plain holder of two strings, kfsgsj and kfshsj, with no logic.
 */
package com.evlavo.fund.archive.mode;

/**
 * 申赎日期
 */

public class ApplyRedeemDate {

    public String kfsgsj;
    public String kfshsj;

}
