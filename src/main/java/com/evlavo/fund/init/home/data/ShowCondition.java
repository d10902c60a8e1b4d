/*
 * Single-method contract that reports whether the user label is visible.
 */
package com.evlavo.fund.init.home.data;

public interface ShowCondition {
    /**
     *
     * 用户标签是否显示
     * @return boolean
     */
    boolean isLabelVisible();
}
