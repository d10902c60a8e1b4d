/*
 * Base item whose clear, setPosition and refresh hooks are all empty, so subclasses supply the
 * behavior.
 */
package com.evlavo.libindexbar.model;

/**
 * 使用时，实现此类，关于位置变化（position）的字段
 */
public class IndexItem {

    public void clear() {
    }

    /**
     * 刷新时，更新位置信息
     */
    public void setPosition(int position) {

    }

    /**
     * 刷新当前位置，用于索引使用
     */
    public void refresh() {

    }
}
