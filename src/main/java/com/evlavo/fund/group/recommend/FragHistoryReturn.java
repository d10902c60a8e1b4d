/*
 * Paged list of historical returns for the value given in IT_TYPE, fetched from one of two
 * endpoints chosen by the IT_FROM flag: TYPE_SECONDARY when it is set, TYPE_PRIMARY otherwise.
 * initArgs creates AdpHistoryReturn and sends the first request. onRefresh resets page to 1,
 * onLoadMore asks for the current page, and onReqNetFinished advances page after each non-empty
 * response. loadMode records which action started a request, so the response replaces items on
 * refresh and appends them otherwise.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.common.proto.HistoryFixedCompHbProto;
import com.evlavo.fund.group.adapter.AdpHistoryReturn;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

import java.util.List;

/**
 * 优选历史收益页面
 */

public class FragHistoryReturn extends FragNewHbList implements IReqNetFinished {
    /**
     * Handle type of a primary request, matched in onReqNetFinished to choose which responses to
     * process.
     */
    public static final int TYPE_PRIMARY = 1;

    public static final int TYPE_SECONDARY = 2;
    private String type;
    private boolean fromHistory;
    @BindView(R.id.tv_net_value_title)
    TextView mTvNetValueTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_history_return;
    }

    /**
     * Next page to request; it is set to 1 on refresh and incremented only when a response returns
     * rows.
     */
    protected int page = 1;
    protected int pageSize = 20;
    private AdpHistoryReturn adapter = null;
    // 2: 下拉刷新, 4: 加载更多
    private int loadMode;

    @Override
    protected void initArgs(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("IT_TYPE");
            fromHistory = savedInstanceState.getBoolean("IT_FROM");
        }
        // The title is hidden when IT_FROM is true; without a bundle, fromHistory is false and the
        // title shows.
        mTvNetValueTitle.setVisibility(fromHistory ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(type)) {
            adapter = new AdpHistoryReturn(getActivity(), null, fromHistory);
            listView.setDivider(null);
            listView.setAdapter(adapter);
            setSubmitEnabled3(true);
            // Initial request, using page 1 from the field initializer.
            requestHistory(fromHistory ? TYPE_SECONDARY : TYPE_PRIMARY, type);
        }
        if (savedInstanceState != null && savedInstanceState.getBoolean("IT_STATUS")) {
            AnalyticsHelper.trackPage(getActivity(), "FragHistoryReturn_Yx");
        }

    }

    @Override
    public void setupPullMode() {
        setPullEnabled(true, true);
    }

    public void requestHistory(int type, String hb) {
        switch (type) {
            case TYPE_PRIMARY:
                // Page and size are sent as strings, and type is passed as the handle type that
                // the response carries back.
                FundApi.getFixedCompHbHistory(hb, page + "", pageSize + "", type, this);
                break;
            case TYPE_SECONDARY:
                FundApi.getUserCompHbHistory(hb, page + "", pageSize + "", type, this);
                break;
        }


    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

        int handleType = result.mReqOpt.getHandleType();
        if (handleType == TYPE_PRIMARY || handleType == TYPE_SECONDARY) {
            setSubmitEnabled3(false);
            refreshLayout.finishRefresh();
            // Resets the no-more flag first; the branch below sets it again from the row count.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore(100);
            if (result.isSuccess() && result.mData != null) {
                HistoryFixedCompHbProto.HistoryFixedCompHbProtoInfo response = (HistoryFixedCompHbProto.HistoryFixedCompHbProtoInfo) result.mData;

                List<HistoryFixedCompHbProto.CompositeHbInfo> compositeHbList = response.getCompositeHbListList();

                if (compositeHbList != null && compositeHbList.size() > 0) {

                    // A row count that is not a multiple of pageSize ends paging: 13 rows turn
                    // load-more off, while exactly 20 leave it on for another request.
                    if (compositeHbList.size() % pageSize != 0) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.setEnableLoadMore(true);
                    }

                    // The page advances only for a non-empty response, so an empty or failed
                    // response leaves it unchanged for the next try.
                    page++;

                    if (loadMode == 2)
                        adapter.setItems(compositeHbList, true);
                    else adapter.addItems(compositeHbList, true, true);

                } else if (loadMode == 2) {
                    // An empty refresh clears the adapter, while an empty load-more keeps the
                    // existing rows.
                    adapter.setItems(compositeHbList, true);
                }
                if (adapter.getCount() == 0) {
                    // The empty view is shown only when no rows remain after the replace or append
                    // above.
                    setEmptyViewState(true, false, true, false, false);
                    exceptionEmptyView.getmTitle().setText(getString(com.evlavo.fund.base.R.string.empty_no_data_style1));
                }
            } else {
                //显示错误页面
                if (adapter.getCount() == 0) {
                    // The error page appears only when nothing is listed; with rows present, a
                    // failure leaves them on screen.
                    setEmptyViewState(true, true, true, false, true);
                    exceptionEmptyView.getmTitle().setText(getString(com.evlavo.fund.base.R.string.net_error));
                    exceptionEmptyView.setmRetryCallBack(new BaseEmptyView.RetryCallback() {
                        @Override
                        public void onRetry() {
                            // Retry goes through the refresh layout instead of calling
                            // requestHistory directly.
                            refreshLayout.autoRefresh();
                        }
                    });
                }
            }
        }
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Marks the coming response to replace the items, and page resets so the list starts over.
        loadMode = 2;
        page = 1;
        requestHistory(fromHistory ? TYPE_SECONDARY : TYPE_PRIMARY, type);

    }

    @Override
    public boolean onXmlBtClick(View view) {
        if (view.getId() == R.id.tv_net_value_title) {
            // Tapping the net-value title shows a dismissible one-button dialog with an
            // explanatory note.
            new DialogManager().showDialog(getActivity(),
                    new DialogManager.Builder("我知道了", "", "", "组合净值表现是根据组合观点配比与成分基金的业绩表现计算得出，暂未包含交易手续费、收益表现数据未经估值复核，仅供参考。").setCancelable(true).setCanceledOnTouchOutside(true), 0);
        }

        // The click is still passed on to the base handler, whether or not the dialog was shown.
        return super.onXmlBtClick(view);

    }

    @Override
    public void onLoadMore() {
        loadMode = 4;
        // Load-more does not change page itself; it requests the page already advanced by the last
        // non-empty response.
        if (!TextUtils.isEmpty(type)) {
            requestHistory(fromHistory ? TYPE_SECONDARY : TYPE_PRIMARY, type);
        }

    }

    @Override
    public boolean isAutoTrackPage() {
        return false;
    }
}
