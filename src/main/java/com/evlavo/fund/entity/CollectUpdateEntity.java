/*
 * Pairs a fund code with an int status given to its constructor.
 */
package com.evlavo.fund.entity;

public class CollectUpdateEntity {
    public String fundCode;//基金代码
    public int status;

    public CollectUpdateEntity(String fundCodes, int isGlPb) {
        fundCode=fundCodes;
        status=isGlPb;
    }

    public CollectUpdateEntity() {
    }
}
