/*
 * A process-wide instance, created lazily by the holder class, that keeps each position's {field,
 * ordType} pair as a two-element String array. loadSort in the presenter expects exactly that
 * array.
 */
package com.evlavo.fund.valuation.cache;

import java.util.HashMap;
import java.util.Map;

public class ValuationCacheImpl implements ValuationCache {

    private Map<Integer, Object> entries = new HashMap<>();

    public static ValuationCache getInstance() {
        return ValuationCacheImpl.InstanceHolder.INSTANCE;
    }

    @Override
    public void put(int position, String field, String ordType) {
        entries.put(position, new String[]{field, ordType});
    }

    @Override
    public Map getAll() {
        // Returns the live map, so callers see later puts and clears.
        return entries;
    }

    @Override
    public void clear() {
        entries.clear();
    }

    private static final class InstanceHolder {
        private static final ValuationCache INSTANCE = new ValuationCacheImpl();
    }
}
