package com.evlavo.lib.exception;

import com.evlavo.fund.net.error.WrapException;

import java.io.Serializable;

/** A request's error ({@link WrapException}) under the name these callers use. */
public class ReqException extends WrapException {

    public ReqException(String msg, Serializable ort, int flag) {
        super(msg, ort, flag);
    }
}
