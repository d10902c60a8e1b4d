package com.evlavo.lib.net;

/** A request's option ({@link ReqNetOpt}) under the name these callers use. */
public class RequestOption extends ReqNetOpt {

    public RequestOption(int reqType, String key, int handleType) {
        super(reqType, key, handleType);
    }
}
