package com.evlavo.lib.net;

import com.evlavo.fund.net.entity.http.ReqOpt;

/** A request's result ({@link com.evlavo.fund.net.entity.http.ReqResult}) under the library's name. */
public class ReqResult<T extends ReqOpt> extends com.evlavo.fund.net.entity.http.ReqResult<T> {

    public ReqResult(T reqOpt) {
        super(reqOpt);
    }
}
