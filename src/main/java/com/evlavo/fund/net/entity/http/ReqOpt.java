package com.evlavo.fund.net.entity.http;

import java.io.Serializable;

/**
 * Describes one request task: its kind (reqType), a tag and the handle type that tells the
 * caller's callback which request finished; flags and an argument travel with it.
 */
public class ReqOpt implements Serializable {

    public int reqType;
    public String tag;
    public int handleType;
    private int flag;
    private int argInt;
    private Object argObj;

    public ReqOpt(int reqType, String tag, int handleType) {
        this.reqType = reqType;
        this.tag = tag;
        this.handleType = handleType;
    }

    public int getHandleType() {
        return handleType;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public String getTag() {
        return tag;
    }

    public int getReqType() {
        return reqType;
    }

    /** The tag under the name the service handlers read it by (a user id, an account number, ...). */
    public String getKey() {
        return tag;
    }

    /** The first constructor argument under the name the service handlers read it by. */
    public int getReqId() {
        return reqType;
    }

    public void addFlag(int f) {
        flag |= f;
    }

    public boolean hasFlag(int f) {
        return (flag & f) == f;
    }

    public int getArgInt() {
        return argInt;
    }

    public void setArgInt(int argInt) {
        this.argInt = argInt;
    }

    public Object getArgObj() {
        return argObj;
    }

    public void setArgObj(Object argObj) {
        this.argObj = argObj;
    }
}
