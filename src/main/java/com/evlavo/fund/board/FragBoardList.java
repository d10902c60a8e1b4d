/*
 * Reads the board code and sort bits from the arguments and aligns a list adapter to those bits
 * once. It requests the board's funds on first show and on each pull refresh. The reply stores the
 * board info, fills the adapter and redraws the sort header. Every change of cycle or direction
 * from the header also goes through showSortState, which rewrites the activity result, so the
 * caller gets the last bits chosen. Tapping a fund row opens its detail page.
 */
package com.evlavo.fund.board;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FragHbList;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.proto.SelectFundFromSectionProtos;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;

/**
 * 板块选基: the funds of one board (IT_ID, the board code), sorted by their week or month increase.
 * IT_TYPE carries the board ranking's sort bits (0x1 ascending, 0x2 week mode); the bits chosen here
 * go back to the caller as the result's "content" bundle.
 */
public class FragBoardList extends FragHbList implements IReqNetFinished {
    private static final int REQ_FUNDS = 1;

    private String boardCode;
    private int sortBits;
    private SelectFundAdapter fundAdapter;
    private SelectFundFromSectionProtos.SelectFundFromSectionInfo boardInfo;
    private TextView tvCycle;
    private TextView tvBoardIncrease;
    private TextView tvBoardOrder;
    private Drawable sortIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_board_list;
    }

    @Override
    protected void parseArgument(Bundle args) {
        boardCode = args.getString("IT_ID");
        // With no IT_TYPE the page starts ascending in week mode (0x3).
        sortBits = args.getInt("IT_TYPE", 0x3);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        tvCycle = rootView.findViewById(R.id.tv_rank_by);
        tvBoardIncrease = rootView.findViewById(R.id.tv_board_increase);
        tvBoardOrder = rootView.findViewById(R.id.tv_board_order);
        sortIcon = ((ImageView) rootView.findViewById(R.id.iv_rank_by)).getDrawable();
        // The adapter survives a rebuilt view, so its sort state is aligned to the bits only when
        // it is created; each toggle runs only where the adapter's state differs from the
        // requested bit.
        if (null == fundAdapter) {
            fundAdapter = new SelectFundAdapter(getActivity(), null);
            if (fundAdapter.isAscending() != ((sortBits & 0x1) == 0x1)) {
                fundAdapter.toggleAscending(false);
            }
            if (fundAdapter.isWeekMode() != ((sortBits & 0x2) == 0x2)) {
                fundAdapter.toggleWeekMode(false);
            }
        }
        listView.setAdapter(fundAdapter);
        showSortState();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only an empty adapter triggers a request, so a view rebuilt over loaded rows shows them
        // without fetching again.
        if (fundAdapter.getCount() == 0) {
            getExceptionLayout(true);
            requestFunds();
        }
    }

    @Override
    public void loadData() {
        setPullRefreshMode(true, false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestFunds();
    }

    private void requestFunds() {
        FundApi.getFundsFromSection(boardCode, REQ_FUNDS, this);
    }

    @Override
    public boolean onXmlBtClick(View view) {
        int vId = view.getId();
        // The arrow icon flips the direction and the cycle text flips between week and month; both
        // redraw the header and the result.
        if (vId == R.id.iv_rank_by) {
            fundAdapter.toggleAscending(true);
            showSortState();
        } else if (vId == R.id.tv_rank_by) {
            fundAdapter.toggleWeekMode(true);
            showSortState();
        }
        return super.onXmlBtClick(view);
    }

    /**
     * Shows the cycle, the sort direction and the board's increase in the current cycle, and keeps
     * the page's result at the current sort bits.
     */
    private void showSortState() {
        boolean week = fundAdapter.isWeekMode();
        tvCycle.setText(week ? "近1周涨幅" : "近1月涨幅");
        // Level 0 draws the ascending arrow and level 1 the descending one.
        sortIcon.setLevel(fundAdapter.isAscending() ? 0 : 1);
        // Before the first successful reply there is no board info, so only the cycle text and the
        // arrow are drawn.
        if (null != boardInfo) {
            FormatUtils.setIncreaseText(tvBoardIncrease,
                    week ? boardInfo.getIncreasePerWeek() : boardInfo.getIncreasePerMonth(), "--", true);
            String order = week ? boardInfo.getWeekOrder() : boardInfo.getMonthOrder();
            tvBoardOrder.setText("板块排名: " + FormatUtils.valueOrDefault(order, 0, "--"));
        }
        // Example: descending in month mode gives 0; ascending in week mode gives 0x1 | 0x2 = 0x3,
        // which parseArgument reads back on the next open.
        int bits = 0;
        bits |= fundAdapter.isAscending() ? 0x1 : 0;
        bits |= week ? 0x2 : 0;
        Bundle content = new Bundle();
        content.putInt("IT_TYPE", bits);
        if (null != getActivity()) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("content", content));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows of any other type are ignored.
        if (item instanceof SelectFundFromSectionProtos.SelectFundFromSectionItem) {
            SelectFundFromSectionProtos.SelectFundFromSectionItem fund =
                    (SelectFundFromSectionProtos.SelectFundFromSectionItem) item;
            FundCollectHelper.openFundDetailByCode(getActivity(), fund.getFundCode(), fund.getFundName(), "", 0);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A reply that arrives after the activity is gone or finishing is dropped.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // Only the funds request is handled here; it ends the loading state and the pull refresh
        // whether or not it succeeded.
        if (result.mReqOpt.getHandleType() == REQ_FUNDS) {
            getExceptionLayout(false);
            refreshLayout.refreshComplete();
            if (result.isSuccess()) {
                boardInfo = (SelectFundFromSectionProtos.SelectFundFromSectionInfo) result.mData;
                if (null != boardInfo) {
                    // The adapter gets a copy of the reply's list.
                    fundAdapter.setItems(new ArrayList<>(boardInfo.getDataArrayList()), true);
                }
                showSortState();
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
            // An empty list, after success or failure, shows the empty layout with 暂无数据.
            if (fundAdapter.getCount() == 0) {
                setEmptyText("暂无数据");
                ViewUtils.setVisibilityIfChanged(emptyLayout, View.VISIBLE);
            }
        }
    }
}
