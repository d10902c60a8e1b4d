/*
 * Base list page that puts a ListView inside an HbSwipeRefreshLayout, together with a progress
 * view and an empty layout, and switches among the three. initViews finds the views in contentView
 * and registers this fragment as the refresh, scroll-load, scroll and item-click listener. It then
 * inflates the empty item and calls loadData. A pull-down or autoRefresh goes through onRefresh
 * back to loadData. Subclasses report the outcome with showState and can reword the empty screen
 * through setEmptyText, setEmptyIcon or showEmpty.
 */
package com.evlavo.fund.base;

import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.lib.utils.ViewUtils;

public abstract class FragHbList extends AbsHbFrag implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, HbSwipeRefreshLayout.OnScrollLoadListener {
    /**
     * These are the values showState understands; any other value hides progress, list and empty
     * view alike.
     */
    public final static int STATE_PROGRESS = 1;
    public final static int STATE_LIST = 2;
    public final static int STATE_EMPTY = 3;

    protected HbSwipeRefreshLayout refreshLayout;
    protected FrameLayout emptyLayout;
    protected View progressView;
    protected ListView listView;
    private ImageView emptyIcon;
    private TextView emptyText;
    protected TextView refreshHint;

    /**
     * Only the progress view is toggled, and nothing happens when it is null. Showing it also
     * hides the empty layout, but only if progress was not already visible. Hiding it leaves the
     * empty layout and the list exactly as they were.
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

    /**
     * One flag is built per view and all three are applied together, so each known state leaves
     * exactly one view visible; for example, STATE_LIST gives progress GONE, list VISIBLE and
     * empty GONE.
     */
    protected void showState(int state) {
        boolean emptyVisible = false;
        boolean contentVisible = false;
        boolean progressVisible = false;

        if (state == STATE_EMPTY) {// 空数据显示
            // Only the empty state ends the pull-refresh indicator here; the list and progress
            // states leave it running.
            refreshLayout.refreshComplete();
            emptyVisible = true;
        } else if (state == STATE_LIST) {// 显示数据
            contentVisible = true;
        } else if (state == STATE_PROGRESS) {// 显示进度
            progressVisible = true;
        }

        ViewUtils.setVisibility(progressView, progressVisible ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(listView, contentVisible ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(emptyLayout, emptyVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_content_list_new;
    }

    /**
     * The order matters: initEmptyViews runs before loadData, so a loadData that sets the empty
     * text or icon finds those views; super.initViews runs last, after the first load has started.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        this.refreshLayout = (HbSwipeRefreshLayout) contentView.findViewById(R.id.swip_refresh);
        this.listView = (ListView) contentView.findViewById(R.id.listView);
        this.refreshLayout.setChildView(getActivity(), this.listView);
        this.refreshHint = (TextView) contentView.findViewById(R.id.tv_refresh_hint);
        this.emptyLayout = (FrameLayout) contentView.findViewById(R.id.lay_empty);
        this.progressView = contentView.findViewById(R.id.lay_progress);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnScrollLoadListener(this);
        listView.setOnItemClickListener(this);
        refreshLayout.setOuterListScrollListener(this);
        initEmptyViews();
        loadData();
        super.initViews(view, savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 确定空显示View已经插入到父容器里面
     */
    private void ensureEmptyView() {
        // A view is added only while the empty layout has no children, so repeated calls add at
        // most one; a null from createEmptyView leaves the layout empty.
        if (emptyLayout.getChildCount() == 0) {
            View emptyView = createEmptyView();
            if (null != emptyView) {
                // Wrap-sized and centred, so the message sits in the middle of the empty area.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                emptyLayout.addView(emptyView, lp);
            }
        }
    }

    /**
     * create the empty view,return null if don't want show
     */
    protected View createEmptyView() {
        // The default also stores the new TextView in emptyText, so setEmptyText and showEmpty
        // then update it.
        emptyText = new TextView(getActivity());
        emptyText.setText("暂无数据");
        // The size 24 is in sp, the unit TextView.setTextSize(float) uses.
        emptyText.setTextSize(24);
        emptyText.setTextColor(Color.LTGRAY);
        emptyText.setGravity(Gravity.CENTER);
        return emptyText;
    }


    protected void setEmptyText(String emptyText) {
        // Does nothing until an empty text view has been assigned.
        if (this.emptyText != null) {
            this.emptyText.setText(emptyText);
        }
    }

    protected void setEmptyIcon(int id) {
        // An id of 0 means no icon and is ignored, as is a call made while the fragment has no
        // activity.
        if (getActivity() == null || id == 0) return;
        if (emptyIcon != null) {
            // The icon is made visible before the drawable is resolved, so a resource that
            // resolves to null leaves the icon showing its previous image.
            emptyIcon.setVisibility(View.VISIBLE);
            if (ContextCompat.getDrawable(getActivity(), id) != null)
                emptyIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), id));
        }
    }

    /**
     * Only the content changes here; the empty layout itself becomes visible through
     * showState(STATE_EMPTY).
     */
    protected void showEmpty(int id, String content) {
        setEmptyIcon(id);
        if (emptyText != null) {
            emptyText.setText(content);
        }
    }

    /** Loads the list; pages that load from their arguments (initArgs) leave it empty. */
    public void loadData() {
    }

    /**
     * The layout is inflated without a parent, so the layout attributes of its root are dropped
     * and it is added with the FrameLayout's defaults. Its iv_empty and tv_empty become emptyIcon
     * and emptyText.
     */
    private void initEmptyViews() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_empty_item, null);
        emptyIcon = (ImageView) emptyView.findViewById(R.id.iv_empty);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        emptyLayout.addView(emptyView);
    }

    /**
     * setRefreshing is posted to run later on the UI thread, while onRefresh is called at once, so
     * loadData starts before the spinner appears.
     */
    public void autoRefresh() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        onRefresh();
    }

    /**
     * Empty hook; subclasses override it to react to row taps.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void setPullRefreshMode(boolean enable,boolean loadMore) {
        refreshLayout.setPullRefushMode(enable,loadMore);
    }

    /**
     * Both a pull-down and autoRefresh land here, so every refresh reloads through loadData.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Empty hook for scroll-triggered loading, delivered because initViews registers this fragment
     * with the refresh layout.
     */
    @Override
    public void onScrollLoad(AbsListView view, int state) {
    }

    /**
     * Empty scroll hooks; the refresh layout forwards list scroll events here through
     * setOuterListScrollListener.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
