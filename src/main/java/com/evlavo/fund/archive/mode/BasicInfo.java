/*
 * Holds a fund's basic fields as strings and exposes yes/no checks that each compare one field
 * with a fixed code.
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 基本信息
 */


public class BasicInfo {

    public String jjdm;
    public String jjjc;
    public String jjzt;
    public String isjjbl;
    public String isShowValuation;
    public String hmtj;
    public String hmcpx;
    public String wzfl;
    public String wzflmc;
    public String fxz;
    public String discussionCount;
    public List<String> labelList;
    public String cnjy;
    public String fastRedeem;
    public String jzplfs;

    /**
     * Each check is true only for an exact match: "1" for isjjbl here and for isShowValuation,
     * hmtj and jzplfs below.
     */
    public boolean isHjb() {
        return StringUtils.equals("1", isjjbl);
    }

    /**
     * Matches lowercase "a" only, so "A" gives false.
     */
    public boolean isJjzt(){
        return StringUtils.equals("a",jjzt);
    }
    /**
     * 基金是否展示估值
     */
    public boolean isShowValuation(){
        return StringUtils.equals("1",isShowValuation);
    }

    public boolean isHmtj(){
        return StringUtils.equals("1",hmtj);
    }

    public boolean isJz(){
        return StringUtils.equals("1",jzplfs);
    }
}
