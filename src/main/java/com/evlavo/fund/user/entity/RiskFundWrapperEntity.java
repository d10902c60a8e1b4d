/*
 * Pairs a group name with a list of RiskFundResultEntity.FundEntity items. It also offers three
 * static checks that tell which of three fixed labels a name matches.
 */
package com.evlavo.fund.user.entity;

import com.evlavo.lib.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class RiskFundWrapperEntity implements Serializable {

    public static final String FUNDNAME_LABEL="公募单基金";
    public static final String GROUPNAME_LABEL="公募组合";
    public static final String SMNAME_LABEL="私募基金";

    /**
     * Each check is an exact match through StringUtils.isEqual against one label constant, so a
     * name worded any other way matches none of them.
     */
    public static boolean isFund(String name){
        return StringUtils.isEqual(FUNDNAME_LABEL,name);
    }
    public static boolean isGroup(String name){
        return StringUtils.isEqual(GROUPNAME_LABEL,name);
    }
    public static boolean isSm(String name){
        return StringUtils.isEqual(SMNAME_LABEL,name);
    }

    String groupName;

    List<RiskFundResultEntity.FundEntity> list;


    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getList.
     */
    public RiskFundWrapperEntity(String groupName, List<RiskFundResultEntity.FundEntity> list) {
        this.groupName = groupName;
        this.list = list;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<RiskFundResultEntity.FundEntity> getList() {
        return list;
    }

    public void setList(List<RiskFundResultEntity.FundEntity> list) {
        this.list = list;
    }
}
