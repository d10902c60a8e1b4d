/*
 * Declares the single no-argument prefetch() hook that HomeDataPrefetcher implements.
 */
package com.evlavo.fund.init.entry.prefetch;

public interface Prefetcher {

    void prefetch();

}
