/*
 * Describes a holding's sell action: whether a status button shows, whether it is enabled, its
 * label, an extra description, and the three underlying permissions.
 */
package com.evlavo.fund.hold.share;

public interface SellState {

    /**
     *  是否显示 按钮
     * */
    boolean showSellButton();

    /**
     * 按钮是否可用
     * */
    boolean isButtonEnable();

    /**
     * 按钮文字
     * */
    String getButtonText();

    /**
     * 文字描述
     * */
    String getTextDesc();





    /**
     * 是否可以修改预约
     * */
    boolean canModifySchedule();

    /**
     * 是否可以赎回
     * */
    boolean canSell();

    /**
     * 是否可以预约赎回
     * */
    boolean canScheduleSell();
}
