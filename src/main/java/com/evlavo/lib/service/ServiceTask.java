package com.evlavo.lib.service;

import com.evlavo.lib.net.ReqNetOpt;

/** A task for the app's global service (flags, argument, handle type), like a request option. */
public class ServiceTask extends ReqNetOpt {

    public ServiceTask(int flag, Object arg, int handleType) {
        super(flag, arg, handleType);
    }
}
