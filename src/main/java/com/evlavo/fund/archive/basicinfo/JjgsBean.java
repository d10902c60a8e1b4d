package com.evlavo.fund.archive.basicinfo;

import java.util.List;

/**
 * 基金公司
 */
public class JjgsBean {

    /** 经理人数 */
    public String jlsl;
    /** 基金公司名称 */
    public String jgmc;
    /** 机构代码 */
    public String jgdm;
    /** 成立日期 */
    public String clrq;
    /** 规模排名 */
    public String gmpm;
    /** 规模同类 */
    public String gmtl;
    /** 管理规模 */
    public String zgm;
    /** 基金数量 */
    public String jjsl;
    /** 数据列表 */
    public List<DataListBean> dataList;

    public static class DataListBean {
        /** 基金代码 */
        public String jjdm;
        /** 基金简称 */
        public String jjjc;
        public String wzfl;
        /** 基金分类名称 */
        public String wzflmc;
        /** 最近一年回报 */
        public String hb1n;
    }
}
