package com.evlavo.lib.net;

import java.io.Serializable;

/**
 * What a request is for: flags, an argument (a user id, a tag, a number) and the handle type that
 * tells the receiver of the result which request it was. The result carries it back as mReqOpt.
 */
public class ReqNetOpt implements Serializable {
    private int mFlag;
    private Object mArg;
    private int mHandleType;
    private Object mExtraObj;

    public ReqNetOpt(int flag, Object arg, int handleType) {
        mFlag = flag;
        mArg = arg;
        mHandleType = handleType;
    }

    public int getHandleType() {
        return mHandleType;
    }

    public void setHandleType(int handleType) {
        mHandleType = handleType;
    }

    public int getFlag() {
        return mFlag;
    }

    /** True when every bit of flag is set. */
    public boolean hasFlag(int flag) {
        return (mFlag & flag) == flag;
    }

    public void addFlag(int flag) {
        mFlag |= flag;
    }

    /** The argument as a key (a user id, a caller's tag); null when there is none. */
    public String getKey() {
        return mArg == null ? null : String.valueOf(mArg);
    }

    /** The request id: the first constructor value, which also holds the flags. */
    public int getReqId() {
        return mFlag;
    }

    public Object getArgObj() {
        return mArg;
    }

    /** The argument as an int: a number's value, a numeric string parsed, else 0. */
    public int getArgInt() {
        if (mArg instanceof Number) {
            return ((Number) mArg).intValue();
        }
        if (mArg instanceof String) {
            try {
                return Integer.parseInt(((String) mArg).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public Object getExtraObj() {
        return mExtraObj;
    }

    public void setExtraObj(Object extraObj) {
        mExtraObj = extraObj;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{handleType=" + mHandleType + ", flag=" + mFlag + ", arg=" + mArg + "}";
    }
}
