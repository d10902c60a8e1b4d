/*
 * Supplies the rank screen's tip text and a countdown value as Observables.
 */
package com.evlavo.fund.rank.tip;

import io.reactivex.Observable;

public interface TipSource {
    /**
     * 获取Tip
     */
    Observable<String> getTip();

    /**
     * 获取倒数
     */
    Observable<Integer> getCountdown();
}
