/*
 * Response body whose resultList carries the items for the service grid.
 */
package com.evlavo.fund.init.home.service;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class MyServiceList extends AbsNormalBody {
    
    public List<MyServiceItem> resultList;
    
}
