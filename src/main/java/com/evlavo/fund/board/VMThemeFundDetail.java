/*
 * Shared state between the presenter and the fragment. The presenter posts into headerInfo and
 * fundList, and the fragment observes them. tabs is the fixed tab list the fragment's tab layout
 * reads.
 */
package com.evlavo.fund.board;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.arch.ClearViewModel;

import java.util.LinkedList;
import java.util.List;

public class VMThemeFundDetail extends ClearViewModel {
    MutableLiveData<ThemeHeaderInfo> headerInfo = new MutableLiveData<>();
    MutableLiveData<List<ThemeFundItem>> fundList = new MutableLiveData<>();

    final List<IncreaseTimeType> tabs = new LinkedList<>();

    public VMThemeFundDetail() {
        // Tab position is the index into this list, so the order here is the on-screen order.
        // Position 0 must stay "hbdr" to match ThemeFundItem's default.
        tabs.add(new IncreaseTimeType("日", "hbdr"));
        tabs.add(new IncreaseTimeType("周", "hb1z"));
        tabs.add(new IncreaseTimeType("月", "hb1y"));
        tabs.add(new IncreaseTimeType("季", "hb3y"));
        tabs.add(new IncreaseTimeType("年", "hb1n"));
    }
}
