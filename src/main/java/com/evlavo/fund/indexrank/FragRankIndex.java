/*
 * Shows three ranking lists from one answer: returns, valuations and indexes. Each sits in its own
 * section, which is hidden when that list is empty. A presenter built in initView with the
 * fragment and an activity-scoped ViewModelProvider delivers the answer and later watch-list
 * changes. The fragment keeps the return-ranking adapter and the shown answer, so a change can
 * update one row in place.
 */
package com.evlavo.fund.indexrank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.indexrank.adapter.IncreaseAdapter;
import com.evlavo.fund.indexrank.adapter.IndexAdapter;
import com.evlavo.fund.indexrank.adapter.ProfitRankItemAccessor;
import com.evlavo.fund.indexrank.adapter.ValuationRankItemAccessor;
import com.evlavo.fund.indexrank.entity.ProfitEntity;
import com.evlavo.fund.indexrank.entity.RankIndexEntity;
import com.evlavo.fund.indexrank.entity.ResultWrapper;
import com.evlavo.fund.indexrank.presenter.RankIndexPresenterImpl;

import java.util.List;

/**
 * The ranking zone (/gm/FragRankIndex): the funds with the best year (return ranking), the best
 * estimated day (valuation ranking) and the index valuations, from one ranking answer that
 * {@link RankIndexPresenterImpl} loads each time the page resumes.
 */
public class FragRankIndex extends AbsHbFrag implements RankIndexContract.View {

    private RecyclerView profitList;
    private RecyclerView valuationList;
    private RecyclerView indexList;
    private TextView emptyView;
    private IncreaseAdapter<ProfitEntity> profitAdapter;
    /**
     * This is set and cleared together with profitAdapter, which updateCollectStatus relies on.
     */
    private RankIndexEntity shown;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_frag_rank_index;
    }

    @Override
    protected void initView(View contentView, Bundle args) {
        profitList = setUpList(contentView, R.id.rv_rank_profit);
        valuationList = setUpList(contentView, R.id.rv_rank_valuation);
        indexList = setUpList(contentView, R.id.rv_rank_index);
        emptyView = contentView.findViewById(R.id.tv_rank_empty);
        // The presenter is not kept here; it gets this fragment as the view, the fragment once
        // more, and view models scoped to the activity.
        new RankIndexPresenterImpl(this, this, new ViewModelProvider(requireActivity()));
    }

    private RecyclerView setUpList(View contentView, int id) {
        RecyclerView list = contentView.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so each list scrolls with the page around it.
        list.setNestedScrollingEnabled(false);
        return list;
    }

    @Override
    public void showRankData(ResultWrapper<RankIndexEntity> result) {
        // A failed answer is handled like an empty one.
        RankIndexEntity data = result.success ? result.data : null;
        boolean empty = data == null || data.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            // Clearing both fields makes later watch-list updates no-ops until data arrives again.
            profitAdapter = null;
            shown = null;
            showSection(R.id.lay_rank_profit, null);
            showSection(R.id.lay_rank_valuation, null);
            showSection(R.id.lay_rank_index, null);
            return;
        }
        shown = data;
        // Only the return-ranking adapter is kept, because only its rows change with watch-list
        // status.
        profitAdapter = new IncreaseAdapter<>(data.syList, getActivity(), new ProfitRankItemAccessor());
        profitList.setAdapter(profitAdapter);
        valuationList.setAdapter(new IncreaseAdapter<>(data.gzList, getActivity(), new ValuationRankItemAccessor()));
        indexList.setAdapter(new IndexAdapter(data.zsList, getActivity()));
        showSection(R.id.lay_rank_profit, data.syList);
        showSection(R.id.lay_rank_valuation, data.gzList);
        showSection(R.id.lay_rank_index, data.zsList);
    }

    private void showSection(int id, List<?> rows) {
        // This needs the fragment's view to exist; a null or empty list hides the whole section.
        getView().findViewById(id).setVisibility(rows == null || rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateCollectStatus(int index, int status) {
        // A null profitAdapter means shown is null too, so this check comes first; an index past
        // the list's end is ignored.
        if (profitAdapter == null || shown.syList == null || index >= shown.syList.size()) {
            return;
        }
        // Status 1 marks the fund as collected, and any other value marks it uncollected.
        if (status == 1) {
            shown.syList.get(index).collect();
        } else {
            shown.syList.get(index).uncollect();
        }
        // Only the changed row is redrawn.
        profitAdapter.notifyItemChanged(index);
    }
}
