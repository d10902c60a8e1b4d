/*
 * Shows one question with its paged answers, an optional vote, a related-entity title bar, and
 * collect and share buttons. initData checks the id, builds the toolbar and list, and requests
 * page 1. Every server reply comes back to onReqNetFinished and is routed by handle type. The
 * first-page reply fills shared fields (productType, fundCode, isCollected, totalCount, isRelated,
 * isVoteVisible), which click handlers and the scroll listener read later. pageIndex is shared by
 * requestPage, the reply handler, showAnswers and showVote to tell the first page from later ones.
 * When there are no answers and no vote, a recommendation card is fetched instead of the list.
 */
package com.evlavo.fund.simu.archive.question;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.FragNewHbRecycler;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.QuestionCard;
import com.evlavo.fund.simu.entity.QuestionCollectState;
import com.evlavo.fund.simu.entity.QuestionDetail;
import com.evlavo.fund.simu.entity.QuestionVoteState;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.fund.simu.entity.VoteItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.share.entity.WorkWeixinEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情,回答详情
 */
public class FragSmQuestionDetail extends FragNewHbRecycler implements IReqNetFinished {

    /**
     * Handle types sent with each request and read back from result.mReqOpt in onReqNetFinished to
     * pick the branch. REQ_COLLECT also serves as the first-page flag for requestPage.
     */
    private static final int REQ_DETAIL = 0;
    private static final int REQ_VOTE = 1;
    private static final int REQ_COLLECT = 2;
    private static final int REQ_CARD = 3;
    /**
     * Answers per page, sent as a string request value.
     */
    private static final String PAGE_SIZE = "10";

    /**
     * From IT_ID. When it is empty, the activity is closed before any setup.
     */
    private String questionId;
    /**
     * From IT_TYPE. When true, the answer editor opens as soon as the page starts.
     */
    private boolean showAskInput;
    /**
     * From IT_VALUE_2. This is the answer to scroll to on the first page, and it is cleared after
     * the first search.
     */
    private String navigateAnswerId;
    /**
     * Replaced by every successful detail reply, including later pages. It is read by the share
     * and title-bar clicks.
     */
    private QuestionDetail questionDetail;

    private View titleView;
    private View titleBarLayout;
    private TextView titleTextView;
    private TextView titleDescView;
    private ImageView collectView;
    private ImageView shareView;

    private View askView;
    private AdpQuestionDetail adapter;
    private List<QuestionDetail.Answer> answerList = new ArrayList<>();
    /**
     * Page number, starting at 1. It is advanced before a load-more request and stepped back if
     * that request fails.
     */
    private int pageIndex = 1;
    /**
     * Total answers from the first page's getAnswerListSize, or 0 when unparsable. Load-more and
     * footer checks compare against it.
     */
    private int totalCount = 0;
    private String productType;
    /**
     * Starts true, so the scroll listener leaves askView alone until a vote whose status is not
     * "1" is shown.
     */
    private boolean isVoteVisible = true;
    /**
     * True when the relation type is "1", "2" or "3". It enables the title swap while scrolling.
     */
    private boolean isRelated = false;
    /**
     * Chooses both the value sent by the collect button and which success branch runs.
     */
    private boolean isCollected;
    private String fundCode;

    @Override
    protected void initData(Bundle args) {
        // Null arguments give an empty id, which closes the page.
        questionId = null == args ? "" : args.getString("IT_ID");
        showAskInput = null != args && args.getBoolean("IT_TYPE");
        navigateAnswerId = (null == args ? "" : args.getString("IT_VALUE_2"));

        // A null or empty id finishes the activity and returns, so no request is made and no views
        // are set up.
        if (StringUtils.isEmpty(questionId)) {
            getActivity().finish();
            return;
        }
        setRefreshListener();
        // REQ_COLLECT here only marks a first-page load: requestPage resets pageIndex to 1 and
        // still sends REQ_DETAIL.
        requestPage(REQ_COLLECT);

        if (showAskInput) { // 进入输入框页面
            // Same launch as the ask button, with the question id as IT_VALUE_1.
            AskAnswerLauncher.INSTANCE.launch(BundleBuilder.create("", "IT_VALUE_1", questionId));
        }
        observeAnswerEvent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_question_detail;
    }

    private void setRefreshListener() {
        // The window is not resized or panned when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Builds the toolbar views that the reply handler and scroll listener write to later.
        initEmptyView();
        showNetError();
        //底部添加提问、回答示意
        askView = getActivity().findViewById(R.id.view_ask);
        //滚动事件
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reused if it already exists, so the adapter stays tied to answerList.
        if (null == adapter) {
            adapter = new AdpQuestionDetail(FragSmQuestionDetail.this, answerList);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Vertical offset, summed from each dy this listener receives.
            int scrollY = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                if (isRelated) {
                    // Threshold of 40dp. At 3x density that is 120px, so at scrollY 150 the plain
                    // title hides and the related bar shows; back under 120 they swap again.
                    int halfHeight = DensityUtils.dp2px(40.0F);
                    //设置标题颜色透明度
                    titleView.setVisibility((scrollY > halfHeight) ? View.GONE : View.VISIBLE);
                    //设置关联标题颜色透明度
                    titleBarLayout.setVisibility((scrollY > halfHeight) ? View.VISIBLE : View.GONE);
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    // True once the first item (position 0) has scrolled out of view. The ask view
                    // shows then and hides at the top, but only while the vote is not open.
                    boolean hide = first > 0;
                    if (!FragSmQuestionDetail.this.isVoteVisible) {
                        int xx = hide ? View.VISIBLE : View.GONE;
                        // Avoids setting the same visibility on every scroll event.
                        if (askView.getVisibility() != xx) {
                            askView.setVisibility(xx);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initEmptyView() {
        // Skips setup when detached. The casts below require the host to be an AtyEmpty.
        if (getActivity() == null) return;
        ((AtyEmpty) getActivity()).setTitleVisible(false);
        ViewGroup toolbar = ((AtyEmpty) getActivity()).getToolbarContent();
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) toolbar.getLayoutParams();
        // -1 is MATCH_PARENT, so the custom title content spans the toolbar width.
        params.width = -1;
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.menu_sm_quesiton_detail, null);

        titleView = contentView.findViewById(R.id.tv_title);
        titleBarLayout = contentView.findViewById(R.id.lay_title_bar);
        titleTextView = contentView.findViewById(R.id.tv_title1);
        titleDescView = contentView.findViewById(R.id.tv_title1_desc);

        shareView = contentView.findViewById(R.id.iv_share);
        // Hidden until a reply carries a share link.
        shareView.setVisibility(View.GONE);
        shareView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (questionDetail != null) {
                    // The share text is the first answer's content, or a fixed slogan when there
                    // is no answer list, the list is empty, or the first answer's content is
                    // empty.
                    WorkWeixinEntity weixinEntity = new WorkWeixinEntity(questionDetail.getQuestionContent(),
                            (questionDetail.getAnswerList() != null
                                    && questionDetail.getAnswerList().size() > 0
                                    && !StringUtils.isEmpty(questionDetail.getAnswerList().get(0).getAnswerContent()))
                                    ? questionDetail.getAnswerList().get(0).getAnswerContent()
                                    : "问产品、问策略、问经理...私募问答社区，帮你更懂私募。",
                            questionDetail.getShareLink(), null);
                    FundApp.getApp().getShareHelper().share(getActivity(), weixinEntity, null, "");
                }
            }
        });
        collectView = contentView.findViewById(R.id.iv_collect);
        collectView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                FragSmQuestionDetail.this.showLoadingMsg(FragSmQuestionDetail.this.getString(R.string.loading), true, true);
                // Sends "0" to remove a collected question and "1" to collect it. isCollected
                // changes only when the reply reports status "1".
                SimuRequests.collectQuestion(questionId, UserCache.getCurrentUser().getHboneNo(), isCollected ? "0" : "1", REQ_COLLECT, FragSmQuestionDetail.this);
            }
        });
        toolbar.addView(contentView, params);
        //点击收藏显示引导
        collectView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                String version = SysUtils.getVersionName(getActivity());
                // The tip appears only when the version name contains that string and the
                // preference flag is unset. The flag is saved before showing, so the tip appears
                // once.
                if (!StringUtils.isEmpty(version) && version.contains("6.5.6") && !FundApp.getApp().getsF().getBoolean("SF_SM_QUESTION_FAVOR_TIPS", false)) {
                    FundApp.getApp().getsF().edit().putBoolean("SF_SM_QUESTION_FAVOR_TIPS", true).apply();
                    // 一次性引导
                    FrameLayout popupView = (FrameLayout) LayoutInflater.from(FragSmQuestionDetail.this.getActivity()).inflate(R.layout.pop_textview_tips, null);
                    // 创建PopupWindow对象
                    PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(FragSmQuestionDetail.this.getResources(), (Bitmap) null));
                    // 显示PopupWindow对话框
                    popupWindow.showAsDropDown(collectView, -DensityUtils.dp2px(55.0F), DensityUtils.dp2px(5.0F));
                    // Auto-dismisses after 5 seconds, only if the activity is still attached and
                    // the popup view is still shown.
                    popupView.postDelayed(() -> {
                        if (FragSmQuestionDetail.this.getActivity() != null && popupWindow != null && popupView.isShown()) {
                            popupWindow.dismiss();
                        }
                    }, 5 * 1000);
                }
                collectView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        titleBarLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the related question list by product fund code, manager code or company
                // code. Any other type opens nothing but is still tracked.
                String type = questionDetail.getRelationType();
                switch (type) {
                    case "1": {
                        //产品
                        RouterHelper.launchFrag(FragSmQuestionDetail.this, "/sm/FragSmQuestionList", BundleBuilder.create("相关问题", "IT_ID", fundCode));
                        break;
                    }
                    case "2": {
                        //经理
                        RouterHelper.launchFrag(FragSmQuestionDetail.this, "/sm/FragSmManagerQuestionList", BundleBuilder.create("相关问题", "IT_ID", questionDetail.getManager().getJldm()));
                        break;
                    }
                    case "3": {
                        //公司
                        RouterHelper.launchFrag(FragSmQuestionDetail.this, "/sm/FragSmCompanyQuestionList", BundleBuilder.create("相关问题", "IT_ID", questionDetail.getConpany().getGsdm()));
                        break;
                    }
                }
                AnalyticsHelper.trackEventVarargs(getActivity(), "73010");
            }
        });
    }

    /**
     * 请求数据
     *
     * @param reqType 请求类型
     */
    private void requestPage(int reqType) {
        // REQ_COLLECT resets to page 1 for the initial load and refresh. Any other value, such as
        // 4 from loadMore, advances the page: 1 becomes 2.
        if (REQ_COLLECT == reqType) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Without a logged-in user the request goes out with an empty user value.
        String user = (UserCache.getCurrentUser() == null) ? "" : UserCache.getCurrentUser().getHboneNo();
        // Every page load, first or later, replies under REQ_DETAIL.
        SimuRequests.getQuestionInfo(questionId, user, String.valueOf(pageIndex), PAGE_SIZE, REQ_DETAIL, this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void loadData() {
        // Turns on both pull-to-refresh and load-more.
        setRefreshLoadEnabled(true, true);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        requestPage(REQ_COLLECT);
    }

    @Override
    public void loadMore() {
        // 4 is simply a value other than REQ_COLLECT, so requestPage asks for the next page.
        requestPage(4);
    }

    /**
     * 网络请求回调
     *
     * @param result
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies arriving after the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        if (handleType == REQ_DETAIL) {
            //详情
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore(100);
            dismissException();
            if (result.isSuccess() && null != result.mData) {
                questionDetail = (QuestionDetail) result.mData;
                // Page-wide fields are read from the first page only; later pages just append
                // answers.
                if (pageIndex == 1) {
                    productType = questionDetail.getCpfl();
                    fundCode = questionDetail.getJjdm();
                    // The server marks a collected question with "1".
                    isCollected = StringUtils.isEqual((Object) questionDetail.getIsSc(), (Object) "1");
                    totalCount = NumberUtils.parseIntOrDefault(questionDetail.getAnswerListSize(), 0);
                    adapter.setQuestionDetail(questionDetail);
                    String type = questionDetail.getRelationType();
                    // Only types "1" to "3" count as related; anything else turns the scroll title
                    // swap off.
                    if (StringUtils.isEqual((Object) type, (Object) "1")
                            || StringUtils.isEqual((Object) type, (Object) "2")
                            || StringUtils.isEqual((Object) type, (Object) "3")) {
                        isRelated = true;
                        String name = "";
                        switch (type) {
                            case "1": {
                                //产品
                                name = questionDetail.getJjjc();
                                break;
                            }
                            case "2": {
                                //经理
                                name = questionDetail.getManager().getName();
                                break;
                            }
                            case "3": {
                                //公司
                                name = questionDetail.getConpany().getName();
                                break;
                            }
                        }
                        titleTextView.setText("#" + name);
                        titleDescView.setText("共" + TextHelper.defaultText(questionDetail.getRelatedQuestionCount(), 1) + "个相关问题>");
                    } else {
                        isRelated = false;
                    }
                    // The share button shows only when a share link is present.
                    shareView.setVisibility(StringUtils.isEmpty(questionDetail.getShareLink()) ? View.GONE : View.VISIBLE);
                    updateCollectIcon(isCollected);
                    String voteId = questionDetail.getVoteId();
                    // With no vote id the ask view shows at once; with one, showVote decides from
                    // the vote status.
                    if (StringUtils.isEmpty(voteId)) {
                        askView.setVisibility(View.VISIBLE);//显示问题输入示意
                    } else {
                        showVote(questionDetail, null);
                    }
                }
                // When the total is 0, the server's noData is "1" and there is no vote, a
                // recommendation card is requested instead of filling the list.
                if (totalCount == 0 && StringUtils.isEqual((Object) questionDetail.getNoData(), (Object) "1")
                        && StringUtils.isEmpty(questionDetail.getVoteId())) {
                    requestEmptyRecommend();
                } else {
                    showAnswers(questionDetail.getAnswerList());
                }
                if (pageIndex == 1) {
                    trackAnswerPage(!StringUtils.isEmpty(questionDetail.getVoteId()));
                }
            } else {
                //回到上一页
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // When nothing has loaded yet, it falls back to the recommendation card.
                if (totalCount == 0) {
                    requestEmptyRecommend();
                }
            }
        } else if (handleType == REQ_VOTE) {
            //投票
            showLoadingDialog(null, 0);
            if (result.isSuccess() && result.mData != null) {
                QuestionVoteState voteState = (QuestionVoteState) result.mData;
                // Only status "1" refreshes the vote view; any other status changes nothing.
                if (StringUtils.isEqual((Object) "1", (Object) voteState.getStatus())) {
                    showVote(null, voteState);
                    // 广播投票成功的问题ID
                    EventBus.getInstance().with("BUS_KEY_SM_QUESTION_VOTE").postValue(questionId);
                }
            }
        } else if (handleType == REQ_COLLECT) {
            //收藏
            showLoadingDialog(null, 0);
            if (result.isSuccess() && null != result.mData) {
                QuestionCollectState collectState = (QuestionCollectState) result.mData;
                if (StringUtils.isEqual((Object) collectState.getStatus(), (Object) "1")) {
                    // On success, the direction of the toggle comes from the state held before the
                    // call.
                    if (!isCollected) {
                        isCollected = true;
                        // The first successful collect shows a dialog offering the personal page;
                        // the flag is saved first, so later collects only show a toast.
                        if (!FundApp.getApp().getsF().getBoolean("SF_SM_QUESTION_FAVOR_DIALOG", false)) {
                            FundApp.getApp().getsF().edit().putBoolean("SF_SM_QUESTION_FAVOR_DIALOG", true).apply();
                            new DialogManager((dialog, which) -> {
                                // Only which == 1 navigates, opening the personal page with
                                // IT_TYPE 2.
                                if (which == 1) {
                                    RouterHelper.launchFrag(FragSmQuestionDetail.this, "/sm/FragQuestionMineHome", BundleBuilder.create("个人主页", "IT_TYPE", Integer.valueOf(2)));
                                }
                            }).showDialog(getActivity(), new DialogManager.Builder("立即查看", "",
                                    "收藏成功", "您可以在私募问答-个人主页中，\n查看已收藏的问题").setCancelable(true).setCanceledOnTouchOutside(true), 0);
                        } else {
                            AppLog.showToast("收藏成功");
                        }
                        updateCollectIcon(true);
                        AnalyticsHelper.trackEventVarargs(getActivity(), "40020");
                    } else {
                        isCollected = false;
                        AppLog.showToast("已取消收藏");
                        updateCollectIcon(false);
                        AnalyticsHelper.trackEventVarargs(getActivity(), "40040");
                    }
                } else {
                    AppLog.showToast("系统错误，请重新尝试");
                }
            } else {
                AppLog.showToast("系统错误，请重新尝试");
            }
        } else if (handleType == REQ_CARD) {
            if (result.isSuccess() && result.mData != null) {
                showCard((QuestionCard) result.mData);
            }

        }
    }


    /**
     * Appends one page of answers, clearing first on page 1, then sets load-more state and on page
     * 1 scrolls to the requested answer.
     */
    private void showAnswers(List<QuestionDetail.Answer> itlist) {
        if (itlist != null) {
            if (pageIndex == 1) {
                answerList.clear();
            }
            answerList.addAll(itlist);
        }
        // More can load only when this page had items and fewer than totalCount are held. With 10
        // of 25 held, load-more stays on; with 25 of 25, or an empty page, no more data.
        if (itlist != null && !itlist.isEmpty() && answerList.size() < totalCount) {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore(100);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore(0);
            refreshLayout.setEnableLoadMore(false);
        }
        // Runs after answerList is updated, so the footer check sees the new size.
        checkLoadComplete();
        adapter.notifyDataSetChanged();
        // 自动滚动到指定回答的位置
        if (pageIndex == 1 && itlist != null) {
            int loc = -1;
            if (navigateAnswerId != null) {
                for (int i = 0; i < itlist.size(); i++) {
                    if (StringUtils.isEqual((Object) itlist.get(i).getAnswerId(), (Object) navigateAnswerId)) {
                        itlist.get(i).setNavigate(true);
                        loc = i;
                        break;
                    }
                }
                navigateAnswerId = null;
            }
            // Index 0 is not scrolled to; any later match is converted by the adapter from answer
            // index to list position.
            if (loc > 0) {
                recyclerView.scrollToPosition(adapter.toAdapterPosition(loc));
            }
        }
    }

    private void showVote(QuestionDetail detail, QuestionVoteState voteState) {
        // A detail-based call on a later page is ignored. Calls carrying a vote reply always run.
        if ((pageIndex != 1) && (detail != null)) {
            return;
        }
        String joinNum = "";
        String voteStatus = "";
        List<VoteItem> itemList;
        String id = "";
        if (detail != null) {
            joinNum = detail.getJoinNum();
            voteStatus = detail.getVoteStatus();
            itemList = detail.getOptionList();
            id = detail.getVoteId();
        } else {
            // Both arguments null means nothing to show.
            if (voteState == null) return;
            joinNum = voteState.getJoinNum();
            voteStatus = voteState.getVoteStatus();
            itemList = voteState.getOptionList();
            id = voteState.getVoteId();
        }
        // Status "1" shows askView and stops the scroll listener toggling it. Any other status
        // hides askView until the list scrolls past its first item.
        isVoteVisible = StringUtils.isEqual((Object) voteStatus, (Object) "1");
        if (isVoteVisible) {
            askView.setVisibility(View.VISIBLE);
        } else {
            askView.setVisibility(View.GONE);
        }
        // Effectively final copies for use in the submit lambda.
        String finalId = id;
        List<VoteItem> finalItemList = itemList;
        // The fourth argument tells the adapter whether the data came from a vote reply rather
        // than the page detail.
        adapter.setVoteData(itemList, joinNum, isVoteVisible, voteState != null, () -> {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    FragSmQuestionDetail.this.showLoadingMsg(FragSmQuestionDetail.this.getString(R.string.loading), true, true);
                    // Checked option ids joined by commas, for example options 3 and 7 give "3,7".
                    // None checked sends an empty string.
                    StringBuilder sb = new StringBuilder();
                    for (VoteItem item : finalItemList) {
                        if (item.isChecked()) {
                            if (!sb.toString().isEmpty()) {
                                sb.append(",");
                            }
                            sb.append(item.getOptionId());
                        }
                    }
                    SimuRequests.voteQuestion("Q", null, UserCache.getCurrentUser().getHboneNo(),
                            finalId, sb.toString(), UserCache.getUserInf().getMobile(), UserCache.getUserName(), UserCache.getNickName(), REQ_VOTE, FragSmQuestionDetail.this);
                }
        );
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Handles the two ids, then always passes the click on to the parent.
        int id = v.getId();
        if (id == R.id.lay_fund) { //去产品详情
            onFundClick();
        } else if (id == R.id.lay_ask) { //去提问
            onAskClick();
        }
        return super.onXmlBtClick(v);
    }

    /**
     * 去产品详情
     */
    private void onFundClick() {
        ProductRouter.ProductType type = null;
        // Maps the product type code to a route. An unknown type, or none before the first reply,
        // opens nothing.
        if (StringUtils.isEqual((Object) SmConstantEnum.SMProductType.TYPE_FUND.getCode(), (Object) productType)) {
            type = ProductRouter.ProductType.PROD_SM;
        } else if (StringUtils.isEqual((Object) SmConstantEnum.SMProductType.TYPE_STOCK.getCode(), (Object) productType)) {
            type = ProductRouter.ProductType.PROD_STOCK;
        } else if (StringUtils.isEqual((Object) SmConstantEnum.SMProductType.TYPE_FIXED.getCode(), (Object) productType)) {
            type = ProductRouter.ProductType.PROD_FIXED;
        }
        if (type != null) {
            ProductRouter.openProductDetail(FragSmQuestionDetail.this, type, fundCode, "", 0);
        }
    }

    /**
     * 去提问
     */
    private void onAskClick() {
        AskAnswerLauncher.INSTANCE.launch(BundleBuilder.create("", "IT_VALUE_1", questionId));
        AnalyticsHelper.trackEventVarargs(getActivity(), "73350");
    }

    /**
     * 收藏状态
     *
     * @param isCollected
     */
    private void updateCollectIcon(boolean isCollected) {
        collectView.setBackgroundResource(isCollected ? R.drawable.icon_combination_optional_1 : R.drawable.icon_combination_optional);
    }

    private void checkLoadComplete() {
        // The footer shows only when every answer is loaded and there is at least one, so a
        // totalCount of 0 never shows it.
        if (answerList.size() >= totalCount && totalCount != 0) {
            adapter.setFooterShown();
        }
    }

    private void requestEmptyRecommend() {
        // Load-more is turned off because the card replaces the paged list.
        refreshLayout.setEnableLoadMore(false);
        SimuRequests.getQuestionCard(UserCache.getCurrentUser().getHboneNo(), REQ_CARD, this);
    }

    private void showCard(QuestionCard card) {
        adapter.setQuestionCard(card);
        // The ask view is shown together with the card.
        askView.setVisibility(View.VISIBLE);
    }

    /**
     * 回答详情
     *
     * @param hasVote - 是否有投票 true- 有(2), false - 没有(1)
     */
    private void trackAnswerPage(boolean hasVote) {
        // Page name depends on whether the question has a vote; the fund code and question id are
        // passed too.
        AnalyticsHelper.trackEventFull(getActivity(), hasVote ? "FragSmAnswer2" : "FragSmAnswer1", null,
                fundCode, questionId);
    }

    /**
     * 收到回答事件后滚动到顶部
     */
    private void observeAnswerEvent() {
        // On each event, ends any refresh after 100 ms and jumps the list back to the top.
        EventBus.getInstance().with("BUS_KEY_SM_QUESTION_DETAIL_ANSWER", Boolean.class)
                .observe(this, aBoolean -> {
                    refreshLayout.finishRefresh(100);
                    recyclerView.scrollToPosition(0);
                });
    }

}
