/*
 * Receives a picker's result, as the chosen text or its index.
 */
package com.evlavo.fund.dialog;

public interface PickerCallback {

    void onSelectValue(String value);

    void onSelectIndex(int index);
}
