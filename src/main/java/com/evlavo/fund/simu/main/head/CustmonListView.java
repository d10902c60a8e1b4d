/*
 * A ListView that measures tall enough to show every row at once, so it can sit inside a scrolling
 * parent without scrolling on its own.
 */
package com.evlavo.fund.simu.main.head;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部item的ListView，用于嵌套在可滚动的布局中
 * 
 */
public class CustmonListView extends ListView {
    public CustmonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置ListView的高度，使其包括item所有的item的高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The height spec is replaced with AT_MOST and a very large size, so the list measures the
        // full height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
