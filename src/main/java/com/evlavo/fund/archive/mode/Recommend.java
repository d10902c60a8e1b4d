/*
 * Holds a recommendation's strings and labels; isCustom() shares its name with the field and is
 * true only when that field equals "1".
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 基金移动端推荐
 */
public class Recommend{

    public String name;
    public String isCustom;
    public List<String> labelList;
    public String incomeValue;
    public String incomeName;
    public String recommendReason;
    public String urlLink;

    public boolean isCustom() {
        return StringUtils.equals("1", isCustom);
    }
}
