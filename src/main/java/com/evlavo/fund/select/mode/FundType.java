/*
 * Holds dm and mc plus a list of Condition groups; the no-argument constructor leaves all three
 * null.
 */
package com.evlavo.fund.select.mode;

import java.util.List;

public class FundType {
    public String dm;
    public String mc;
    public List<Condition> dataList;


    public FundType(String dm, String mc) {
        this.dm = dm;
        this.mc = mc;
    }

    public FundType() {
    }
}
