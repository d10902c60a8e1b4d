/*
 * Plain holder of two strings, jjdm and jjjc, with no logic.
 */
package com.evlavo.fund.archive.mode;

/**
 * 联接基金
 */
public class FeederFund {

    public String jjdm;
    public String jjjc;
}
