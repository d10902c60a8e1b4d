package com.evlavo.fund.logupload.callback;

import com.evlavo.fund.net.entity.http.ReqResult;

/** A page that records its requests' timing for the performance upload (AbsPagePerformanceFrag). */
public interface LogUploadCallback {
    void recordReqResult(ReqResult info);
}
