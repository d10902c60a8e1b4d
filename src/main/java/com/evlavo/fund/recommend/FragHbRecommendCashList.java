/*
 * Shows the cash-management recommendations as an expandable list in which every group is kept
 * expanded. It overrides the layout, adapter binding and data display of FragHbRecommendList.
 */
package com.evlavo.fund.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.evlavo.fund.entity.RecommendFundItemList;

import evlavo.android.palmfund.R;

import java.util.List;

/**
 * 现金管理
 *
 */
public class FragHbRecommendCashList extends FragHbRecommendList {

  
    private CashRecommendAdapter mAdapter2;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base setup runs first, because mListView is cast to ExpandableListView only after
        // it.
        super.onViewCreated(view, savedInstanceState);
        ((ExpandableListView) mListView).setGroupIndicator(null);
        ((ExpandableListView) mListView).setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
            {
                // 分组始终展开，拦截点击
                return true;
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_hb_recommend_cash_list;
    }
    

    @Override
    protected  void bindAdapter(){
        // The adapter is created once, with no data, and reattached on each bindAdapter call.
        if(null == mAdapter2){
            mAdapter2 = new  CashRecommendAdapter(getActivity(),null);
        }
        ((ExpandableListView)mListView).setAdapter(mAdapter2);
        // The progress bar is hidden only if it is visible and the adapter already has at least
        // one group.
        if(mPb.getVisibility() == View.VISIBLE && mListView.getAdapter().getCount() > 0){
            mPb.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showRecommendList(List<RecommendFundItemList> datas){
        mAdapter2.setData(datas);
        // A null list counts as zero groups. For example, three groups expand indices 0, 1 and 2.
        int count = datas == null?0 :datas.size();
        for(int i=0;i<count;i++){
            ((ExpandableListView)mListView).expandGroup(i);
        }
    }

}
