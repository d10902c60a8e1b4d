/*
 * Ranking data for ModuleRank: dataList holds the tabs, each RankList giving a tag name, a link
 * for the view-more footer and its own Rank entries.
 */
package com.evlavo.fund.choose;

import java.util.List;

public class RankListWrapper {

    public List<RankList> dataList;

    public static class RankList {

        public String name;

        public String urlLink;

        public List<Rank> dataList;
    }

    public static class Rank {
        /**
         * 基金代码
         */
        public String jjdm;
        /**
         * 基金简称
         */
        public String jjjc;
        /**
         * 涨跌幅
         */
        public String incomeValue;
        /**
         * 涨跌幅名称
         */
        public String incomeName;
    }
}
