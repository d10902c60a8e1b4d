/*
 * Holds a response code and status, filled only by deserialization since it has no setters.
 */
package com.evlavo.fund.logupload.report;

import java.io.Serializable;

public class ResponseStatus implements Serializable {

    private String code;
    private String status;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

}
