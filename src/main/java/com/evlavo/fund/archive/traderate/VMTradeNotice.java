package com.evlavo.fund.archive.traderate;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.archive.traderate.entity.TradeNotesEntity;
import com.evlavo.fund.base.arch.ClearViewModel;

/**
 * Shared state between the trade-notice page and its tabs: the notes posted by the presenter, and
 * the sell-only flag, which stays null until loadData sets it.
 */
public class VMTradeNotice extends ClearViewModel {
    MutableLiveData<TradeNotesEntity> notes = new MutableLiveData<>();
    Boolean hideSections;
}
