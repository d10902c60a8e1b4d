package com.evlavo.cache;

import com.evlavo.fund.base.entity.NetWorthBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Net worths already known, by fund code and date: one found here is no news to a screen.
 */
public class NetWorthCache {

    private static final NetWorthCache INSTANCE = new NetWorthCache();

    private final Map<String, NetWorthBean> items = new ConcurrentHashMap<>();

    public static NetWorthCache getInstance() {
        return INSTANCE;
    }

    /** The known net worth of the bean's fund and date, or null. */
    public NetWorthBean find(NetWorthBean bean) {
        if (bean == null || bean.getJjdm() == null || bean.getJzrq() == null) {
            return null;
        }
        return items.get(bean.getJjdm() + "/" + bean.getJzrq());
    }
}
