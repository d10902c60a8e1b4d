/*
 * Implements a reusable search screen. It puts a search box in the host toolbar and debounces
 * typing into paged keyword searches. While the trimmed text is empty it shows a recommendation
 * list with a history section (item 1) and a recommendation section (item 17). Subclasses supply
 * the requests, parsing, adapters and history storage key. All network replies return through
 * onReqNetFinished and are routed by handle type: 1 for keyword search, LOCAL_LOAD_TYPE for
 * recommendations. The keyword and pageIndex fields are shared by text changes, load-more and
 * reply handling. History is kept in memory and saved as JSON in the app's key-value store.
 */
package com.evlavo.fund.simu.search.sub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.widget.RecycleViewDivider;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.search.sub.adp.AdpSmSubSearchRecomend;
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter;
import com.evlavo.fund.simu.search.sub.adp.RankSearchData;
import com.evlavo.fund.simu.search.sub.adp.SearchItem;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * T is the type of one search result row; results are collected in resultList and handed to the
 * subclass on click.
 */
public abstract class FragSmSubModuleSearchBase<T> extends AbsHbFrag implements ClearableEdittext.EditChangedListener, IReqNetFinished {

    /**
     * initData reads one of these values as fromType to choose the search hint, and only video,
     * article, question, project and product-search load history.
     */
    public static final int FROM_VIDEO = 1;//视频
    public static final int FROM_ARTICLE = 2;//文章
    public static final int FROM_PRODUCT = 3;//产品
    public static final int FROM_MANAGER = 4;//经理
    public static final int FROM_COMPANY = 5;//公司
    public static final int FROM_QUESTION = 6;//问答
    public static final int FROM_PROJECT = 7;//项目
    public static final int FROM_PRODUCT_SEARCH = 8;//产品搜索
    public static final int FROM_CUSTOMER = 9;//客户
    private static final int DEFAULT_FROM = 1;

    /**
     * showResults uses this to guess whether more pages exist: a total that is an exact multiple
     * of 20 after a non-empty page (e.g. 40) keeps load-more on, while 35 turns it off.
     */
    protected static final int PAGE_SIZE = 20;
    @BindView(R.id.rcv_search_recomend)
    RecyclerView mRcvSearchRecomend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lv_search)
    ListView mLvSearch;
    @BindView(R.id.tv_sub_search_no_data)
    TextView mTvNoData;

    protected TextView getNoDataView() {
        return mTvNoData;
    }

    protected ClearableEdittext etSearch;
    /**
     * Cap on history entries, applied both when history is loaded and after each addHistory.
     */
    protected int maxHistorySize = 6;
    protected List<SearchItem> historyList = new ArrayList<>();
    protected List<SearchItem> recommendList = new ArrayList<>();
    protected List<T> resultList = new ArrayList<>();
    protected AdpSmSubSearchRecomend recomendAdapter;
    protected KeywordSearchAdapter resultAdapter;
    /**
     * 1-based page of the current keyword: reset to 1 on every text change, raised by load-more,
     * lowered again when a search fails.
     */
    protected int pageIndex = 1;
    protected int fromType;
    /**
     * Holds the trimmed search text; a search reply is shown only if its "q" parameter equals this
     * value.
     */
    protected String keyword = "";
    /**
     * Handle type for the recommendation load, used both when requesting in loadData and when
     * routing replies.
     */
    protected final static int LOCAL_LOAD_TYPE = 2;
    protected RankSearchData entity;
    /**
     * Receives text from onTextChanged; it is set to null in onDestroy so later edits are no
     * longer emitted.
     */
    private PublishSubject<String> searchSubject;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_sub_module_search;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        mTvNoData = root.findViewById(R.id.tv_sub_search_no_data);
        // Must run before initData, which sets the hint on etSearch created here.
        initToolbar();
        initRefresh();
        initDebounceSearch();
        mRcvSearchRecomend.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvSearchRecomend.addItemDecoration(new RecycleViewDivider(getActivity(), 0, DensityUtils.dip2px(10.0F),
                ContextCompat.getColor(getActivity(), R.color.cl_eaeaea)));
        // The adapter must exist before initData, which calls setItem and removeItem on it; the
        // listener passed in clears history.
        mRcvSearchRecomend.setAdapter(recomendAdapter = createRecomendAdapter(historyClickListener));
        mLvSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard when the results are touched; returning false leaves
                // scrolling and item clicks to the ListView.
                ViewUtils.setSoftInputShown(etSearch, false);
                return false;
            }
        });
    }

    /**
     * Debounce passes on only the last emission after 250 ms of quiet, so fast typing triggers one
     * request. The emitted string is ignored: loadData(1) searches with the keyword field, which
     * is always the latest trimmed text.
     */
    private void initDebounceSearch() {
        if (searchSubject == null) {
            searchSubject = PublishSubject.create();
        }
        // 输入停顿250毫秒后在主线程发起搜索
        searchSubject.debounce(250L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((s) -> {
                            // Skips the search if the fragment is no longer attached.
                            if (getActivity() == null) {
                                return;
                            }
                            loadData(1);
                        }
                );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // fromType and entity are read only from this bundle; if it is null, fromType stays 0, so
        // no hint is set and history is not loaded.
        if (savedInstanceState != null) {
            fromType = savedInstanceState.getInt("IT_FROM");
            if (fromType == FROM_VIDEO) {
                etSearch.setHint("搜索视频");
            } else if (fromType == FROM_ARTICLE) {
                etSearch.setHint("搜索商学院文章");
            } else if (fromType == FROM_PRODUCT) {
                etSearch.setHint("输入产品,快速定位");
            } else if (fromType == FROM_MANAGER) {
                etSearch.setHint("输入经理,快速定位");
            } else if (fromType == FROM_COMPANY) {
                etSearch.setHint("输入公司,快速定位");
            } else if (fromType == FROM_QUESTION) {
                etSearch.setHint("大家都在问");
            } else if (fromType == FROM_PROJECT) {
                etSearch.setHint("搜索项目");
            } else if (fromType == FROM_PRODUCT_SEARCH) {
                etSearch.setHint("搜索产品");
            } else if (fromType == FROM_CUSTOMER) {
                etSearch.setHint("输入客户姓名");
            }
            entity = savedInstanceState.getParcelable("IT_ENTITY");
        }
        if (fromType == FROM_VIDEO || fromType == FROM_ARTICLE || fromType == FROM_QUESTION || fromType == FROM_PROJECT
                || fromType == FROM_PRODUCT_SEARCH) {
            loadHistory();
            if (!FormatUtils.isEmpty(historyList)) {
                // Type 1 is the history section: setItem fills it when history exists, removeItem
                // hides it when history is empty.
                HomeItem item = new HomeItem(1, historyList);
                showHistory(item);
                if (recomendAdapter != null) {
                    recomendAdapter.setItem(1, item);
                }
            } else {
                if (recomendAdapter != null) {
                    recomendAdapter.removeItem(1);
                }
            }
        }
        mLvSearch.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // The clicked position indexes resultList directly; an out-of-range position is
                // logged and otherwise ignored.
                onResultClick(resultList.get(position));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        });
        // The adapter is given resultList itself, so showResults and resetSearch change that list
        // and then pass it back with setItems.
        resultAdapter = createResultAdapter(resultList);
        mLvSearch.setAdapter(resultAdapter);
        // The first load fetches recommendations, not search results.
        loadData(LOCAL_LOAD_TYPE);
    }

    private void initToolbar() {
        // Casts the host to AtyEmpty and AppCompatActivity; any other host throws
        // ClassCastException here.
        Toolbar toolbar = ((AtyEmpty) getActivity()).getToolbar();
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_edittext, null);
        etSearch = inflate.findViewById(R.id.et_search);
        // Every edit in the box is routed to onTextChanged.
        etSearch.setEditChangedListener(this);
        toolbar.addView(inflate, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT));
        // Cancel closes the whole host activity.
        inflate.findViewById(R.id.tv_search_cancel).setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    /**
     * Pull-to-refresh is off and only load-more is used: each load-more increments pageIndex and
     * searches again with the current keyword.
     */
    private void initRefresh() {
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.evlavo.hbrefresh.layout.api.RefreshLayout refreshLayout) {
                pageIndex++;
                loadData(1);
            }

            @Override
            public void onRefresh(com.evlavo.hbrefresh.layout.api.RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Position 1 searches with the current keyword, LOCAL_LOAD_TYPE loads recommendations, and any
     * other value does nothing.
     */
    private void loadData(int position) {
        switch (position) {
            case 1:
                requestSearch(keyword, position);
                break;
            case LOCAL_LOAD_TYPE:
                loadRecommend(position);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the history section from the in-memory list each time the screen returns, so
        // entries added meanwhile appear.
        if (!FormatUtils.isEmpty(historyList)) {
            HomeItem item = new HomeItem(1, historyList);
            showHistory(item);
            if (recomendAdapter != null) {
                recomendAdapter.setItem(1, item);
            }
        } else {
            if (recomendAdapter != null) {
                recomendAdapter.removeItem(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchSubject = null;
    }

    /**
     * Parses the stored JSON list under getHistoryKey. The result may be null; addHistory replaces
     * a null list with an empty one.
     */
    private void loadHistory() {
        historyList = (List<SearchItem>) GsonUtils.toObj(FundApp.getApp().getsF().getString(getHistoryKey(), ""),
                new TypeToken<List<SearchItem>>() {
                }.getType());
        // The hook runs before the list is cut, so a subclass sees every stored entry.
        onHistoryLoaded();
        if (historyList != null && historyList.size() > 0) {
            if (historyList.size() > maxHistorySize) {
                // Keeps the newest entries, because addHistory inserts at the front: 8 stored with
                // a cap of 6 keeps the first 6.
                historyList = historyList.subList(0, maxHistorySize);
            }
        }
    }

    /**
     * Empty by default; a subclass may override it to inspect or adjust historyList.
     */
    protected void onHistoryLoaded() {
    }

    /**
     * 添加搜索历史：去掉重复项（YP、Q、HQ、XM类型按code，其他按url）后插入到最前，最多保留maxHistorySize条；传null时清空历史
     */
    protected void addHistory(SearchItem keyword) {
        // Covers a parse that returned null.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        if (keyword != null) {
            // The duplicate key depends on the stored entry's type, not the new one; breaking
            // right after remove stops the for-each iterator from advancing over the changed list.
            for (SearchItem search : historyList) {
                if (StringUtils.isEqual("YP", search.getType()) || StringUtils.isEqual("Q", search.getType())
                        || StringUtils.isEqual("HQ", search.getType()) || StringUtils.isEqual("XM", search.getType())) {
                    if (StringUtils.isEqual(search.getCode(), keyword.getCode())) {
                        historyList.remove(search);
                        break;
                    }
                } else {
                    if (StringUtils.isEqual(search.getUrl(), keyword.getUrl())) {
                        historyList.remove(search);
                        break;
                    }
                }
            }
            // Example: history [A,B,C] with B matching the new entry N becomes [N,A,C].
            historyList.add(0, keyword);
            if (historyList.size() > maxHistorySize) {
                historyList = historyList.subList(0, maxHistorySize);
            }
        } else {
            historyList.clear();
        }
        // Saves after every change, including a clear; apply writes in the background.
        String object = GsonUtils.toJson(historyList);
        FundApp.getApp().getsF().edit().putString(getHistoryKey(), object).apply();

    }

    /**
     * Called with the clicked result; empty by default.
     */
    protected void onResultClick(T t) {
    }

    private View.OnClickListener historyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Null clears and saves the history; the list is then empty, so the history section is
            // removed.
            addHistory(null);
            if (!FormatUtils.isEmpty(historyList)) {
                HomeItem item = new HomeItem(1, historyList);
                showHistory(item);
                if (recomendAdapter != null) {
                    recomendAdapter.setItem(1, item);
                }
            } else {
                if (recomendAdapter != null) {
                    recomendAdapter.removeItem(1);
                }
            }
        }
    };

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // Replies arriving after the activity has gone or is finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (reqResult.mReqOpt.getHandleType()) {
            case 1:
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    String query = (String) reqResult.getReqParams().get("q");

                    // 只处理与当前关键字一致的返回结果
                    if (TextUtils.equals(keyword, query)) {
                        List<T> list = parseResult(reqResult.mData);
                        showResults(list);
                    }
                } else {
                    // Undoes the increment from onLoadmore so a retry asks for the same page;
                    // pageIndex never drops below 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    mRefreshLayout.finishLoadMore(0);
                    updateNoDataView();
                }
                break;
            case LOCAL_LOAD_TYPE:
                // On failure the previous recommendations are left as they are.
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    recommendList.clear();
                    recommendList.addAll(parseRecommend(reqResult.mData));

                    if (!FormatUtils.isEmpty(recommendList)) {
                        if (recomendAdapter != null) {
                            // Type 17 is the recommendation section of the recommend adapter.
                            HomeItem item = new HomeItem(17, recommendList);
                            showRecommend(item);
                            recomendAdapter.setItem(17, item);
                        }
                    } else {
                        if (recomendAdapter != null) {
                            recomendAdapter.removeItem(17);
                        }
                    }
                }
                break;
        }
    }

    protected abstract List<T> parseResult(Object data);

    protected abstract List<SearchItem> parseRecommend(Object data);

    /**
     * Page 1 replaces the list, even when it is empty; later pages append, and an empty later page
     * leaves the list unchanged.
     */
    protected void showResults(List<T> list) {
        if (FormatUtils.isEmpty(list) && pageIndex == 1) {
            resultList.clear();
        }
        if (list != null && list.size() > 0) {
            if (pageIndex == 1) {
                resultList.clear();
            }
            resultList.addAll(list);
        }

        // 根据是否可能还有下一页设置刷新控件状态
        if (resultList.size() % PAGE_SIZE == 0 && list != null && list.size() != 0) {
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.finishLoadMore(100);
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.finishLoadMore(0);
            mRefreshLayout.setEnableLoadMore(false);
        }
        resultAdapter.updateKeywords(keyword);
        // Passes the current keyword to the adapter first, then the whole accumulated list.
        resultAdapter.setItems(resultList, true);
        updateNoDataView();
    }

    protected void updateNoDataView() {
        // "No data" is shown only when the subclass allows it, there are no results, and a keyword
        // has been entered.
        boolean shouldShowNoData = canShowNoData() && FormatUtils.isEmpty(resultList) && !StringUtils.isEmpty(keyword);
        ViewUtils.setVisibilityIfChanged(mTvNoData, shouldShowNoData ? View.VISIBLE : View.GONE);
    }

    protected abstract boolean canShowNoData();

    @Override
    public void onFocusChanged(EditText etv, boolean lostFucus) {
    }

    @Override
    public void onTextChanged(EditText etv, CharSequence text, int arg0, int arg1, int arg2) {
        // Any edit restarts paging, so the next reply replaces the results.
        pageIndex = 1;
        keyword = text.toString().trim();
        // The trimmed keyword is checked here, so input of only spaces resets to the
        // recommendation view.
        if (keyword.length() == 0) {
            resetSearch();
        } else {
            mRcvSearchRecomend.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            if (searchSubject != null) {
                // Emits the untrimmed text; only the trimmed keyword is used for the request.
                searchSubject.onNext(text.toString());
            }
        }
    }

    /**
     * Shows recommendations and empties the results, which also hides "no data" because the
     * keyword is empty; pageIndex is left unchanged.
     */
    protected void resetSearch() {
        mRcvSearchRecomend.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        resultList.clear();
        resultAdapter.setItems(resultList, true);
        updateNoDataView();
    }

    @Override
    public void onSelectionChanged(EditText etv, int arg0, int arg1) {
    }

    protected abstract void showHistory(HomeItem item);

    protected abstract void showRecommend(HomeItem item);

    /**
     * Called from loadData with position 1 and the current keyword; replies are handled in
     * onReqNetFinished under handle type 1.
     */
    protected abstract void requestSearch(String keyword, int position);

    protected abstract AdpSmSubSearchRecomend createRecomendAdapter(View.OnClickListener historyClickListener);

    protected abstract KeywordSearchAdapter createResultAdapter(List<T> list);

    protected abstract String getHistoryKey();

    /**
     * Called from loadData with LOCAL_LOAD_TYPE; replies are handled under that same handle type.
     */
    protected abstract void loadRecommend(int localLoadType);
}
