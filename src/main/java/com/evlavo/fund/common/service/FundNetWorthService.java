package com.evlavo.fund.common.service;

import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.exception.RequestException;

/**
 * A fund's NetWorthBean by its code, read (synchronously, off the main thread) from the fund's
 * details (FUND_V654Z_FUNDDETAILS): its code, short name and class code (wzfl, the jjfl of
 * FundClassTypes). Written from AtyFundDetails' one call.
 */
public class FundNetWorthService {

    private static final FundNetWorthService INSTANCE = new FundNetWorthService();

    public static FundNetWorthService getInstance() {
        return INSTANCE;
    }

    /** @return the fund, or null when the server knows no such fund */
    public NetWorthBean loadNetWorth(String fundCode) throws RequestException {
        ReqResult<ReqNetOpt> result;
        try {
            result = HttpCaller.getInstance().syncRequest("FUND_V654Z_FUNDDETAILS", FundDetail.class, false, false,
                    false, CacheMode.ONLY_REQUEST_NETWORK, "jjdm", fundCode);
        } catch (Exception e) {
            throw new RequestException(e.getMessage(), null, 0);
        }
        if (result == null || !result.isSuccess()) {
            throw new RequestException(result == null || result.mErr == null ? null : result.mErr.getMessage(), null, 0);
        }
        FundDetail detail = (FundDetail) result.mData;
        if (detail == null || detail.jb == null) {
            return null;
        }
        NetWorthBean bean = new NetWorthBean();
        bean.setJjdm(fundCode);
        bean.setJjmc(detail.jb.jjjc);
        bean.setJjfl(detail.jb.wzfl);
        return bean;
    }
}
