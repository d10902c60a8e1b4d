package com.evlavo.fund.simu.stock;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.simu.entity.SimuStockCondition;
import com.evlavo.lib.adapter.AbsAdapter;

import java.util.List;

/**
 * The equity products' list page and its presenter: the page shows the list, the filter chips, the
 * loading and empty states and the found-count tip; the presenter pages the products and filters them.
 */
public class StockProductListContract {

    public interface ProductListView<P> {
        Activity getHostActivity();

        Fragment getFragment();

        void setAdapter(AbsAdapter adapter);

        void finishLoad(boolean hasMore);

        void showLoadTips(int newDataCount);

        void showConditions(List<SimuStockCondition> conditions);

        void showLoading(boolean show);

        void showEmpty(boolean show);
    }

    public interface ProductListPresenter {
        void init();

        /** The first page again (false) or the next page (true). */
        void loadData(boolean more);

        void selectCondition(int index);

        void onMenuClick(int type);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
