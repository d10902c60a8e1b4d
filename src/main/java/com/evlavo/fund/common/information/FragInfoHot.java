/*
 * Shows a pull-to-refresh, pageable list of news items, with a horizontal strip of author cards
 * above it, both filled from the same paged response. The refresh and load-more callbacks set the
 * page number and call requestNews, which records the load mode before asking. onReqNetFinished
 * then converts the rows with toFundInfoItems, replaces or appends them in the list, and hands the
 * authors to the strip's adapter. Tapping a row opens its URL in the web page route. Tapping an
 * author opens the column page, with the author's name as its id.
 */
package com.evlavo.fund.common.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.SpacesItemDecoration;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.information.adapter.FundInfoListAdapter;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragInfoHot extends AbsHbFrag implements AdapterView.OnItemClickListener, FundHotAuthorRecycleAdapter.OnAuthorClickListener, IReqNetFinished {

    /**
     * Rows asked for per request, sent together with the page number.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * These four strings are the values toInfoType can return; only hotType changes behaviour
     * here, by turning on the list's top divider.
     */
    public final static String hotType = "hot";
    public final static String newsType = "news";
    public final static String columnType = "column";
    public final static String opinionType = "opinion";
    /**
     * Handle type sent with the request and checked again in onReqNetFinished, so responses of any
     * other type are ignored.
     */
    private static final int newsReqType = 1;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    RecyclerView hotRecyclerView;
    FundHotAuthorRecycleAdapter authorAdapter;
    private FundInfoListAdapter listAdapter;

    private String infoType = null;
    /**
     * One-based page number: refresh resets it to 1 and load-more increments it before asking.
     */
    private int page = 1;
    /**
     * Mode passed to the last requestNews call, 2 for refresh and 4 for load-more;
     * onReqNetFinished reads it to decide whether rows replace or extend the list.
     */
    private int loadMode = 1;
    private View headerView;
    private boolean hasmorePages;

    private static int spanCount = 3;

    @Override
    protected int getFragLayout() {
        return R.layout.frag_refresh_content;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing bundle or key gives -1, which toInfoType maps to hotType.
        int st = savedInstanceState != null ? savedInstanceState.getInt("IT_ID", -1) : -1;
        infoType = toInfoType(st);
        headerView = getActivity().getLayoutInflater().inflate(R.layout.header_info_hot, null);
        hotRecyclerView = headerView.findViewById(R.id.rcv_hot);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        // ListView.addHeaderView(View) registers null as the header's data, so a tap on the header
        // reaches onItemClick with a null item and is ignored there.
        mListView.addHeaderView(headerView);
        //设置间距
        hotRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(10f), 0));
        authorAdapter = new FundHotAuthorRecycleAdapter(getActivity());
        authorAdapter.setAuthorClickListener(this);
        hotRecyclerView.setAdapter(authorAdapter);

        // Starts with no rows; the first response fills it.
        listAdapter = new FundInfoListAdapter(getActivity(), null);
        listAdapter.setShowTopDivider(hotType.equals(infoType));
        mListView.setAdapter(listAdapter);
        // With clipToPadding off, the 10dp top padding shows above the first row but rows scroll
        // through it.
        mListView.setClipToPadding(false);
        mListView.setPadding(0, DensityUtils.dp2px(10f), 0, 0);
        mListView.setDividerHeight(DensityUtils.dp2px(10f));
        mListView.setOnItemClickListener(this);

        // Runs last because the refresh it starts ends in onReqNetFinished, which uses both
        // adapters set up above.
        setupRefresh();
    }

    @Override
    protected void initViews(View view, Bundle b) {

    }


    /**
     * The mode is stored before the type check so the response can be placed by onReqNetFinished;
     * any type other than newsReqType sends nothing.
     */
    private void requestNews(int type, int mode) {
        loadMode = mode;
        if (type == newsReqType) {
            CommonRequests.getHotColumnList(String.valueOf(page), String.valueOf(PAGE_SIZE), type, this);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> ret) {
        int reqType = ret.mReqOpt.getHandleType();
        // Only a network result stops the refresh and load-more spinners and clears the
        // no-more-data flag; a result marked as from cache leaves them as they are.
        if (!ret.isResultFromCache()) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.finishLoadMore();
        }
        if (reqType == newsReqType) {
            if (ret.isSuccess()) {
                List<FundInfoItem> showdata = null;


                int total = 0;
                if (ret.mData != null) {
                    NewsPage newsPage = (NewsPage) ret.mData;
                    List<NewsItem2> rganiContentlists = newsPage.getNewsArray();
                    // A missing or non-numeric total becomes 0, which counts as no data below.
                    total = NumberUtils.parseIntOrDefault(newsPage.getTotalCount(), 0);
                    if (null != rganiContentlists && !rganiContentlists.isEmpty()) {
                        //数据转换
                        showdata = toFundInfoItems(rganiContentlists);
                    }
                    // Authors are taken from every successful page, but a missing or empty list
                    // keeps the strip's current authors.
                    List<AuthorItem> mAuthorList = newsPage.getAuthorList();
                    if (null != mAuthorList && !mAuthorList.isEmpty()) {
                        authorAdapter.setAuthors(mAuthorList);
                    }
                }
                // No data when conversion gave null or no rows, or when the total is 0; for
                // example 20 rows with a total of "0" still count as no data.
                boolean nodata = (showdata == null || showdata.size() == 0) || (total == 0);
                hasmorePages = !nodata && (showdata.size() != PAGE_SIZE || total % PAGE_SIZE == 0 && page == (total / PAGE_SIZE));

                // 4: loading the next page
                if (loadMode == 4) {
                    showList(showdata, true);
                } else {
                    if (!nodata) {
                        showList(showdata, false);
                    }
                }
            } else {
                // A failed request is only logged; rows and authors already shown stay.
                AppLog.logTagged(TAG, ret.mErr.getMessage());

            }
        }

    }


    /**
     * Does nothing before initData creates the adapter; isNextpage picks addItems over setItems.
     */
    private void showList(List<FundInfoItem> lt, boolean isNextpage) {
        if (listAdapter != null) {
            if (!isNextpage) {
                listAdapter.setItems(lt, true);
            } else {
                listAdapter.addItems(lt, true);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read through the parent so the header row is counted in the position.
        Object itmobj = parent.getItemAtPosition(position);
        if (itmobj != null) {
            FundInfoItem fd = (FundInfoItem) itmobj;
            //跳转web页面
            String itemUrl = fd.getItemUrl();
            if (!TextUtils.isEmpty(itemUrl)) {
                // Item id and URL go to the web page under IT_ID and IT_URL; a row with no URL is
                // neither opened nor recorded.
                Bundle b = BundleBuilder.build("资讯正文", "IT_ID", fd.getItemId(), "IT_URL", itemUrl);
                RouterHelper.launchFrag(this, "/web/FragWebView", b);
                InfoHelper.recordAnalysis(fd.getItemId(), fd.getSourceType());
            }
        }

    }


    private void setupRefresh() {
        mRefreshLayout.setEnableOverScrollDrag(false);
        // Starts a refresh as soon as the fragment is set up; the listener below turns it into a
        // page-1 request in mode 2.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshLoadmoreListener(new com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.evlavo.hbrefresh.layout.api.RefreshLayout v) {
                // The page advances before the request so the next page is asked for.
                page++;
                requestNews(newsReqType, 4);
            }

            @Override
            public void onRefresh(com.evlavo.hbrefresh.layout.api.RefreshLayout v) {
                page = 1;
                requestNews(newsReqType, 2);
            }
        });


    }

    /**
     * Copies each field only when it is non-empty, so a blank source field keeps the FundInfoItem
     * default. Null entries are skipped; null or empty input returns null, which onReqNetFinished
     * treats as no data, as it does an all-null input that yields an empty list.
     */
    private List<FundInfoItem> toFundInfoItems(List<NewsItem2> rganiContentlists) {
        if (null == rganiContentlists || rganiContentlists.isEmpty()) {
            return null;
        }
        List<FundInfoItem> details = new ArrayList<>();
        FundInfoItem ft;
        for (NewsItem2 info : rganiContentlists) {
            if (null == info) {
                continue;
            }
            ft = new FundInfoItem();

            if (!StringUtils.isEmpty(info.getSourceType())) {
                ft.setSourceType(info.getSourceType());
            }
            if (!StringUtils.isEmpty(info.getTitle())) {
                ft.setTitle(info.getTitle());
            }
            if (!StringUtils.isEmpty(info.getVisitCount())) {
                ft.setVisitCount(info.getVisitCount());
            }
            if (!StringUtils.isEmpty(info.getLabel())) {
                ft.setLabel(info.getLabel());
            }
            if (!StringUtils.isEmpty(info.getBigType())) {
                ft.setBigType(info.getBigType());
            }
            if (!StringUtils.isEmpty(info.getBasicType())) {
                ft.setBasicType((info.getBasicType()));
            }
            if (!StringUtils.isEmpty(info.getItemId())) {
                ft.setItemId(info.getItemId());
            }
            if (!StringUtils.isEmpty(info.getItemUrl())) {
                ft.setItemUrl(info.getItemUrl());
            }
            if (!StringUtils.isEmpty(info.getPostTime())) {
                ft.setPostTime(info.getPostTime());
            }
            if (!StringUtils.isEmpty(info.getBigTypeName())) {
                ft.setBigTypeName(info.getBigTypeName());
            }
            if (!StringUtils.isEmpty(info.getSummary())) {
                ft.setSummary(info.getSummary());
            }
            if (!StringUtils.isEmpty(info.getBigPic())) {
                ft.setBigPic(info.getBigPic());
            }
            if (!StringUtils.isEmpty(info.getMiniPic())) {
                ft.setMiniPic(info.getMiniPic());
            }

            // Author fields are copied only when the item carries author info.
            AuthorInfo authorInfo = info.getAuthorInfo();
            if (null != authorInfo) {
                if (!StringUtils.isEmpty(authorInfo.getAuthorPic())) {
                    ft.setAuthorPic(authorInfo.getAuthorPic());
                }
                if (!StringUtils.isEmpty(authorInfo.getAuthorInfo())) {//作者简介
                    ft.setAuthorInfoIntro((authorInfo.getAuthorInfo()));
                }
                if (!StringUtils.isEmpty(authorInfo.getAuthorName())) {//作者名称
                    ft.setAuthorName(authorInfo.getAuthorName());
                }
            }

            details.add(ft);

        }
        return details;
    }

    @Override
    public void onAuthorClick(View view, AuthorItem authorItem) {
        // The author's name, not a numeric id, is sent as IT_ID; FragInfoSpecialColumn reads that
        // key as its column id. An author without a name opens nothing.
        if (null != authorItem && !StringUtils.isEmpty(authorItem.getAuthorName())) {
            RouterHelper.launchFrag(this, "/common/FragInfoSpecialColumn", BundleBuilder.build("专栏", "IT_ID", authorItem.getAuthorName()), 32);
        }
    }

    /**
     * Maps the saved int to a type: 3 is opinion, 2 column, 1 news, and anything else, the -1
     * default included, is hot.
     */
    private String toInfoType(int source) {
        switch (source) {
            case 3:
                return opinionType;
            case 2:
                return columnType;
            case 1:
                return newsType;
            default:
                return hotType;
        }
    }
}
