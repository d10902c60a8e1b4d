/*
 * List style of the reading section. After the base class handles the CEO block, it shows every
 * item from the non-CEO groups in one flat list that does not scroll on its own.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.main.adp.ReadingCommonRecyclerAdapter;
import com.evlavo.fund.main.model.HomeReading;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 显示列表样式
 */
public class HolderHomeReadingStyleList extends HolderHomeReading<HolderHomeReadingStyleList> {
    @BindView(R.id.rc_view)
    public RecyclerView recyclerView;

    public HolderHomeReadingStyleList(View itemView) {
        super(itemView);
    }

    @Override
    @ExceptionAnnotation
    public void showDiffStyle(HomeReading homeReading) {
        // Guards direct calls; through bindData the groups are already known to be non-empty.
        if (CollectionUtils.isEmpty(homeReading.dataList)) {
            return;
        }

        // Vertical drags are not consumed here, so the enclosing list scrolls instead.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.readingRoot.getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView处理滑动事件
                return false;
            }
        });

        // Groups are flattened in order, so non-CEO groups of 2 and 3 items give a 5-row list. CEO
        // groups stay with the base class.
        List<HomeReading.ReadingSubData> readingSubDataList = new ArrayList<>();
        for (HomeReading.ReadingData readingData : homeReading.dataList) {
            if (!readingData.isShowCEO()) {
                //只取非CEO数据
                readingSubDataList.addAll(readingData.dataList);
            }
        }
        recyclerView.setAdapter(new ReadingCommonRecyclerAdapter(this.readingRoot.getContext(), R.layout.item_home_fund_reading_item, readingSubDataList));

    }
}
