/*
 * Income row for one fund: its name, an income string and a transient showIncome flag that Java
 * serialization skips and that starts true.
 */
package com.evlavo.fund.hold.combination.history;

public class FundHoldIncome {
    public String fundName;// 基金名称
    public String income;
    public transient boolean showIncome = true;// 是否显示金额

    @Override
    public String toString() {
        return "FundHoldIncome{" +
                "fundName='" + fundName + '\'' +
                ", income='" + income + '\'' +
                ", showIncome='" + showIncome + '\'' +
                '}';
    }
}
