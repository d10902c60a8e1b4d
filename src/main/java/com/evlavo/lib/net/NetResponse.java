package com.evlavo.lib.net;

/** A request's result ({@link ReqResult}) under the name these callers use. */
public class NetResponse<T> extends ReqResult<T> {

    public NetResponse(T reqOpt) {
        super(reqOpt);
    }
}
