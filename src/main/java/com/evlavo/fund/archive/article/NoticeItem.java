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
    /** The notice's kind (the older notices page gives none). */
    public String type;

    public NoticeItem() {
    }

    /** A row as the older notices page makes it from the notices list. */
    public NoticeItem(String type, String ggbt, String ggrq, String jlzj, String url) {
        this.type = type;
        this.ggbt = ggbt;
        this.ggrq = ggrq;
        this.jlzj = jlzj;
        this.url = url;
    }

    /** The id its detail page takes (jlzj). */
    public String getId() {
        return jlzj;
    }

    public String getUrl() {
        return url;
    }
}
