/*
 * Shows the current user's comment replies as a paged list, 20 per page, fetched through
 * AccountApi.queryDiscussionReplyList. initData turns on pull-refresh and load-more, binds the
 * adapter to the comments list and requests page one. onRefresh resets pageIndex and onLoadMore
 * advances it before requesting. Every response comes back to onReqNetFinished, which hands the
 * list to showComments or, on failure, steps pageIndex back. Tapping a row passes that comment to
 * a router-provided ICommonProvider.
 */
package com.evlavo.fund.user.setting.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.NewMsgCommentInfo;
import com.evlavo.fund.user.entity.NewMsgCommentInfo.Comment;
import com.evlavo.fund.user.setting.adapter.AdpMsgCommentList;
import com.evlavo.router.provider.ICommonProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动消息列表
 */
public class FragCommentMessageList extends FragNewHbList implements IReqNetFinished {

    /**    列表页长度 */
    private static final int PAGE_SIZE = 20;
    /**    列表页码 */
    private static final int FIRST_PAGE = 1;
    private AdpMsgCommentList adapter;
    /**
     * The same list instance is given to the adapter in initData, and showComments changes it in
     * place rather than replacing it.
     */
    private List<Comment> comments = new ArrayList<>();
    private int pageIndex = FIRST_PAGE;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupPullMode();
        listView.setDividerHeight(0);
        adapter = new AdpMsgCommentList(getActivity(), comments);
        listView.setAdapter(adapter);
        // A reqType of 2 forces page one. The loading message is shown after the request is queued
        // and is cleared by showLoadingDialog in the callback.
        requestComments(2);
        showLoadingMsg(getString(R.string.loading), true, true);
    }

    // reqType 为 2 时从第一页重新请求
    private void requestComments(int reqType) {
        if (reqType == 2) {
            pageIndex = FIRST_PAGE;
        }

        // Page number and page size are sent as strings, and this fragment receives the response
        // in onReqNetFinished.
        AccountApi.queryDiscussionReplyList(UserCache.getCurrentUser().getHboneNo(),
                pageIndex + "", PAGE_SIZE + "", 1, this);
    }

    public void setupPullMode() {
        setRefreshMode(true, true);
    }

    @Override
    public void onRefresh() {
        pageIndex = FIRST_PAGE;

        requestComments(2);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. If the request fails, onReqNetFinished
        // decrements it so the next load-more asks for the same page again.
        pageIndex++;

        requestComments(4);
    }

    private void showComments(List<Comment> list) {
        if (list != null) {
            // Page one clears the old rows, so a refresh replaces the list instead of appending to
            // it.
            if (pageIndex == FIRST_PAGE) {
                comments.clear();
            }
            comments.addAll(list);
        }
        // 每页显示20个记录
        boolean isFinished = comments.size() % PAGE_SIZE != 0 || list == null || list.size() == 0;
        // Paging stops when the total is not a multiple of 20 or the page is null or empty. For
        // example, 40 rows keeps load-more on, while 35 rows turns it off. If the last page holds
        // exactly 20 rows, the next request returns an empty page, and that ends paging.
        if (!isFinished) {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
            refreshLayout.setLoadMoreEnabled(true);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
            refreshLayout.setLoadMoreEnabled(false);
        }

        adapter.setItems(comments, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the comments list directly.
        Comment comment = comments.get(position);
        ICommonProvider provider = ARouter.getInstance().navigation(ICommonProvider.class);
        if (provider != null) {
            provider.launchComment(getActivity(), comment);
        }

    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        showLoadingDialog(null, 0);
        // The callback can arrive after the activity is closing, so the method stops before
        // touching any views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore();
        if (reqResult.isSuccess() && reqResult.mData != null) {
            NewMsgCommentInfo data = (NewMsgCommentInfo) reqResult.mData;
            showComments(data.getResultList());
        } else {
            // The page is never stepped back below page one.
            if (pageIndex > FIRST_PAGE) {
                pageIndex--;
            }
        }
    }

    /** The first load runs in initData, once the arguments are read; pulls go to onRefresh/onLoadMore. */
    @Override
    public void loadData() {
    }
}
