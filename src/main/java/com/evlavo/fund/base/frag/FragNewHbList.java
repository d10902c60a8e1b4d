/*
 * Base page for a ListView inside a SmartRefreshLayout, with a progress view and an empty layout
 * holding a CommonExceptionEmptyView for empty-data or error screens. initViews wires item clicks,
 * adds the exception view and calls loadData. It then attaches the pull listener and finally calls
 * setupPullMode, so pull modes land on a configured layout. A pull-down goes to onRefresh; a
 * pull-up goes to onLoadMore, which clears the empty view and reloads. Most methods after
 * setRefreshMode are older names that forward to setRefreshMode, getExceptionLayout,
 * showEmptyLayout or showEmptyInfo.
 */
package com.evlavo.fund.base.frag;

import android.os.Bundle;
import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 当有数据为空还是有网络问题的时候，布局上展示空布局
 * 两者内容与image都可以不一样
 */
public abstract class FragNewHbList extends AbsHbFrag implements AdapterView.OnItemClickListener {

    protected SmartRefreshLayout refreshLayout;
    protected FrameLayout emptyLayout;
    protected View progressView;
    protected ListView listView;
    private ImageView emptyIcon;
    protected TextView refreshHint;
    protected CommonExceptionEmptyView exceptionEmptyView;
    private TextView  emptyTitle,emptyContent;
    private Button retryButton;
    /**
     * Showing progress hides the empty layout only if progress was hidden before; hiding progress
     * leaves the empty layout and the list unchanged; nothing happens when progressView is null.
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
        return R.layout.frag_new_content_list_new;
    }

    /**
     * Views are looked up in the view argument. loadData runs before the pull listener exists,
     * setupPullMode runs after initRefreshLayout, and super.initViews runs last.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        this.refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        this.refreshHint = (TextView) view.findViewById(R.id.tv_refresh_hint);
        this.listView = (ListView) view.findViewById(R.id.listView);
        this.emptyLayout = (FrameLayout) view.findViewById(R.id.lay_empty);
        this.progressView = view.findViewById(R.id.lay_progress);
        listView.setOnItemClickListener(this);
        initExceptionView();
        loadData();
        initRefreshLayout();
        setupPullMode();
        super.initViews(view, savedInstanceState);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(com.evlavo.hbrefresh.layout.api.RefreshLayout refreshlayout) {
                // This call is qualified with the outer class because the anonymous listener has
                // its own onRefresh, which would otherwise call itself.
                FragNewHbList.this.onRefresh();
            }

            @Override
            public void onLoadmore(com.evlavo.hbrefresh.layout.api.RefreshLayout refreshlayout) {
                onLoadMore();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /** Loads the list; pages that load from initData or a presenter leave it empty. */
    public void loadData() {
    }

    /**
     * Empty hook; subclasses override it to react to row taps.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     *
     * @param isShow 是否可见
     */
    protected void showEmptyLayout(boolean isShow,boolean hasTitle,boolean hasIcon,boolean hasContent,boolean hasButton) {
        // The list and the empty layout are always set opposite, so true hides the list. The four
        // flags choose which parts of the exception view appear.
        emptyLayout.setVisibility(isShow? View.VISIBLE:View.GONE);
        listView.setVisibility(isShow? View.GONE:View.VISIBLE);
        exceptionEmptyView.setItemsVisible(hasTitle,hasIcon,hasContent,hasButton);
    }

    /**
     * 展示错误消息
     */
    protected void showEmptyInfo(int icon, String title,String content) {
        // Title and content always update. The icon shows only with an activity, a non-zero id and
        // a found icon view, and is hidden otherwise. A null drawable keeps the previous image
        // visible.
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
        // Inflated without a parent and added with the FrameLayout's defaults; emptyIcon is taken
        // from it for showEmptyInfo.
        exceptionEmptyView = (CommonExceptionEmptyView) LayoutInflater.from(getActivity()).inflate(R.layout.com_business_network_exception_empty, null);
        emptyIcon = (ImageView) exceptionEmptyView.findViewById(R.id.empty_icon);
        emptyTitle = (TextView) exceptionEmptyView.findViewById(R.id.empty_title);
        emptyContent = (TextView) exceptionEmptyView.findViewById(R.id.empty_content);
        retryButton = (Button) exceptionEmptyView.findViewById(R.id.retry);
        emptyLayout.addView(exceptionEmptyView);
    }

    public void onLoadMore() {
        // An earlier empty or error screen is hidden and the list shown before more rows are
        // loaded.
        showEmptyLayout(false,false,false,false,false);
        loadData();
    }

    /**
     * Empty by default, so a pull-down does nothing until a subclass overrides this.
     */
    public void onRefresh() {

    }

    /**
     * 控制listview支持的刷新方式：上刷（顶部刷新）下刷（加载更多）
     */
    public void setRefreshMode(boolean topRefresh,boolean bottomRefresh) {
        refreshLayout.setEnableLoadMore(bottomRefresh);
        refreshLayout.setEnableRefresh(topRefresh);
    }

    // ---- the names the older list pages (fund archive) call ----

    /** Sets the page's pull modes (setPullEnabled); runs once the refresh layout is set up. */
    public void setupPullMode() {
    }

    /** {@link #setRefreshMode} under the older name. */
    public void setPullEnabled(boolean topRefresh, boolean bottomRefresh) {
        setRefreshMode(topRefresh, bottomRefresh);
    }

    /** Shows (true) or hides the progress view while a request runs. */
    protected void setSubmitEnabled3(boolean loading) {
        // With true, the empty layout is also hidden when progress was not yet visible; with
        // false, only the progress view is hidden.
        getExceptionLayout(loading);
    }

    /** {@link #getExceptionLayout} under the older name: the progress view shown (true) or hidden. */
    protected void showProgress(boolean show) {
        // Behaves exactly like setSubmitEnabled3.
        getExceptionLayout(show);
    }

    /** {@link #setRefreshMode} under the older name. */
    public void setRefreshEnabled(boolean topRefresh, boolean bottomRefresh) {
        setRefreshMode(topRefresh, bottomRefresh);
    }

    /** {@link #showEmptyLayout} under the older name. */
    protected void setEmptyState(boolean isShow, boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        // Both setEmptyState and setEmptyViewState forward every flag unchanged.
        showEmptyLayout(isShow, hasTitle, hasIcon, hasContent, hasButton);
    }

    /** {@link #showEmptyLayout} under the older name. */
    protected void setEmptyViewState(boolean isShow, boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        showEmptyLayout(isShow, hasTitle, hasIcon, hasContent, hasButton);
    }

    /** {@link #showEmptyInfo} under the older name. */
    protected void setEmptyContent(int icon, String title, String content) {
        showEmptyInfo(icon, title, content);
    }

    /**
     * Sets which pulls the list takes and starts a top refresh on the next frame, by which time the
     * pull listener that runs onRefresh is attached.
     */
    public void autoRefresh(boolean topRefresh, boolean bottomRefresh) {
        // Both flags are applied first, so they replace whatever setupPullMode set earlier.
        setRefreshMode(topRefresh, bottomRefresh);
        refreshLayout.autoRefresh(0);
    }
}
