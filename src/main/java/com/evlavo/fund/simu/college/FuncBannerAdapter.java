/*
 * Fills each banner page with a two-column grid of recommended items. On every onBind, the page's
 * root view is used as a RecyclerView and given a new GridLayoutManager and a new
 * AdpRecommendPagerItem holding that page's list. The layout from getLayoutId must therefore have
 * a RecyclerView as its root, or the cast fails.
 */
package com.evlavo.fund.simu.college;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.component.widgets.bannerview.adapter.holder.BannerHolder;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmCollegeHomeBody;

import java.util.List;

public class FuncBannerAdapter implements BannerHolder<List<SmCollegeHomeBody.RecomItem>> {

    private Context context;

    public FuncBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_simu_col_func_recycler_layout;
    }

    @Override
    public void onBind(View layRoot, List<SmCollegeHomeBody.RecomItem> data, int position, int size) {

        RecyclerView recyclerRecomment = (RecyclerView) layRoot;
        // A new manager and adapter replace the earlier ones on each bind, so a rebound page
        // starts with fresh state.
        recyclerRecomment.setLayoutManager(new GridLayoutManager(context, 2));

        AdpRecommendPagerItem adapter = new AdpRecommendPagerItem(context, data);
        recyclerRecomment.setAdapter(adapter);
    }
}
