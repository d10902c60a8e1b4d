package com.evlavo.fund.simu.pk;

import android.view.View;

/**
 * 选中完成后回调
 */
public interface OnPkItemActionListener {

    /**
     * Mode values passed to onItemAction, numbered 1 to 3.
     */
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
    int MODE_THIRD = 3;

    /**
     * 监听事件
     *
     * @param view 监听到的view
     * @param position 点击的第几个
     * @param mode 模式
     * @param text 对应的结果
     */
    void onItemAction(View view, int position, int mode, String text);
}
