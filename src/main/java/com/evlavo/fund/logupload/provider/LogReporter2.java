package com.evlavo.fund.logupload.provider;

/**
 * 异常上报: sends one error record (module, message, code, type) to the report endpoint.
 */
public interface LogReporter2 {

    void report(String testModule, String errorMsg, String errorCode, String exceptionType);

    /** Kinds of caught error; the code gives them no values, so each carries its own name. */
    enum AppCatchType {
        UNKNOWN, APPCATCH, APPBLOCK, H5;

        public String getValue() {
            return name();
        }
    }
}
