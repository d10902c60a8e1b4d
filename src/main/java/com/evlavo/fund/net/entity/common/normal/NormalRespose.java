package com.evlavo.fund.net.entity.common.normal;

import java.io.Serializable;

/**
 * A data-server reply of the {code, desc, body} form once read: its header and its body (the
 * raw JSON value, converted later).
 */
public class NormalRespose implements Serializable {

    private NormalHeaderInfo header;
    private Object body;

    public NormalHeaderInfo getHeader() {
        return header;
    }

    public void setHeader(NormalHeaderInfo header) {
        this.header = header;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
