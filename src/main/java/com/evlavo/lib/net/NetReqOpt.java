package com.evlavo.lib.net;

/** A request's option ({@link ReqNetOpt}) under the name these callers use. */
public class NetReqOpt extends ReqNetOpt {

    public NetReqOpt(int reqType, String key, int handleType) {
        super(reqType, key, handleType);
    }
}
