package com.evlavo.fund.simu.rank.selectopt;

public interface OptSelectCallback {

    /**
     * Page types, separate from the adapter's TYPE_OPTION_* row keys, although the values overlap.
     */
    int TYPE_FIRST = 1;
    int TYPE_SECOND = 2;
    int TYPE_THIRD = 3;

    /**
     * 条件选择结果回调
     *
     * @param type 类型
     * @param data 数据
     */
    void onResult(int type, Object data);

}
