/*
 * One group of service entries with its type. The no-argument constructor leaves items null, which
 * countItems treats as zero children.
 */
package com.evlavo.fund.init.home.service;

import java.util.List;

/**
 * 功能：服务的分组
 */
class ServiceGroup {
    public int groupType;
    public List<ItemService> items;

    public ServiceGroup(int groupType, List<ItemService> items) {
        this.groupType = groupType;
        this.items = items;
    }

    public ServiceGroup() {
    }
}
