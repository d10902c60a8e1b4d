package com.evlavo.lib.service;

import com.evlavo.lib.net.ReqNetOpt;

/** A task for the app's global service: a request option (type, key, handle type). */
public class ServiceTask extends ReqNetOpt {

    public ServiceTask(int reqType, String key, int handleType) {
        super(reqType, key, handleType);
    }
}
