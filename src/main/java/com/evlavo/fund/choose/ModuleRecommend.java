/*
 * Shows recommended funds from the view model's recommends LiveData, hiding the section when the
 * list is missing or empty. Items are bound by a RecommendListAdapter instead of bindItem, and the
 * list's side margins are cleared.
 */
package com.evlavo.fund.choose;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.recommend.RecommendListAdapter;

class ModuleRecommend extends BaseModule<RecommendList> {

    public ModuleRecommend(View rootView, VMFundChoose viewModel) {
        super(rootView, viewModel);
    }

    @Override
    public void setupList() {
        // The base setup runs first. This then expects R.id.list to exist with margin layout
        // params, zeroes its left and right margins and reapplies the params.
        super.setupList();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    protected TypedAdapter<RecommendList.Recommend> createAdapter() {
        // Overrides the base builder so binding goes to RecommendListAdapter, created with the
        // argument 1.
        return new TypedAdapter.AdapterBuilder<RecommendList.Recommend>()
                .setCreator(((group, viewType) -> new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(getItemLayoutId(), recyclerView)) {}))
                .setBinder(new RecommendListAdapter(1))
                .build();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.gm_item_recommend_fund_choose;
    }

    @Override
    protected LiveData<RecommendList> getLiveData() {
        return getViewModel().recommends;
    }

    @Override
    protected void onDataChanged(RecommendList recommendList) {
        if (destroyed) {
            return;
        }
        if (recommendList == null || CollectionUtils.isEmpty(recommendList.dataList)) {
            rootView.setVisibility(View.GONE);
            return;
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        adapter.setData(recommendList.dataList);
    }
}
