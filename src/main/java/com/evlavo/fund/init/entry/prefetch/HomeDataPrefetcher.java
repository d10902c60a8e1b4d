/*
 * Reads two cached responses from UserDataCache and copies each non-null result into the in-memory
 * CacheStore under a fixed key. The request URL for each is looked up by config key through
 * CgiRequestMgr. Both reads run inside one Completable action, which is scheduled with the shared
 * io/main transformer and subscribed with no callbacks.
 */
package com.evlavo.fund.init.entry.prefetch;

import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.main.model.HomeFund;
import com.evlavo.fund.simu.entity.SmHome;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

@SuppressWarnings("ALL") public class HomeDataPrefetcher implements Prefetcher {

    @Override public void prefetch() {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                Object o = UserDataCache.getInstance().getByUrl(requestUrl("MAIN_V716Z_HOMEPAGEFUND"), HomeFund.class);
                // A missing cache entry skips the put, so any value already stored under the key
                // stays as it was.
                if (null != o) {
                    CacheStore.put("KEY_HOME_PAGE_FUND_DATA", o);
                }

                // The second read runs after the first whatever its result, so a miss on the fund
                // data still lets the other data be cached.
                Object smData = UserDataCache.getInstance().getByUrl(requestUrl("SIMU_V718_SIMUZJBWQINDEX"), SmHome.class);
                if (null != smData) {
                    CacheStore.put("KEY_HOME_PAGE_SM_DATA", smData);
                }
            }
        }).compose(TransformerFactory2.ioMainTransformer()).subscribe();
    }

    /**
     * Maps a config key to its request URL, which is the lookup key UserDataCache uses.
     */
    private String requestUrl(String code) {
        return CgiRequestMgr.getRequestURLByKey(code);
    }

}
