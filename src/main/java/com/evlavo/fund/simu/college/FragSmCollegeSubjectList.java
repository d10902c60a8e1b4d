/*
 * Shows one subject column: a header with image and title, above a paged list of its articles. The
 * column is chosen by the type and id passed as IT_TYPE and IT_ID. As on the college list,
 * requestPage sets pageIndex and loadType and sends a request tagged REQ_REFRESH_TYPE.
 * onReqNetFinished sets the header only on loads other than load-more, hands the articles to
 * appendArticles, and ends by calling showDialog(null, 0). That call pairs with the loading dialog
 * opened before the first request.
 */
package com.evlavo.fund.simu.college;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmCollegeArticleItem;
import com.evlavo.fund.simu.entity.SmCollegeSubjectBody;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 大学专栏页面
 */
public class FragSmCollegeSubjectList extends AbsHbFrag implements IReqNetFinished {

    /**
     * Page length sent with each request; a total that is not a multiple of it marks the last
     * page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Handle type used for every request here, whatever the kind of load.
     */
    private static final int REQ_REFRESH_TYPE = 2;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rc_college)
    RecyclerView mRcvCollege;
    /**
     * 1-based page number, advanced before load-more and reset to 1 for other loads.
     */
    private int pageIndex;
    /**
     * Kind of the latest load: 1 for first, REQ_REFRESH_TYPE for refresh, 4 for load-more.
     */
    private int loadType;
    private AdpRcvCollegeSubject adapter;
    /**
     * Same list instance the adapter was built with; it is changed in place.
     */
    private List<SmCollegeArticleItem> articleList = new ArrayList<>();

    private String subjectType;//专栏类型
    private String subjectId;//专栏id

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_college_subject_layout;
    }

    @Override
    protected void initView(View parent, Bundle state) {
        mRcvCollege.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created once, so a rebuilt view shows the rows already loaded.
        if (adapter == null) {
            adapter = new AdpRcvCollegeSubject(getActivity(), articleList, itemClickListener);
        }
        mRcvCollege.setAdapter(adapter);
        mRefreshLayout.setEnableAutoLoadmore(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is advanced first; requestPage(4) keeps it.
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
            subjectType = bundle.getString("IT_TYPE");
            subjectId = bundle.getString("IT_ID");
        }
        // The dialog is opened only for the first load; refresh and load-more rely on the refresh
        // layout's indicators.
        showMessageDialog("加载中...", true, true);
        requestPage(1);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int itemType = (int) view.getTag(AbsHbRecyAdapter.TAG_POSITION);
            Object object = view.getTag(AbsHbRecyAdapter.TAG_DATA);
            // Any item with data goes to PushHelper, whatever its kind.
            if (object != null) {
                PushHelper.show(getActivity(), object.toString(), null, true);
            }
        }
    };


    private void requestPage(int type) {
        loadType = type;
        // Any load other than load-more restarts at page 1.
        if (type != 4) {
            pageIndex = 1;
        }
        SimuRequests.getCollegeSubjectInfo(subjectType, subjectId, PAGE_SIZE + "", pageIndex + "", REQ_REFRESH_TYPE, this);
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Stops both indicators on every reply that passes the activity check.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        if (response.mReqOpt.getHandleType() == REQ_REFRESH_TYPE) {
            if (response.isSuccess()) {
                if (response.mData != null) {
                    SmCollegeSubjectBody basic = (SmCollegeSubjectBody) response.mData;
                    List<SmCollegeArticleItem> articles = basic.getArticleList();
                    // The header image and title come only from the first load or a refresh.
                    if (loadType != 4) {
                        adapter.setSubjectInfo(basic.getSubjectImgUrl(), basic.getSubjectTile());
                    }
                    appendArticles(articles);
                }
            } else if (loadType == 4) {
                pageIndex--;
            }

        }
        // Runs after every reply that reaches this point, including failures and replies with
        // another handle type.
        showDialog(null, 0);
    }

    private void appendArticles(List<SmCollegeArticleItem> articles) {
        // An empty page stops paging; on the first page the existing rows are cleared.
        if (FormatUtils.isEmpty(articles)) {
            // An empty page after the first leaves the loaded rows unchanged, so no redraw is
            // needed.
            if (pageIndex == 1) {
                articleList.clear();
                adapter.notifyDataSetChanged();
            }
            mRefreshLayout.setLoadmoreFinished(true);
            mRefreshLayout.setFooterHeight(0);
            mRefreshLayout.setEnableLoadmore(false);
        } else {
            if (pageIndex == 1) {
                articleList.clear();
            }
            articleList.addAll(articles);
            // Example: 20 plus 20 gives 40, a multiple of 20, so paging stays on. A page of 7
            // gives 47, so paging stops.
            if (articleList.size() % PAGE_SIZE != 0) {
                mRefreshLayout.setLoadmoreFinished(true);
                mRefreshLayout.setFooterHeight(0);
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mRefreshLayout.setLoadmoreFinished(false);
                // Restores the footer and paging that an earlier last page turned off.
                mRefreshLayout.setFooterHeight(100);
                mRefreshLayout.setEnableLoadmore(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
