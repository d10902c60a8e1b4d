package com.evlavo.lib.net;

import com.evlavo.fund.net.entity.http.ReqOpt;

/** A request's result ({@link ReqResult}) under the name these callers use. */
public class ResponseData<T extends ReqOpt> extends ReqResult<T> {

    public ResponseData(T reqOpt) {
        super(reqOpt);
    }
}
