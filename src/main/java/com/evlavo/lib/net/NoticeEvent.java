package com.evlavo.lib.net;

/** A request's option ({@link ReqNetOpt}) under the name these callers use. */
public class NoticeEvent extends ReqNetOpt {

    public NoticeEvent(int reqType, String key, int handleType) {
        super(reqType, key, handleType);
    }
}
