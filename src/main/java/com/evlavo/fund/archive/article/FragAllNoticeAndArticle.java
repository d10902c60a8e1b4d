/*
 * Lists a fund's announcements under a spinner of announcement types. Start-up requests the type
 * list, and its reply builds the tab adapter and selects the first tab. Each selection asks for
 * page 1 of that type, while pull-up asks for the next page of the same type. Both requests share
 * one reply callback that tells them apart by handle type, and pageIndex plus selectedTab link a
 * load-more request to its reply.
 */
package com.evlavo.fund.archive.article;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.widgets.SpinnerTab;
import com.evlavo.lib.utils.NumberUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * <Br/>
 * 全部公告
 *
 */
public class FragAllNoticeAndArticle extends FragNewHbList implements IReqNetFinished {
    //类型（用作区分公告）
    private static final int REQ_TYPE_TAB_LIST = 2;
    private static final int REQ_TYPE_NOTICE_LIST = 3;
    private String fundCode;
    private SpinnerTab tabSpinner;
    /**
     * Total notice count from the latest reply; once the adapter holds at least this many rows,
     * load-more is turned off.
     */
    private int totalCount;
    private int pageIndex = 1;
    private NoticeAdapter noticeAdapter;
    private NoticeTabAdapter tabAdapter;
    /**
     * Fixed leading entry of the main tabs, placed ahead of the server's types by setupTabs.
     */
    private NoticeTabType allTab = new NoticeTabType("", "全部公告");
    /** 当前选中 tab */
    private NoticeTabType selectedTab;


    @Override
    protected void onInitView(View customView, Bundle icicle) {
        super.onInitView(customView, icicle);
        tabSpinner = customView.findViewById(R.id.spinnerTab);
        tabSpinner.setTabSelectListener((type, isChild) -> {
            onTabSelected(type, isChild);
        });
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onInitData(Bundle args) {
        // The fund code comes in under IT_FROM and is sent as jjdm with every notices request, so
        // it must be read before any request is made.
        fundCode = args.getString("IT_FROM");
        // An existing adapter is reused rather than replaced, so a new one is created only when
        // none exists yet.
        if (noticeAdapter == null) {
            noticeAdapter = new NoticeAdapter(getActivity(), null);
        }
        listView.setAdapter(noticeAdapter);
        listView.setDivider(null);
        //请求
        requestTabList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_all_notice_and_article;
    }

    @Override
    public void setupPullMode() {
        setRefreshMode(true, true);
    }

    private void requestTabList() {
        HttpCaller.getInstance().requestNormal("FUND_V716Z_FUNDANNOUNCEMENTTYPELIST", ListWrap.class, false,
                null, REQ_TYPE_TAB_LIST, this);
    }

    private void onTabSelected(int pos, boolean fix) {
        // Nothing can be chosen before the type-list reply has built the tab adapter.
        NoticeTabAdapter ada = tabAdapter;
        if (ada == null) {
            return;
        }
        // fix tells which group the position indexes: true for the main row, false for the
        // overflow list. An out-of-range position yields null and the tap is ignored.
        NoticeTabType type = fix ? ada.getMainTab(pos) : ada.getMoreTab(pos);
        if (type == null) {
            return;
        }
        selectedTab = type;
        requestNotices(type.code, false);
    }

    /**
     * 请求指定 type 的公告。
     *
     * @param type 公告类型代码
     */
    private void requestNotices(String type, boolean loadMore) {
        // Page size is fixed at 20. The page number rises before the reply arrives and steps
        // back if a load-more reply fails, so that page is asked for again next time.
        if (!loadMore) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        HttpCaller.getInstance().requestNormal("FUND_V716Z_FUNDANNOUNCEMENTLIST", NoticeTypeList.class, false,
                null, REQ_TYPE_NOTICE_LIST, this,
                "jjdm", fundCode, "bglx", type, "size", "20", "current",
                String.valueOf(pageIndex));
    }

    /**
     * The empty layout appears only when a first-page reply has no rows; an empty load-more page
     * keeps the list visible with its earlier rows.
     */
    private void showNotices(List<NoticeItem> items, boolean loadMore) {
        int newCount = items == null ? 0 : items.size();
        if (newCount == 0 && !loadMore) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        if (loadMore) {
            noticeAdapter.addItems(items, true);
        } else {
            noticeAdapter.setItems(items, true);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Refresh and load-more indicators are reset on every reply, including the tab list and
        // failures. Load-more is re-enabled until the notices checks below turn it off again.
        setSubmitEnabled3(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore(100);
        int type = result.mReqOpt.getHandleType();
        if (REQ_TYPE_TAB_LIST == type) {
            if (result.isSuccess() && result.mData instanceof ListWrap) {
                ListWrap data = (ListWrap) result.mData;
                if (data.dataList == null || data.dataList.isEmpty()) {
                    return;
                }
                setupTabs(data.dataList);
            }
        } else if (REQ_TYPE_NOTICE_LIST == type) {
            if (result.isSuccess() && result.mData instanceof NoticeTypeList) {
                NoticeTypeList data = (NoticeTypeList) result.mData;
                totalCount = NumberUtils.parseIntOrDefault(data.total, 0);
                // A reply replaces the rows when it is for page 1 or when the list is still empty,
                // and appends otherwise; for example, page 3 arriving with 40 rows already shown
                // appends.
                if (pageIndex == 1 || noticeAdapter.getCount() == 0) {
                    showNotices(data.dataList, false);
                } else {
                    showNotices(data.dataList, true);
                }
                // Paging stops once the shown row count reaches the reported total: with a total
                // of 45 and pages of 20, the third page brings the count to 45 and load-more is
                // disabled.
                if (totalCount <= noticeAdapter.getCount()) {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableLoadMore(false);
                    if (noticeAdapter.getCount() == 0) {
                        setEmptyViewState(true, false, true, false, false);
                        setEmptyContent(0, getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
                    }
                }
            } else if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    private void setupTabs(List<NoticeTabType> list) {
        List<NoticeTabType> mains = new LinkedList<>();
        List<NoticeTabType> subs = new LinkedList<>();
        mains.add(allTab);
        // With more than three types, only the first two join the all-notices tab in the main row
        // and the rest go to the overflow list; with three or fewer, every type is a main tab. For
        // five types, main holds all, t0 and t1, and the overflow holds t2, t3 and t4.
        if (list.size() > 3) {
            mains.addAll(list.subList(0, 2));
            subs.addAll(list.subList(2, list.size()));
        } else {
            mains.addAll(list);
        }
        //创建 Adapter
        tabAdapter = new NoticeTabAdapter();
        tabAdapter.mainTabs = mains;
        tabAdapter.moreTabs = subs;

        tabSpinner.setAdp(tabAdapter);
        tabSpinner.refreshTabs();

        // 设置默认选项
        tabSpinner.selectTab(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The notice URL is resolved against the web base address before the page opens, and jlzj
        // is passed as the page id.
        NoticeItem item = (NoticeItem) parent.getItemAtPosition(pos);
        RouterHelper.launchFrag(this, "/web/FragWebView",
                BundleBuilder.build("公告详情", "IT_ID", item.jlzj, "IT_URL",
                        UrlUtils.buildUrl(ApiConfig.getWebBaseUrl(), item.url)));
    }

    @Override
    public void onLoadMore() {
        // Before any tab is selected there is nothing to page, so the request is skipped.
        if (selectedTab == null) {
            return;
        }
        requestNotices(selectedTab.code, true);
    }

    /**
     * Holds the two lists that setupTabs fills: mainTabs for the visible row and moreTabs for the
     * overflow list. Every lookup bounds-checks and returns null for a bad position.
     */
    private static class NoticeTabAdapter extends SpinnerTab.TabAdapter {
        List<NoticeTabType> mainTabs = new LinkedList<>();
        List<NoticeTabType> moreTabs = new LinkedList<>();


        @Override
        public int getMainCount() {
            return mainTabs.size();
        }

        @Override
        public int getMoreCount() {
            return moreTabs.size();
        }

        public NoticeTabType getMainTab(int pos) {
            return pos >= 0 && mainTabs != null && pos < mainTabs.size() ? mainTabs.get(pos) : null;
        }

        public NoticeTabType getMoreTab(int pos) {
            return pos >= 0 && moreTabs != null && pos < moreTabs.size() ? moreTabs.get(pos) : null;
        }

        @Override
        public String getMainTitle(int pos) {
            NoticeTabType type = getMainTab(pos);
            return type == null ? null : type.name;
        }

        @Override
        public String getMoreTitle(int pos) {
            NoticeTabType type = getMoreTab(pos);
            return type == null ? null : type.name;
        }

        @Override
        public Object getMoreItem(int pos) {
            return getMoreTab(pos);
        }

        @Override
        public Object getMainItem(int pos) {
            return getMainTab(pos);
        }
    }

    /**
     * Reply body of the type-list request; a null or empty dataList leaves the tabs unset.
     */
    public static class ListWrap extends AbsNormalBody {
        public List<NoticeTabType> dataList;
    }
}
