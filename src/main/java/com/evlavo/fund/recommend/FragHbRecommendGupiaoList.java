/*
 * Shows the stock recommendations as an expandable list with every group kept expanded. It uses
 * the same layout as the cash list but its own GupiaoRecommendAdapter. It overrides layout,
 * adapter binding and data display in FragHbRecommendList.
 */
package com.evlavo.fund.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.evlavo.fund.entity.RecommendFundItemList;

import evlavo.android.palmfund.R;

import java.util.List;

/**
 * 股票
 *
 */
public class FragHbRecommendGupiaoList extends FragHbRecommendList {

  
    private GupiaoRecommendAdapter mAdapter3;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base setup creates mListView, which this fragment then treats as an
        // ExpandableListView.
        super.onViewCreated(view, savedInstanceState);
        ((ExpandableListView) mListView).setGroupIndicator(null);
        ((ExpandableListView) mListView).setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
            {
                // 分组始终展开，拦截点击
                return  true;
            }
        });
    }
    @Override
    protected int getLayoutId() {
        // Uses the cash list's layout, which must contain an ExpandableListView for the casts
        // here.
        return R.layout.frag_hb_recommend_cash_list;
    }
    

    @Override
    protected   void bindAdapter(){
        // The adapter is created once, with no data, and reattached whenever bindAdapter runs.
        if(null == mAdapter3){
            mAdapter3 = new  GupiaoRecommendAdapter(getActivity(),null);
        }
        ((ExpandableListView)mListView).setAdapter(mAdapter3);
        if(mPb.getVisibility() == View.VISIBLE && mListView.getAdapter().getCount() > 0){
            mPb.setVisibility(View.GONE);
        }
        // Refreshes the rows after the adapter is reattached.
        mAdapter3.notifyDataSetChanged();
    }

    @Override
    protected void showRecommendList(List<RecommendFundItemList> datas){
        mAdapter3.setData(datas);
        // A null list expands nothing. Otherwise each group, from 0 to size minus 1, is expanded.
        int count = datas == null?0 :datas.size();
        for(int i=0;i<count;i++){
            ((ExpandableListView)mListView).expandGroup(i);
        }
    }


}
