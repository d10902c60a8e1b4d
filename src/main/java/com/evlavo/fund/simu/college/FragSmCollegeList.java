/*
 * Shows a paged list of articles, plus a subject section, for the item type passed as IT_TYPE. The
 * first load, pull-to-refresh and load-more all go through requestPage, which sets pageIndex and
 * loadType and sends a request tagged REQ_REFRESH_TYPE. onReqNetFinished replaces the subjects
 * unless the load was a load-more, rolls back a failed load-more, and hands the articles to
 * appendArticles. appendArticles updates the shared list and turns paging on or off. Tapping an
 * item opens either the subject column screen or PushHelper with the item's data.
 */
package com.evlavo.fund.simu.college;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmCollegeArticleItem;
import com.evlavo.fund.simu.entity.SmCollegeHomeBody;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 大学页面列表
 */
public class FragSmCollegeList extends AbsHbFrag implements IReqNetFinished {


    /**
     * Page length sent with each request. A running total that is not a multiple of it marks the
     * last page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Handle type used for every list request, whatever the kind of load; loadType tells the kinds
     * apart.
     */
    private static final int REQ_REFRESH_TYPE = 2;
    @BindView(R.id.pb_college)
    ProgressBar mPb;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rc_college)
    RecyclerView mRcvCollege;

    private String itemType;
    /**
     * 1-based page number. It is incremented before a load-more and reset to 1 by requestPage for
     * any other load.
     */
    private int pageIndex;
    /**
     * Kind of the latest request: 1 for the first load, REQ_REFRESH_TYPE for a refresh, 4 for
     * load-more. Only 4 gets special handling, and each new request overwrites the previous value.
     */
    private int loadType;
    private AdpRcvCollegeList adapter;
    /**
     * Same list instance the adapter was built with. It is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<SmCollegeArticleItem> articleList = new ArrayList<>();
    private List<SmCollegeHomeBody.Subject> subjectList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_college_list_layout;
    }

    @Override
    protected void initView(View parent, Bundle state) {
        ViewUtils.setVisibility(mPb, View.VISIBLE);
        mRcvCollege.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created once and reused if the view is rebuilt, so rows already loaded
        // into articleList are shown again.
        if (adapter == null) {
            adapter = new AdpRcvCollegeList(getActivity(), articleList, subjectList, itemClickListener);
        }
        mRcvCollege.setAdapter(adapter);
        mRefreshLayout.setEnableAutoLoadmore(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; requestPage keeps it because the
                // type is 4.
                pageIndex++;
                requestPage(4);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                pageIndex = 1;
                requestPage(REQ_REFRESH_TYPE);
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            int tabId = bundle.getInt("IT_ID");
            itemType = bundle.getString("IT_TYPE");
        }

        // First load, type 1, which restarts at page 1.
        requestPage(1);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The adapter must set TAG_POSITION, TAG_DATA and TAG_FLAG on every clickable view.
            // The casts unbox the first and third tags, and TAG_POSITION is used here as the item
            // kind.
            int itemType = (int) view.getTag(AbsHbRecyAdapter.TAG_POSITION);
            Object object = view.getTag(AbsHbRecyAdapter.TAG_DATA);
            boolean isFromArticle = (boolean) view.getTag(AbsHbRecyAdapter.TAG_FLAG);
            if (object != null) {
                if (itemType == 1) {
                    String subjectId = (String) object;
                    // Kind 1 with the flag set opens the subject column screen. Kind 1 without the
                    // flag, and every other kind, pass the data to PushHelper.
                    if (isFromArticle) {
                        ActivityLauncher.startActivityForResult(getActivity(), AtyEmpty.class,
                                FragSmCollegeSubjectList.class.getName(), ActivityLauncher.bundleOf("专栏详情", "IT_ID", subjectId, "IT_TYPE", FragSmCollegeList.this.itemType), 0);
                    } else {
                        PushHelper.show(getActivity(), subjectId, null, true);
                    }
                } else {
                    PushHelper.show(getActivity(), object.toString(), null, true);

                }
            }
        }
    };


    private void requestPage(int type) {
        loadType = type;
        // Every load except load-more restarts at page 1. Page size and index go to the request as
        // strings.
        if (type != 4) {
            pageIndex = 1;
        }
        SimuRequests.getCollegeList(itemType, PAGE_SIZE + "", pageIndex + "", REQ_REFRESH_TYPE, this);
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Hides the spinner and stops both refresh indicators on every reply, including failures
        // and replies with another handle type.
        ViewUtils.setVisibility(mPb, View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        if (response.mReqOpt.getHandleType() == REQ_REFRESH_TYPE) {
            // A failed or empty load-more rolls the page back, so the next attempt asks for the
            // same page. Example: page 2 fails, pageIndex returns to 1, and the next load-more
            // requests 2 again.
            if (loadType == 4 && (!response.isSuccess() || response.mData == null)) {
                pageIndex--;
            }
            if (response.isSuccess()) {
                if (response.mData != null) {
                    SmCollegeHomeBody basic = (SmCollegeHomeBody) response.mData;
                    List<SmCollegeArticleItem> articles = basic.getArticleList();
                    // Subjects are taken only from the first load or a refresh; load-more replies
                    // leave them unchanged.
                    if (loadType != 4) {
                        subjectList = basic.getSubjectNewList();
                        adapter.setSubjects(subjectList);
                    }
                    appendArticles(articles);
                }
            }

        }
    }


    private void appendArticles(List<SmCollegeArticleItem> articles) {
        // The first page, even an empty one, replaces the existing articles. An empty page stops
        // paging.
        if (pageIndex == 1) {
            articleList.clear();
        }
        if (FormatUtils.isEmpty(articles)) {
            mRefreshLayout.setLoadmoreFinished(true);
            mRefreshLayout.setFooterHeight(0);
            mRefreshLayout.setEnableLoadmore(false);
            adapter.notifyDataSetChanged();
        } else {
            articleList.addAll(articles);
            // Example: pages of 20 and 20 give 40, and 40 % 20 is 0, so paging stays on. A third
            // page of 13 gives 53, so paging stops. If the last page is exactly full, one more
            // request returns an empty page and stops paging through the empty branch.
            if (articleList.size() % PAGE_SIZE != 0) {
                mRefreshLayout.setLoadmoreFinished(true);
                mRefreshLayout.setFooterHeight(0);
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mRefreshLayout.setLoadmoreFinished(false);
                // Restores the footer and paging that an earlier last page turned off, for example
                // after a refresh.
                mRefreshLayout.setFooterHeight(100);
                mRefreshLayout.setEnableLoadmore(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
