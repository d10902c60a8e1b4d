package com.evlavo.fund.base.entity;

import java.io.Serializable;

/**
 * One feature of the gray (staged) release list: its key and its status for this user.
 */
public class GrayFunctionBean implements Serializable {

    private String key;
    private String status;

    public String getKey() {
        return key;
    }

    public String getStatus() {
        return status;
    }
}
