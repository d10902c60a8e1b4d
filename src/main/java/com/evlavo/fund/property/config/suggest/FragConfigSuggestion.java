package com.evlavo.fund.property.config.suggest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.common.proto.AssetAllocationListProto;

/**
 * The configuration tab's first page: the asset allocation that TabConfigPresenter loads, one row
 * per asset class with its suggested weight, the user's current weight and its description.
 */
public class FragConfigSuggestion extends AbsHbFrag {

    private CustomViewPager viewPager;
    private LinearLayout mLayAllocation;
    private TextView mTvEmpty;
    private AssetAllocationListProto.AssetAllocationListProtoInfo allocation;
    private boolean received;

    public void setViewPager(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_config_suggestion;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        if (null != viewPager) {
            // The root view is registered at page 0 of the parent pager.
            viewPager.setObjectForPosition(rootView, 0);
        }
        mLayAllocation = rootView.findViewById(R.id.lay_allocation_list);
        mTvEmpty = rootView.findViewById(R.id.tv_allocation_empty);
        if (received) {
            showAllocation();
        }
    }

    /**
     * The presenter's answer; null when the request failed. It may arrive before the views exist,
     * then it is shown once they do.
     */
    public void setAssetAllocation(AssetAllocationListProto.AssetAllocationListProtoInfo result) {
        allocation = result;
        received = true;
        if (mLayAllocation != null) {
            showAllocation();
        }
    }

    private void showAllocation() {
        mLayAllocation.removeAllViews();
        if (allocation == null || allocation.getAllocationInfoArrayCount() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mTvEmpty.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (AssetAllocationListProto.AssetAllocationInfo info : allocation.getAllocationInfoArrayList()) {
            View row = inflater.inflate(R.layout.item_config_suggestion, mLayAllocation, false);
            ((TextView) row.findViewById(R.id.tv_allocation_name)).setText(info.getAllocationName());
            ((TextView) row.findViewById(R.id.tv_allocation_weight)).setText("建议 " + info.getAllocationWeight());
            ((TextView) row.findViewById(R.id.tv_hold_weight)).setText("当前 " + info.getCurHoldsWeight());
            ((TextView) row.findViewById(R.id.tv_allocation_des)).setText(info.getAllocationDec());
            mLayAllocation.addView(row);
        }
        if (viewPager != null) {
            viewPager.refreshPage(0);
        }
    }
}
