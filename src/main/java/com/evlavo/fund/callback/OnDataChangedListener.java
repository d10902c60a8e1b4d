package com.evlavo.fund.callback;

import java.util.List;

/**
 * Told when a list adapter's rows were changed by the user (the create-group page's percentages).
 */
public interface OnDataChangedListener<T> {
    void onDataChanged(List<T> data);
}
