/*
 * Groups the shared filter options: the jgdmList company list, several ConditionItem lists and an
 * AchievementBean under yjpm; toString prints every group.
 */
package com.evlavo.fund.select.mode;

import java.util.List;

public class CommonCondition {
    public List<FundCompany> jgdmList;
    public List<ConditionItem> clnxList;
    public List<ConditionItem> jjgmList;
    public AchievementBean yjpm;
    public List<ConditionItem> qgjeList;
    public List<ConditionItem> flzkList;

    @Override
    public String toString() {
        return "CommonCondition{" +
                "jgdmList=" + jgdmList +
                ", clnxList=" + clnxList +
                ", jjgmList=" + jjgmList +
                ", yjpm=" + yjpm +
                ", qgjeList=" + qgjeList +
                ", flzkList=" + flzkList +
                '}';
    }
}
