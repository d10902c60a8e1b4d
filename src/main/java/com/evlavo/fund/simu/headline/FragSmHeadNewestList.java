/*
 * Shows the newest headline feed as a paged, pull-to-refresh list, with an optional header for a
 * vote tip, today's viewpoint, an activity card and a quick-read entry. loadData, onRefresh and
 * onScrollLoad all go through loadNews, which records the request kind in mReqType and sends one
 * request whose result comes back to onReqNetFinished. That handler marks read items, then either
 * appends a page or replaces the list and rebuilds the header through bindHeaderViews. mPageIndex,
 * mTotalCount and mPageSize are shared between the request and updateEmptyState, which decides
 * whether more pages may load. Item taps go through openItemByType and openDetail, which mark
 * items read.
 */
package com.evlavo.fund.simu.headline;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.GsonUtils;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.entity.PersonageArticleItem;
import com.evlavo.fund.simu.entity.SmDayReadItem;
import com.evlavo.fund.simu.entity.SmHeadActivity;
import com.evlavo.fund.simu.entity.SmHeadNewest;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.headline.adp.SmHeadNewestAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * Description: 最新列表</P>
 */
public class FragSmHeadNewestList extends FragSmHeadBase implements SwipeRefreshLayout.OnRefreshListener, HbSwipeRefreshLayout.OnScrollLoadListener, IReqNetFinished {



    public static final int REQ_HEAD_NEWEST = 1;



    @BindView(R.id.hb_swip) HbSwipeRefreshLayout mSwipLayout;
    @BindView(R.id.lv_news) ListView mNewsLv;
    @BindView(R.id.rl_empty) RelativeLayout mEmptyRl;
    @BindView(R.id.layout_progress) RelativeLayout mProgressRl;
    @BindView(R.id.tv_refresh_hint) TextView mTvRefreshHint;
    private SmHeadNewestAdapter mAdapter;
    private View mHeaderView;
    /**
     * Next page to request. It is reset to 1 for a first load or refresh and advanced after each
     * successful response, so once a refresh returns page 1 the next scroll load asks for page 2.
     */
    private int mPageIndex = 1;
    /**
     * Total item count reported by the server; updateEmptyState compares it with the adapter size.
     */
    private int mTotalCount;
    private int mPageSize = 20;
    /**
     * Kind of the request in flight: 1 first load, 2 pull refresh, 4 scroll load. onReqNetFinished
     * appends only for 4.
     */
    private int mReqType = 1;
    /**
     * Set once the vote tip has been shown, so later refreshes never show it again in this
     * fragment instance.
     */
    private boolean mVoteShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_head_line_layout;
    }

    @Override
    protected void initView(View root, Bundle params) {
        super.initView(root, params);
        // The progress layer stays until the first response arrives, when onReqNetFinished hides
        // it.
        ViewUtils.setVisibility(mProgressRl, View.VISIBLE);
        mSwipLayout.setChildView(getActivity(), mNewsLv);
        mSwipLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.fd_highlight));
        mSwipLayout.setOnRefreshListener(this);
        mSwipLayout.setOnScrollLoadListener(this);
        mSwipLayout.setPullRefushMode(true, true);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The adapter starts with no items, which is why refreshReadState and the bus observer
        // check getItems for null.
        mAdapter = new SmHeadNewestAdapter(getActivity(), null);
        mNewsLv.setAdapter(mAdapter);
        mNewsLv.setDividerHeight(0);
        mNewsLv.setOnItemClickListener((parent, view1, position, id) -> {
            // Going through the parent's adapter takes header rows into account. The null check
            // skips taps that land on no item, and items without a type are ignored.
            SmHeadNewestItem item = (SmHeadNewestItem) parent.getItemAtPosition(position);
            if (item != null && !StringUtils.isEmpty(item.getType())) {
                openItemByType(item);
            }
        });

        // Keeps vote figures in step with votes made elsewhere. The bus delivers a
        // PersonageArticleItem as JSON, and every list item with the same vote id takes its
        // status, both rates and its join count.
        EventBus.get()
                .with("BUS_KEY_SM_CHARACTER_ARTICLE_VOTE", String.class)
                .observe(this, t -> {
                    if (StringUtils.isEmpty(t) || mAdapter.getItems() == null) {
                        return;
                    }
                    PersonageArticleItem personageArticleItem = GsonUtils.toObj(t, PersonageArticleItem.class);
                    for (int i = 0; i < mAdapter.getItems().size(); i++) {
                        SmHeadNewestItem item = (SmHeadNewestItem) mAdapter.getItems().get(i);
                        if (StringUtils.isEqual(personageArticleItem.getVoteId(), item.getVoteId())) {
                            item.setStatus(personageArticleItem.getStatus());
                            item.setRate1(personageArticleItem.getRate1());
                            item.setRate2(personageArticleItem.getRate2());
                            item.setJoinNum(personageArticleItem.getJoinNum());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void refreshReadState() {
        // Nothing to mark before the adapter exists or holds items.
        if (mAdapter == null || mAdapter.getItems() == null) {
            return;
        }
        // An item counts as read if readKeys holds either its code or its URL, matching the two
        // kinds of key that openItemByType and openDetail store.
        if (mAdapter.getItems() != null && !FormatUtils.isEmpty(readKeys)) {
            for (Object o : mAdapter.getItems()) {
                SmHeadNewestItem item = (SmHeadNewestItem) o;
                if (readKeys.contains(item.getCode()) || readKeys.contains(item.getUrl())) {
                    item.setRead(true);
                }

            }
        }
        // Redraws even when readKeys is empty, so the list reflects the current item states.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        loadNews(1);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A response that arrives after the fragment has left its activity is dropped, since its
        // views may be gone.
        if (getActivity() == null) {
            return;
        }
        // Only results tagged with handle type 1 are handled here; that is the value loadNews
        // passes to getNewestColumn.
        if (result.mReqOpt.getHandleType() == 1) {
            ViewUtils.setVisibility(mProgressRl, View.GONE);
            // Ends the refresh spinner whether the request succeeded or failed.
            mSwipLayout.finishRefresh();
            if (result.isSuccess() && result.mData != null) {
                SmHeadNewest newest = (SmHeadNewest) result.mData;
                // An unparsable count becomes 0.
                mTotalCount = NumberUtils.parseInt(newest.getTotalCount(), 0);

                List<SmHeadNewestItem> newsList = newest.getDataList();

                // New items are marked read before they reach the adapter, using the same
                // code-or-URL rule as refreshReadState.
                if (newsList != null && readKeys != null && readKeys.size() > 0) {

                    for (SmHeadNewestItem item : newsList) {
                        if (readKeys.contains(item.getCode()) || readKeys.contains(item.getUrl())) {
                            item.setRead(true);
                        }
                    }
                }
                // Advanced on every successful response, including a first load, so the next
                // scroll load asks for the following page.
                mPageIndex++;
                // A scroll load onto a non-empty list appends. A scroll load onto an empty list, a
                // refresh or a first load replaces the list and rebuilds the header.
                if (mReqType == 4 && mAdapter.getCount() != 0) {
                    mAdapter.addItems(newsList, true, true);
                } else {
                    bindHeaderViews(newest.getVoteModule(), newest.getJrkdList(), newest.getActivity(), newest.getDailyRead());
                    mAdapter.setItems(newsList, true);
                    // The server's count of new items since the last saved request time. For
                    // example, 3 shows a hint that three new items arrived, and the hint hides
                    // again after one second.
                    int updateCount = NumberUtils.parseInt(newest.getUpdateNum(), 0);
                    if (updateCount > 0) {
                        mTvRefreshHint.setVisibility(View.VISIBLE);
                        String hint = updateCount + "条新内容";
                        mTvRefreshHint.setText(hint);

                        mTvRefreshHint.postDelayed(() -> {
                            // The binding sets this field to null on unbind, so the delayed hide
                            // checks it first.
                            if(mTvRefreshHint != null){
                                mTvRefreshHint.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                    // Stores the server's request time, which the next loadNews call sends.
                    // Appended pages do not update it.
                    GlobalApp.getApp()
                            .getsF()
                            .edit()
                            .putString("SF_HEADLINE_NEWEST_LAST_REQ_TIME", newest.getReqTime())
                            .apply();
                }
                updateEmptyState(newsList);
            } else {
                // On failure the list keeps its items, and updateEmptyState shows the empty view
                // only if the adapter is empty.
                updateEmptyState((List<SmHeadNewestItem>) null);
            }

        }
    }

    /**
     * Builds or rebuilds the single list header from the first element of each module list. Once
     * inflated, the header is reused: it is taken out of the list, its parts are shown or hidden
     * for this response, and it is added back. If there are no viewpoints, no activity and no
     * unshown vote, the method returns early and any header already in the list stays as it was.
     * The quick-read list alone never triggers a header.
     */
    private void bindHeaderViews(final List<SmHeadNewestItem> voteItem, final List<SmHeadNewestItem> viewpoints, final List<SmHeadActivity> activity, final List<SmDayReadItem> dayReads) {
        boolean hasViewpoints = viewpoints != null && viewpoints.size() > 0;
        boolean hasActivity = activity != null && activity.size() > 0;
        // The vote counts only until it has been shown once.
        boolean hasVote = !mVoteShown && voteItem != null && voteItem.size() > 0;

        if (!hasActivity && !hasViewpoints && !hasVote) {
            return;
        }
        if (mHeaderView != null) {
            mNewsLv.removeHeaderView(mHeaderView);
        } else {
            // Inflated without a parent because the ListView attaches it through addHeaderView.
            mHeaderView = getLayoutInflater().inflate(R.layout.list_item_sm_today_viewpoints, null);
        }

        TextView tvQuickRead = mHeaderView.findViewById(R.id.tv_quick_read);
        // The quick-read entry opens a dialog holding the whole daily-read list, and it is hidden
        // when that list is empty.
        if (!FormatUtils.isEmpty(dayReads)) {
            tvQuickRead.setVisibility(View.VISIBLE);
            tvQuickRead.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (!FormatUtils.isEmpty(dayReads)) {
                        SmQuickReadDlg fragDlg = SmQuickReadDlg.FACTORY.newInstance(BundleBuilder.build("", "IT_ENTITY", dayReads));

                        fragDlg.show(getChildFragmentManager(), null);
                    }
                }
            });
        } else {
            tvQuickRead.setVisibility(View.GONE);
        }

        if (hasVote) {
            // Set before display so that a later bindHeaderViews call sees hasVote as false.
            mVoteShown = true;
            View mTvVoteTips = mHeaderView.findViewById(R.id.lay_vote_tips);
            mTvVoteTips.setVisibility(View.VISIBLE);
            TextView tvVoteName = mTvVoteTips.findViewById(R.id.tv_vote_name);
            tvVoteName.setText(voteItem.get(0).getTitle());
            mTvVoteTips.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    openDetail(voteItem.get(0), "资讯正文");
                }
            });
            // The vote tip hides itself after three seconds. Clicking it opens the first vote item
            // as a news article.
            mTvVoteTips.postDelayed(() -> {
                if (mTvVoteTips != null) {
                    mTvVoteTips.setVisibility(View.GONE);
                }
            }, 3000);
        }
        View layViewpoints = mHeaderView.findViewById(R.id.lay_today_viewpoints);
        layViewpoints.setVisibility(hasViewpoints ? View.VISIBLE : View.GONE);

        View layActivity = mHeaderView.findViewById(R.id.lay_activity);
        layActivity.setVisibility(hasActivity ? View.VISIBLE : View.GONE);

        if (hasViewpoints) {
            TextView tvViewpoints = mHeaderView.findViewById(R.id.tv_viewpoints_title);
            tvViewpoints.setText(viewpoints.get(0).getTitle());
            layViewpoints.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    openDetail(viewpoints.get(0), "资讯正文");
                }
            });
        }
        if (hasActivity) {
            SmHeadActivity smHeadActivity = activity.get(0);
            TextView tvGoing = mHeaderView.findViewById(R.id.tv_going);
            TextView tvFinish = mHeaderView.findViewById(R.id.tv_finish);
            TextView tvTitle = mHeaderView.findViewById(R.id.tv_title);
            TextView tvDesc = mHeaderView.findViewById(R.id.tv_desc);
            tvTitle.setText(smHeadActivity.getTheme());
            // Status "1" means the activity is running: the going badge shows, with the deadline
            // reformatted from a full timestamp to month and day. Any other status shows the
            // finished badge and a prompt to see the winners.
            if (StringUtils.isEqual(smHeadActivity.getStatus(), "1")) {
                tvGoing.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);
                String desc = String.format(getString(R.string.activity_deadline_format), DateUtils.formatDate(smHeadActivity.getDeadline(), "yyyy-MM-dd HH:mm:ss", "M月d日"));
                tvDesc.setText(desc);
            } else {
                tvGoing.setVisibility(View.GONE);
                tvFinish.setVisibility(View.VISIBLE);
                String desc = "活动已结束，点击查看获奖名单吧~";
                tvDesc.setText(desc);
            }

            ImageView iv1 = mHeaderView.findViewById(R.id.iv_icon_1);
            ImageView iv2 = mHeaderView.findViewById(R.id.iv_icon_2);
            ImageView iv3 = mHeaderView.findViewById(R.id.iv_icon_3);
            ImageView iv4 = mHeaderView.findViewById(R.id.iv_icon_more);

            // All avatar slots are hidden first because the header is reused across responses and
            // may still show icons from an earlier one.
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            List<SmHeadActivity.Person> persons = smHeadActivity.getPersons();
            // Up to three avatars are loaded, and the more icon appears only beyond three. For
            // example, five persons show three avatars plus the more icon.
            if (persons != null && persons.size() > 0) {
                iv1.setVisibility(View.VISIBLE);
                ImageLoader.load(persons.get(0).getImg(), iv1);
                if (persons.size() > 1) {
                    iv2.setVisibility(View.VISIBLE);
                    ImageLoader.load(persons.get(1).getImg(), iv2);
                }
                if (persons.size() > 2) {
                    iv3.setVisibility(View.VISIBLE);
                    ImageLoader.load(persons.get(2).getImg(), iv3);
                }
                if (persons.size() > 3) {
                    iv4.setVisibility(View.VISIBLE);
                }
            }
            layActivity.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // An activity without a share URL does nothing on click.
                    if (StringUtils.isEmpty(smHeadActivity.getShareUrl())) {
                        return;
                    }
                    AnalyticsHelper.trackEventVarargs(getActivity(), "74450");
                    String url = smHeadActivity.getShareUrl();
                    // Logged-in users with an hboneNo get it appended to the URL as a query
                    // parameter; everyone else opens the bare share URL.
                    if (UserCache.getCurrentUser().isLogined() && !StringUtils.isEmpty(UserCache.getCurrentUser().getHboneNo())) {
                        url = StringUtils.appendUrlParam(smHeadActivity.getShareUrl(), "hboneNo", UserCache.getCurrentUser().getHboneNo());
                    }
                    RouterHelper.launchFrag(FragSmHeadNewestList.this, "/web/FragWebView", BundleBuilder.build(smHeadActivity.getTheme(), "IT_URL", url));
                }
            });
        }
        // Setting the adapter again after adding the header makes the ListView rebuild its rows
        // around the header.
        mNewsLv.addHeaderView(mHeaderView);
        mNewsLv.setAdapter(mAdapter);
    }

    /**
     * Sets the empty view and decides whether scroll loading stays on. An empty adapter shows the
     * empty view and disables loading. With a page size of 20, a page of 12 items, or a null page,
     * also disables further loading. When the adapter holds fewer items than mTotalCount, for
     * example 40 of 45, pull-refresh mode is set again.
     */
    private void updateEmptyState(List<SmHeadNewestItem> items) {
        if (mAdapter.getCount() == 0) {
            ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
            mSwipLayout.setEnableLoad(false);
        } else {
            ViewUtils.setVisibility(mEmptyRl, View.GONE);
            if (items == null || items.size() < mPageSize) {
                mSwipLayout.setEnableLoad(false);
            }
            if (mAdapter.getCount() < mTotalCount) {
                mSwipLayout.setPullRefushMode(true, true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh restarts from page 1 and replaces the list.
        loadNews(2);
    }

    @Override
    public void onScrollLoad(AbsListView view, int scrollState) {
        // Scroll loading keeps mPageIndex, so it asks for the next page.
        loadNews(4);
    }

    /**
     * Sends one request per call. mReqType must be set before sending because onReqNetFinished
     * reads it to choose between appending and replacing. The saved last request time, which is
     * null before the first success, goes with the request.
     */
    private void loadNews(int type) {
        mReqType = type;
        if (type != 4) {
            mPageIndex = 1;
        }
        String newestTime = GlobalApp.getApp().getsF().getString("SF_HEADLINE_NEWEST_LAST_REQ_TIME", null);
        SimuRequests.getNewestColumn(UserCache.getCurrentUser().getHboneNo(), String.valueOf(mPageIndex), String.valueOf(mPageSize), newestTime, 1, this);
    }

    /**
     * Opens an item by its type code. ZX, YB and SP open the web page with a matching title, YP
     * opens the sound detail screen keyed by the item code, and any other type does nothing.
     */
    private void openItemByType(SmHeadNewestItem item) {
        String type = item.getType();
        if ("ZX".equals(type)) {
            openDetail(item, "资讯正文");
        } else if ("YB".equals(type)) {
            openDetail(item, "研报正文");
        } else if ("SP".equals(type)) {
            openDetail(item, "视频详情");
        } else if ("YP".equals(type)) {
            RouterHelper.launchFrag(this, "/sm/FragSoundDetails", BundleBuilder.build(item.getSubName(), "IT_ID", item.getCode()), 0);
            // Sound items are marked read by code, which is why the read checks also match codes.
            item.setRead(true);
            mAdapter.notifyDataSetChanged();
            HeadlineReadStore.markRead(item.getCode(), item.getType());
        }
    }

    /**
     * Runs the risk check, flagged when the item's hegui value is "1". In the callback it opens
     * the URL in the web fragment, marks the item read locally and stores its URL as read under
     * the item's type.
     */
    private void openDetail(SmHeadNewestItem item, String subName) {

        SimuHeguiChecker checker = new SimuHeguiChecker(this);
        boolean isHegui = StringUtils.isEqual("1", item.getHegui());
        checker.checkRiskThenCallback(isHegui, new SimuHeguiChecker.HeguiCallback() {
            @Override
            public void onResult(boolean success) {
                RouterHelper.launchFrag(FragSmHeadNewestList.this, "/web/FragWebView", BundleBuilder.build(subName, "IT_URL", item.getUrl()), 0);
                item.setRead(true);
                mAdapter.notifyDataSetChanged();
                HeadlineReadStore.markRead(item.getUrl(), item.getType());
            }
        });
    }
}
