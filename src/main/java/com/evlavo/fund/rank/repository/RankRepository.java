/*
 * Supplies two Observable streams: one of tip text and one of Integer values.
 */
package com.evlavo.fund.rank.repository;

import io.reactivex.Observable;

public interface RankRepository {
    Observable<String> getTips();
    Observable<Integer> getCountdown();
}
