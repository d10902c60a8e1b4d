/*
 * Top-level filter response: a list of FundType entries plus the shared CommonCondition under
 * main; toString prints both.
 */
package com.evlavo.fund.select.mode;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class FundSelectConditions extends AbsNormalBody {
    public List<FundType> typeList;
    public CommonCondition  main;

    @Override
    public String toString() {
        return "FundSelectConditions{" +
                "typeList=" + typeList +
                ", main=" + main +
                '}';
    }
}
