package com.evlavo.lib.net;

/** A request's result ({@link ReqResult}) under the name these callers use. */
public class ResponseData<T> extends ReqResult<T> {

    public ResponseData(T reqOpt) {
        super(reqOpt);
    }
}
