/*
 * Shows a paged list of strategy questions and answers, limited to the product code taken from the
 * fragment arguments. initViews wires pull-to-refresh and load-more to requestQuestions.
 * requestQuestions records the request mode (2 for a fresh first page, 4 for the next page) and
 * fetches pageIndex through FundApi. The response handler clears the shared questionList on mode
 * 2, then either appends the page through showQuestions or falls back to showEmptyView.
 * requestMode and pageIndex are fields shared by the request and its callbacks, so a callback sees
 * whatever values they hold when it runs.
 */
package com.evlavo.fund.strategyquestion;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.strategyquestion.adaper.QuestionAnswerAdapter;
import com.evlavo.fund.strategyquestion.entity.StrategyAskEntity;
import com.evlavo.fund.user.UserCache;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragStrategyAskQuestionList extends AbsHbFrag {

    private String productCode;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    QuestionAnswerAdapter mAdapter;
    @BindView(R.id.rootView)
    CommonExceptionEmptyView mCommonExceptionEmptyView;
    List<StrategyAskEntity.StrategyAskFirstLevelEntity> questionList = new ArrayList<>();
    /**
     * 1-based page number sent to the server; load-more raises it, refresh resets it to 1, and
     * only a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Used both as the request size and by showQuestions to decide whether another page may exist.
     */
    private final int pageSize = 10;
    /**
     * Mode of the latest request: 2 replaces the list with page 1, 4 appends the next page; the
     * response callbacks read it.
     */
    private int requestMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_listview_layout;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        mCommonExceptionEmptyView.setVisibility(View.GONE);
        // Starts with no items; showQuestions hands it questionList after the first non-empty page
        // arrives.
        mAdapter = new QuestionAnswerAdapter(getActivity(), null);
        mListView.setAdapter(mAdapter);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onLoadMore(RefreshEvent refreshEvent) {
                // The page number is bumped before the request is sent. A failed load-more rolls
                // it back.
                pageIndex++;
                requestQuestions(4, pageSize);
            }

            @Override
            public void onRefresh(RefreshEvent refreshEvent) {
                pageIndex = 1;
                requestQuestions(2, pageSize);
            }
        });
        // Loads the first page once the list and its refresh layout are bound. Mode 2 resets paging to page 1.
        requestQuestions(2, pageSize);
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        if (bundle != null) {
            // The pager passes null for its first tab; the value is forwarded unchanged as the
            // request's product code.
            productCode = bundle.getString("IT_VALUE_1");
        }
    }

    private void requestQuestions(int requestMode, int pageSize) {
        // Kept in a field so the callbacks can check it; if a newer call starts before this
        // response arrives, the callbacks see the newer mode.
        this.requestMode = requestMode;
        if (2 == requestMode) {
            pageIndex = 1;
        }
        // The user number, product code, page and size all go out as strings, and the call is
        // composed with the fragment's lifecycle binding and loading transformer.
        FundApi.getWendaList(UserCache.getCurrentUser().getHboneNo(), productCode, false, String.valueOf(pageIndex),
                String.valueOf(pageSize), this).compose(bindLifecycle()).compose(LoadingTransformers.loadingForFragment(this)).subscribe(new
                                                                                                                         SilentCompleteObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((ReqResult) o);
            }

            public void handleResult(ReqResult<ReqNetOpt> reqResult) {
                // Stops the spinners first so they end even on the early return below;
                // showQuestions runs later, so its no-more-data setting overrides the reset done
                // here.
                finishRefresh();
                if (reqResult.mData == null) {
                    return;
                }
                StrategyAskEntity entity = (StrategyAskEntity) reqResult.mData;
                // A refresh drops the old rows before adding the new page, so page 1 replaces the
                // list rather than extending it.
                if (FragStrategyAskQuestionList.this.requestMode == 2) {
                    questionList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // An empty page asks for the no-questions view, which appears only while the
                // adapter holds no items; after earlier pages the existing rows stay unchanged.
                if (FormatUtils.isEmpty(entity.getList())) {
                    showEmptyView(R.drawable.no_qa, "暂无问答");
                } else {
                    showQuestions(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment from onLoadMore so a retry asks for the same page; a failed
                // request for page 3 leaves pageIndex at 2.
                if (FragStrategyAskQuestionList.this.requestMode == 4 && pageIndex > 1) {
                    pageIndex--;
                }
                finishRefresh();
                showEmptyView(0, "请检查网络或稍后刷新重试");
            }
        });
    }

    private void showQuestions(StrategyAskEntity askEntity) {
        mCommonExceptionEmptyView.setVisibility(View.GONE);
        questionList.addAll(askEntity.getList());
        // A non-zero multiple of pageSize suggests the last page was full, so load-more stays on;
        // 20 items enable it, while 23 or 0 disable it and mark no more data.
        if (questionList.size() % pageSize == 0 && questionList.size() != 0) {
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.finishLoadMore(0);
            mRefreshLayout.setEnableLoadMore(false);
        }
        mAdapter.setItems(questionList, false);
        mAdapter.notifyDataSetChanged();
    }

    private void finishRefresh() {
        // Ends both refresh and load-more (the latter after 100 ms) and clears the no-more-data
        // flag.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore(100);
    }

    /**
     * 列表已有数据时不显示空视图。
     *
     * @param type 0 网络异常（隐藏图标）; 非 0 无数据
     */
    private void showEmptyView(int type, String text) {
        // Only a missing or empty adapter list shows the view; text is set in both branches, and
        // any non-zero type shows the no_qa icon whatever its value.
        if (mAdapter == null || mAdapter.getItems() == null || mAdapter.getItems().size() <= 0) {
            mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
            mCommonExceptionEmptyView.setViewsVisible(true, false, true, false);
            if (type == 0) {
                mCommonExceptionEmptyView.getmContent().setText(text);
                mCommonExceptionEmptyView.getmEmptyIcon().setVisibility(View.GONE);
            } else {
                mCommonExceptionEmptyView.getmEmptyIcon().setImageResource(R.drawable.no_qa);
                mCommonExceptionEmptyView.getmContent().setText(text);
            }
        }
    }
}
