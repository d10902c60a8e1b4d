/*
 * Stand-in for Tencent XGPush's operation callback (com.tencent.android.tpush, not served): the
 * answer to a register, bind or delete call of the stand-in XGPushManager.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
