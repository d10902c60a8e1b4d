/*
 * Stand-in for the ChinaPay plugin's supported-bank request (com.lanvilio.chinapay.core, not in the tree, not
 * served): ChinaPay's server can't be had, so the list stays empty and the screen says it could not load it.
 */
package com.lanvilio.chinapay.core;

import com.lanvilio.chinapay.activity.SustainBankList;

import java.util.ArrayList;

public class BankListTask {

    private final SustainBankList activity;

    public BankListTask(SustainBankList activity) {
        this.activity = activity;
    }

    public void execute(Void... params) {
        SustainBankList.setBankList(activity, new ArrayList());
        SustainBankList.getBankMaps(activity);
    }
}
