/*
 * Shows a paged list of research reports from SimuApi.reqReportList. Each response is converted
 * from SmFundInfo into FundInfoItem rows for ResearchReportAdapter. initData2 builds the list and
 * makes the first request. The refresh and load-more callbacks then request further pages, setting
 * page, loading and requestType as they go. onReqNetFinished reads requestType to decide whether
 * to append or replace rows, and reads the page and total count to decide when no more data is
 * left.
 */
package com.evlavo.fund.simu.researchreport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.entity.SmReportArray;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.common.information.adapter.FundInfoListAdapter;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.lib.utils.StringUtils2;
import com.evlavo.lib.utils.ScreenUtils;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.NumberUtils2;

import java.util.ArrayList;
import java.util.List;

import router.Router;
import router.RouterKt;

/**
 * 基金公司研究报告，小类-全部
 *
 */
public class FragSmReportForGm extends FragNewHbList implements IReqNetFinished {


    private FundInfoListAdapter adapter;
    private final static int DEFAULT_PAGE = 1;
    public static final int PAGE_SIZE = 20;
    /**
     * Once set, this stops onLoadMore from requesting further pages. Only onRefresh clears it, and
     * each successful response recomputes it.
     */
    private boolean noMoreData;
    /**
     * Set by every request and cleared only by a response that did not come from cache. While it
     * is true, onLoadMore makes no request.
     */
    private boolean loading;
    private int page = 1;
    /**
     * Remembered for the response handler: 4 appends rows, and any other value replaces them.
     */
    private int requestType = 1;

    /**
     * Returns null for a null or empty list and skips null elements. Every row gets source type
     * "2", which ResearchReportAdapter maps to view type 3 and the item4 layout. Each field is
     * copied only when non-empty, so an empty source field leaves the FundInfoItem default in
     * place.
     */
    private  List<FundInfoItem> convertToItems(List<SmReportArray> list) {
        if (null == list || list.isEmpty()) {
            return null;
        }
        List<FundInfoItem> letterItems = new ArrayList<>();
        for (SmReportArray array : list) {
            if(array==null){
                continue;
            }
            FundInfoItem item = new FundInfoItem();
            item.setSourceType("2");
            if (!StringUtils2.isEmpty(array.getTitle())) {
                item.setTitle(array.getTitle());
            }
            if (!StringUtils2.isEmpty(array.getVisitCount())) {
                item.setVisitCount(array.getVisitCount());
            }
            if (!StringUtils2.isEmpty(array.getLabel())) {
                item.setLabel(array.getLabel());
            }
            if (!StringUtils2.isEmpty(array.getBigType())) {
                item.setBigType(array.getBigType());
            }
            if (!StringUtils2.isEmpty(array.getBasicType())) {
                item.setBasicType(array.getBasicType());
            }
            if (!StringUtils2.isEmpty(array.getItemId())) {
                item.setItemId(array.getItemId());
            }
            if (!StringUtils2.isEmpty(array.getItemUrl())) {
                item.setItemUrl(array.getItemUrl());
            }
            if (!StringUtils2.isEmpty(array.getPostTime())){
                item.setPostTime(array.getPostTime());
            }

            letterItems.add(item);
        }
        return letterItems;
    }

    /**
     * The from argument is passed through to the API, but the page number sent is the page field.
     * All filter arguments are empty apart from the "opinionAll" category.
     */
    private void requestReports(int from, int requestType) {
        this.requestType = requestType;
        loading = true;
        SimuRequests.getOpinionList("", "", "", "", "opinionAll", String.valueOf(page), String.valueOf(PAGE_SIZE), from, this);
    }

    /**
     * Does nothing before initData2 creates the adapter. Replace mode calls setItems, and append
     * mode calls addItems.
     */
    private void applyItems(List<FundInfoItem> infoItemList, boolean append) {
        if (null != adapter) {
            if (!append) {
                adapter.setItems(infoItemList, true);
            } else {
                adapter.addItems(infoItemList, true, true);
            }
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        adapter = new FundInfoListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        listView.setClipToPadding(false);
        listView.setPadding(0,ScreenUtils.dip2px(10.0F),0,0);
        listView.setDividerHeight(0);
        getExceptionLayout(true);
        // The first load asks for page 1 with request type 1, so its rows replace the empty list.
        requestReports(DEFAULT_PAGE,1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (null != obj) {
            FundInfoItem item = (FundInfoItem) obj;
            String url = item.getItemUrl();
            if (!TextUtils.isEmpty(url)) {
                // Only rows with a URL open the web page, which receives the item id and URL as
                // parameters. The view is then reported with the row's id and source type.
                Router.forFragment(this).target(RouterKt.fragmentPathTarget("/web/FragWebView")).withParams(RouterKt.params().title("资讯正文").putString("IT_ID", item.getItemId()).putString("IT_URL", url).create()).build().execute();
                InfoHelper.recordAnalysis(item.getItemId(), item.getSourceType());
            }
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // A response that arrives after the fragment has lost its context is ignored.
        if (null == getActivity()) {
            return;
        }
        getExceptionLayout(false);
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishLoadMore(100);
        // A cached result leaves loading true. onRefresh therefore stays blocked until the network
        // response arrives.
        if (!reqResult.isResultFromCache()) {
            loading = false;
        }

        if (reqResult.isSuccess()) {
            List<FundInfoItem> reports = null;
            Object object = reqResult.mData;
            boolean dataNull;
            int totalCount=0;
            if (object != null) {
                SmFundInfo smFundInfo = (SmFundInfo) object;
                List<SmReportArray> arrayList = smFundInfo.getNewsArray();
                totalCount = NumberUtils2.parseInt(smFundInfo.getTotalCount(), 0);
                if (null != arrayList && !arrayList.isEmpty()) {
                    reports = convertToItems(arrayList);
                }
            }
            // The data counts as empty when no rows were converted or when totalCount is 0.
            // parseInt falls back to 0 when the count cannot be parsed.
            dataNull = reports == null || reports.size() == 0 || totalCount==0;
            // Worked examples with PAGE_SIZE 20: a total of 45 puts 5 rows on page 3, and since 5
            // is not 20 this gives true. A total of 40 gives true on page 2, because 40 % 20 == 0
            // and page == 2, but false on page 1. Empty data always gives false.
            noMoreData = !dataNull && (reports.size() != PAGE_SIZE || (totalCount%PAGE_SIZE == 0 && page == totalCount/PAGE_SIZE));
            // Mode 4 appends whatever arrived. Other modes replace the list only when there is
            // data, so an empty reply keeps the current rows.
            if (requestType == 4) {
                applyItems(reports, true);
            } else if (!dataNull) {
                applyItems(reports, false);
            }
            if (noMoreData) {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            // The empty-data view appears only when the adapter holds no rows after this response
            // has been applied.
            if (adapter.getCount() == 0) {
                showEmptyLayout(true, false, true, false, false);
                exceptionEmptyView.getmTitle().setText(getString(R.string.empty_no_data_style2));
            }
        } else {
            // On failure, the error view and its retry callback appear only when the list is
            // empty. Otherwise the rows stay and the error is only logged.
            if (adapter.getCount() == 0) {
                showEmptyLayout(true, true, true, false, true);
                exceptionEmptyView.getmTitle().setText(getString(R.string.net_error));
                exceptionEmptyView.setmRetryCallBack(this::retryLoad);
            }
            LogUtils2.log(TAG, reqResult.mErr.getMessage());
        }

    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // This starts over at page 1 and clears noMoreData, and request type 2 makes the response
        // replace the whole list.
        noMoreData = false;
        page=DEFAULT_PAGE;
        requestReports(DEFAULT_PAGE,2);

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // This advances the page and appends its rows. It is skipped while a request is in flight
        // or after the last page was detected.
        if (!noMoreData&&!loading){
            page++;
            requestReports(DEFAULT_PAGE,4);
        }
    }

    /**
     * 重新加载
     */
    private void retryLoad() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void loadData() {
        // Only enables both gestures and makes no request itself, since the first request comes
        // from initData2.
        setRefreshMode(true, true);
    }
}
