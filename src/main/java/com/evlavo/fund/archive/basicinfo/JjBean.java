/*
 * Plain data holder for the jj section: mostly string fields, plus the nested ZsBean and BbBean
 * groups held in zs and bb. Its presence adds the first tab, and VmBasicInfo.setJj also copies
 * wzflmc out as the category name.
 */
package com.evlavo.fund.archive.basicinfo;

/**
 * 基金概况, 基本信息界面
 */
public class JjBean {

    /** 基金代码 */
    public String jjdm;
    /** 基金名称 */
    public String jjmc;
    /** 基金风险 */
    public String jjfx;
    /** 基金风险名称 */
    public String jjfxmc;
    public String sfgm;
    public String jjglf;
    public String jjtgf;
    /** 基金状态 */
    public String jjzt;
    /** 托管银行 */
    public String tgyh;
    public String wzfl;
    public String clrq;
    public ZsBean zs;
    public BbBean bb;
    /** 最新规模 */
    public String zxgm;
    public String zxfe;
    public String xsfwf;
    public String wzflmc;

    public static class ZsBean {

        /** 跟踪指数 */
        public String gzzs;
        public String gzfs;
    }

    public static class BbBean {

        public String bbqsrq;
        public String bbjzrq;
        public String bbzqstr;
        public String sfbb;
    }
}
