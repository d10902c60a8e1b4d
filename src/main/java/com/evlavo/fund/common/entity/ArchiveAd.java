package com.evlavo.fund.common.entity;

import com.evlavo.fund.common.proto.SyncMarkedfundProto.MarkedfundInfo;
import com.evlavo.fund.common.proto.SyncMarkedfundProto.SyncMarkedfundProtoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The fund archive ads of the marked funds (MAIN_SYNCMARKEDFUND), kept by fund code once synced.
 */
public class ArchiveAd {

    /** Told of a fund's ad when a sync brings it. */
    public interface LoadListener {
        void onLoaded(MarkedfundInfo info);
    }

    private static final Map<String, MarkedfundInfo> ADS = new ConcurrentHashMap<>();
    private static final Map<String, List<LoadListener>> WAITING = new ConcurrentHashMap<>();

    public static void save(SyncMarkedfundProtoInfo info) {
        if (info == null) {
            return;
        }
        for (MarkedfundInfo ad : info.getDataArrayList()) {
            ADS.put(ad.getFundCode(), ad);
            List<LoadListener> listeners = WAITING.remove(ad.getFundCode());
            if (listeners != null) {
                for (LoadListener listener : listeners) {
                    listener.onLoaded(ad);
                }
            }
        }
    }

    /**
     * The fund's ad as last synced, or null; a listener given while there is none is told when a
     * sync brings it.
     */
    public static MarkedfundInfo read(LoadListener listener, String fundCode) {
        MarkedfundInfo ad = fundCode == null ? null : ADS.get(fundCode);
        if (ad == null && listener != null && fundCode != null) {
            MarkedfundInfo[] found = new MarkedfundInfo[1];
            WAITING.compute(fundCode, (k, list) -> {
                found[0] = ADS.get(k);
                if (found[0] != null) {
                    return list;
                }
                List<LoadListener> waiting = list == null ? new ArrayList<>() : list;
                waiting.add(listener);
                return waiting;
            });
            ad = found[0];
        }
        return ad;
    }
}
