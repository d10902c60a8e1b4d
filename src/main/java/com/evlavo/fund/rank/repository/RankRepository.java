/*
 * Supplies two b0_2 streams: one of tip text and one of Integer values.
 */
package com.evlavo.fund.rank.repository;

import io.reactivex.b0_2;

public interface RankRepository {
    b0_2<String> getTips();
    b0_2<Integer> getCountdown();
}
