/*
 * Stores a sort field and order for each position, and returns or clears all stored entries.
 */
package com.evlavo.fund.valuation.cache;

import java.util.Map;

public interface ValuationCache {
    void put(int position, String field, String ordType);

    Map getAll();

    void clear();
}
