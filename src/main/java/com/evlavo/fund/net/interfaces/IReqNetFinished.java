/*
 * Callback called when a network request finishes, receiving its outcome as a ReqResult over
 * ReqNetOpt.
 */
package com.evlavo.fund.net.interfaces;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;

/**
 *    描述:请求完成
 */
public interface IReqNetFinished {

    void onReqNetFinished(ReqResult<ReqNetOpt> res);

}
