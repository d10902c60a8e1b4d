/*
 * Base fragment for the profit-detail list screens. It inflates a layout with a RecyclerView, a
 * SmartRefreshLayout and a CommonExceptionEmptyView. It wires the refresh layout's callbacks to
 * the overridable onRefresh and onLoadMore hooks and attaches the adapter returned by
 * createAdapter. Subclasses enable refresh or load more after calling super.setupViews, then
 * report request results through showEmptyState, showErrorState, hideStateViews and setNoMoreData.
 * The state methods hide the refresh layout and show the empty view, and hideStateViews does the
 * reverse.
 */
package com.evlavo.fund.hold.profitdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 收益明细列表页的基类
 *
 */
public abstract class FragProfitList extends AbsHbFrag {

    protected CommonExceptionEmptyView emptyView;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_common_recycleview_layout;
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        // The adapter is attached first; refresh and load more are disabled last, so every
        // subclass starts with both off and opts in after super.setupViews.
        initRecyclerView(rootView);
        initRefreshLayout(rootView);
        initEmptyView(rootView);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 初始化状态View
     */
    private void initEmptyView(View rootView) {
        // The empty/error view is looked up by the id rootView in the layout.
        emptyView = rootView.findViewById(R.id.rootView);
    }

    private void initRefreshLayout(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The listener forwards into the hooks; onRefresh is qualified with the outer class
        // because the listener has a method of the same name, which would otherwise call itself.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.evlavo.hbrefresh.layout.api.RefreshLayout layout) {
                onLoadMore();
            }

            @Override
            public void onRefresh(com.evlavo.hbrefresh.layout.api.RefreshLayout layout) {
                FragProfitList.this.onRefresh();
            }
        });
    }



    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycleView);
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        // createAdapter is called only here, during setupViews; subclasses keep the returned
        // instance in a field for their later callbacks.
        recyclerView.setAdapter(createAdapter());
        int leftPadding = recyclerView.getPaddingLeft();
        int topPadding = recyclerView.getPaddingTop();
        int rightPadding = recyclerView.getPaddingRight();
        // Keeps the layout's left, top and right padding but sets the bottom padding to 0.
        recyclerView.setPadding(leftPadding, topPadding, rightPadding, 0);
    }

    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * Default no-op hooks; subclasses that enable refresh or load more override them.
     */
    protected void onLoadMore() {
    }

    protected void onRefresh() {
    }

    protected void showEmptyState() {
        // Load more is disabled and any running refresh or load-more is ended before the list is
        // replaced by the empty view.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        emptyView.setVisibility(View.VISIBLE);
        emptyView.setDisplayState(false, true, false, true);
        emptyView.getmTitle().setText("暂无数据");
        // Retry calls the subclass's onRefresh; the refresh layout stays hidden until a later
        // hideStateViews call shows it again.
        emptyView.setmRetryCallBack(() -> onRefresh());
        refreshLayout.setVisibility(View.GONE);
    }

    protected void showErrorState(WrapException e) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Errors go to the shared handler and are also shown in the empty view, using the
        // exception message, or "请求失败" when that is empty.
        HandleErrorMgr.handTradeErr(e, true);

        String message = e.getMessage();
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setDisplayState(false, true, false, true);
        emptyView.getmTitle().setText(TextUtils.isEmpty(message) ? "请求失败" : message);
        emptyView.setmRetryCallBack(() -> onRefresh());
        refreshLayout.setVisibility(View.GONE);
    }

    protected void hideStateViews() {
        // The null checks cover a call made before the views were looked up; visibility is changed
        // only when it differs.
        if(emptyView != null && View.GONE != emptyView.getVisibility()){
            emptyView.setVisibility(View.GONE);
        }
        if(refreshLayout != null && refreshLayout.getVisibility() != View.VISIBLE){
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void setNoMoreData() {
        // Only turns off load more; it neither finishes a running load nor changes the list.
        refreshLayout.setEnableLoadMore(false);
    }

}
