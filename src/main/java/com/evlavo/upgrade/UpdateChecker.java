/*
 * Requests the host distribution from the network only, never from the cache. When the reply
 * arrives, the response payload is replaced with an UpDateInfo holding the update flag, download
 * URL and description. The same result object is then passed on to the caller's callback.
 */
package com.evlavo.upgrade;

import com.evlavo.fund.base.proto.HostDistributionProtos;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

/**
 * 检查更新: asks the host distribution (whose public parameters carry the app version) and answers
 * the caller with its update fields as an UpDateInfo ("0" normal update, "1" forced, "2" none).
 */
public class UpdateChecker {

    public static void check(int handType, final IReqNetFinished callback) {
        HttpCaller.getInstance().requestNormal("MAIN_HOSTDISTRIBUTION", HostDistributionProtos.HostDistribution.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        // Any other payload, such as one left null by a failed request, reaches
                        // the caller unchanged, so the callback must check mData's type before
                        // using it.
                        if (result.mData instanceof HostDistributionProtos.HostDistribution) {
                            HostDistributionProtos.HostDistribution distribution = (HostDistributionProtos.HostDistribution) result.mData;
                            UpDateInfo info = new UpDateInfo();
                            info.setVersionNeedUpdate(distribution.getVersionNeedUpdate());
                            info.setUpdateUrl(distribution.getUpdateUrl());
                            info.setUpdateDesc(distribution.getUpdateDesc());
                            // The result object is reused, so the caller sees the request's other
                            // fields as the request left them.
                            result.mData = info;
                        }
                        // The callback runs in both cases, so the caller always hears back once
                        // per reply.
                        callback.onReqNetFinished(result);
                    }
                });
    }
}
