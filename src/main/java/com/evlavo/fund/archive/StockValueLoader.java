/*
 * A singleton, created on first use, that fetches the newest valuations for a list of HoldItem
 * through FundApi.getStockNewestValue. Each valuation is written into the matching held item, and
 * the listener receives a new list of those same items. One refreshValues overload takes the
 * listener directly and keeps it in the callback. The other uses the weakly held listener from
 * setListener. No request is sent for an empty list or when
 * ValuationTimeCache.getTradeStatus(true) is not 0. Responses merge into holdings, the list from
 * the latest call, even when they answer an earlier request.
 */
package com.evlavo.fund.archive;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.common.b.ValuationTimeCache;
import com.evlavo.fund.common.proto.StockNewestValueProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StockValueLoader {

    /**
     * Tags each request and is checked again in the response, so results with another handle type
     * are ignored.
     */
    private static final int TYPE_NEWEST_VALUE = 1000;

    private static StockValueLoader instance;

    public static StockValueLoader getInstance() {
        if (instance == null) {
            instance = new StockValueLoader();
        }

        return instance;

    }

    /**
     * A weak reference lets the listener be collected; if it has been, results are dropped
     * silently.
     */
    private WeakReference<ValueListener> listenerRef;
    /**
     * Replaced on every non-empty refresh and changed in place by mergeValuations.
     */
    private List<HoldItem> holdings;

    public void refreshValues(List<HoldItem> stocks, ValueListener listener) {
        int size = stocks == null ? 0 : stocks.size();
        if (size == 0) {
            return;
        }

        // holdings is stored before the trade-status check, so it changes even when no request
        // goes out.
        this.holdings = stocks;
        // Any status other than 0 returns with no request and no listener call.
        if (ValuationTimeCache.getInstance().getTradeStatus(true) != 0) {
            return;
        }

        // Joins the codes with commas and no trailing comma: codes A, B and C give "A,B,C".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (i < size - 1) {
                sb.append(stocks.get(i).getCode()).append(",");
            } else {
                sb.append(stocks.get(i).getCode());
            }
        }

        requestValues(sb.toString(), listener);
    }

    /**
     * This variant depends on setListener having been called before the response arrives.
     */
    public void refreshValues(List<HoldItem> stocks) {
        int size = stocks == null ? 0 : stocks.size();
        if (size == 0) {
            return;
        }

        this.holdings = stocks;
        if (ValuationTimeCache.getInstance().getTradeStatus(true) != 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (i < size - 1) {
                sb.append(stocks.get(i).getCode()).append(",");
            } else {
                sb.append(stocks.get(i).getCode());
            }
        }

        requestValues(sb.toString());
    }

    private void requestValues(String stockCodeList) {
        FundApi.getStockNewestValue(stockCodeList, TYPE_NEWEST_VALUE, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                // The response is used only when its handle type matches, it succeeded and mData
                // is present; mData is then cast to StockNewestValue.
                if (result.mReqOpt.getHandleType() == TYPE_NEWEST_VALUE && result.isSuccess() && result.mData != null) {
                    StockNewestValueProto.StockNewestValue data = (StockNewestValueProto.StockNewestValue) result.mData;
                    List<StockNewestValueProto.StockDynaValue> list = data.getValueListList();
                    List<HoldItem> newList = mergeValuations(list);
                    // With no listener set, or one that has been collected, the merged list is
                    // discarded.
                    if (listenerRef != null && listenerRef.get() != null) {
                        listenerRef.get().onValuesLoaded(newList);
                    }
                }
            }
        });
    }

    private void requestValues(String stockCodeList, ValueListener listener) {
        FundApi.getStockNewestValue(stockCodeList, TYPE_NEWEST_VALUE, result -> {
            if (result.mReqOpt.getHandleType() == TYPE_NEWEST_VALUE && result.isSuccess() && result.mData != null) {
                StockNewestValueProto.StockNewestValue data = (StockNewestValueProto.StockNewestValue) result.mData;
                List<StockNewestValueProto.StockDynaValue> list = data.getValueListList();
                List<HoldItem> newList = mergeValuations(list);
                // The lambda captures the listener strongly until the response arrives.
                if (listener != null) {
                    listener.onValuesLoaded(newList);
                }
            }
        });
    }

    /**
     * For each returned valuation with a non-empty code, this sets the valuation on the first
     * holding with an equal code. Unmatched valuations are skipped, and unmatched holdings keep
     * their old valuation. The result is a new list holding the same HoldItem objects. For
     * example, holdings A and B with a valuation for B only updates B and returns A and B.
     */
    private List<HoldItem> mergeValuations(List<StockNewestValueProto.StockDynaValue> valuations) {
        List<HoldItem> result = new ArrayList<>();

        int size = valuations == null ? 0 : valuations.size();
        // An empty or null response yields an empty list, not the unchanged holdings.
        if (size == 0) {
            return result;
        }

        for (int i = 0; i < size; i++) {
            StockNewestValueProto.StockDynaValue item = valuations.get(i);
            String code = item.getCode();
            for (int j = 0; j < holdings.size(); j++) {
                String codeJ = holdings.get(j).getCode();
                if (!StringUtils.isEmpty(code) && StringUtils.isEqual((Object) code, (Object) codeJ)) {
                    holdings.get(j).setValuation(item.getValuation());
                    // The break means that when a code appears twice in holdings, only the first
                    // item is updated.
                    break;
                }
            }
        }

        result.addAll(holdings);
        return result;
    }

    public void setListener(ValueListener listener) {
        // Each call replaces the previous listener; passing null stops callbacks from the
        // single-argument refreshValues.
        listenerRef = new WeakReference<>(listener);
    }

    public interface ValueListener {
        void onValuesLoaded(List<HoldItem> list);
    }


}
