/*
 * Holds ranking rows as a list of Achievement, each a set of plain string fields with no parsing
 * or checks.
 */
package com.evlavo.fund.archive.mode;

import java.util.List;

/**
 * 业绩排名情况
 */
public class AchievementList {

    public List<Achievement> dataList;

    public static class Achievement {

        public String rank;
        public String intervalDesc;
        public String totalRank;
        public String code;
        public String yield;
        public String averageIncrease;

    }
}
