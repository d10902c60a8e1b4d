/*
 * Paged ranking list for a single fund type, shown as one page of the tab pager. Sort changes,
 * pull-to-refresh, filter changes, retry and buy-switch events call requestList(2), which restarts
 * at page 1 and replaces the rows on success. Load-more calls requestList(4) for the next page and
 * rolls pageIndex back on failure. Each successful response goes through appendFunds, which saves
 * the accumulated rows through the optional repository before it decides whether more pages may
 * load and hands the rows to the presenter and adapter. The chosen sort field is stored per fund
 * type in preferences and given to the presenter's header setup on the next creation, unless the
 * shared view model supplies a tab name.
 */
package com.evlavo.fund.rank;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.rank.entity.GmRankEntitiy;
import com.evlavo.fund.rank.view.RankOptionalTitlelayout;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益排行型基金排行榜
 */

public class FragRankGmList extends AbsHbFrag implements AdapterView.OnItemClickListener, RankContract.RankView,
        RankOptionalTitlelayout.OnSortChangeListener {

    /**
     * Prefix of the per-type preference key. The suffix is "_all" for the "*" type, otherwise "_"
     * plus the ClassType.
     */
    public static final String SORT_FIELD_PREF_KEY = "SF_FRAG_RANK_GMLIST_SORTFIELD";

    /**
     * Argument key carrying the fund type's ClassType; AdpGmTypePager sets it for each page.
     */
    public static final String KEY_FUND_TYPE = "fund_type";
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rootView)
    CommonExceptionEmptyView mCommonExceptionEmptyView;
    @BindView(R.id.lay_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.optionTitleLayout)
    RankOptionalTitlelayout mOptionTitleLayout;
    @BindView(R.id.root_scrollview)
    HorizontalScrollView mRootScrollView;

    private FundRankAdapter adapter = null;
    /**
     * Rows accumulated across all loaded pages; the presenter and the adapter are both handed this
     * same list.
     */
    List<GmRankEntitiy.FundEntity> fundList = new ArrayList<>() ;
    /**
     * 1-based page number sent with each request.
     */
    private int pageIndex = 1 ;
    private FundClassTypes.FundTypeInfo fundType = null ;
    /**
     * Mode of the request in flight: 2 replaces the rows and 4 appends the next page. The response
     * handlers read it when the reply arrives.
     */
    private int loadMode ;

    private RankGmPresenter presenter;
    private String sortField;
    private String sortOrder;
    private String titleLeft;
    private String titleRight;
    /**
     * Filter codes and huobiFlag are set only by setFilter and are sent with every later request.
     */
    private String [] filterCodes ;
    private boolean huobiFlag ;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fundType is dereferenced throughout the class, so the arguments must hold a key that
        // findType resolves.
        String fundTypeKey = getArguments().getString(KEY_FUND_TYPE);
        fundType = FundClassTypes.getInstance().findType(fundTypeKey,true) ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_rank_gm_listview_layout;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        presenter = new RankGmPresenter(this,this);
        presenter.attachView(this);
        // A tab name in the activity-scoped view model wins over the sort field stored in
        // preferences for this fund type.
        if(!TextUtils.isEmpty(ViewModels.get(getActivity(),VmRankFundViewModel.class).tabName)) {
            presenter.scrollHeader(mRootScrollView, fundType.isHuobi(),ViewModels.get(getActivity(),VmRankFundViewModel.class).tabName);
        }else {
            presenter.scrollHeader(mRootScrollView, fundType.isHuobi(),
                    FundApp.getApp().getsF().getString(SORT_FIELD_PREF_KEY+"_"+(StringUtils.isEqual("*",fundType.ClassType)?"all":fundType.ClassType),""));
        }

        // The left option label depends on fundType.isHuobi().
        mOptionTitleLayout.setOptions(fundType.isHuobi()?"万份收益":"最新净值", "",this);
        mOptionTitleLayout.setSortState(presenter.isReady(),presenter.getPeriodKey(),fundType.isHuobi());
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from the first page.
                pageIndex = 1;
                requestList(2);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request so that it asks for the next page; a failed response
                // decrements it again.
                pageIndex++;
                requestList(4);
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstaceState) {
        initAdapter();
        registerBuyKeyObserver();
    }

    /**
     * Requests one page of 20 rows and records the mode, so the shared handlers know whether to
     * replace or append.
     */
    private void requestList(int loadMode) {
        this.loadMode = loadMode;
        // Replace requests always start at page 1, even when called from sort, filter or retry.
        if (2 == loadMode) {
            pageIndex = 1;
        }
        // "*" stands for every type and is sent as a null class type. huobiFlag is forwarded only
        // in that case; otherwise false is sent.
        String classType = StringUtils.isEqual("*", fundType.ClassType) ? null : fundType.ClassType ;
        // The buy flag comes from the gm_rank_buy preference and defaults to true.
        FundApi.getFundRanking(classType,filterCodes,FundApp.getApp().getsF().getBoolean("gm_rank_buy",true),classType==null? huobiFlag:false, sortField,
            sortOrder,String.valueOf(pageIndex),"20",this).compose(bindLifecycle())
            .compose(LoadingTransformers.visibilityForView(mRlProgress)).subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
            @Override
            public void onNext(ReqResult<ReqNetOpt> reqResult) {
                handleResult(reqResult);
            }

            private void handleResult(ReqResult<ReqNetOpt> result) {
                // Both refresh and load-more indicators are finished on every reply. The no-more
                // flag is cleared here and decided again in appendFunds.
                mCommonExceptionEmptyView.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.finishLoadMore(100);
                // A reply without data counts as a failure. A load-more rolls pageIndex back so
                // that the next attempt asks for the same page.
                if (result.mData == null) {
                    //错误
                    if (FragRankGmList.this.loadMode == 4) {
                        pageIndex--;
                    }
                    showErrorView();
                    return;
                }
                GmRankEntitiy mData = (GmRankEntitiy) result.mData;
                // Only a replace request clears the rows, so load-more appends to what is already
                // shown.
                if (FragRankGmList.this.loadMode == 2) {
                    fundList.clear();
                }
                appendFunds(mData.getResultList());
            }

            @Override
            public void onError(Throwable e) {
                mCommonExceptionEmptyView.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.finishLoadMore(100);
                // Same rollback as for a data-less reply: if page 3 fails, pageIndex returns to 2.
                if (FragRankGmList.this.loadMode == 4) {
                    pageIndex--;
                }
                showErrorView();
            }
        });
    }


    /**
     * A null page adds nothing. The empty view appears only when the total is still zero. List and
     * adapter updates wait until the repository save reports back.
     */
    private void appendFunds(List<GmRankEntitiy.FundEntity> funds){
        if(funds!=null){
            fundList.addAll(funds);
        }
        if(fundList.size()==0){
            //空界面
            showEmptyView(true);
        }
        // The repository receives the whole accumulated list, the entity class, and the method
        // names "getJjdm" and "setXunan" as strings.
        RepositoryProvider.getOptionalRepository().saveEntities(fundList,GmRankEntitiy.FundEntity.class,
                "getJjdm","setXunan").compose(bindLifecycle())
        .subscribe(new PrintErrorObserver<Boolean>(){
            @Override
            public void onNext(Boolean aBoolean) {
                handleFunds(aBoolean);
            }

            private void handleFunds(Boolean result) {
                // 满一页时允许继续加载更多
                if (fundList.size() % 20 == 0 && fundList.size() != 0) {
                    mRefreshLayout.setNoMoreData(false);
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setNoMoreData(true);
                    mRefreshLayout.finishLoadMore(0);
                    mRefreshLayout.setEnableLoadMore(false);
                }

                presenter.updateList(fundList);
                // Sort options are applied before setData, so the adapter renders the rows with
                // the current header titles.
                adapter.setSortOptions(fundType.isHuobi(),titleLeft,titleRight);
                adapter.setData(fundList, false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * An existing adapter is reused when the view is recreated. This fragment handles item clicks.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new FundRankAdapter(getActivity(), null);
        }
        mListView.setFastScrollEnabled(false);
        mListView.setDivider(null);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GmRankEntitiy.FundEntity fund = (GmRankEntitiy.FundEntity) parent.getItemAtPosition(position);
        // Opens the detail screen for the value the presenter derives from the tapped fund.
        FundCollectHelper.openFundDetail(this,presenter.getNetWorth(fund),1);
    }

    private void showErrorView() {
        // The error panel is skipped while rows are already shown, so a failed load-more keeps the
        // list visible.
        if(adapter!=null&&adapter.getData()!=null&&adapter.getData().size()>0){
            return ;
        }
        mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
        mCommonExceptionEmptyView.setShowItems(true,false,true,true);
        mCommonExceptionEmptyView.getmContent().setTextColor(getResources().getColor(R.color.cl_888888));
        mCommonExceptionEmptyView.setTips("", "请检查网络或稍后刷新重试");
        mCommonExceptionEmptyView.setmRetryCallBack(new BaseEmptyView.RetryCallback() {
            @Override
            public void onRetry() {
                mCommonExceptionEmptyView.setVisibility(View.GONE);
                // Retry reloads from page 1.
                requestList(2);
            }
        });
    }

    /**
     * Passing false hides the panel; the tips are set either way.
     */
    private void showEmptyView(boolean show) {
        mCommonExceptionEmptyView.setVisibility(show?View.VISIBLE:View.GONE);
        mCommonExceptionEmptyView.setShowItems(false,false, true,false);
        mCommonExceptionEmptyView.getmContent().setTextColor(getResources().getColor(R.color.cl_888888));
        mCommonExceptionEmptyView.setTips("",  "暂无数据");
    }

    @Override
    public void onSortChanged(String sortColumn, String sortOrder, String titleLeft, String titleRight) {
        this.sortField = sortColumn;
        this.sortOrder = sortOrder;
        this.titleLeft = titleLeft;
        this.titleRight = titleRight;
        requestList(2);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showHeaderTitles(String titleLeft, String titleRight) {
        mOptionTitleLayout.updateSortAndNotify(titleLeft, titleRight);
    }

    @Override
    public String getFundType() {
        // Returns the title layout's current sort type text, not the fund type of this page.
        return mOptionTitleLayout.getTvOptionSortype();
    }

    @Override
    public void highlightItem(int position, int xunan) {
        // Sets xunan on the row at position, which must lie inside fundList, and resubmits the
        // list with the true flag.
        fundList.get(position).setXunan(xunan);
        adapter.setData(fundList,true);
    }

    /**
     * Called by the parent tab when the filter changes; it replaces the rows from page 1.
     */
    public void setFilter(boolean auto, String[] compNames) {
        this.huobiFlag = auto ;
        this.filterCodes = compNames;
        requestList(2);
    }

    @ExceptionAnnotation
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves the last sort field under the per-type key. For example, type "*" writes to
        // SF_FRAG_RANK_GMLIST_SORTFIELD_all.
        String key = SORT_FIELD_PREF_KEY+"_"+(StringUtils.isEqual("*",fundType.ClassType)?"all":fundType.ClassType);
        FundApp.getApp().getsF().edit().putString(key,this.sortField).apply();
    }

    private void registerBuyKeyObserver() {
        // Any value posted on BUY_KEY_SWITCH reloads page 1. This fragment is the lifecycle owner
        // of the observation.
        EventBus.getInstance().with("BUY_KEY_SWITCH", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String value) {
                        onBuyKeySwitch(value);
                    }

                    private void onBuyKeySwitch(String value) {
                        requestList(2);
                    }
                });
    }

}
