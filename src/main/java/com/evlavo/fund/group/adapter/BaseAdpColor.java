/*
 * Holds three shared opaque ARGB text colors for adapter subclasses. Its own item view and holder
 * methods return null.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class BaseAdpColor<T> extends AdapterProvider {


    public BaseAdpColor(Context context, List list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return null;
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return null;
    }
    /**
     * Alpha 0xff makes each color fully opaque; the low six hex digits give the RGB value.
     */
    protected static final int COLOR_ORANGE = 0xffff8800;
    protected static final int COLOR_DARK_GRAY = 0xff333333;
    protected static final int COLOR_GRAY = 0xff999999;

}
