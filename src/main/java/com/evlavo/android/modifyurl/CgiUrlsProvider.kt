/*
 * Hands out the CGI URL configuration held in CgiUrls.configBean as a no-argument function.
 */
package com.evlavo.android.modifyurl

import com.evlavo.h5.cgiconfig.CgiRequestMgr
import com.evlavo.h5.entity.CgiUrlsBean

object CgiUrlsProvider : () -> CgiUrlsBean {
    override fun invoke(): CgiUrlsBean {
        return CgiRequestMgr.getCgiConfigData()
    }
}
