/*
 * Hosts one content view between a header and a footer text indicator that sit just outside its
 * top and bottom edges, and moves all children together by a vertical offset, spinner, as the
 * finger drags. onInterceptTouchEvent and onTouchEvent start a drag only past the touch slop and
 * only where the content cannot scroll further. They scale the finger motion and feed it to
 * moveSpinner, which also derives the pull state from the offset's sign. On release, the layout
 * either starts a refresh or load, holding the offset at the indicator's height and notifying
 * listeners, or returns to rest. The state stays Refreshing or Loading, with touch passed through,
 * until the matching finish call resets it; autoRefresh and a scroll listener at the content's end
 * start the same operations without a drag.
 */
package com.evlavo.hbrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnLoadMoreListener;
import com.evlavo.hbrefresh.layout.listener.OnLoadmoreListener;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Holds one content view: pulled down past the header's height it refreshes, pulled up past the
 * footer's height (when the content is at its end) it loads more, telling the listeners; the
 * caller ends each with finishRefresh / finishLoadMore. With no more data, a pull up only shows so.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Where the layout is: at rest, pulled, or waiting for the caller to finish. */
    public enum State {
        None, PullDownToRefresh, Refreshing, PullUpToLoad, Loading
    }

    /**
     * Finger travel is halved into offset: a 100 px move shifts the views by 50 px, so once the
     * drag has started, reaching a 120 px header takes 240 px of finger travel.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * Minimum finger travel, in pixels, before a move counts as a pull.
     */
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    /**
     * Set by onViewAdded to the first added child other than the indicators; while it is null,
     * both pull checks are false and auto load never fires.
     */
    private View content;
    /**
     * Pixel heights: a pull must reach these to trigger on release, and they are also the offsets
     * held while refreshing or loading.
     */
    private int headerHeight;
    private int footerHeight;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    /**
     * Lets the content be pulled up at its end even with loading off; release then only springs
     * back.
     */
    private boolean enableOverScrollDrag;
    /**
     * When set, a pull up still moves the views but never starts a load, and the footer shows its
     * no-more-data text.
     */
    private boolean noMoreData;
    private State state = State.None;
    /**
     * Vertical offset applied to every child: positive pulls the header into view, negative pulls
     * the footer into view, and zero is rest.
     */
    private float spinner;
    /**
     * downY is where the gesture began, for the slop test; lastY is the previous sample, for the
     * per-move delta.
     */
    private float downY;
    private float lastY;
    /**
     * True once the current gesture has become a pull; from then on this layout intercepts and
     * handles the moves itself.
     */
    private boolean dragging;

    /**
     * A load notifies loadMoreListener or else refreshListener, and separately
     * refreshLoadmoreListener or else loadmoreListener, so up to two listeners hear one load.
     */
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshLoadmoreListener refreshLoadmoreListener;
    private OnLoadmoreListener loadmoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // Heights are fixed in dp and converted to pixels; at density 2 the header is 120 px and
        // the footer 100 px.
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        header = makeIndicator(context);
        footer = makeIndicator(context);
        // The indicators are added before any inflated child, so onViewAdded skips them and the
        // content is the next child added.
        addView(header);
        addView(footer);
        showState();
    }

    private static TextView makeIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        return view;
    }

    public State getState() {
        return state;
    }

    /** With auto load on, the content scrolled to its end starts a load. */
    private final android.view.ViewTreeObserver.OnScrollChangedListener autoLoad =
            new android.view.ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Requiring canScrollVertically(-1) means the content must have scrolled away
                    // from its top, so content that fits without scrolling never auto loads;
                    // requiring state None keeps this from firing during a pull or a running
                    // operation.
                    if (enableAutoLoadMore && state == State.None && content != null
                            && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal on detach, so the view tree holds this listener only while the
        // layout is attached.
        getViewTreeObserver().addOnScrollChangedListener(autoLoad);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(autoLoad);
        super.onDetachedFromWindow();
    }

    /** The first child that is not the header or footer, inflated or added, is the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Any later extra children are still measured, laid out and offset, but the pull checks
        // test only the content.
        if (content == null && child != header && child != footer) {
            content = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                // Indicators are measured at full width and at exactly their set heights, whatever
                // the parent allows.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
            } else if (child == footer) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
            } else {
                // The content gets the parent's specs minus its own margins, so a match_parent
                // content fills the layout.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // With a non-exact height the layout wraps the content: AT_MOST caps it at the offered
        // height, and UNSPECIFIED takes the content's full measured height; with no content, the
        // offered size is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && content != null) {
            height = Math.min(content.getMeasuredHeight(),
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : height);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // The header sits entirely above the top edge and the footer entirely below the bottom
        // edge, so neither shows at zero offset, and an offset of headerHeight brings the whole
        // header in.
        header.layout(0, -headerHeight, width, 0);
        footer.layout(0, height, width, height + footerHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + child.getMeasuredWidth(),
                        lp.topMargin + child.getMeasuredHeight());
            }
        }
        // Applies the current offset to every child, including any child added since the last
        // move.
        applySpinner();
    }

    /** Its children take margins (the content's LayoutParams are MarginLayoutParams). */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            // Children move by translation only, so a drag needs no new layout pass.
            getChildAt(i).setTranslationY(spinner);
        }
    }

    private void moveSpinner(float value) {
        spinner = value;
        applySpinner();
        // During Refreshing or Loading the offset can change without altering the state; finish
        // relies on this by setting None before moving back to zero.
        if (state == State.None || state == State.PullDownToRefresh || state == State.PullUpToLoad) {
            // Only the sign decides the pull state; whether the threshold is passed is read from
            // spinner by showState and release.
            setState(value > 0 ? State.PullDownToRefresh : value < 0 ? State.PullUpToLoad : State.None);
        }
    }

    private void setState(State newState) {
        // showState runs only on a real change, so callers whose text depends on spinner call it
        // themselves.
        if (state != newState) {
            state = newState;
            showState();
        }
    }

    private void showState() {
        // The header text has three cases: refreshing, pulled at least headerHeight, or pulled
        // less; the footer's no-more-data text outranks all its other texts, even while loading.
        header.setText(state == State.Refreshing ? "正在刷新..." : spinner >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
        footer.setText(noMoreData ? "没有更多数据了" : state == State.Loading ? "正在加载..."
                : -spinner >= footerHeight ? "释放立即加载" : "上拉加载更多");
    }

    private boolean canPullDown() {
        return enableRefresh && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        // noMoreData does not block this pull; only release refuses the load.
        return (enableLoadMore || enableOverScrollDrag) && content != null && !content.canScrollVertically(1);
    }

    private boolean busy() {
        // While disabled or waiting for a finish, gestures pass through untouched.
        return !isEnabled() || state == State.Refreshing || state == State.Loading;
    }

    /** Whether the finger has moved far enough, in a direction the content allows, to pull. */
    private boolean startsDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // Example: with a slop of 16 px, a finger 20 px below downY starts a pull down if the
        // content is at its top, while 10 px does not.
        if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
            dragging = true;
            // lastY restarts here, so the slop distance itself is never added to the offset.
            lastY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without tracking leaves the whole gesture to the children.
        if (busy()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            // Once this sets dragging, the return below makes the layout take the rest of the
            // gesture from the child.
            startsDrag(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the following
                // moves coming here.
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startsDrag(ev)) {
                    return true;
                }
                // Example: with spinner at 30, a previous sample of 400 and a current sample of
                // 460, next is 30 + 60 × 0.5 = 60.
                float next = spinner + (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                // An offset on a side that cannot be pulled is zeroed: dragging a pull down back
                // past zero stops at rest unless the content can also be pulled up.
                if (next > 0 && !canPullDown() || next < 0 && !canPullUp()) {
                    next = 0;
                }
                moveSpinner(next);
                // Called on every move because crossing the threshold changes the text without
                // changing the state.
                showState();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only a pull that really started is released; a tap leaves the offset alone.
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** Ends a pull: past the header or footer it starts the refresh or load, else goes back. */
    private void release() {
        // Both heights are positive, so at most one of these tests can hold. Example: with a 100
        // px footer, loading on and more data, a spinner of −110 loads and a spinner of −60
        // springs back.
        if (spinner >= headerHeight && enableRefresh) {
            startRefresh();
        } else if (-spinner >= footerHeight && enableLoadMore && !noMoreData) {
            startLoadMore();
        } else {
            moveSpinner(0);
            showState();
        }
    }

    private void startRefresh() {
        showRefreshing();
        notifyRefresh();
    }

    private void showRefreshing() {
        // Holds the header fully in view; the state then leaves the pull states, so later offset
        // changes keep Refreshing.
        spinner = headerHeight;
        applySpinner();
        setState(State.Refreshing);
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (refreshLoadmoreListener != null) {
            refreshLoadmoreListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        // The state becomes Loading before any listener runs, so a listener that calls
        // finishLoadMore at once finds the state to end.
        spinner = -footerHeight;
        applySpinner();
        setState(State.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
        if (refreshLoadmoreListener != null) {
            refreshLoadmoreListener.onLoadmore(this);
        } else if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    /**
     * Ends the operation named by from and returns to rest, either now or after delayed
     * milliseconds on the main thread.
     */
    private void finish(final State from, int delayed) {
        Runnable done = new Runnable() {
            @Override
            public void run() {
                // A finish for the wrong operation, or one arriving after the state has moved on,
                // does nothing.
                if (state == from) {
                    // None is set directly first because moveSpinner would otherwise keep
                    // Refreshing or Loading; setState then sees no change, which is why showState
                    // is called explicitly.
                    state = State.None;
                    moveSpinner(0);
                    showState();
                }
            }
        };
        if (delayed > 0) {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(done, delayed);
        } else {
            done.run();
        }
    }

    /** Starts a refresh as if pulled; false when refreshing is off or something is under way. */
    @Override
    public boolean autoRefresh() {
        // Unlike a pull, this ignores isEnabled; a running refresh or load makes it refuse.
        if (!enableRefresh || state == State.Refreshing || state == State.Loading) {
            return false;
        }
        showRefreshing();
        // as after a pull, the listeners hear of it once the caller has returned (it may set its listener next)
        new android.os.Handler(android.os.Looper.getMainLooper()).post(this::notifyRefresh);
        return true;
    }

    /** Starts a load as if pulled up; false when loading is off, done or under way. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state == State.Refreshing || state == State.Loading) {
            return false;
        }
        // Notifies listeners synchronously, unlike autoRefresh; from the scroll listener this runs
        // inside the scroll callback.
        startLoadMore();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        finish(State.Refreshing, delayed);
        return this;
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        finish(State.Loading, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        return finishLoadMore(0);
    }

    public SmartRefreshLayout finishLoadmore(int delayed) {
        return finishLoadMore(delayed);
    }

    /** Ends the load and shows there is no more data. */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        // Finishing first and then setting the flag leaves the footer on its no-more-data text.
        finishLoadMore(0);
        return setNoMoreData(true);
    }

    @Override
    public boolean isRefreshing() {
        return state == State.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == State.Loading;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
        // The footer is hidden, not removed; it is still measured and laid out below the bottom
        // edge.
        footer.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        return setEnableLoadMore(enable);
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enable) {
        enableAutoLoadMore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        return setEnableAutoLoadMore(enable);
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enable) {
        enableOverScrollDrag = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        showState();
        return this;
    }

    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        return setNoMoreData(finished);
    }

    public SmartRefreshLayout setLoadMoreFinished(boolean finished) {
        return setNoMoreData(finished);
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    /** The footer's height in dp. */
    public SmartRefreshLayout setFooterHeight(float heightDp) {
        // Example: 40 dp at density 3 gives 120 px; the new height also becomes the load threshold
        // and the held loading offset.
        footerHeight = (int) (heightDp * getResources().getDisplayMetrics().density);
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** One listener for both pulls: its onLoadMore hears the loads. */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshListener listener) {
        // Writes the same field as setOnRefreshListener, so it replaces any listener set there.
        return setOnRefreshListener(listener);
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    // the same under the names some callers use

    public SmartRefreshLayout setLoadMoreEnabled(boolean enable) {
        return setEnableLoadMore(enable);
    }

    public SmartRefreshLayout finishRefreshing() {
        return finishRefresh();
    }

    public SmartRefreshLayout finishLoadMoreDelayed(int delayed) {
        return finishLoadMore(delayed);
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0);
    }

    public boolean autoRefresh(int delayed) {
        // The refresh is only scheduled, so this returns true whatever the later autoRefresh call
        // decides.
        postDelayed(this::autoRefresh, delayed);
        return true;
    }
}
