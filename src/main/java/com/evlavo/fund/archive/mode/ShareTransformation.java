/*
 * Holds two strings; isYuejie is true only when jjfs is exactly "02", so "2" does not match.
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.lib.utils.StringUtils;

/**
 * 份额折算
 */
public class ShareTransformation {

    public String jjfs;
    public String fjjr;

    /**
     * @return true 月结
     */
    public boolean isYuejie() {
        return StringUtils.equals(jjfs, "02");
    }
}
