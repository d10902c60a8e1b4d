/*
 * Groups the fejz and sssj sections with a desh flag; isDesh is true only when desh equals "1".
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.lib.utils.StringUtils;

/**
 * 基金档案公告
 */
public class FundArchiveNotice {

    public String desh;
    public ShareTransformation fejz;
    public ApplyRedeemDate sssj;

    public boolean isDesh() {
        return StringUtils.equals(desh, "1");
    }

}
