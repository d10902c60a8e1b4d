/*
 * Shared codes 1 to 6, the mask that hides amounts, a label, a log tag and the refresh() contract.
 */
package com.evlavo.fund.init.home.hold;

public interface HoldViewConstants {

    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;

    String MASK_TEXT = "****";

    String LABEL_CURRENT_INCOME = "当前收益：";

    void refresh();

    String TAG_MODULE_RENDER = "ModuleRender";
}
