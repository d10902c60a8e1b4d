/*
 * Loads rain-glass data when onResult fires. It shows loading, then sends the request with this
 * presenter as the callback. When the response arrives, a successful non-null result is passed to
 * the view. Loading is hidden for every response with the matching handle type, whether it
 * succeeded or not.
 */
package com.evlavo.fund.simu.security

import android.os.Bundle
import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.RainGlassData

class RainGlassPresenter : BasePresenterImpl<RainGlassContract.RainGlassView>(), IReqNetFinished, RainGlassContract.ResultCallback {
    override fun onResult(bundle: Bundle?) {
        isReady()
    }


    companion object {
        private const val REQ_HANDLE_TYPE = 1
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Responses that arrive after the host activity is gone or finishing are dropped without
        // touching the view.
        if (view.getHostActivity() == null || view.getHostActivity().isFinishing) {
            return
        }

        if (result.mReqOpt.handleType == REQ_HANDLE_TYPE) {
            if (result.isSuccess && result.mData != null) {
                view.showRainGlass(result.mData as RainGlassData)
            }
            view.hideLoading()
        }
    }

    private fun isReady() {
        view.showLoading()
        SimuRequests.getRainGlass("1", "1", "0", REQ_HANDLE_TYPE, this)
    }

}
