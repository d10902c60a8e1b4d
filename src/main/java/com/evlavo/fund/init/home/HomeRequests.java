/*
 * Static wrappers over HttpCaller.requestNormal, each naming a server key, a response class, a
 * cache mode and a request id. Parameters are passed as alternating name and value arguments, and
 * the result goes to the given listener.
 */
package com.evlavo.fund.init.home;

import com.evlavo.fund.init.home.entity.AdLink;
import com.evlavo.fund.init.home.entity.AdListBody;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

public class HomeRequests {
    
    public static void requestPopupByKey(boolean showZsjjProd, String hboneNo, int requestId,
            IReqNetFinished listener) {
        // The popupkey value depends on the flag, and a null cache mode is passed.
        HttpCaller.getInstance().requestNormal("HOMEPAGE_POPUP60_MAIN", AdLink.class, false, null,
            requestId, listener, "popupkey", showZsjjProd ? "zsjj-jijin-popup" : "zsjj-sxy-popup",
            "hboneNo", hboneNo);
    }
    
    /**
     * 请求广告弹窗
     */
    public static void requestAdvertPopup(String userId, String popupKey,
            String imgWidth, String imgHeight,
            int requestId, IReqNetFinished listener) {
        // ONLY_REQUEST_NETWORK forces a network request for the popup list, and all four
        // parameters are sent exactly as given.
        HttpCaller.getInstance().requestNormal(
            "SIMU_V606_APPPOPUP",
            AdListBody.class,
            false,
            CacheMode.ONLY_REQUEST_NETWORK,
            requestId,
            listener,
            "hboneNo", userId,
            "popupkey", popupKey,
            "imageWidth", imgWidth,
            "imageHeight", imgHeight
        );
    }
}
