/*
 * Steps of a card-bind flow: start the request, take network replies through the inherited
 * listener, then end with a result, an auth result or a failure.
 */
package com.evlavo.fund.user.bind;

import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * 绑卡回调接口
 */
public interface BindCallback extends IReqNetFinished {

    void startRequest();

    /**
     * 完成流程
     */
    void onResult(boolean isNet, String msg, boolean authPass);

    /**
     * 结束流程
     */
    void onResultWithAuth(boolean isNet, boolean isAuth, String msg);

    /**
     * 请求失败
     */
    void onFailed(boolean isNet, String msg, boolean isAuth);

}
