/*
 * Data holder for the tzfg section: a list of rows, each with jsrq and five more string values;
 * its presence adds the last tab.
 */
package com.evlavo.fund.archive.basicinfo;

import java.util.List;

public class TzfgBean {

    /** 列表 */
    public List<DataListBean> dataList;

    public static class DataListBean {
        /** 日期 */
        public String jsrq;
        public String qstzz;
        public String hyjxtzz;
        public String hyldtzz;
        public String ggjytzz;
        public String ggjxtzz;
    }
}
