/*
 * Holds a list of Index entries, each with a fund code, a short name, and a change value and
 * label, all kept as strings.
 */
package com.evlavo.fund.choose;

import java.util.List;

public class IndexList {

    public List<Index> dataList;

    public static class Index {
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
