/*
 * Sends each record with 0 as the int argument and an empty callback, so a failure of the report
 * itself goes unnoticed.
 */
package com.evlavo.fund.logupload.provider;

import com.evlavo.fund.logupload.UploadRequests;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * Reports through UploadRequests.reportError; the reply is not looked at.
 */
public class DefaultReporter implements LogReporter2 {

    @Override
    public void report(String testModule, String errorMsg, String errorCode, String exceptionType) {
        // The callback passed is empty, not null.
        UploadRequests.reportError(testModule, errorMsg, errorCode, exceptionType, 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> outData) {
            }
        });
    }
}
