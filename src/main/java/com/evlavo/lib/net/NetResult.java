package com.evlavo.lib.net;

/** A request's result ({@link ReqResult}) under the name these callers use. */
public class NetResult<T> extends ReqResult<T> {

    public NetResult(T reqOpt) {
        super(reqOpt);
    }
}
