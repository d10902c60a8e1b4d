package com.evlavo.lib.net;

import com.evlavo.fund.net.entity.http.ReqOpt;

/**
 * What a request is for ({@link ReqOpt}: request type, key, handle type, flags and arguments) under
 * the library's name; the result carries it back as mReqOpt.
 */
public class ReqNetOpt extends ReqOpt {

    public ReqNetOpt(int reqType, String key, int handleType) {
        super(reqType, key, handleType);
    }

    /** The key (a user id, a caller's tag), as these callers name it. */
    public String getKey() {
        return getTag();
    }

    /** The request type, as these callers name it. */
    public int getReqId() {
        return getReqType();
    }
}
