/*
 * Builds the filter groups for one ranking type and feeds them to the selection adapter. The
 * constructor registers itself with the view, and attachAdapter stores the adapter. loadData fills
 * a key-ordered map with up to four option groups under keys 1 to 4 plus an empty submit row under
 * key 5, then pushes the map and any stored selections to the adapter.
 */
package com.evlavo.fund.simu.rank.selectopt;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.simu.entity.SmConstantEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 塞选页面
 */

public class SelectOptPresenter implements SelectOptContract.Presenter {

    private static final String TAG = SelectOptPresenter.class.getName();
    private SelectOptContract.View2 view;
    private AdpRankSelectOpt adapter;
    /**
     * Selections stored by setSelection and reapplied on each refresh; the adapter ignores arrays
     * whose length is not four.
     */
    int[] selectedIndexes;

    /**
     * Reused across refreshes: each refresh overwrites the keys it rebuilds, and SparseArrayCompat
     * keeps keys sorted, so groups appear in key order.
     */
    private SparseArrayCompat<HomeItem> items = new SparseArrayCompat<>();
    private int optType;

    public SelectOptPresenter(SelectOptContract.View2 view, int optType) {
        this.view = view;
        this.optType = optType;
        this.view.attachPresenter(this);
    }

    @Override
    public void loadData() {
        refreshItems();
    }

    private void refreshItems() {
        // Groups are built synchronously, so the loading indicator is shown and hidden within this
        // same call.
        view.showLoading(true);
        buildFilters();
        // Key 5 equals the adapter's TYPE_SUBMIT, so the submit row always sorts last, after the
        // groups.
        items.put(5, new HomeItem(0, null));
        view.showLoading(false);
        if (adapter != null) {
            adapter.setItems(items);
            if (selectedIndexes != null && selectedIndexes.length > 0) {
                adapter.setSelectedIndexes(selectedIndexes);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void buildFilters() {
        // TYPE_SECOND yields four groups, TYPE_THIRD three and TYPE_FIRST two, keyed from 1 upward
        // to match the adapter's row types; any other type adds none, leaving only the submit row.
        if (optType == OptSelectCallback.TYPE_SECOND) {
            List<SmConstantEnum.SM_SELL_TYPE> list = new ArrayList<>();
            for (int i = 0; i < SmConstantEnum.SM_SELL_TYPE.values().length; i++) {
                list.add(SmConstantEnum.SM_SELL_TYPE.values()[i]);
            }
            addGroup(list, 1, "旗下是否有代销产品");

            List<SmConstantEnum.SM_AREA_TYPE> list2 = new ArrayList<>();
            for (int i = 0; i < SmConstantEnum.SM_AREA_TYPE.values().length; i++) {
                list2.add(SmConstantEnum.SM_AREA_TYPE.values()[i]);
            }
            addGroup(list2, 2, "所在地区");

            List<SmConstantEnum.SM_YEAR_TYPE> list3 = new ArrayList<>();
            for (int i = 0; i < SmConstantEnum.SM_YEAR_TYPE.values().length; i++) {
                list3.add(SmConstantEnum.SM_YEAR_TYPE.values()[i]);
            }
            addGroup(list3, 3, "成立年限");

            List<SmConstantEnum.SM_NUMBER_TYPE> list4 = new ArrayList<>();
            for (int i = 0; i < SmConstantEnum.SM_YEAR_TYPE.values().length; i++) {
                list4.add(SmConstantEnum.SM_NUMBER_TYPE.values()[i]);
            }
            addGroup(list4, 4, "基金数量");
        } else if (optType == OptSelectCallback.TYPE_THIRD) {
            List<SmConstantEnum.SM_PROD_SELL_TYPE> list = new ArrayList<>();
            for (int i = 0; i < SmConstantEnum.SM_PROD_SELL_TYPE.values().length; i++) {
                list.add(SmConstantEnum.SM_PROD_SELL_TYPE.values()[i]);
            }
            addGroup(list, 1, "是否代销");

            List<SmConstantEnum.SM_QJ_TYPE> list2 = new ArrayList<>();
            for (int i = 0; i < SmConstantEnum.SM_QJ_TYPE.values().length; i++) {
                list2.add(SmConstantEnum.SM_QJ_TYPE.values()[i]);
            }
            addGroup(list2, 2, "是否旗舰");

            List<SmConstantEnum.SM_PJ_TYPE> list3 = new ArrayList<>();
            for (int i = 0; i < SmConstantEnum.SM_PJ_TYPE.values().length; i++) {
                list3.add(SmConstantEnum.SM_PJ_TYPE.values()[i]);
            }
            addGroup(list3, 3, "聚益评级");
        } else if (optType == OptSelectCallback.TYPE_FIRST) {
            List<SmConstantEnum.SM_SELL_TYPE> list = new ArrayList<>();
            for (int i = 0; i < SmConstantEnum.SM_SELL_TYPE.values().length; i++) {
                list.add(SmConstantEnum.SM_SELL_TYPE.values()[i]);
            }
            addGroup(list, 1, "旗下是否有代销产品");

            List<SmConstantEnum.SM_MANAGER_YEAR_TYPE> list2 = new ArrayList<>();
            for (int i = 0; i < SmConstantEnum.SM_MANAGER_YEAR_TYPE.values().length; i++) {
                list2.add(SmConstantEnum.SM_MANAGER_YEAR_TYPE.values()[i]);
            }
            addGroup(list2, 2, "任私募经理年限");
        }
    }

    @Override
    public void setSelection(Object data) {
        // Throws ClassCastException for anything other than an int[]; a null value means
        // refreshItems applies no selection.
        selectedIndexes = (int[]) data;
    }

    @Override
    public void attachAdapter(RecyclerView.Adapter adapter) {
        // Only AdpRankSelectOpt is accepted; any other adapter fails the cast.
        this.adapter = (AdpRankSelectOpt) adapter;
    }

    @Override
    public void applyPreset(int optType) {
        if (adapter != null) {
            adapter.applyPreset(optType);
        }
    }

    @Override
    public void handleResult(Object data) {
        view.showData(data);
    }

    private <T> void addGroup(List<T> l, int index, String titleDes) {
        // A null or empty list removes the key instead, so no row is shown for that group; for
        // example, an empty enum list under key 3 drops the third row.
        if (l != null && l.size() > 0) {
            HomeItem<List<T>> item = new HomeItem<>(index, l);
            item.setTitleDes(titleDes);
            items.put(index, item);
        } else {
            items.remove(index);
        }
    }
}
