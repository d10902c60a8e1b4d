/*
 * Holds the new-fund screen state that the presenter fills and reads: banners, the category list,
 * the loaded funds, the selected tab type and the selected category index.
 */
package com.evlavo.fund.newfund;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.common.entity.AdvertInfo;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class VMNewFund extends ClearViewModel {

    static final int TAB_TYPE_FIRST = 1;
    static final int TAB_TYPE_SECOND = 2;
    static final int TAB_TYPE_THIRD = 3;

    List<AdvertInfo> banners;
    List<FundCategory> categories = new LinkedList<>();
    final FundCategory allCategory = new FundCategory("", "全部");
    List<NewFund> funds = new LinkedList<>();
    int tabType = TAB_TYPE_SECOND;
    int selectedCategoryIndex = 0;

    /**
     * Leaves allCategory as the first and only entry, so real categories start at index 1.
     */
    void clearCategories() {
        categories.clear();
        categories.add(allCategory);
    }

    /**
     * A null collection throws at isEmpty, and an empty one leaves just allCategory.
     */
    void setCategories(Collection<FundCategory> c) {
        clearCategories();
        if (c.isEmpty()) {
            return;
        }
        categories.addAll(c);
    }

    /**
     * Index 0, negative indexes and indexes past the end all fall back to allCategory's code. With
     * entries [all, A, B], index 2 returns B's code.
     */
    String getSelectedCategoryCode() {
        if (selectedCategoryIndex <= 0) {
            return allCategory.dm;
        }

        if (selectedCategoryIndex >= categories.size()) {
            return allCategory.dm;
        }

        return categories.get(selectedCategoryIndex).dm;
    }

    String getTabTypeValue() {
        return String.valueOf(tabType);
    }
}
