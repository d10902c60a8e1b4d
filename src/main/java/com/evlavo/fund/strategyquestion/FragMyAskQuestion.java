/*
 * Shows the signed-in user's own questions in a paged list with pull-to-refresh and load-more, and
 * lets the user post a new question. Views are set up only once a user is logged in; otherwise the
 * login flow runs first, and the host activity closes if login does not succeed. Each load sends
 * up to three requests: the question page, the user's holdings when logged in, and the question
 * type list when none was passed in. The last two only fill holdBarGroup and strategyEntity, which
 * the ask button later passes to the repository check and the ask dialog. Pages build up in
 * questionList, and load-more stays on only while every page so far came back full.
 */
package com.evlavo.fund.strategyquestion;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.strategyquestion.adaper.QuestionAnswerAdapter;
import com.evlavo.fund.strategyquestion.entity.HoldBarGroupEntitiy;
import com.evlavo.fund.strategyquestion.entity.StrategyAnswerOptions;
import com.evlavo.fund.strategyquestion.entity.StrategyAskEntity;
import com.evlavo.fund.strategyquestion.view.AskQuestionDialog;
import com.evlavo.fund.strategyquestion.view.MyAskQuestionHeaderView;
import com.evlavo.fund.strategyquestion.view.NoPositionsDialog;
import com.evlavo.fund.user.UserCache;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.util.ArrayList;
import java.util.List;

public class FragMyAskQuestion extends AbsHbFrag {

    @BindView(R.id.issue_question)
    TextView mIssueQuestion;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.rootView)
    CommonExceptionEmptyView mCommonExceptionEmptyView;
    /**
     * Every page received since the last page-1 reply, in order; it is cleared on each page-1
     * reply and passed whole to the adapter after each append.
     */
    List<StrategyAskEntity.StrategyAskFirstLevelEntity> questionList = new ArrayList<>();
    QuestionAnswerAdapter adapter;
    /**
     * Question type list, restored from the arguments or fetched on the first load; it is null
     * until then, and the ask button can be tapped before it arrives.
     */
    StrategyAnswerOptions strategyEntity;
    /**
     * Holdings from fetchHoldBarGroupList; stays null while the user provider reports no login or
     * the reply has no data.
     */
    HoldBarGroupEntitiy holdBarGroup;

    private MyAskQuestionHeaderView headerView;
    /**
     * Mode of the latest loadQuestions call: 2 reloads from the first page and 4 loads more. The
     * list reply reads this field when the reply arrives, not when the request was sent.
     */
    private int requestType;
    /**
     * Page number starting at 1 and sent with each list request; it is raised before a load-more
     * and stepped back if that request fails.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    NoPositionsDialog tipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_ask_question;
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        // A user and a logged-in flag are both needed, because every list request reads the user's
        // hbone number.
        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
            initViews();
        } else {
            LoginNavigator.toLogin(getActivity(), null, 0, new LoginCallback() {
                @Override
                public void onResult(int resultCode, Bundle data, LoginResult result) {
                    if (resultCode == Activity.RESULT_OK) {
                        initViews();
                    } else {
                        // A cancelled or failed login closes the host activity, so this screen
                        // never shows without a user.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            }, 0x80);
        }
    }

    private void initViews() {
        adapter = new QuestionAnswerAdapter(getActivity(), null);
        adapter.setShowReply(true);
        headerView = new MyAskQuestionHeaderView(getContext());
        // The header is hidden while the empty view shows and is shown again by finishRefresh on
        // every list reply.
        mListView.addHeaderView(headerView);

        mListView.setAdapter(adapter);
        // The first load uses mode 2, so the page index starts at 1; the literal 10 equals
        // pageSize.
        loadQuestions(2, 10);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced first so the request asks for the next page; onError steps
                // it back if the request fails.
                pageIndex += 1;
                loadQuestions(4, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadQuestions(2, pageSize);
            }
        });

        mIssueQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values come from the asynchronous requests in loadQuestions and may still
                // be null if those replies have not arrived.
                final boolean isShow = RepositoryProvider.getStrategyQuestionRepository().hasFilterData(holdBarGroup, strategyEntity);
                if (isShow) {
                    AskQuestionDialog.show(getContext(), holdBarGroup, strategyEntity, new AskQuestionDialog.SubmitListener() {
                        @Override
                        public void onSubmitted() {
                            // After a submit, the list is reloaded from page 1 and rebuilt.
                            pageIndex = 1;
                            loadQuestions(2, pageSize);
                        }
                    });
                } else {
                    // The no-positions dialog is created on first use and reused on later taps.
                    if (tipDialog == null) { tipDialog = new NoPositionsDialog(getContext()); }
                    tipDialog.show();
                }
            }
        });
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        // IT_ENTITY is the key under which FragStrategyAskQuestion.openMyQuestions stores a
        // non-empty type list. When that list is present, loadQuestions does not fetch it again.
        if (savedInstanceState != null) {
            strategyEntity = (StrategyAnswerOptions) savedInstanceState.getSerializable("IT_ENTITY");
        }
        AnalyticsHelper.trackPage(getActivity(), "FragMyAskQuestion");
    }

    private void loadQuestions(final int model, final int pageSize) {
        this.requestType = model;
        // Mode 2 always restarts from the first page, whatever pageIndex held before.
        if (2 == model) {
            this.pageIndex = 1;
        }
        // Any earlier empty or error view is hidden here; showEmptyState shows it again if this
        // reply is empty or fails.
        mCommonExceptionEmptyView.setVisibility(View.GONE);
        FundApi.getWendaList(UserCache.getCurrentUser().getHboneNo(), null, true, pageIndex + "", pageSize + "", this).compose(bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ReqResult<ReqNetOpt>) result);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> result) {
                        // The spinners stop before any early return, so a reply with null data
                        // still ends the refresh.
                        finishRefresh();
                        if (result.mData == null) {
                            return;
                        }
                        StrategyAskEntity mData = (StrategyAskEntity) result.mData;

                        // A page-1 reply replaces the list, so the backing list and the adapter
                        // are both cleared before checking whether the page is empty.
                        if (requestType == 2) {
                            questionList.clear();
                            adapter.setItems(questionList, false);
                            adapter.notifyDataSetChanged();
                        }
                        // An empty page shows the empty view only when the adapter holds nothing.
                        // On load-more the earlier pages are still listed, so showEmptyState
                        // returns at once and the list stays as it was.
                        if (FormatUtils.isEmpty(mData.getList())) {
                            showEmptyState(R.drawable.no_qa, "暂无问答");
                            return;
                        }
                        appendQuestions(mData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The increment from onLoadmore is undone so a retry asks for the same
                        // page; for example, a failed request for page 3 leaves pageIndex at 2.
                        if (model == 4) {
                            pageIndex -= 1;
                        }
                        finishRefresh();
                        // An imageId of 0 hides the icon. Like any empty state, this one is
                        // skipped when items are already listed.
                        showEmptyState(0, "请检查网络或稍后刷新重试");
                    }
                });

        // Holdings are fetched only when the router's user provider reports a login; a failure is
        // only printed and leaves holdBarGroup as it was.
        if (RouterManager.getInstance().getProvider(IUserProvider.class).isLoggedIn()) { //已登录查询持仓数据
            FundTradeApi.fetchHoldBarGroupList(UserCache.getCurrentUser().getHboneNo()).compose(bindLifecycle()).subscribe(new SilentCompleteObserver() {
                @Override
                public void onNext(Object result) {
                    handleResult((ReqResult<ReqNetOpt>) result);
                }

                public void handleResult(ReqResult<ReqNetOpt> result) {
                    if (result.mData == null) {
                        return;
                    }
                    HoldBarGroupEntitiy mData = (HoldBarGroupEntitiy) result.mData;
                    holdBarGroup = mData;
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }
            });
        }

        // The type list is requested on each load until a reply with data arrives, or not at all
        // when it came in the arguments.
        if (strategyEntity == null) {
            FundApi.getWendaTypeList(UserCache.getCurrentUser().getHboneNo(), this).compose(bindLifecycle()).subscribe(new SilentCompleteObserver() {
                @Override
                public void onNext(Object result) {
                    handleResult((ReqResult<ReqNetOpt>) result);
                }

                public void handleResult(ReqResult<ReqNetOpt> result) {
                    if (result.mData == null) {
                        return;
                    }
                    StrategyAnswerOptions mData = (StrategyAnswerOptions) result.mData;
                    strategyEntity = mData;
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }
            });
        }
    }

    private void appendQuestions(StrategyAskEntity mData) {
        questionList.addAll(mData.getList());
        // Load-more stays on only when the total is a non-zero multiple of pageSize, meaning every
        // page so far was full. With pageSize 10, 20 items after two pages keep it on, while 27
        // items turn it off and mark that there is no more data.
        if (questionList.size() % pageSize == 0 && questionList.size() != 0) {
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            // This runs after finishRefresh has reset the no-more-data flag, so the flag set here
            // is the one that stays.
            mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.finishLoadMore(0);
            mRefreshLayout.setEnableLoadMore(false);
        }
        adapter.setItems(questionList, false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called at the start of every list reply, whether it succeeds or fails; it shows the header
     * and clears the no-more-data flag, which appendQuestions may set again.
     */
    private void finishRefresh() {
        headerView.setVisibility(View.VISIBLE);

        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore(100);
    }

    private void showEmptyState(int imageId, String tips) {
        // The empty view never covers a list that already has items; it only replaces an empty
        // list.
        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
            return;
        }
        headerView.setVisibility(View.GONE);
        mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
        mCommonExceptionEmptyView.setupState(true, false, true, false);
        // A non-zero imageId shows the no_qa icon with the text; 0 hides the icon and leaves only
        // the text.
        if (imageId != 0) {
            mCommonExceptionEmptyView.getmEmptyIcon().setImageResource(R.drawable.no_qa);
            mCommonExceptionEmptyView.getmContent().setText(tips);
        } else {
            mCommonExceptionEmptyView.getmContent().setText(tips);
            mCommonExceptionEmptyView.getmEmptyIcon().setVisibility(View.GONE);
        }
    }
}
