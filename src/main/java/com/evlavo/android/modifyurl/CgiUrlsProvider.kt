/*
 * Hands out the CGI URL configuration held in CgiUrls.configBean as a no-argument function.
 */
package com.evlavo.android.modifyurl

import com.evlavo.android.hbcgi.urls.CgiUrls
import com.evlavo.android.hbcgi.urls.entity.CgiUrlsBean

object CgiUrlsProvider : () -> CgiUrlsBean {
    override fun invoke(): CgiUrlsBean {
        return CgiUrls.configBean
    }
}
