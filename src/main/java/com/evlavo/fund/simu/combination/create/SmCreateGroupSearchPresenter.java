/*
 * Presenter for the fund-group screen. restoreState rebuilds SelectedFundCache from the IT_ENTITY
 * parcelable list and recomputes counter as the sum of the percents. isReady turns the cached
 * selection into a map from fund code to percent string, wraps it in a SerializableMap and hands
 * it to the view through showGroupData.
 */
package com.evlavo.fund.simu.combination.create;

import android.os.Bundle;

import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.simu.entity.SerializableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SmCreateGroupSearchPresenter extends BasePresenterImpl<CombinationCreateContract.View2>
        implements CombinationCreateContract.Presenter {


    /**
     * 编辑模式 回显
     */
    @Override
    public void restoreState(Bundle outState) {
        // The counter resets even when no bundle is given; a null bundle then skips showFunds.
        SelectedFundCache.counter = 0;
        if (outState != null) {
            ArrayList<CombinationFundItem> funds = outState.getParcelableArrayList("IT_ENTITY");
            int count = funds == null ? 0 : funds.size();
            for (int i = 0; i < count; i++) {
                CombinationFundItem fundItem = funds.get(i);
                // Funds go straight into the cache's map. Items are keyed by fund code, so a
                // duplicate code overwrites the earlier item, yet both percents are added. For
                // example, 40 and 60 give a counter of 100.
                SelectedFundCache.INSTANCE.getSelectedFunds().put(fundItem.getFundCode(), fundItem);
                SelectedFundCache.counter += fundItem.getPercent();
            }
            view.showFunds(funds);
        }
    }

    /**
     * 组合生成
     */
    @Override
    public void isReady() {
        SerializableMap entity = new SerializableMap();
        HashMap<String, String> map = new HashMap<>();


        for (Map.Entry<String, CombinationFundItem> entry : SelectedFundCache.INSTANCE.getSelectedFunds().entrySet()) {
            // Each percent is stored as a decimal string, for example 40 becomes "40".
            map.put(entry.getValue().getFundCode(), entry.getValue().getPercent() + "");
        }

        entity.setMap(map);
        view.showGroupData(entity);
    }


}
