/*
 * Adds pull-up page loading at the end of a ListView to the pull-down refresh of
 * SwipeRefreshLayout. setChildView must run first: it adds a hidden footer to the list and takes
 * over the list's scroll listener, and each scroll callback is passed on to the page's own
 * listener. dispatchTouchEvent records where a touch starts and ends; while the last row is
 * visible and the finger moved up far enough, the footer spinner is shown. The load itself starts
 * only when the list's scrolling goes idle: loading becomes true and OnScrollLoadListener is told.
 * setLoadingComplete or finishRefresh clears loading so the next page can load.
 */
package com.evlavo.fund.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlavo.lib.utils.SysUtils;

import com.evlavo.fund.base.R;

public class HbSwipeRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    private View footerView;
    private View footerLayout;
    private ProgressBar loadProgressBar;

    /**
     * Whether pull-up loading may trigger; it gates both the touch check and the idle-scroll
     * check.
     */
    private boolean enableLoad;

    /**
     * True from the moment a load starts until setLoadingComplete, which blocks a second load
     * while a page is still loading.
     */
    private boolean loading = false;

    private OnScrollLoadListener onScrollLoadListener;
    /** The page's own listener for the list's scrolling, which this layout has taken over (setChildView). */
    private AbsListView.OnScrollListener outerListScrollListener;

    private ListView listView;

    /**
     * Raw screen Y of the last touch down and of the latest up or scroll event; downY - upY is
     * positive when the finger moved up the screen.
     */
    private int downY;
    private int upY;

    /**
     * Field initializers run after the super constructor returns, so getContext() is already valid
     * here.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    private int screenHeight;

    public HbSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public HbSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenHeight = SysUtils.getDisplay(context)[1];

        // The refresh spinner uses this single colour.
        setColorSchemeColors(getResources().getColor(R.color.fd_highlight));
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * footerLayout and loadProgressBar stay null until this runs, so setEnableLoad,
     * setFootViewGone and setLoadingComplete must come after it; the page's own scroll listener
     * must go through setOuterListScrollListener, because the list's listener is replaced here.
     */
    public void setChildView(Context context, ListView listView) {
        this.listView = listView;
        this.listView.setOnScrollListener(this);

        footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null);

        footerLayout = footerView.findViewById(R.id.footer_layout);
        loadProgressBar = (ProgressBar) footerView.findViewById(R.id.load_progress_bar);

        //默认添加footer，然后根据情况隐藏footer
        this.listView.addFooterView(footerView);
        // The footer stays in the list; only its inner layout and progress bar are collapsed.
        setFootViewGone();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() keeps the pointer-index bits, so secondary-pointer events fall to default.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                upY = (int) ev.getRawY();
                // On lift this only shows the footer spinner; loading is set and the listener told
                // in onScrollStateChanged.
                if (canTriggerLoad() && getEnableLoad()) {
                    startLoading();
                }
                break;
            case MotionEvent.ACTION_SCROLL:
                upY = (int) ev.getRawY();
                if (canTriggerLoad() && getEnableLoad()) {
                    showLoadingProgress();
                }
                break;
            default:
                break;
        }
        // Events always reach SwipeRefreshLayout and the list, so refresh and scrolling carry on;
        // this override only watches.
        return super.dispatchTouchEvent(ev);
    }

    private boolean canTriggerLoad() {
        // Example: down at Y 900, up at Y 860, slop 24: 900 - 860 = 40 >= 24, so the pull is
        // enough if the list is at its end and nothing is loading.
        return isListAtEnd() && !loading && isPullDistanceEnough();
    }

    private boolean isListAtEnd() {
        if (listView != null && listView.getAdapter() != null) {
            // Once a footer is added, getAdapter() returns the header/footer wrapper, whose count
            // includes the footer row; with 20 items the count is 21, so this is true once
            // position 20, the footer, is visible.
            return listView.getLastVisiblePosition() == (listView.getAdapter().getCount() - 1);
        }
        // With no list or adapter yet, no load can trigger.
        return false;
    }

    private boolean isPullDistanceEnough() {
        return downY - upY >= touchSlop;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * triedOnce true leaves the footer with its spinner showing; false collapses it.
     */
    public void setLoadingComplete(boolean triedOnce) {
        loading = false;
        if (triedOnce) {
            showLoadingProgress();
        } else {
            hideFooter();
        }
    }

    public boolean getEnableLoad() {
        return enableLoad;
    }

    public void setEnableLoad(boolean enableLoad) {
        this.enableLoad = enableLoad;
        if (enableLoad) {
            showFooter();
        } else {
            setFootViewGone();
        }
    }

    private void showFooter() {
        footerLayout.setVisibility(VISIBLE);
    }

    /**
     * Collapses the same views as hideFooter.
     */
    public void setFootViewGone() {
        footerLayout.setVisibility(GONE);
        loadProgressBar.setVisibility(GONE);
    }

    private void hideFooter() {
        footerLayout.setVisibility(GONE);
        loadProgressBar.setVisibility(GONE);
    }

    private void showLoadingProgress() {
        footerLayout.setVisibility(VISIBLE);
        loadProgressBar.setVisibility(VISIBLE);
    }

    private void startLoading() {
        footerLayout.setVisibility(VISIBLE);
        loadProgressBar.setVisibility(VISIBLE);
    }

    private void showFooterWithoutProgress() {
        footerLayout.setVisibility(VISIBLE);
        loadProgressBar.setVisibility(GONE);
    }

    private void addFooter() {
        listView.addFooterView(footerView);
    }

    /**
     * After removal, the visibility setters change only the detached footer.
     */
    public void removeFooter() {
        listView.removeFooterView(footerView);
    }

    public void setOnScrollLoadListener(OnScrollLoadListener onScrollLoadListener) {
        this.onScrollLoadListener = onScrollLoadListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The page's listener receives every state change first, whether or not a load starts.
        if (outerListScrollListener != null) {
            outerListScrollListener.onScrollStateChanged(view, scrollState);
        }
        // Uses downY and upY from the most recent touch; loading is set before the listener runs,
        // so a listener that calls setLoadingComplete synchronously leaves it false.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && canTriggerLoad() && getEnableLoad() && !isLoading()) {
            loading = true;
            startLoading();
            notifyScrollLoad(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerListScrollListener != null) {
            outerListScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private void notifyScrollLoad(AbsListView view, int scrollState) {
        if (onScrollLoadListener != null) {
            onScrollLoadListener.onScrollLoad(view, scrollState);
        }
    }

    public void setOuterListScrollListener(AbsListView.OnScrollListener listener) {
        this.outerListScrollListener = listener;
    }

    /** Ends a pull-to-refresh: the spinner stops. */
    public void refreshComplete() {
        setRefreshing(false);
    }

    /** enable: pull down to refresh; loadMore: pull up at the list's end to load the next page. */
    public void setPullRefushMode(boolean enable, boolean loadMore) {
        // Disabling the layout turns off the pull-down refresh gesture.
        setEnabled(enable);
        setEnableLoad(loadMore);
    }

    /**
     * Called once for each load started, with the list and SCROLL_STATE_IDLE.
     */
    public interface OnScrollLoadListener {
        void onScrollLoad(AbsListView absListView, int scrollState);
    }

    /** Ends a refresh or a page load: the spinner stops and the next load can start. */
    public void finishRefresh() {
        refreshComplete();
        // only a list set up by setChildView has a page load (and footer) to end
        if (listView != null) {
            setLoadingComplete(false);
        }
    }
}
