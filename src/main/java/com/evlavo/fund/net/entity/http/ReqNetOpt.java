package com.evlavo.fund.net.entity.http;

/**
 * A request task that goes over the network.
 */
public class ReqNetOpt extends ReqOpt {

    public ReqNetOpt(int reqType, String tag, int handleType) {
        super(reqType, tag, handleType);
    }
}
