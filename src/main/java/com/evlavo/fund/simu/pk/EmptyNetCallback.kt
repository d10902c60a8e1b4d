/*
 * Network completion callback whose handler does nothing with any result it receives.
 */
package com.evlavo.fund.simu.pk

import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished

object EmptyNetCallback : IReqNetFinished {
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {

    }
}
