/*
 * Holds two string fields, filled by the two-argument constructor or left unset by the empty one.
 */
package com.evlavo.fund.newfund;

public class FundCategory {
    public String dm;
    public String mc;

    public FundCategory(String dm, String mc) {
        this.dm = dm;
        this.mc = mc;
    }

    public FundCategory() {
    }
}
