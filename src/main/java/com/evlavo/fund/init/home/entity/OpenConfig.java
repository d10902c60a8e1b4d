/*
 * Holds an on/off flag and an address, and is Serializable so it can be stored or passed as a
 * whole.
 */
package com.evlavo.fund.init.home.entity;

import com.evlavo.lib.utils.StringUtils;

import java.io.Serializable;

public class OpenConfig implements Serializable {

    /**
     * 1：启用
     */
    private static final String IS_OPEN = "1";


    private String isopen;


    private String url;

    /**
     * Tests the passed value, not the isopen field. "1" gives true, and any other string gives
     * false.
     */
    public boolean isOpen(String isopen){
        return StringUtils.equals(isopen,IS_OPEN);
    }

    public String getIsopen() {
        return isopen;
    }


    public String getUrl() {
        return url;
    }
}
