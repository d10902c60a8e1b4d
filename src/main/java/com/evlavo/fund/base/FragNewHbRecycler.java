/*
 * Base page for a RecyclerView list inside a SmartRefreshLayout, with a progress view and an empty
 * layout that holds a CommonExceptionEmptyView. initViews gives the list a vertical
 * LinearLayoutManager, adds the exception view, calls the abstract loadData, and only then
 * attaches the pull listener. A pull-down goes to onRefresh, which is empty by default. A pull-up
 * goes to onLoadMore, which hides the empty view and calls loadData again. Subclasses report
 * results through showEmptyLayout and showEmptyInfo and pick pull directions with setRefreshMode.
 */
package com.evlavo.fund.base;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;

public abstract class FragNewHbRecycler extends AbsHbFrag {

    protected SmartRefreshLayout refreshLayout;
    protected FrameLayout emptyLayout;
    protected View progressView;
    protected RecyclerView recyclerView;
    private ImageView emptyIcon;
    protected TextView refreshHint;
    protected CommonExceptionEmptyView exceptionEmptyView;
    private TextView  emptyTitle,emptyContent;
    private Button retryButton;
    /**
     * Showing progress hides the empty layout only if progress was hidden before; hiding it leaves
     * the empty layout and the list unchanged; a null progress view makes this a no-op.
     */
    protected void getExceptionLayout(boolean progressVible) {
        if (null != progressView) {
            if (progressVible) {
                if (progressView.getVisibility() != View.VISIBLE) {
                    progressView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
            } else if (progressView.getVisibility() == View.VISIBLE) {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_new_content_recycler_new;
    }

    /**
     * The layout manager is set before loadData, so an adapter attached there can lay out. The
     * exception view is added before loadData, so its views exist. onRefresh and onLoadMore are
     * wired only after the first loadData returns.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        this.refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.refreshLayout);
        this.refreshHint = (TextView) contentView.findViewById(R.id.tv_refresh_hint);
        this.recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        this.emptyLayout = (FrameLayout) contentView.findViewById(R.id.lay_empty);
        this.progressView = contentView.findViewById(R.id.lay_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initExceptionView();
        loadData();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(com.evlavo.hbrefresh.layout.api.RefreshLayout refreshlayout) {
                // This call is qualified with the outer class because the anonymous listener
                // declares its own onRefresh, which would otherwise call itself.
                FragNewHbRecycler.this.onRefresh();
            }

            @Override
            public void onLoadmore(com.evlavo.hbrefresh.layout.api.RefreshLayout refreshlayout) {
                FragNewHbRecycler.this.onLoadMore();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Called once from initViews and again on every pull-up; subclasses fetch and bind rows here.
     */
    public abstract void loadData();


    /**
     *
     * @param isShow 是否可见
     */
    protected void showEmptyLayout(boolean isShow,boolean hasTitle,boolean hasIcon,boolean hasContent,boolean hasButton) {
        // The empty layout and the list are always set opposite, so true hides the list. The four
        // flags choose which parts of the exception view show.
        emptyLayout.setVisibility(isShow? View.VISIBLE:View.GONE);
        recyclerView.setVisibility(isShow? View.GONE:View.VISIBLE);
        exceptionEmptyView.setItemsVisible(hasTitle,hasIcon,hasContent,hasButton);
    }

    /**
     * 展示错误消息
     */
    protected void showEmptyInfo(int icon, String title,String content) {
        // Title and content are set on every call. The icon is shown only with an activity, a
        // non-zero id and a found icon view; otherwise it is hidden. A resource that resolves to
        // null leaves it visible with its old image.
        exceptionEmptyView.setTitleAndContent(title,content);
        if (getActivity() != null && icon != 0 && emptyIcon != null) {
            emptyIcon.setVisibility(View.VISIBLE);
            if (ContextCompat.getDrawable(getActivity(), icon) != null)
                emptyIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(),icon));
        } else {
            emptyIcon.setVisibility(View.GONE);
        }
    }

    private void initExceptionView() {
        // This view is inflated without a parent and added with the FrameLayout's default
        // parameters; emptyIcon is taken from it for showEmptyInfo.
        exceptionEmptyView = (CommonExceptionEmptyView) LayoutInflater.from(getActivity()).inflate(R.layout.com_business_network_exception_empty, null);
        emptyIcon = (ImageView) exceptionEmptyView.findViewById(R.id.empty_icon);
        emptyTitle = (TextView) exceptionEmptyView.findViewById(R.id.empty_title);
        emptyContent = (TextView) exceptionEmptyView.findViewById(R.id.empty_content);
        retryButton = (Button) exceptionEmptyView.findViewById(R.id.retry);
        emptyLayout.addView(exceptionEmptyView);
    }

    public void onLoadMore() {
        // An earlier empty or error screen is cleared and the list shown before more rows are
        // requested.
        showEmptyLayout(false,false,false,false,false);
        loadData();
    }

    /**
     * Empty by default, so a pull-down does nothing until a subclass overrides this.
     */
    public void onRefresh() {

    }

    /**
     * 控制列表支持的刷新方式：上刷（顶部刷新）下刷（加载更多）
     */
    public void setRefreshMode(boolean topRefresh,boolean bottomRefresh) {
        refreshLayout.setEnableLoadMore(bottomRefresh);
        refreshLayout.setEnableRefresh(topRefresh);
    }
}
