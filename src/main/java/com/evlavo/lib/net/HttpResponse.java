package com.evlavo.lib.net;

/** A request's result ({@link ReqResult}) under the name these callers use. */
public class HttpResponse<T> extends ReqResult<T> {

    public HttpResponse(T reqOpt) {
        super(reqOpt);
    }
}
