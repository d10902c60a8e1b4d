/*
 * Sends the push-binding request with one static call. The call posts the push id, account number
 * and three device descriptors to a fixed protobuf endpoint, and the given listener receives the
 * parsed reply.
 */
package com.evlavo.fund.base.push;

import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * 推送绑定的网络请求
 * 
 */

public class PushBindRequest {
    private static final String BIND_PATH = "user/xingebind55.protobuf";

    /**
     * 推送绑定接口
     */
    public static void bindPush(String pushId, String hboneNo, String systemType, String pruductType, String channelType, int reqId, IReqNetFinished netFinished) {
        // HttpCaller takes the parameters as alternating name/value pairs, so each name must stay
        // directly before its value; no result is returned here.
        HttpCaller.getInstance().requestNormal(BIND_PATH, CommonProtos.Common.class, false, null, reqId, netFinished, "pushId", pushId, "hboneNo", hboneNo, "systemType", systemType, "pruductType", pruductType, "channelType",
                channelType);
    }
}
