/*
 * Hosts the question-and-answer screen: a tab strip and pager of question types, an entry to the
 * user's own questions with a new-reply dot, and an ask button. initArgs reads the preselected
 * type and calls loadData, which requests the type list, the user's holdings when logged in, and
 * the new-reply flag. The type list builds the pager and is kept in strategyEntity. Together with
 * holdBarGroup, it decides whether the ask dialog or a no-positions tip opens, and it is passed to
 * FragMyAskQuestion so that screen need not fetch it again. Tapping either action while logged out
 * runs the login flow first.
 */
package com.evlavo.fund.strategyquestion;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.strategyquestion.adaper.AdpStrategyProductPager;
import com.evlavo.fund.strategyquestion.entity.HoldBarGroupEntitiy;
import com.evlavo.fund.strategyquestion.entity.StrategyAnswerOptions;
import com.evlavo.fund.strategyquestion.entity.StrategyNewReplyFlag;
import com.evlavo.fund.strategyquestion.view.AskQuestionDialog;
import com.evlavo.fund.strategyquestion.view.NoPositionsDialog;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.util.List;

/**
 * 问答
 */
public class FragStrategyAskQuestion extends AbsHbFrag {

    @BindView(R.id.cl_my_question)
    View clMyQuestion;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mVpContent;
    @BindView(R.id.rootView)
    CommonExceptionEmptyView mCommonExceptionEmptyView;
    @BindView(R.id.lay_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.my_ask_question)
    TextView mMyAskQuestion;
    @BindView(R.id.issue_question)
    TextView mIssueQuestion;
    @BindView(R.id.dot_tips_question)
    View tipsQuestion;
    /**
     * Types behind the tabs. Pager page n (n >= 1) maps to productList[n - 1], and page 0 comes
     * before them.
     */
    List<StrategyAnswerOptions.StrategyAnswerOption> productList;
    /**
     * Type preselected through the IT_TYPE argument; it is used to choose the starting page.
     */
    String questionType;
    StrategyAnswerOptions strategyEntity;
    /**
     * Holdings from fetchHoldBarGroupList; null until a reply with data arrives, and never set
     * while logged out.
     */
    HoldBarGroupEntitiy holdBarGroup;
    NoPositionsDialog tipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_strategy_ask_question;
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        clMyQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's list needs a logged-in user. After a successful login it opens
                // directly, and a cancelled login does nothing.
                if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                    openMyQuestions();
                } else {
                    LoginNavigator.toLogin(getActivity(), null, 0, new LoginCallback() {
                        @Override
                        public void onResult(int resultCode, Bundle data, LoginResult result) {
                            if (resultCode == Activity.RESULT_OK) {
                                openMyQuestions();
                            }
                        }
                    }, 0x80);
                }
            }
        });
        mIssueQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                    // hasFilterData receives whatever the asynchronous requests have filled in so
                    // far; either value may still be null.
                    final boolean isShow = RepositoryProvider.getStrategyQuestionRepository().hasFilterData(holdBarGroup, strategyEntity);
                    if (isShow) {
                        // No submit listener is passed, since this screen keeps no question list
                        // of its own to reload.
                        AskQuestionDialog.show(getContext(), holdBarGroup, strategyEntity, null);
                    } else {
                        if (tipDialog == null) { tipDialog = new NoPositionsDialog(getContext()); }
                        tipDialog.show();
                    }
                } else {
                    LoginNavigator.toLogin(getActivity(), null, 0, new LoginCallback() {
                        @Override
                        public void onResult(int resultCode, Bundle data, LoginResult result) {
                            // After logging in from here, only the holdings are fetched, and the
                            // user must tap again to open the dialog. The type list was already
                            // requested by loadData, whether or not the user was logged in.
                            if (resultCode == Activity.RESULT_OK) {
                                if (RouterManager.getInstance().getProvider(IUserProvider.class).isLoggedIn()) {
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
                            }
                        }
                    }, 0x80);
                }
            }
        });
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 has its own event. Every other page is tracked by the type code of
                // productList[position - 1], and codes not listed fall back to the page-0 event.
                if (position == 0) {
                    AnalyticsHelper.trackEventVarargs(getContext(), "75410");
                } else {
                    // productList is set only once the type list arrives; before that, nothing is
                    // tracked for these pages.
                    if (productList != null && productList.get(position - 1) != null) {
                        if (StringUtils.isEqual((Object)"10", (Object)productList.get(position - 1).getXylx())) {
                            AnalyticsHelper.trackEventVarargs(getContext(), "75420");
                        } else if (StringUtils.isEqual((Object)"9", (Object)productList.get(position - 1).getXylx()))
                        {
                            AnalyticsHelper.trackEventVarargs(getContext(), "75430");
                        } else if (StringUtils.isEqual((Object)"5",
                            (Object)productList.get(position - 1).getXylx()))
                        {
                            AnalyticsHelper.trackEventVarargs(getContext(), "75440");
                        } else if (StringUtils.isEqual((Object)"2",
                            (Object)productList.get(position - 1).getXylx()))
                        {
                            AnalyticsHelper.trackEventVarargs(getContext(), "75450");
                        } else if (StringUtils.isEqual((Object)"11", (Object)productList.get(position - 1).getXylx()))
                        {
                            AnalyticsHelper.trackEventVarargs(getContext(), "75460");
                        } else {
                            AnalyticsHelper.trackEventVarargs(getContext(), "75410");
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initArgs(Bundle savedInstanceState) {
        // The type must be read before loadData runs, because showExceptionLayout uses it to
        // choose the starting page.
        questionType = savedInstanceState.getString("IT_TYPE");
        loadData();
    }

    /**
     * Builds the pager from the type list. A null or empty list returns early and leaves any
     * existing pager as it was.
     */
    public void showExceptionLayout(StrategyAnswerOptions mData) {
        if (mData == null || FormatUtils.isEmpty(mData.getList())) {
            return;
        }
        productList = mData.getList();
        AdpStrategyProductPager adapter = new AdpStrategyProductPager(getActivity(), getChildFragmentManager(), mData.getList());
        mVpContent.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mVpContent);
        // The tab count is the number of types plus one, and more than 4 tabs scroll. For example,
        // 3 types give 4 fixed tabs, and 4 types give 5 scrolling tabs.
        mTabLayout.setTabMode(mData.getList().size() + 1 > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        // Keeps two pages on each side of the current one alive.
        mVpContent.setOffscreenPageLimit(2);

        // Moves to the page that the repository matches to questionType within productList.
        mVpContent.setCurrentItem(RepositoryProvider.getStrategyQuestionRepository().indexOfProductCode(questionType, productList));
    }

    public void loadData() {
        // The tabs stay hidden until a type list with data arrives, and the error view stays
        // hidden unless the type-list request fails.
        mTabLayout.setVisibility(View.GONE);
        mCommonExceptionEmptyView.setVisibility(View.GONE);
        // Read once, so all three requests go out with the same user number.
        final String userToken = getUserToken();
        FundApi.getWendaTypeList(userToken, this).compose(bindLifecycle()).compose(LoadingTransformers.loadingForFragment(this)).subscribe(new SilentCompleteObserver() {
            @Override
            public void onNext(Object result) {
                handleResult((ReqResult<ReqNetOpt>) result);
            }

            public void handleResult(ReqResult<ReqNetOpt> result) {
                // A reply without data leaves the tabs hidden and shows no error view.
                if (result.mData == null) {
                    return;
                }
                mTabLayout.setVisibility(View.VISIBLE);
                StrategyAnswerOptions mData = (StrategyAnswerOptions) result.mData;
                strategyEntity = mData;
                showExceptionLayout(strategyEntity);
            }

            @Override
            public void onError(Throwable e) {
                showErrorState();
            }
        });

        // Holdings are requested only when logged in; errors are printed and leave holdBarGroup
        // unchanged.
        if (RouterManager.getInstance().getProvider(IUserProvider.class).isLoggedIn()) { //已登录查询持仓数据
            FundTradeApi.fetchHoldBarGroupList(userToken).compose(bindLifecycle()).subscribe(new SilentCompleteObserver() {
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

        //请求是否有最新回复
        FundApi.getNewReplyFlag(userToken, this).compose(bindLifecycle()).compose(LoadingTransformers.loadingForFragment(this)).subscribe(new SilentCompleteObserver() {
            @Override
            public void onNext(Object result) {
                handleResult((ReqResult<ReqNetOpt>) result);
            }

            public void handleResult(ReqResult<ReqNetOpt> result) {
                StrategyNewReplyFlag data = null;
                // The dot shows only for a successful reply whose flag reports a new reply. Any
                // other reply hides it, and an error leaves it as it was.
                if (result.isSuccess() && result.mData != null) {
                    data = (StrategyNewReplyFlag) result.mData;
                }
                setTipsVisible(data != null && data.hasNewReply());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private void showErrorState() {
        mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
        // Only a failed type-list request leads here, and tapping retry runs all of loadData
        // again.
        mCommonExceptionEmptyView.setupState(true, false, true, true);
        mCommonExceptionEmptyView.setmRetryCallBack(new CommonExceptionEmptyView.RetryCallBack() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }


    private void openMyQuestions() {
        // Opening the list clears the new-reply dot locally, without another request.
        setTipsVisible(false);
        Bundle args = BundleBuilder.build("我的问答");

        // The type list is passed on only when it has items; FragMyAskQuestion reads it under
        // IT_ENTITY and then skips its own type request.
        if (strategyEntity != null && !FormatUtils.isEmpty(strategyEntity.getList())) {
            args.putSerializable("IT_ENTITY", strategyEntity);
        }

        AbsFragMger.TransactionParams params = new AbsFragMger.TransactionParams(FragMyAskQuestion.class.getName(), args, 1);
        // The cast requires the host activity to be an AtyEmpty; any other host throws
        // ClassCastException.
        BundleBuilder.startFragment((AtyEmpty) getActivity(), params);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AskQuestionDialog.reset();
    }

    private void setTipsVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden dot takes up no space.
        tipsQuestion.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private String getUserToken() {
        // The user number here comes from the router's user provider, while the login checks in
        // the click handlers read UserCache.
        return RouterManager.getInstance().getProvider(IUserProvider.class).getHboneNo();
    }
}
