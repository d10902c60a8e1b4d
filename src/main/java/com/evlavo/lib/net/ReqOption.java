package com.evlavo.lib.net;

/** A request's option ({@link ReqNetOpt}) under the name these callers use. */
public class ReqOption extends ReqNetOpt {

    public ReqOption(int reqType, String key, int handleType) {
        super(reqType, key, handleType);
    }
}
