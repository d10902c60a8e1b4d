/*
 * Holds the sdt string. isSdt is true only when sdt equals "1", so "0" gives false.
 */
package com.evlavo.fund.entity;

import com.evlavo.lib.utils.StringUtils;

public class SPPlanCmdModel {

    public String sdt;

    /**
     * 检测结果：“1”表示计划已经存在
     */
    public boolean isSdt() {
        return StringUtils.isEqual("1", sdt);
    }
}
