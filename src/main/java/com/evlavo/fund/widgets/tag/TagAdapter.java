package com.evlavo.fund.widgets.tag;

import android.view.View;
import android.view.ViewGroup;

/**
 * tag adapter interface to provide tag view
 * <p/>
 */
public interface TagAdapter {

    int getCount();

    View getView(ViewGroup tagLayout, int position);
}
