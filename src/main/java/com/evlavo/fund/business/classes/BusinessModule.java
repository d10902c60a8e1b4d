/*
 * Contract for one page section: bind views, name its type, accept data.
 */
package com.evlavo.fund.business.classes;

import android.view.View;

public interface BusinessModule<T> {
    void bindView(View root);

    ModuleType getModuleType();

    void onDataReady(T data4Module);
}
