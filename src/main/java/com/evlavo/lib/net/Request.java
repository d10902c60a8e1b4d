package com.evlavo.lib.net;

import com.evlavo.fund.net.entity.http.ReqOpt;

/** A request's result ({@link ReqResult}) under the name these callers use. */
public class Request<T extends ReqOpt> extends ReqResult<T> {

    public Request(T reqOpt) {
        super(reqOpt);
    }
}
