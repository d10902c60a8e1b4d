/*
 * Holds a content entry's strings; isPic is true only when pic equals "1".
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.lib.utils.StringUtils;

/**
 * 观点内容
 */
public class Content {

    public String pic;
    public String urlPic;
    public String content;
    public String urlLink;
    public String updateDate;

    public boolean isPic() {
        return StringUtils.equals(pic, "1");
    }
}
