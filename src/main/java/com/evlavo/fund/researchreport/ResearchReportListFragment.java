/*
 * Shows a paged list of research reports, loading pages of PAGE_SIZE items through InfoRequest and
 * handling each reply in onDataResult, since the fragment is its own DataCallback. The IT_ID
 * argument read in initArgs decides once which request, which response type and which of the two
 * adapters are used: the private-fund path when it is 1, the public one otherwise. Three callers
 * start a request and store its mode in requestMode: initArgs with mode 1, onRefresh with mode 2,
 * and onScrollLoad with mode 4 after advancing pageIndex. onDataResult reads requestMode,
 * pageIndex and isLoading to choose between replacing and appending items, and to decide when
 * paging ends.
 */
package com.evlavo.fund.researchreport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.evlavo.datalib.api.InfoRequest;
import com.evlavo.entity.SmReport;
import com.evlavo.entity.SmReportArray;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.FragHbList;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.widget.ImageLoaderHelper;
import com.evlavo.fund.common.entity.ResearchReport;
import com.evlavo.fund.common.entity.ResearchReportArray;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.common.information.adapter.FundInfoListAdapter;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.lib.interfaces.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import html5.FragWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 研究报告-列表
 */
public class ResearchReportListFragment extends FragHbList implements DataCallback {

    /**
     * Also the length onDataResult compares each page against to decide whether more pages exist.
     */
    public static final int PAGE_SIZE = 20;  //分页 每页明细
    public static final String TYPE_NEWS = "news";
    public static final String TYPE_OPINION = "opinion";
    public static final String TYPE_OPINION_DEFAULT = TYPE_OPINION; //默认显示的列表类型
    private static final int REQUEST_TYPE_LIST = 1; //网络请求类型

    private String type;            //资讯类型 news：新闻 opinion：研究报告
    /**
     * 1-based page number sent with each request: onRefresh resets it to 1, onScrollLoad advances
     * it, and a failed load more steps it back.
     */
    private int pageIndex = 1;      //起始页
    /**
     * Set when a request starts and cleared in onDataResult unless the reply carries flag 2; while
     * it is set, onScrollLoad requests nothing.
     */
    private boolean isLoading;        //加载
    /**
     * Taken from the paging test of each successful reply; once true, onScrollLoad stops
     * requesting until onRefresh clears it.
     */
    private boolean loadFinished;     //加载完成
    private FundInfoListAdapter infoAdapter;//资讯列表项适配器
    private FundInfoListAdapter simuAdapter;//研究报告列表项适配器
    /**
     * True only when IT_ID is 1; it selects the request, the response type cast in onDataResult
     * and the adapter that gets filled.
     */
    private boolean isSimuMode = false;  //是否是私募info
    /**
     * Mode of the latest request started: 1 first load, 2 pull refresh, 4 load more. onDataResult
     * interprets every reply by whatever mode was stored last.
     */
    private int requestMode = REQUEST_TYPE_LIST;

    @Override
    protected void initArgs(Bundle paramBundle) {
        super.initArgs(paramBundle);
        // Reset before resolveType, which sets it only for id 1.
        isSimuMode = false;
        int id = -1;

        if (paramBundle != null) {
            // A missing bundle or key leaves id at -1, which is handled like any id other than 1.
            id = paramBundle.getInt("IT_ID", -1);
        }
        // 初始化类型，具体参考TYPE_XXXX
        type = resolveType(id);

        // 初始化适配器
        infoAdapter = new FundInfoListAdapter(getActivity(), null);
        simuAdapter = new FundInfoListAdapter(getActivity(), null);
        // Same id test as resolveType, so the adapter attached here is the one refreshAdapter
        // fills.
        if (id == 1) {
            listView.setAdapter(simuAdapter);
        } else {
            listView.setAdapter(infoAdapter);
        }
        // 去除空的白间隙
        listView.setClipToPadding(false);
        // The top padding, with clipToPadding off, leaves a 10dp gap above the first item that
        // scrolls away with the content.
        listView.setPadding(0, DensityUtils.dip2px(10f), 0, 0);
        listView.setDividerHeight(0);

        //设置提示
        showState(1);
        // Mode 1 is the first load; an empty or failed reply to it leads to showState(3).
        requestData(1,1);
    }

    /**
     * Returns TYPE_OPINION_DEFAULT for every id; its only other effect is setting isSimuMode when
     * id is 1.
     */
    private String resolveType(int id) {
        switch (id) {
            case 1:
                isSimuMode = true;
                break;
            case 2:
            case -1:
            default:
                break;
        }
        return TYPE_OPINION_DEFAULT;
    }


    /**
     * 下拉刷新
     */
    public void onPullRefresh() {
        autoRefresh();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
                // 惯性滑动时暂停图片加载
                ImageLoaderHelper.getInstance().pause();
                break;
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                // 滚动停止后恢复图片加载
                ImageLoaderHelper.getInstance().resume();
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            default: {
                break;
            }
        }
    }

    @Override
    public void onScrollLoad(AbsListView view, int scrollState) {
        super.onScrollLoad(view, scrollState);
        // Keeps one page request in flight at a time. Example: with page 1 loaded and nothing
        // pending, scrolling to the end sets pageIndex to 2 and requests in mode 4.
        if (!loadFinished && !isLoading) {
            pageIndex++;
            requestData(1,4);
        }
        if (loadFinished) {
            // After the last page no reply will come to close the indicator, so it is closed here.
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clearing the end flag and restarting at page 1 makes the mode 2 reply replace the list,
        // not extend it.
        loadFinished = false;
        pageIndex = 1;
        requestData(1,2);
    }

    /**
     * 请求网络数据
     */
    private void requestData(int type, int mode) {
        requestMode = mode;
        isLoading = true;
        if (type == REQUEST_TYPE_LIST) {
            if (isSimuMode) {
                // Page and size go out as strings, e.g. "2" and "20" for the second page.
                InfoRequest.requestSimuOpinions("", "", "", "opinionAll", pageIndex+"", PAGE_SIZE+"", type, this);
            } else {
                InfoRequest.requestOpinions(String.valueOf(pageIndex), String.valueOf(PAGE_SIZE), type, this);
            }

        }
    }

    @Override
    public void onDataResult(ResponseData<ResponseBean> rspData) {
        int type = rspData.mReqOpt.getHandleType();
        // Without flag 2 the request counts as done: onScrollLoad may request again, and the
        // refresh indicator closes.
        if (!rspData.mReqOpt.hasFlag(2)) {
            isLoading = false;
            refreshLayout.finishRefresh();
        }

        if (type == REQUEST_TYPE_LIST) {
            if (rspData.isSuccess()) {
                List<FundInfoItem> listData = null;
                int totalCount = 0;
                if (!isSimuMode) { //news 以及公募报告
                    if (rspData.mData != null) {
                        ResearchReport response = (ResearchReport) rspData.mData;
                        List<ResearchReportArray> listResponse = response.getNewsArray();
                        totalCount = NumberUtils.parseInt(response.getTotalCount(), 0);
                        if (listResponse != null && !listResponse.isEmpty()) {
                            listData = convertNews(listResponse);
                        }
                    }
                } else {// 私募报告
                    if (rspData.mData != null) {
                        SmReport response = (SmReport) rspData.mData;
                        List<SmReportArray> listResponse = response.getNewsArray();
                        totalCount = NumberUtils.parseInt(response.getTotalCount(), 0);
                        if (listResponse != null && !listResponse.isEmpty()) {
                            listData = convertSmReports(listResponse);
                        }
                    }
                }
                // A total count of 0 makes the reply empty even if items came back; in mode 1 or 2
                // that shows state 3 and leaves the adapter as it was.
                boolean isEmpty = listData == null || listData.size() == 0 || totalCount == 0;
                // Paging stops when a load-more page is empty, when the page is short, or when the
                // total is an exact multiple of the page size and this page is the last one. With a
                // total of 40, page 2 of 20 items finishes; with 45, page 3 finishes because it
                // returns 5 items.
                boolean isFinish = isEmpty ? requestMode == 4 :
                        (listData.size() != PAGE_SIZE || (totalCount % PAGE_SIZE == 0 && pageIndex == (totalCount / PAGE_SIZE)));
                loadFinished = isFinish;
                // A load-more page is appended; an empty one adds nothing, but isFinish is true
                // for it, so paging ends.
                if (requestMode == 4) {
                    if (listData != null) {
                        refreshAdapter(listData, true);
                    }
                } else {
                    //重置提示信息
                    showState(isEmpty ? 3 : 2);
                    if (!isEmpty) {
                        refreshAdapter(listData, false);
                    }
                }
                if (isFinish) {
                    // Turns off load more on the refresh layout, so scrolling to the end no longer
                    // reaches onScrollLoad.
                    refreshLayout.setEnableLoad(false);
                }
            } else {
                // On a failed load more, pageIndex was already incremented by onScrollEnd and is
                // rolled back, so the next scroll-end requests the same page again.
                LogUtils.log(logTag, rspData.mErr.getMessage());
                // A failed pull refresh (mode 2) only logs, keeping the current list and state.
                if (requestMode == 4) {
                    pageIndex--;
                } else if (requestMode == 1) {
                    showState(3);
                }
            }
        }
    }

    /**
     * Chooses the adapter with isSimuMode, the same choice initArgs made for the list, then
     * replaces its items or appends to them.
     */
    private void refreshAdapter(List<FundInfoItem> listData, boolean isAppended) {
        if (isSimuMode) {
            if (simuAdapter != null) {
                if (!isAppended) {
                    simuAdapter.setItems(listData, true);
                } else {
                    simuAdapter.addItems(listData, true, true);
                }
            }
        } else {
            if (infoAdapter != null) {
                if (!isAppended) {
                    infoAdapter.setItems(listData, true);
                } else {
                    infoAdapter.addItems(listData, true, true);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every row item in this list is a FundInfoItem.
        Object obj = parent.getItemAtPosition(position);
        if (null != obj) {
            FundInfoItem info = (FundInfoItem) obj;
            String url = info.getItemUrl();
            // Items without a URL open nothing and are not passed to InfoHelper.
            if (!TextUtils.isEmpty(url)) {
                // Opens the URL in FragWebView inside AtyEmpty with the title 资讯正文, passing the
                // item id and URL under IT_ID and IT_URL.
                ActivityLauncher.launch(ResearchReportListFragment.this, AtyEmpty.class, FragWebView.class.getName(),
                        ActivityLauncher.createBundle("资讯正文", "IT_ID", info.getItemId(), "IT_URL", url),0);
                InfoHelper.recordAnalysis(info.getItemId(), info.getSourceType());
            }
        }
    }

    /**
     * 转换网络返回成列表FundInfoItem
     *
     * @param responses 网络返回结果
     */
    private List<FundInfoItem> convertNews(List<ResearchReportArray> responses) {
        // Null for no input; onDataResult calls it only with a non-empty list.
        if (responses == null || responses.isEmpty()) {
            return null;
        }
        List<FundInfoItem> infos = new ArrayList<FundInfoItem>();
        for (ResearchReportArray item : responses) {
            // Skipping nulls can shorten the page and trip the length test in onDataResult.
            // Example: 20 entries with one null give 19 items, which ends paging.
            if (null == item) {
                continue;
            }
            FundInfoItem info = new FundInfoItem();
            // A field is copied only when non-empty; otherwise FundInfoItem keeps its own default.
            if (!StringUtils.isEmpty(item.getSourceType())) {
                info.setSourceType(item.getSourceType());
            }
            if (!StringUtils.isEmpty(item.getTitle())) {
                info.setTitle(item.getTitle());
            }
            if (!StringUtils.isEmpty(item.getVisitCount())) {
                info.setVisitCount(item.getVisitCount());
            }
            if (!StringUtils.isEmpty(item.getLabel())) {
                info.setLabel(item.getLabel());
            }
            if (!StringUtils.isEmpty(item.getBigType())) {
                info.setBigType(item.getBigType());
            }
            if (!StringUtils.isEmpty(item.getBasicType())) {
                info.setBasicType(item.getBasicType());
            }
            if (!StringUtils.isEmpty(item.getItemId())) {
                info.setItemId(item.getItemId());
            }
            if (!StringUtils.isEmpty(item.getItemUrl())) {
                info.setItemUrl(item.getItemUrl());
            }
            if (!StringUtils.isEmpty(item.getPostTime())) {
                info.setPostTime(item.getPostTime());
            }
            infos.add(info);
        }
        return infos;
    }


    /**
     * 转换网络返回成列表FundInfoItem for 私募服务
     *
     * @param responses 网络返回结果
     */
    private List<FundInfoItem> convertSmReports(List<SmReportArray> responses) {
        if (responses == null || responses.isEmpty()) {
            return null;
        }
        List<FundInfoItem> infos = new ArrayList<FundInfoItem>();
        for (SmReportArray item : responses) {
            // Nulls are skipped as in convertNews, with the same effect on the page-length test.
            if (null == item) {
                continue;
            }
            FundInfoItem info = new FundInfoItem();
            // The source type is not read from the response: every item gets "2", which
            // onItemClick passes on to InfoHelper.recordAnalysis.
            info.setSourceType("2");

            if (!StringUtils.isEmpty(item.getTitle())) {
                info.setTitle(item.getTitle());
            }
            if (!StringUtils.isEmpty(item.getVisitCount())) {
                info.setVisitCount(item.getVisitCount());
            }
            if (!StringUtils.isEmpty(item.getLabel())) {
                info.setLabel(item.getLabel());
            }
            if (!StringUtils.isEmpty(item.getBigType())) {
                info.setBigType(item.getBigType());
            }
            if (!StringUtils.isEmpty(item.getBasicType())) {
                info.setBasicType(item.getBasicType());
            }
            if (!StringUtils.isEmpty(item.getItemId())) {
                info.setItemId(item.getItemId());
            }
            if (!StringUtils.isEmpty(item.getItemUrl())) {
                info.setItemUrl(item.getItemUrl());
            }
            if (!StringUtils.isEmpty(item.getPostTime())) {
                info.setPostTime(item.getPostTime());
            }
            infos.add(info);
        }
        return infos;
    }
}
