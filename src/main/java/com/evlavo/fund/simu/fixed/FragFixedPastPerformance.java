/*
 * Shows a fixed-income product's past performance records and pages through them on the device,
 * not the server. The whole record list arrives in the bundle. mDisplayList holds the slice
 * currently shown, and the adapter reads from it. loadPage cuts the next slice out of
 * mPerformanceList and updates the "more" text and the empty view.
 */
package com.evlavo.fund.simu.fixed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.common.widget.RecycleViewDivider;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuFixedItemBean;
import com.evlavo.lib.utils.DebouncedClickListener;

import java.util.ArrayList;

/**
 * 固收组合-历史业绩
 */
public class FragFixedPastPerformance extends AbsHbFrag {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * mPerformanceList holds every record, while mDisplayList holds only the rows shown so far.
     * The adapter is built on mDisplayList.
     */
    private ArrayList<SimuFixedItemBean.FixedPastPerformance> mPerformanceList;
    private AdpFixedPastPerformance mAdapter;
    private int mPageIndex = 1;
    private int mPageSize = 5;
    private int mLoadMode;
    private ArrayList<SimuFixedItemBean.FixedPastPerformance> mDisplayList = new ArrayList<>();
    private CustomViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fixed_past_performance_list;
    }

    @Override
    protected void onInitView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // Without a host activity, or without records in the bundle, no views are configured and
        // no adapter is set.
        if (null == getActivity()) {
            return;
        }

        if (savedInstanceState != null) {
            mPerformanceList = savedInstanceState.getParcelableArrayList("IT_ENTITY");
        }

        if (mPerformanceList == null) {
            return;
        }

        // Registers the root view with the pager at position 0. setViewPager has to be called
        // before this point for that to happen.
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(contentView, 0);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), RecyclerView.VERTICAL));

        mAdapter = new AdpFixedPastPerformance(mDisplayList);
        mRecyclerView.setAdapter(mAdapter);

        // The first call shows up to one page. The "more" listener is attached only after this.
        loadPage(1);

        mTvMore.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // mode 4: show the next page
                loadPage(4);
            }
        });
    }

    public void setViewPager(CustomViewPager viewPager) {
        mViewPager = viewPager;
    }

    private void loadPage(int mode) {
        mLoadMode = mode;

        int fromIndex;
        if (mode != 4) {
            mPageIndex = 1;
            fromIndex = 0;
        } else {
            // A load-more starts where the shown rows end, then moves the page number forward.
            // With a size of 5 and page 1 shown, fromIndex is 5 and the page becomes 2.
            fromIndex = mPageSize * mPageIndex;
            mPageIndex++;
        }

        // The end index is capped at the list size. With 12 records: page 1 shows indices 0 to 5,
        // page 2 shows 5 to 10, and page 3 shows 10 to 12 instead of 15.
        int toIndex = mPageIndex * mPageSize >= mPerformanceList.size() ? mPerformanceList.size() : mPageIndex * mPageSize;
        ArrayList<SimuFixedItemBean.FixedPastPerformance> entityList = new ArrayList<>(mPerformanceList.subList(fromIndex, toIndex));

        // Appends only when this is a load-more and rows are already shown. Otherwise the
        // displayed rows are replaced with the new slice.
        if (mLoadMode == 4 && mAdapter.getItemCount() != 0) {
            mDisplayList.addAll(entityList);
        } else {
            mDisplayList.clear();
            mDisplayList.addAll(entityList);
        }

        // Everything is shown once the displayed count reaches the total. With 3 records, page 1
        // already shows all 3 and "more" is hidden. With 12 records, page 3 shows the all-loaded
        // text.
        if (mDisplayList.size() >= mPerformanceList.size()) {
            if (mPageIndex == 1) {
                mTvMore.setVisibility(View.GONE);
            } else {
                mTvMore.setVisibility(View.VISIBLE);
                mTvMore.setText("已加载全部数据");
                // Making the text unclickable stops further load-more calls. Another call would
                // compute a fromIndex past the end of the list for subList.
                mTvMore.setClickable(false);
            }
        } else {
            mTvMore.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();

        // An empty record list gives 0 rows here, so the empty view is shown and "more" stays
        // hidden.
        if (mAdapter.getItemCount() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
