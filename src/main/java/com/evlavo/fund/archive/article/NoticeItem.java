package com.evlavo.fund.archive.article;

/**
 * One notice row. ggrq is a yyyyMMdd date, jlzj is passed as the detail id, and url is relative to
 * the web base URL.
 */
public class NoticeItem {
    public String jlzj;
    public String ggrq;
    public String ggbt;
    public String url;
}
