/*
 * Shows a paged list of past projects and opens a project's detail URL when its row is tapped.
 * Refresh and load-more both go through requestPage, which sets pageNo and asks FundApi for that
 * page, with this fragment as the callback. onReqNetFinished then closes the refresh and load-more
 * indicators and passes the page's items to showResults. Because the request and the reply
 * handling share pageNo, its value decides whether the list is replaced or appended to.
 */
package com.evlavo.fund.other;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.entity.PastProject;
import com.evlavo.fund.entity.PastProjectItem;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 往期项目列表
 */
public class FragPastProjectList extends FragNewHbList implements IReqNetFinished {

    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 10;

    /**
     * Page number last requested. It is moved back by one when a later page fails, so the next
     * load-more asks for the same page again.
     */
    private int pageNo = FIRST_PAGE;

    private PastProjectAdapter adapter;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced.
     */
    private List<PastProjectItem> projectList = new ArrayList<>();

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        adapter = new PastProjectAdapter(getActivity(), projectList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping a row does nothing if its item is null or its detail URL is empty.
            if (projectList.get(position) != null && !StringUtils.isEmpty(projectList.get(position).getDetailUrl())) {
                PushHelper.show(getActivity(), projectList.get(position).getDetailUrl());
            }
        });
        requestPage(4);
    }

    // 2 为加载下一页，其余情况从第一页重新请求
    private void requestPage(int reqOp) {
        if (reqOp != 2) {
            pageNo = FIRST_PAGE;
        } else {
            pageNo++;
        }
        FundApi.getCmsSubjectList(String.valueOf(pageNo), String.valueOf(PAGE_SIZE), 1, this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestPage(4);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        requestPage(2);
    }

    @Override
    public void loadData() {
        autoRefresh(true, true);
    }

    private void showResults(List<PastProjectItem> respList) {
        if (respList != null) {
            // A first-page reply replaces the list and later pages are appended. A null reply
            // leaves the list unchanged.
            if (pageNo == FIRST_PAGE) {
                projectList.clear();
            }
            projectList.addAll(respList);
        }
        // Load-more stays on only while the total is a multiple of the page size and the last page
        // was not empty. For example, 20 items after a full second page keep it on, while 17 after
        // a page of 7 turn it off.
        if (projectList.size() % PAGE_SIZE == 0 && respList != null && respList.size() != 0) {
            refreshLayout.setLoadMoreFinished(false);
            refreshLayout.finishLoadMore(100);
            refreshLayout.setLoadMoreEnabled(true);
        } else {
            refreshLayout.setLoadMoreFinished(true);
            refreshLayout.finishLoadMore(0);
            refreshLayout.setLoadMoreEnabled(false);
        }
        adapter.setData(projectList, true);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (result.mReqOpt.getHandleType() != 1) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.setLoadMoreFinished(false);
        refreshLayout.finishLoadMore(100);

        if (result.isSuccess() && null != result.mData) {
            showResults(((PastProject)result.mData).getResultList());
        } else {
            // On failure a load-more page is undone: a failed page 3 sets pageNo back to 2. A
            // failed first page stays at 1.
            if (pageNo > FIRST_PAGE) {
                pageNo--;
            }
        }
    }

}
