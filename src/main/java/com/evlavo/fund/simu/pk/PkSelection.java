/*
 * Keeps the picked PK funds in one static, insertion-ordered map that the package's classes share
 * process-wide.
 */
package com.evlavo.fund.simu.pk;

import com.evlavo.fund.base.entity.NetWorthBean;

import java.util.LinkedHashMap;

class PkSelection {

    /**
     * 保存已选的基金
     * LinkedHashMap，保证了集合中插入顺序和取出顺序一致
     * <key>jjdm</key>
     * <value>NetWorthBean</value>
     */
    static LinkedHashMap<String, NetWorthBean> selectedFunds = new LinkedHashMap<>();

}
