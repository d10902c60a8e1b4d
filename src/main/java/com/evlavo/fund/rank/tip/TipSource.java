package com.evlavo.fund.rank.tip;

import io.reactivex.ab;

/**
 * Reactive source of the tip text and its display countdown.
 */
public interface TipSource {
    /**
     * 获取Tip
     */
    ab<String> getTip();

    /**
     * 获取倒数
     */
    ab<Integer> getCountdown();
}
