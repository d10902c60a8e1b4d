/*
 * Request data for changing one fund's collection state, passed field by field to the collect
 * helper.
 */
package com.evlavo.fund.indexrank.entity;

/**
 * 添加/删除 收藏基金请求实体
 *
 */
public class CollectRequestEntity {
    public String fundCode;
    public String fundName;
    public String fundType;
    public int status;
}
