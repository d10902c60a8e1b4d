/*
 * Click handler that commits the benchmark item at the fragment's selectedPosition and reloads the
 * diagnosis data for it. It copies the item and its code and name into the fragment and calls
 * access$10200 with the anchor view. It then shows a loading message and resets the three loaded
 * flags. Next it sends the Ydhb, Hmpj and Tljj requests with the new benchmark code and name,
 * passing the fragment itself to each. Last, it posts the item on the event bus.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmSdjdBasicDataBody;

import java.util.List;

class FragSmDiagnosisClosure9
implements View.OnClickListener {
    final View anchorView;
    final List basicBeans;
    final FragSmDiagnosis fragment;

    FragSmDiagnosisClosure9(FragSmDiagnosis fragSmDiagnosis, List list, View view) {
        this.fragment = fragSmDiagnosis;
        this.basicBeans = list;
        this.anchorView = view;
    }

    @Override
    public void onClick(View view) {
        // selectedPosition must be a valid index into basicBeans, or List.get throws; the raw list
        // element is cast to SmSdjdBasicDataBody.Item.
        this.fragment.benchmarkItem = (SmSdjdBasicDataBody.Item)this.basicBeans.get(this.fragment.selectedPosition);
        this.fragment.benchmarkCode = this.fragment.benchmarkItem.getBjjzCode();
        this.fragment.benchmarkYear = this.fragment.benchmarkItem.getBjjzName();
        FragSmDiagnosis.access$10200(this.fragment, this.anchorView);
        this.fragment.showLoadingMsg("\u52a0\u8f7d\u4e2d...", false, false);
        // All three loaded flags go false before any new request is sent, so none of them still
        // refers to the previous benchmark.
        this.fragment.ydhbLoaded = false;
        this.fragment.hmpjLoaded = false;
        this.fragment.tljjLoaded = false;
        this.fragment.ydhbPending = true;
        if (this.fragment.ydhbPending) {
            this.fragment.ydhbPending = false;
            // The selected time, data, data name and mSmRank are reset before the Ydhb request is
            // sent with range "1".
            this.fragment.mSelectedTime = "";
            this.fragment.mSelectedData = "";
            this.fragment.mSelectedDataName = "";
            this.fragment.mSmRank = null;
            SimuRequests.getYdhb(this.fragment.itId, "1", this.fragment.benchmarkCode, this.fragment.benchmarkYear, 9, this.fragment);
        } else {
            SimuRequests.getYdhb(this.fragment.itId, this.fragment.timeRange, this.fragment.benchmarkCode, this.fragment.benchmarkYear, 4, this.fragment);
        }
        SimuRequests.getSimuHmpj(this.fragment.itId, this.fragment.benchmarkCode, this.fragment.benchmarkYear, 1, this.fragment);
        SimuRequests.getTljj(this.fragment.itId, this.fragment.benchmarkCode, this.fragment.benchmarkYear, 5, this.fragment);
        // Observers of BUS_KEY_SM_SDJD_CHANGE_PK_CODE receive the new item through postValue only
        // after all three requests have been issued.
        EventBus.getInstance().with("BUS_KEY_SM_SDJD_CHANGE_PK_CODE", SmSdjdBasicDataBody.Item.class).postValue(this.fragment.benchmarkItem);
    }
}
