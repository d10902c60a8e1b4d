/*
 * Plain data holder for the cc section: two HeavyHoldList values and five lists of rows. The
 * presenter stores it in VmBasicInfo through setCc.
 */
package com.evlavo.fund.archive.basicinfo;

import com.evlavo.fund.archive.mode.HeavyHoldList;

import java.util.List;

public class CcBean {

    public HeavyHoldList zcjj;
    public HeavyHoldList zcgp;

    public List<GpcfListBean> gpcfList;
    public List<ZqcfListBean> zqcfList;

    /** 基金规模的季度变动 */
    public List<GmListBean> gmList;
    public List<TzqyListBean> tzqyList;
    public List<ZcpzListBean> zcpzList;

    /**
     * The four mc/zb row types have the same two string fields but are kept as separate classes.
     */
    public static class TzqyListBean {
        public String mc;
        public String zb;
    }

    public static class ZqcfListBean {
        public String mc;
        public String zb;
    }

    public static class GpcfListBean {
        public String mc;
        public String zb;
    }

    public static class ZcpzListBean {
        public String mc;
        public String zb;
    }

    public static class GmListBean {
        /** 季度时间 */
        public String seasonTime;
        /** 季度规模 */
        public String seasonValue;
    }
}
