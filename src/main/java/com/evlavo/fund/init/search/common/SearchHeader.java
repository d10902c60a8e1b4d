/*
 * Contract for history headers: attach builds, refreshHistory updates.
 */
package com.evlavo.fund.init.search.common;

/**
 * 搜索历史的 header
 */
public interface SearchHeader {

    void attach(FragTabSearch fragment);

    void refreshHistory(boolean reload);
}
