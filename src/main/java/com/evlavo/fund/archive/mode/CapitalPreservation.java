package com.evlavo.fund.archive.mode;

import com.evlavo.lib.utils.StringUtils;

/**
 * 保本
 */
public class CapitalPreservation {

    public String sfbb;
    public String bbqsrq;
    public String bbjzrq;
    public String bbzqstr;

    /**
     * 是否保本
     */
    public String returnSfbb() {
        // Returns "是" when sfbb equals "1" and "否" for any other value, including null.
        return StringUtils.equals(sfbb, "1") ? "是" : "否";
    }

}
