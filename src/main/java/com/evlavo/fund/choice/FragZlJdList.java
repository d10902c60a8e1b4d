package com.evlavo.fund.choice;

import androidx.collection.SparseArrayCompat;

import com.evlavo.fund.choice.adp.AdpJd;
import com.evlavo.fund.choice.adp.AdpZlJd;
import com.evlavo.fund.base.entity.HomeItem;

/**
 * The column's article list (/gm/FragZlJdList, IT_ID the column id): FragZlSjList with AdpJd's banner header.
 */
public class FragZlJdList extends FragZlSjList {

    @Override
    protected AdpZlJd createAdapter(SparseArrayCompat<HomeItem> itemMap) {
        return new AdpJd(getActivity(), itemMap, null);
    }
}
