/*
 * Holds a list of fund manager ids and an int index with getters and setters; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.evlavo.fund.entity;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 基金经理数据
 */
@Keep
public class CmdGmFundManagerInfo {

    private List<String> managerIDs;
    private int managerIndex;

    public List<String> getManagerIDs() {
        return managerIDs;
    }

    public int getManagerIndex() {
        return managerIndex;
    }

    public void setManagerIDs(List<String> managerIDs) {
        this.managerIDs = managerIDs;
    }

    public void setManagerIndex(int managerIndex) {
        this.managerIndex = managerIndex;
    }
}
