package com.evlavo.fund.base.contract;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;

import java.util.List;

/**
 * Asks the trade notice server for the notice a page shows (queryContract names the page:
 * channel and tip id; queryUserContract sends it for a user) and hands the listener the first
 * notice of the reply, or null. A notice the user closed (saveClosedTip) counts as empty until
 * its version changes.
 */
public class ContractQueryHelper implements IReqNetFinished {

    /** The notice query's path on the trade notice server (ApiConfig.getTradeNoticeUrl). */
    static final String PATH_QUERY_NOTICE = "notice/querynotice.htm";
    private static final String SF_KEY_CLOSED_TIP = "SF_KEY_CLOSED_TIP_";

    public interface ContractQueryListener {
        void onDataChanged(QueryRequest request, HomeBanner2 banner);
    }

    private final ContractQueryListener listener;
    private String tipType;
    private String tipId;

    public ContractQueryHelper(ContractQueryListener listener) {
        this.listener = listener;
    }

    /** The page whose notice is asked for: its channel ("1" trade, "2" app) and tip id. */
    public void queryContract(String tipType, String tipId) {
        this.tipType = tipType;
        this.tipId = tipId;
    }

    /** Sends the query for this user (and, where the page has them, its card and bank). */
    public void queryUserContract(String hboneNo, String custBankId, String bankCode) {
        HttpCaller.getInstance().requestNormal(UrlUtils.buildUrl(ApiConfig.getTradeNoticeUrl(), PATH_QUERY_NOTICE),
                QueryRequest.class, false, null, 0, this,
                "tipType", tipType, "tipId", tipId, "hboneNo", hboneNo, "custBankId", custBankId, "bankCode", bankCode);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        QueryRequest request = result != null && result.isSuccess() && result.mData instanceof QueryRequest
                ? (QueryRequest) result.mData : null;
        HomeBanner2 banner = null;
        if (request != null) {
            List<HomeBanner2> notices = request.getListNotice();
            if (notices != null && !notices.isEmpty()) {
                banner = notices.get(0);
            }
        }
        listener.onDataChanged(request, banner);
    }

    /** True when there is nothing to show: no notice, no text, or closed by the user. */
    public static boolean isBannerEmpty(HomeBanner2 banner) {
        if (banner == null || TextUtils.isEmpty(banner.getTipMsg())) {
            return true;
        }
        String closedVer = FundApp.getApp().getsF().getString(SF_KEY_CLOSED_TIP + banner.getTipId(), null);
        return closedVer != null && closedVer.equals(String.valueOf(banner.getTipVer()));
    }

    /** Remembers that the user closed this notice, at this version. */
    public static void saveClosedTip(String tipId, String tipVer) {
        SharedPreferences.Editor editor = FundApp.getApp().getsF().edit();
        editor.putString(SF_KEY_CLOSED_TIP + tipId, String.valueOf(tipVer)).apply();
    }

    /** The same query, answered to the caller's own callback under its handle type instead of the listener. */
    public void queryWithCallback(String hboneNo, String custBankId, String bankCode, int handType,
                                  IReqNetFinished callback) {
        HttpCaller.getInstance().requestNormal(UrlUtils.buildUrl(ApiConfig.getTradeNoticeUrl(), PATH_QUERY_NOTICE),
                QueryRequest.class, false, null, handType, callback,
                "tipType", tipType, "tipId", tipId, "hboneNo", hboneNo, "custBankId", custBankId, "bankCode", bankCode);
    }
}
