package com.evlavo.fund.net.entity.common;

import java.io.Serializable;

/**
 * A trade reply once read: its header and its body (the raw JSON value, converted later).
 */
public class RespondExpress implements Serializable {

    private HeaderInfo header;
    private Object body;

    public HeaderInfo getHeader() {
        return header;
    }

    public void setHeader(HeaderInfo header) {
        this.header = header;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
