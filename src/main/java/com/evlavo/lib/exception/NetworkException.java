package com.evlavo.lib.exception;

import com.evlavo.fund.net.error.WrapException;

import java.io.Serializable;

/** A request that failed on the network. */
public class NetworkException extends ReqException {

    public NetworkException(String msg, Serializable ort) {
        super(msg, ort, WrapException.WRAP_FLAG_NETWORK);
    }
}
