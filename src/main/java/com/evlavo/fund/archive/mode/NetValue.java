/*
 * Holds a date and two label/view string pairs with no logic.
 */
package com.evlavo.fund.archive.mode;

/**
 * 净值
 */
public class NetValue {

    public String sjrq;
    public String label1;
    public String view1;
    public String label2;
    public String view2;

}
