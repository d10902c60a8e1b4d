package com.evlavo.libindexbar.model;

/**
 * Empty base for index data; every method is a no-op until overridden, and T is left to the
 * subclass.
 */
public class IndexCollection<T> {

    /**
     * @param loadingMore 是否是加载更多
     */
    public void addItem(boolean loadingMore, T items) {

    }

    /**
     * 更新数据
     *
     * @param old 待更换数据
     * @param neo 更换数据
     */
    public void replaceItem(boolean reset, T old, T neo) {

    }

    /**
     * No-op here; subclasses choose what reset means for their own items.
     */
    public void reset() {

    }
}
