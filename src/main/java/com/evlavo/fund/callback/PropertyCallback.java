package com.evlavo.fund.callback;

import com.evlavo.fund.common.entity.PropertyEntity;

import java.util.List;

/** Gets the held products (code and amount) the holdings loader gathered, cash products included. */
public interface PropertyCallback {
    void onPropertyLoaded(List<PropertyEntity> properties);
}
