package com.evlavo.fund.callback;

import com.evlavo.fund.entity.SimpleTradeHoldItem;

import java.math.BigDecimal;
import java.util.List;

/** Gets the user's fund holdings the holdings loader (group.PropertyListLoader) read: their total and the items. */
public interface HoldCallback {
    void onHoldLoaded(BigDecimal totalHoldAmt, List<SimpleTradeHoldItem> items);
}
