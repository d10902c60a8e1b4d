package com.evlavo.lib.net;

/** A request's result ({@link ReqResult}) under the name these callers use. */
public class Request<T> extends ReqResult<T> {

    public Request(T reqOpt) {
        super(reqOpt);
    }
}
