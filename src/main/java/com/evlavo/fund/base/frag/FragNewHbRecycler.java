/*
 * Base fragment for a refreshable list page. initView binds the views of the inflated layout, adds
 * an inflated exception view to the empty container, calls loadData, and then attaches the refresh
 * listener. Pull-to-refresh goes to onRefresh, which does nothing unless overridden. Load-more
 * goes to loadMore, which resets the display state before calling loadData again. Subclasses
 * implement loadData and report outcomes through showContent, showException and showProgress.
 */
package com.evlavo.fund.base.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;

public abstract class FragNewHbRecycler extends AbsHbFrag {

    protected SmartRefreshLayout refreshLayout;

    protected TextView refreshHint;

    protected RecyclerView recyclerView;

    protected FrameLayout emptyLayout;

    protected View progressLayout;

    protected CommonExceptionEmptyView exceptionView;
    /**
     * Taken from inside the exception view, so it is null if that layout has no empty_icon; each
     * use checks it.
     */
    private ImageView emptyIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_new_content_recycler_new;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Views are looked up on the root view (getRootView) rather than the view argument, so it
        // must already hold the inflated layout when this runs.
        refreshLayout = getRootView().findViewById(R.id.refreshLayout);
        refreshHint = getRootView().findViewById(R.id.tv_refresh_hint);
        recyclerView = getRootView().findViewById(R.id.recycler_view);
        emptyLayout = getRootView().findViewById(R.id.lay_empty);
        progressLayout = getRootView().findViewById(R.id.lay_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must run before loadData, because showContent and showException use exceptionView, which
        // only this sets.
        initEmptyView();
        loadData();
        // Attached after the first loadData, so the initial load comes from initView rather than
        // from a refresh callback.
        setRefreshListener();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    private void setRefreshListener() {
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout evt) {
                // Qualified with the outer class because the anonymous listener has its own
                // onRefresh(RefreshLayout), which would otherwise be chosen.
                FragNewHbRecycler.this.onRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout evt) {
                loadMore();
            }
        });
    }

    public abstract void loadData();

    public void onRefresh() {

    }

    public void loadMore() {
        // With every flag false, the empty layout is hidden and the list is shown, and the
        // exception view gets a no-more-data, no-error state before the next page is requested.
        showContent(false, false, false, false, false);
        loadData();
    }

    protected void showContent(boolean hasData, boolean hasMoreData, boolean hasNetException,
                               boolean hasReqException, boolean isShowRefreshHint) {
        // True shows the empty layout and hides the list, and false does the reverse;
        // exceptionView must already exist, so this needs initView to have run.
        emptyLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(hasData ? View.GONE : View.VISIBLE);
        exceptionView.setExceptionState(hasMoreData, hasNetException, hasReqException, isShowRefreshHint);
    }

    /**
     * Sets the message and code on the exception view. The icon gets the drawable for iconId only
     * when the fragment has an activity and iconId is non-zero; otherwise it is hidden. A drawable
     * that resolves to null leaves the icon visible with its previous image.
     */
    protected void showException(int iconId, String exException, String exCode) {
        exceptionView.setExceptionMessage(exException, exCode);
        if (getActivity() != null) {
            if (iconId != 0 && emptyIcon != null) {
                emptyIcon.setVisibility(View.VISIBLE);
                if (ContextCompat.getDrawable(getActivity(), iconId) != null) {
                    emptyIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), iconId));
                }
            } else if (emptyIcon != null) {
                emptyIcon.setVisibility(View.GONE);
            }
        } else if (emptyIcon != null) {
            emptyIcon.setVisibility(View.GONE);
        }
    }

    private void initEmptyView() {
        // Inflated with a null parent, so the layout params on the XML root are not applied; the
        // view gets default params when it is added to emptyLayout.
        exceptionView = (CommonExceptionEmptyView) LayoutInflater.from(getActivity())
                .inflate(R.layout.com_business_network_exception_empty, null);
        emptyIcon = exceptionView.findViewById(R.id.empty_icon);
        emptyLayout.addView(exceptionView);
    }

    /**
     * Without a progress view this returns at once. Showing progress also hides the empty layout,
     * but only when progress was not already visible; hiding progress never brings the empty
     * layout back.
     */
    protected void showProgress(boolean enabled) {
        if (progressLayout == null) {
            return;
        }
        if (enabled) {
            if (progressLayout.getVisibility() != View.VISIBLE) {
                progressLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        } else {
            if (progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The refresh flag comes first in the arguments but is applied second; the two switches are
     * independent.
     */
    public void setRefreshLoadEnabled(boolean refreshEnable, boolean loadRefreshEnable) {
        refreshLayout.setEnableLoadMore(loadRefreshEnable);
        refreshLayout.setEnableRefresh(refreshEnable);
    }
}
